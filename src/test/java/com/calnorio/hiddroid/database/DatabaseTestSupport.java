/*
 * Test helpers around DatabaseManager's static state. resetDatabaseManager clears that state by
 * reflection, stored reads entities through a separate session, and record inserts history rows
 * whose timestamp is relative to now.
 */
package com.calnorio.hiddroid.database;

import java.lang.reflect.Field;
import java.util.List;

import app.database.DatabaseManager;
import app.model.HistoryLocation;

/**
 * DatabaseManager keeps its helper and session in static fields, which outlive one Robolectric
 * test (and its database file); tests that open the database start from a fresh one.
 */
public final class DatabaseTestSupport {

    public static void resetDatabaseManager() throws Exception {
        // Each field is set to null so that the next DatabaseManager call builds a new helper and
        // sessions; a renamed field makes this throw NoSuchFieldException.
        for (String name : new String[]{"session", "helper", "daoMaster", "lazySession"}) {
            Field field = DatabaseManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** What is in the file, read by a session of its own (no identity cache). */
    public static <T> List<T> stored(Class<T> entity) {
        // A new session on each call, so entities cached by the lazy session cannot hide what is
        // actually stored.
        return DatabaseManager.getDaoMaster().newSession().loadAll(entity);
    }

    /** A history record stored as the screens store one, ageSeconds old. */
    public static void record(String address, long ageSeconds, int moment) {
        // The timestamp is in seconds, so ageSeconds 86400 gives a record one day old. The fixed
        // coordinates are the values that tests read back.
        DatabaseManager.getLazySession().insert(new HistoryLocation(null, address, System.currentTimeMillis() / 1000 - ageSeconds,
                "116.1", "39.1", "116.2", "39.2", moment, address));
    }
}
