/*
 * A ContentProvider for tests, backed by an in-memory SQLite database, that routes each URI to the
 * table named by its first path segment. The calendars, events and reminders tables are created up
 * front. Inserts and updates first create any missing table and add each column named in the
 * values, so rows of any shape can be written and then read back through a query. When a URI ends
 * in a numeric id, that id replaces the caller's selection for query, update and delete.
 */
package me.galleto.jpjjr.hzzx.customer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

/**
 * The device's calendar (CalendarContract) and contacts (ContactsContract) for the tests: one
 * in-memory table per first path segment, so what is written through the ContentResolver can be
 * read back. The contacts' phone rows are inserted by the tests.
 */
public class DeviceData extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives a database held only in memory, so its rows are lost when shutdown
        // closes it.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, organizer)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    private static String where(Uri uri, String selection) {
        // A URI such as .../events/7 gives "_id=7" and drops the caller's selection. A URI such as
        // .../events ends in the table name, so the selection is passed through.
        return uri.getLastPathSegment().matches("\\d+") ? "_id=" + uri.getLastPathSegment() : selection;
    }

    private void addColumns(String table, ContentValues values) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY)");
        for (String column : values.keySet()) {
            try {
                // Columns are added without a type. SQLite throws when the column is already
                // there, so that exception is swallowed and writing the same key again does no
                // harm.
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
            } catch (SQLiteException alreadyThere) {
                // the column exists
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        addColumns(table(uri), values);
        // The query string is cleared before the new row id is appended. For example, inserting
        // into .../events?x=1 as row 3 returns .../events/3.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        addColumns(table(uri), values);
        // The columns were added first, so an update may set a column that no earlier write has
        // used.
        return db.update(table(uri), values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), where(uri, selection), args);
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
