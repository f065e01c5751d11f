/*
 * Lazily builds one process-wide greenDAO stack and then keeps returning it. The first getSession
 * call opens "default.db" through a single UpgradeOpenHelper bound to BaseApplication.instance,
 * wraps its writable database in a DaoMaster and opens one DaoSession. getLazySession creates that
 * session first and only then wraps it.
 */
package app.database;

import android.content.Context;

import com.calnorio.hiddroid.database.entity.DaoMaster;
import com.calnorio.hiddroid.database.entity.DaoSession;

import app.base2.BaseApplication;
import app.lazy.Lazy;

public class DatabaseManager {

    //项目数据库的名称
    private static final String DATABASE_NAME = "default.db";

    //greendao 的静态类
    private static DaoSession session;
    private static UpgradeOpenHelper helper;


    private static DaoMaster daoMaster;

    private static Lazy<DaoSession> lazySession;

    public static Lazy<DaoSession> getLazySession() {
        if (lazySession == null) {
            lazySession = new Lazy<DaoSession>(getSession());
        }
        return lazySession;
    }

    public static DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // getWritableDatabase is where SQLiteOpenHelper runs onUpgrade if the stored schema
            // version differs, so the first caller pays for any migration.
            UpgradeOpenHelper helper = createHelper(BaseApplication.instance, DATABASE_NAME);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    private static UpgradeOpenHelper createHelper(Context context, String databaseName){
        if(helper == null){
            helper = new UpgradeOpenHelper(context, databaseName , null);
        }
        return helper;
    }

    public static DaoSession getSession(){
        if(session == null){
            session = getDaoMaster().newSession();
        }
        return session;
    }
}
