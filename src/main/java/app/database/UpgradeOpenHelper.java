/*
 * Migrates the greenDAO schema on a version change while keeping stored rows. onUpgrade copies
 * each listed table into a temporary "_TEMP" table, then drops and recreates all tables, then
 * restores each one. The restore uses listColumnNames to find entity columns that the copy lacks,
 * adds them with type-based defaults, and copies every current entity column back. Temporary
 * tables last only for the connection, so backup and restore must run inside the same onUpgrade
 * call.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.calnorio.hiddroid.database.entity.AppHideInformationDbDao;
import com.calnorio.hiddroid.database.entity.AppInformationDbDao;
import com.calnorio.hiddroid.database.entity.BluetoothInformationDbDao;
import com.calnorio.hiddroid.database.entity.DaoMaster;
import com.calnorio.hiddroid.database.entity.DevicesInformationDbDao;
import com.calnorio.hiddroid.database.entity.HistoryLocationDbDao;
import com.calnorio.hiddroid.database.entity.HistorySearchDbDao;
import com.calnorio.hiddroid.database.entity.WifiInformationDbDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Upgrades the schema by copying every table into a temporary table, recreating all tables
 * and copying the columns of the temporary tables back.
 */
public class UpgradeOpenHelper extends DaoMaster.OpenHelper {

    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Drops any leftover copy before the new one is made, because CREATE TABLE ... AS fails if the
     * name exists; for example, table NOTE is copied into NOTE_TEMP.
     */
    private void backupTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig daoConfig = new DaoConfig(db, daoClass);
        String tableName = daoConfig.tablename;
        String tempTableName = tableName.concat("_TEMP");
        String dropSQL = "DROP TABLE IF EXISTS " + tempTableName + ";";
        String createSQL = "CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM " + tableName + ";";
        db.execSQL(dropSQL);
        db.execSQL(createSQL);
    }


    /**
     * Reads only the header through a zero-row query. It returns an empty list, never null, when
     * the query fails or yields no columns, so restoreTable can call contains safely.
     */
    private List<String> listColumnNames(Database db, String tableName) {
        Cursor cursor = null;
        try {
            String sqlStatement = "SELECT * FROM " + tableName + " limit 0";
            cursor = db.rawQuery(sqlStatement, null);
            List<String> columnNames = (cursor == null || cursor.getColumnCount() <= 0) ? null : Arrays.asList(cursor.getColumnNames());
            //刷新 columnNames
            if (columnNames == null) {
                columnNames = new ArrayList<String>();
            }
            return columnNames;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<String>();
    }

    private void restoreTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig daoConfig = new DaoConfig(db, daoClass);
        String tempTableName = daoConfig.tablename.concat("_TEMP");

        List<String> tempColumnNames = listColumnNames(db, tempTableName);
        List<String> columns = new ArrayList<String>();
        //循环便利实体里面的内容
        for (Property property : daoConfig.properties) {
            String name = property.columnName;
            // A column new in this entity version is added to the copy, so the INSERT ... SELECT
            // below can name every entity column. Columns the entity no longer has are simply not
            // copied.
            if (!tempColumnNames.contains(name)) {
                StringBuilder addColumn = new StringBuilder();
                addColumn.append("ALTER TABLE ").append(tempTableName);
                addColumn.append(" ADD COLUMN ").append(name);

                Class<?> type = property.type;
                if (type == byte.class || type == Byte.class ||
                        type == short.class || type == Short.class ||
                        type == int.class || type == Integer.class) {
                    // For example, a new int field AGE gives "ALTER TABLE NOTE_TEMP ADD COLUMN AGE
                    // INTEGER DEFAULT 0", so old rows come back with 0.
                    addColumn.append(" INTEGER DEFAULT 0");
                } else if (type == long.class || type == Long.class) {
                    // SQLite treats the declared type name Long as NUMERIC affinity, since it
                    // matches none of its type keywords.
                    addColumn.append(" Long DEFAULT 0");
                } else if (type == float.class || type == Float.class ||
                        type == double.class || type == Double.class) {
                    addColumn.append(" REAL DEFAULT 0");
                } else if (type == boolean.class || type == Boolean.class) {
                    addColumn.append(" INTEGER DEFAULT 0");
                } else if (type == byte[].class || type == Byte[].class) {
                    // BLOB, Date and TEXT columns get no default, so restored old rows hold NULL
                    // there.
                    addColumn.append(" BLOB");
                } else if (type == Date.class) {
                    addColumn.append(" INTEGER");
                } else {
                    addColumn.append(" TEXT");
                }
                db.execSQL(addColumn.toString());
            }
            columns.add(name);
        }


        if (columns.size() > 0) {
            String columnSQL = TextUtils.join(",", columns);
            // Both column lists are built from the same properties list, so insert and select
            // positions line up.
            String insertSQL = "INSERT INTO " + daoConfig.tablename + " (" + columnSQL + ") SELECT " + columnSQL + " FROM " + tempTableName + ";";
            db.execSQL(insertSQL);
        }

        String dropSQL = "DROP TABLE " + tempTableName;
        db.execSQL(dropSQL);
    }


    public List<Class<? extends AbstractDao<?, ?>>> getDaoClasses() {
        final List<Class<? extends AbstractDao<?, ?>>> classes = new ArrayList<>();
        classes.add(AppHideInformationDbDao.class);
        classes.add(AppInformationDbDao.class);
        classes.add(BluetoothInformationDbDao.class);
        classes.add(DevicesInformationDbDao.class);
        classes.add(HistoryLocationDbDao.class);
        classes.add(HistorySearchDbDao.class);
        classes.add(WifiInformationDbDao.class);
        return classes;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Every DAO must be listed in getDaoClasses. A table left out gets no backup and comes
        // back empty after all tables are dropped.
        List<Class<? extends AbstractDao<?, ?>>> classes = getDaoClasses();
        // A table new in this version is created empty first, so its backup has a table to read.
        DaoMaster.createAllTables(db, true);
        // Every listed DAO class is backed up before any drop, since dropAllTables removes them
        // all at once.
        for (Class<? extends AbstractDao<?, ?>> cls : classes) {
            backupTable(db, cls);
        }

        // clear all tables
        DaoMaster.dropAllTables(db, true);
        // recreate all tables
        DaoMaster.createAllTables(db, false);

        // Runs only after createAllTables(db, false), which can use plain CREATE because every
        // table was just dropped.
        for (Class<? extends AbstractDao<?, ?>> cls : classes) {
            restoreTable(db, cls);
        }
    }

}
