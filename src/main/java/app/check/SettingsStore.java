/*
 * Eagerly created singleton whose one method searches a NavItem list by key.
 */
package app.check;

import java.util.List;

import org.json.JSONObject;

import app.model.NavItem;

public class SettingsStore {

    private SettingsStore() {
    }

    private static final SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() {

        return INSTANCE;
    }

    private JSONObject json = null;

    /**
     * The loop never breaks, so this returns the last item whose key matches. When nothing
     * matches, including for an empty list, it returns a new empty NavItem.
     */
    public NavItem findItemByKey(List<NavItem> list, String key) {

        NavItem found = new NavItem();

        for (int i = 0; i < list.size(); i++) {

            NavItem item = list.get(i);
            if (item.key.equals(key)) {

                found = item;
            }
        }
        return found;
    }
}
