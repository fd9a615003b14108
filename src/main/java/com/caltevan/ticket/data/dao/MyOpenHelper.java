/*
 * Opens the database through greenDAO's generated helper but overrides the upgrade callback with
 * an empty body, so raising the schema version leaves existing tables and data as they are.
 */
package com.caltevan.ticket.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltevan.ticket.data.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion,  int newVersion) {
        // 升级时不做任何处理
    }
}
