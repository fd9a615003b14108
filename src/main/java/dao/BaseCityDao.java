package dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

import query.QueryResult;

/**
 * DaoHelper of the ticket caches (cities, lines, configs) with the query names their callers use.
 */
public class BaseCityDao<E, D extends AbstractDao> extends DaoHelper<E, D> {

    public BaseCityDao(D dao) {
        super(dao);
    }

    public QueryResult<E> queryWhere(WhereCondition... conditions) {
        return query(conditions);
    }

    public QueryResult<E> queryList(WhereCondition... conditions) {
        return query(conditions);
    }

    public QueryResult<E> queryBy(WhereCondition... conditions) {
        return query(conditions);
    }

    /**
     * All rows in descending order of orderBy.
     */
    @SuppressWarnings("unchecked")
    public QueryResult<E> queryDescending(Property orderBy) {
        return new QueryResult<E>(((AbstractDao<E, ?>) getDao()).queryBuilder().orderDesc(orderBy).list());
    }

    /**
     * All rows in ascending order of orderBy (city lists by short name).
     */
    @SuppressWarnings("unchecked")
    public QueryResult<E> queryOrderBy(Property orderBy) {
        return new QueryResult<E>(((AbstractDao<E, ?>) getDao()).queryBuilder().orderAsc(orderBy).list());
    }

    /**
     * Rows matching the condition, newest first: descending order of orderBy (history times).
     */
    @SuppressWarnings("unchecked")
    public QueryResult<E> queryWhereOrderBy(WhereCondition condition, Property orderBy) {
        return new QueryResult<E>(((AbstractDao<E, ?>) getDao()).queryBuilder().where(condition).orderDesc(orderBy).list());
    }

    public void deleteById(Object key) {
        deleteByKey(key);
    }
}
