/*
 * Keeps one greenDAO session for the database file DB_NAME in static fields. Every instance shares
 * that session, and both getters return it.
 */
package dao;

import android.content.Context;

import session.DaoMaster;
import session.DaoSession;

/**
 * Opens the base database once per application and hands out its session.
 */
public class DaoFactory {
    private static final String DB_NAME = "DB_BASE.db";

    private static Context openedFor;
    private static DaoSession daoSession;

    public DaoFactory(Context context) {
        Context app = context.getApplicationContext();
        synchronized (DaoFactory.class) {
            // Opens a session only when none exists or the application context differs, and the
            // class lock keeps two threads from opening it at the same time.
            if (daoSession == null || openedFor != app) {
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
                daoSession = new DaoMaster(helper.getWritableDb()).newSession();
                openedFor = app;
            }
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DaoSession getSession() {
        return daoSession;
    }
}
