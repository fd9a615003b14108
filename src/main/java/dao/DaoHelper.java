/*
 * Thin layer that forwards writes, deletes and loads to one greenDAO AbstractDao and wraps each
 * list it reads in a QueryResult. The condition-taking queries build a fresh QueryBuilder with one
 * where call, so every condition must hold.
 */
package dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

import query.QueryResult;

/**
 * Reads and writes the rows of one greenDAO table.
 *
 * @param <T> the entity
 * @param <D> the entity's DAO
 */
public class DaoHelper<T, D extends AbstractDao> {
    private final D dao;

    public DaoHelper(D dao) {
        this.dao = dao;
    }

    public D getDao() {
        return dao;
    }

    public long insert(T entity) {
        return dao.insert(entity);
    }

    public void insertAll(List<T> entities) {
        // insertInTx writes the whole list inside one transaction.
        dao.insertInTx(entities);
    }

    public void update(T entity) {
        dao.update(entity);
    }

    public void deleteByKey(Object key) {
        dao.deleteByKey(key);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void clear() {
        dao.deleteAll();
    }

    public QueryResult<T> loadAll() {
        return new QueryResult<T>(dao.loadAll());
    }

    public QueryResult<T> queryAll() {
        return loadAll();
    }

    public QueryResult<T> findAll() {
        return loadAll();
    }

    /**
     * Rows matching every condition; with no condition, all rows.
     */
    public QueryResult<T> query(WhereCondition... conditions) {
        QueryBuilder<T> builder = dao.queryBuilder();
        // With no conditions the builder has no where clause and every row is returned. Otherwise
        // the first condition leads and the rest follow: three conditions give where(c0, [c1,
        // c2]), and one gives where(c0, []).
        if (conditions.length > 0) {
            builder.where(conditions[0], more(conditions, 1));
        }
        return new QueryResult<T>(builder.list());
    }

    /**
     * Rows matching every condition, in ascending order of orderBy.
     */
    public QueryResult<T> queryOrdered(WhereCondition condition, Property orderBy, WhereCondition... conditions) {
        QueryBuilder<T> builder = dao.queryBuilder();
        // Unlike query, this method needs at least one condition; results are sorted ascending by
        // orderBy.
        builder.where(condition, conditions).orderAsc(orderBy);
        return new QueryResult<T>(builder.list());
    }

    /**
     * Copies the conditions from index from to the end; when from equals the length, the result is
     * an empty array.
     */
    private static WhereCondition[] more(WhereCondition[] conditions, int from) {
        WhereCondition[] rest = new WhereCondition[conditions.length - from];
        System.arraycopy(conditions, from, rest, 0, rest.length);
        return rest;
    }
}
