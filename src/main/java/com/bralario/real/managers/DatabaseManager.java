/*
 * Lazily creates one SQLiteOpenHelper over users.db at version 1; the first open of that file
 * creates the Users table with a username column and four profile columns, and callers reach the
 * database through getInstance(...).helper.
 */
package com.bralario.real.managers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Holds the app's one database, whose Users table keeps each account that was found. */
public class DatabaseManager {
    public static DatabaseManager instance;
    public final SQLiteOpenHelper helper;

    private DatabaseManager(Context context) {
        helper = new SQLiteOpenHelper(context, "users.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Users (username TEXT, avatar TEXT, posts INTEGER, followers INTEGER, following INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so two threads can't both see null and build two helpers; the application
     * context is kept so the static instance holds no activity.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }
}
