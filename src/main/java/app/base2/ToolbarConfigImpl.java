/*
 * Default toolbar settings with a visible title, a visible back button and a placeholder title;
 * setters return this so calls can be chained.
 */
package app.base2;

import java.util.ArrayList;

public class ToolbarConfigImpl implements ToolbarConfig {
    /**
     * The listener and items are transient, so they are lost whenever the config is serialized.
     */
    protected transient ToolbarListener listener;
    protected boolean titleVisible = true;
    protected boolean backVisible = true;
    protected String title = "请设置标题";
    protected String subtitle;
    protected transient ArrayList<Object> items = new ArrayList<>();
    protected int menuRes;

    @Override
    public boolean isTitleVisible() {
        return titleVisible;
    }

    @Override
    public boolean isBackVisible() {
        return backVisible;
    }

    @Override
    public int getMenuRes() {
        return menuRes;
    }

    @Override
    public void copyFrom(ToolbarConfig toolbarConfig) {
        // Copies only plain values; the listener and items stay as they were.
        if (toolbarConfig == null) return;
        titleVisible = toolbarConfig.isTitleVisible();
        backVisible = toolbarConfig.isBackVisible();
        title = toolbarConfig.getTitle();
        subtitle = toolbarConfig.getSubtitle();
        menuRes = toolbarConfig.getMenuRes();
    }

    @Override
    public ToolbarConfigImpl setListener(ToolbarListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public ToolbarConfigImpl clone() {
        ToolbarConfigImpl copy = null;
        try {
            // This is a shallow copy, so the copy shares the listener and the items list; null is
            // returned if cloning fails.
            copy = (ToolbarConfigImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    public ToolbarConfigImpl setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

}
