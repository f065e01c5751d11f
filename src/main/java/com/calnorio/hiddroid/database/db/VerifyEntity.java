package com.calnorio.hiddroid.database.db;

/**
 * One entry of the licence list: an activation code and the expiry time it unlocks.
 */
public class VerifyEntity {

    private String code;
    private String time;

    public String getCode() {
        return code;
    }

    public String getTime() {
        return time;
    }
}
