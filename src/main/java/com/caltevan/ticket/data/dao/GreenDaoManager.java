/*
 * Opens one SQLite database through a greenDAO open helper and hands out the helper, session and
 * raw database built from it. getInstance lazily creates one shared manager, and the constructor
 * opens the writable database at once, so the first call does disk work. addOrUpdate clears a
 * table before inserting, leaving it with just the new entity. getObject returns the last row
 * loaded, and if that read throws it creates any missing tables and tries once more.
 */
package com.caltevan.ticket.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltevan.ticket.data.gen.DaoMaster;
import com.caltevan.ticket.data.gen.DaoSession;
import com.caltevan.ticket.ui.MyApplication;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class GreenDaoManager {
    private static final String DB_NAME = "DB_GZ_TICKET.db";

    private Context context;
    private static GreenDaoManager mInstance;

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SQLiteDatabase db;
    private MyOpenHelper mHelper;

    public MyOpenHelper getmHelper() {
        return mHelper;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public GreenDaoManager(Context context) {
        this.context = context;
        // Opening happens in the constructor, so creating a manager may create the database file
        // and run the helper's create or upgrade callbacks before any getter is used.
        setDatabase(context);
    }

    private void setDatabase(Context context) {
        MyOpenHelper helper = new MyOpenHelper(context, DB_NAME, null);
        mHelper = helper;
        db = helper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public static GreenDaoManager getInstance(Context context) {
        // Double-checked locking: the outer test skips the lock once an instance exists, and the
        // inner test stops two threads that both passed the outer one from each constructing a
        // manager. Once created, the context passed on later calls is ignored.
        if (null == mInstance) {
            synchronized (GreenDaoManager.class) {
                if (null == mInstance) {
                    mInstance = new GreenDaoManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new MyOpenHelper(context, DB_NAME, null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }

    /**
     * 获取可写数据库
     */
    public SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new MyOpenHelper(context, DB_NAME, null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    /**
     * 添加或更新历史
     *
     * @param entity 数据
     * @param dao    dao
     * @param <T>
     */
    public <T> void addOrUpdate(T entity, AbstractDao dao) {
        try {
            // Deleting every row first means the table holds only the inserted entity afterwards.
            // Exceptions are printed and swallowed, so if deleteAll succeeds and insert throws,
            // the table is left empty and the caller is not told.
            if (dao.count() > 0) {
                dao.deleteAll();
            }
            dao.insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取单个数据
     */
    public <T> T getObject(AbstractDao dao) {
        Object obj = null;
        try {
            if (null != dao) {
                obj = loadLastRow(dao);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read is treated as missing tables: createAllTables with true builds only
            // the tables that are absent, then the load is retried once. A second failure is
            // printed and null is returned.
            DaoMaster.createAllTables(
                    GreenDaoManager.getInstance(MyApplication.getInstance().getContext()).getmHelper().getWritableDb(), true);
            try {
                obj = loadLastRow(dao);
            } catch (Exception retryException) {
                retryException.printStackTrace();
            }
        }
        return (T) obj;
    }

    /**
     * The last row dao loads, or null when the table is empty.
     */
    private static Object loadLastRow(AbstractDao dao) {
        List objects = dao.loadAll();
        // For loaded rows [a, b, c] the size is 3, so index 2 gives c. An empty or null list gives
        // null.
        return null != objects && objects.size() > 0 ? objects.get(objects.size() - 1) : null;
    }
}
