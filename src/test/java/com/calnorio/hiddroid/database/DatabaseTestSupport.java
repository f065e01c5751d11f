package com.calnorio.hiddroid.database;

import java.lang.reflect.Field;

import app.database.DatabaseManager;

/**
 * DatabaseManager keeps its helper and session in static fields, which outlive one Robolectric
 * test (and its database file); tests that open the database start from a fresh one.
 */
public final class DatabaseTestSupport {

    public static void resetDatabaseManager() throws Exception {
        for (String name : new String[]{"session", "helper", "daoMaster", "lazySession"}) {
            Field field = DatabaseManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
