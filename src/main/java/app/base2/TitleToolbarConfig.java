/*
 * withTitle sets the title on one shared static instance and returns it, so every caller gets the
 * same object.
 */
package app.base2;

public class TitleToolbarConfig extends ToolbarConfigImpl {

    private static final TitleToolbarConfig instance = new TitleToolbarConfig();

    public static TitleToolbarConfig withTitle(String title) {
        instance.setTitle(title);
        return instance;
    }

}
