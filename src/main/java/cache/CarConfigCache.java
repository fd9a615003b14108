/*
 * Wraps one greenDAO DAO with queries that return lists and with insert and delete calls that go
 * straight to the DAO. Every query method ends in queryOrderBy, which sorts its varargs by type
 * into where clauses and descending orders. Reads return a new ArrayList and give an empty list
 * when the DAO is null.
 */
package cache;

import query.QueryResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用车本地缓存（搜索历史、城市历史、城际配置…）的 greenDAO 读写。
 * 查询的参数里 WhereCondition 为条件（同时满足），Property 为排序字段（倒序：最近保存的在前）。
 */
public class CarConfigCache<T, D extends AbstractDao<T, ?>> {

    private final D dao;

    public CarConfigCache(D dao) {
        this.dao = dao;
    }

    public D getDao() {
        return dao;
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<T, Object> raw() {
        // The unchecked cast lets deleteByKey and deleteById pass an Object key whatever key type
        // the DAO declares.
        return (AbstractDao<T, Object>) dao;
    }

    public List<T> loadAll() {
        return dao == null ? new ArrayList<>() : new ArrayList<>(dao.loadAll());
    }

    /** Conditions and descending order properties, in any order. */
    public List<T> queryOrderBy(Object... args) {
        if (dao == null) {
            return new ArrayList<>();
        }
        QueryBuilder<T> builder = dao.queryBuilder();
        // Arguments of other types are skipped. Orders apply in argument order, so (cond,
        // timeProp, idProp) sorts by time and then by id, both descending.
        for (Object arg : args) {
            if (arg instanceof WhereCondition) {
                builder.where((WhereCondition) arg);
            } else if (arg instanceof Property) {
                builder.orderDesc((Property) arg);
            }
        }
        // Copying into a new ArrayList gives the caller a list it can modify.
        return new ArrayList<>(builder.list());
    }

    public List<T> queryAndOrderBy(Object... args) {
        return queryOrderBy(args);
    }

    public List<T> query(Object... args) {
        return queryOrderBy(args);
    }

    /** Same as query, as a QueryResult (row count in count). */
    public QueryResult<T> queryList(Object... args) {
        return new QueryResult<>(queryOrderBy(args));
    }

    public long insert(T entity) {
        // Writes have no null-DAO check, so they need a DAO to have been passed to the
        // constructor.
        return dao.insert(entity);
    }

    public long insertOrReplace(T entity) {
        return dao.insertOrReplace(entity);
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    @SafeVarargs
    public final void delete(T... entities) {
        // The varargs are wrapped as a list so that they are deleted in one transaction, the same
        // as deleteInTx.
        dao.deleteInTx(Arrays.asList(entities));
    }

    @SafeVarargs
    public final void deleteInTx(T... entities) {
        dao.deleteInTx(Arrays.asList(entities));
    }

    public void deleteByKey(Object key) {
        raw().deleteByKey(key);
    }

    public void deleteById(Object key) {
        raw().deleteByKey(key);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
