/*
 * Serializable toolbar description covering title, subtitle, title and back visibility, a menu
 * resource and a listener; copyFrom takes another config's values.
 */
package app.base2;

import java.io.Serializable;

public interface ToolbarConfig extends Cloneable, Serializable {


    interface ToolbarListener {

    }

    boolean isTitleVisible();

    boolean isBackVisible();

    int getMenuRes();

    void copyFrom(ToolbarConfig toolbarConfig);

    ToolbarConfig setListener(ToolbarListener toolbarListener);

    String getSubtitle();

    String getTitle();
}
