package app.lazy;

import android.database.SQLException;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Holds the greenDAO session and makes the calls the screens need on it, each by entity class.
 */
public class Lazy<S extends AbstractDaoSession> {

    private final S session;

    public Lazy(S session) {
        this.session = session;
    }

    public <T> QueryBuilder<T> queryBuilder(Class<T> entityClass) {
        return session.queryBuilder(entityClass);
    }

    public <T> List<T> list(QueryBuilder<T> builder) {
        return builder.list();
    }

    public <T> List<T> loadAll(Class<T> entityClass) {
        return session.loadAll(entityClass);
    }

    public <T> void insert(T entity) {
        session.insert(entity);
    }

    public <T> void update(T entity) {
        session.update(entity);
    }

    public <T> void delete(T entity) {
        session.delete(entity);
    }

    /**
     * Deletes the given rows in one transaction.
     */
    @SuppressWarnings("unchecked")
    public <T> void deleteList(List<T> entities, Class<T> entityClass) {
        ((AbstractDao<T, ?>) session.getDao(entityClass)).deleteInTx(entities);
    }

    /**
     * @return false when the table could not be cleared.
     */
    public <T> boolean deleteAll(Class<T> entityClass) {
        try {
            session.deleteAll(entityClass);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }
}
