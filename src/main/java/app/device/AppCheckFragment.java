package app.device;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calnorio.hiddroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import app.database.DatabaseManager;

/**
 * The installed apps with a check each; a checked app is kept as a row of the entity T, so it
 * shows checked when the page opens again.
 */
abstract class AppCheckFragment<T> extends ListPageFragment {

    private final Class<T> entityClass;
    private final Function<T, String> packageNameOf;
    private final BiFunction<String, String, T> newEntity;
    /** The stored rows by package name. */
    private final Map<String, T> chosen = new HashMap<>();

    AppCheckFragment(Class<T> entityClass, Function<T, String> packageNameOf,
                     BiFunction<String, String, T> newEntity) {
        this.entityClass = entityClass;
        this.packageNameOf = packageNameOf;
        this.newEntity = newEntity;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        setUpList(true);
        for (T app : DatabaseManager.getLazySession().loadAll(entityClass)) {
            chosen.put(packageNameOf.apply(app), app);
        }
        List<CheckListAdapter.Row> rows = new ArrayList<>();
        for (ApplicationInfo app : installedApps) {
            rows.add(new CheckListAdapter.Row(packageManager.getApplicationLabel(app).toString(), app.packageName,
                    app, chosen.containsKey(app.packageName)));
        }
        adapter.setRows(rows);
        if (rows.isEmpty()) {
            showEmpty(R.string.page_apps_empty);
        }
    }

    @Override
    public void onRowClick(CheckListAdapter.Row row, int position) {
        String packageName = ((ApplicationInfo) row.tag).packageName;
        T stored = chosen.remove(packageName);
        if (stored != null) {
            DatabaseManager.getLazySession().delete(stored);
        } else {
            T app = newEntity.apply(packageName, row.title);
            DatabaseManager.getLazySession().insert(app);
            chosen.put(packageName, app);
        }
        row.checked = stored == null;
        adapter.notifyItemChanged(position);
    }
}
