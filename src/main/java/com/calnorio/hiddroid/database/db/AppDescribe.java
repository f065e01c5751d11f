package com.calnorio.hiddroid.database.db;

/**
 * The app description read from describe.txt (JSON) in the "Updates" files dir.
 */
public class AppDescribe {

    /** Address of the 使用教程 page. */
    private String teachHref;

    public String getTeachHref() {
        return teachHref;
    }
}
