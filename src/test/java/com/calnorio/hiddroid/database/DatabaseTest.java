/*
 * Checks that UpgradeOpenHelper migrates a version 1 database file to DaoMaster.SCHEMA_VERSION
 * without losing rows. The old file is built by hand from today's greenDAO tables: HISTORY_SEARCH
 * is dropped and HISTORY_LOCATION is recreated in its older shape. One row each goes into
 * HISTORY_LOCATION and WIFI_INFORMATION, then the file is opened through the helper and read back
 * through a DaoSession.
 */
package com.calnorio.hiddroid.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calnorio.hiddroid.database.entity.DaoMaster;
import com.calnorio.hiddroid.database.entity.DaoSession;
import com.calnorio.hiddroid.database.entity.HistorySearch;
import com.calnorio.hiddroid.database.entity.WifiInformation;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.database.UpgradeOpenHelper;
import app.model.HistoryLocation;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() throws Exception {
        // Otherwise DatabaseManager's static helper and session would still point at an earlier
        // test's database.
        DatabaseTestSupport.resetDatabaseManager();
    }

    @Test
    public void upgradeFromAnOlderVersionKeepsRows() {
        // Version 1 of the file: no HISTORY_SEARCH, and HISTORY_LOCATION without the last two columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        // ifNotExists is false, which is fine because the file is new.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        old.execSQL("DROP TABLE HISTORY_SEARCH");
        old.execSQL("DROP TABLE HISTORY_LOCATION");
        old.execSQL("CREATE TABLE HISTORY_LOCATION (_id INTEGER PRIMARY KEY AUTOINCREMENT, ADDRESS TEXT,"
                + " TIMESTAMP INTEGER NOT NULL, WGS84_LONGITUDE TEXT, WGS84_LATITUDE TEXT, BD09_LONGITUDE TEXT,"
                + " BD09_LATITUDE TEXT)");
        // Only some columns are filled, so the copied row has to carry nulls in the coordinate
        // columns through the upgrade.
        ContentValues row = new ContentValues();
        row.put("_id", 7);
        row.put("ADDRESS", "天安门");
        row.put("TIMESTAMP", 1700000000L);
        row.put("WGS84_LONGITUDE", "116.39");
        old.insert("HISTORY_LOCATION", null, row);
        ContentValues wifi = new ContentValues();
        wifi.put("SSID", "home");
        wifi.put("LEVEL", -40);
        wifi.put("FREQUENCY", 2412);
        old.insert("WIFI_INFORMATION", null, wifi);
        // Recording version 1 before closing makes the helper's getWritableDatabase run the
        // upgrade from 1 when it opens the file.
        old.setVersion(1);
        old.close();

        UpgradeOpenHelper helper = new UpgradeOpenHelper(context, "old.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        DaoSession session = new DaoMaster(db).newSession();
        // One row afterwards means the upgrade neither dropped nor duplicated the old history
        // record.
        List<HistoryLocation> rows = session.loadAll(HistoryLocation.class);
        assertEquals(1, rows.size());
        HistoryLocation kept = rows.get(0);
        assertEquals(Long.valueOf(7), kept.id);
        assertEquals("天安门", kept.address);
        assertEquals(1700000000L, kept.timestamp);
        // The columns added by the upgrade read as 0 and null for the old row.
        assertEquals(0, kept.getIsMomentLocal());
        assertNull(kept.getLocationName());
        assertEquals("home", session.loadAll(WifiInformation.class).get(0).getSsid());
        // HISTORY_SEARCH exists again after the upgrade, but empty.
        assertEquals(0, session.loadAll(HistorySearch.class).size());
        // The rebuilt table takes the new column.
        session.insert(new HistoryLocation(null, "a", 1, "1", "2", "3", "4", 0, "name"));
        // Inserting with a null id gets a new key next to _id 7, so the row count becomes 2.
        assertEquals(2, session.loadAll(HistoryLocation.class).size());
        helper.close();
    }
}
