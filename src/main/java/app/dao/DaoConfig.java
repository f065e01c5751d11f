package app.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

/**
 * The table name and properties of a DAO class, as greenDAO's own DaoConfig reads them from the
 * DAO's TABLENAME and Properties.
 */
public final class DaoConfig {

    public final String tablename;
    public final Property[] properties;

    public DaoConfig(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        org.greenrobot.greendao.internal.DaoConfig config =
                new org.greenrobot.greendao.internal.DaoConfig(db, daoClass);
        this.tablename = config.tablename;
        this.properties = config.properties;
    }
}
