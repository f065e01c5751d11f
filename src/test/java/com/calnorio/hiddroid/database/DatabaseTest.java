package com.calnorio.hiddroid.database;

import static com.calnorio.hiddroid.database.DatabaseTestSupport.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;


import com.calnorio.hiddroid.database.entity.DaoMaster;
import com.calnorio.hiddroid.database.entity.DaoSession;
import com.calnorio.hiddroid.database.entity.HistoryLocationDbDao;
import com.calnorio.hiddroid.database.entity.WifiInformation;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.database.DatabaseManager;
import app.database.UpgradeOpenHelper;
import app.lazy.Lazy;
import app.model.HistoryLocation;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() throws Exception {
        DatabaseTestSupport.resetDatabaseManager();
    }

    private static HistoryLocation location(String address, long timestamp, int moment) {
        return new HistoryLocation(null, address, timestamp, "116.3", "39.9", "116.31", "39.91", moment, address);
    }

    @Test
    public void historyRoundTripAsTheScreensMakeIt() {
        Lazy<DaoSession> session = DatabaseManager.getLazySession();
        assertTrue(context.getDatabasePath("default.db").exists());
        long now = System.currentTimeMillis() / 1000;
        session.insert(location("old", now - 10 * 86400, 0));
        HistoryLocation recent = location("recent", now - 60, 0);
        session.insert(recent);
        session.insert(location("moment", now - 120, 1));

        // HistoryActivity: rows older than the retention (here 7 days) are deleted.
        QueryBuilder<HistoryLocation> old = session.queryBuilder(HistoryLocation.class);
        old.where(HistoryLocationDbDao.Properties.DB_COLUMN_TIMESTAMP.lt(Long.toString(now - 7 * 86400)));
        session.deleteList(session.list(old), HistoryLocation.class);
        assertEquals(2, stored(HistoryLocation.class).size());

        // Long press: the moment record moves to another row.
        QueryBuilder<HistoryLocation> moment = session.queryBuilder(HistoryLocation.class);
        moment.where(HistoryLocationDbDao.Properties.IS_MOMENT_LOCAL.eq(1));
        for (HistoryLocation l : session.list(moment)) {
            l.setIsMomentLocal(0);
            session.update(l);
        }
        recent.setIsMomentLocal(1);
        session.update(recent);
        // SettingsFragment reads the moment record's name.
        QueryBuilder<HistoryLocation> again =
                DatabaseManager.getDaoMaster().newSession().queryBuilder(HistoryLocation.class);
        again.where(HistoryLocationDbDao.Properties.IS_MOMENT_LOCAL.eq(1));
        List<HistoryLocation> moments = again.list();
        assertEquals(1, moments.size());
        assertEquals("recent", moments.get(0).getLocationName());

        session.delete(recent);
        assertEquals(1, session.loadAll(HistoryLocation.class).size());
        assertTrue(session.deleteAll(HistoryLocation.class));
        assertTrue(stored(HistoryLocation.class).isEmpty());
    }

    @Test
    public void upgradeFromAnOlderVersionKeepsRows() {
        // Version 1 of the file: every table, but HISTORY_LOCATION without the last two columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        old.execSQL("DROP TABLE HISTORY_LOCATION");
        old.execSQL("CREATE TABLE HISTORY_LOCATION (_id INTEGER PRIMARY KEY AUTOINCREMENT, ADDRESS TEXT,"
                + " TIMESTAMP INTEGER NOT NULL, WGS84_LONGITUDE TEXT, WGS84_LATITUDE TEXT, BD09_LONGITUDE TEXT,"
                + " BD09_LATITUDE TEXT)");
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
        old.setVersion(1);
        old.close();

        UpgradeOpenHelper helper = new UpgradeOpenHelper(context, "old.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        DaoSession session = new DaoMaster(db).newSession();
        List<HistoryLocation> rows = session.loadAll(HistoryLocation.class);
        assertEquals(1, rows.size());
        HistoryLocation kept = rows.get(0);
        assertEquals(Long.valueOf(7), kept.id);
        assertEquals("天安门", kept.address);
        assertEquals(1700000000L, kept.timestamp);
        assertEquals(0, kept.getIsMomentLocal());
        assertNull(kept.getLocationName());
        assertEquals("home", session.loadAll(WifiInformation.class).get(0).getSsid());
        // The rebuilt table takes the new column.
        session.insert(new HistoryLocation(null, "a", 1, "1", "2", "3", "4", 0, "name"));
        assertEquals(2, session.loadAll(HistoryLocation.class).size());
        helper.close();
    }
}
