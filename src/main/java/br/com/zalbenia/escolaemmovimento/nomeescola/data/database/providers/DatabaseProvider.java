/*
 * A base ContentProvider whose helpers run queries, upserts, updates, deletes and bulk upserts on
 * a named table through an SQLiteOpenHelper. Writes run inside transactions and then notify
 * observers of the given Uri, and queries register that Uri on the cursor, so those notifications
 * reach open cursors. Inserts are upserts keyed on the "_id" column: update first, and insert only
 * if no row matched. The standard ContentProvider entry points here return 0 or null, so work is
 * done through the helper methods.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class DatabaseProvider extends ContentProvider {

    /**
     * This is never assigned in this class, but every helper that opens the database uses it, so
     * it must be set before any helper runs.
     */
    protected SQLiteOpenHelper databaseHelper;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Deletes straight on the database it is given, with no transaction and no change
     * notification, unlike deleteRowsWithNotify.
     */
    public int deleteFromDatabase(SQLiteDatabase database, String tableName, String whereClause, String[] whereArgs) {
        return database.delete(tableName, whereClause, whereArgs);
    }

    public int updateRows(Uri uri, String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        return updateRowsWithNotify(uri, tableName, values, whereClause, whereArgs, true);
    }

    public int updateRowsWithNotify(Uri uri, String tableName, ContentValues values, String whereClause, String[] whereArgs, boolean notifyChange) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        database.beginTransaction();

        // Starting at 0 means that if update throws, the finally block sees 0 and sends no
        // notification, while endTransaction rolls back because the transaction was never marked
        // successful.
        int returnValue = 0;
        try {
            returnValue = database.update(tableName, values, whereClause, whereArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

            // Notifies only after the transaction has ended and only when at least one row
            // changed.
            if ((returnValue > 0) && notifyChange && getContext() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }

        return returnValue;
    }

    public int deleteRows(Uri uri, String tableName, String whereClause, String[] whereArgs) {
        return deleteRowsWithNotify(uri, tableName, whereClause, whereArgs, true);
    }

    public int deleteRowsWithNotify(Uri uri, String tableName, String whereClause, String[] whereArgs, boolean notifyChange) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        database.beginTransaction();

        int returnValue = 0;
        try {
            returnValue = database.delete(tableName, whereClause, whereArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

            if ((returnValue > 0) && notifyChange && getContext() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }

        return returnValue;
    }

    public int bulkInsertRows(Uri uri, String tableName, ContentValues[] values) {
        return bulkInsertRowsWithNotify(uri, tableName, values, true);
    }

    public int bulkInsertRowsWithNotify(Uri uri, String tableName, ContentValues[] values, boolean notifyChange) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        database.beginTransaction();

        try {
            // Rows are upserted one by one, and yieldIfContendedSafely lets other threads use the
            // database between rows.
            for (int i = 0; i < values.length; i++) {
                upsertRow(database, tableName, values[i]);
                database.yieldIfContendedSafely();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

            if (notifyChange && getContext() != null) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }

        // The result is the array length, which also counts rows that upsertRow skipped, and
        // notification fires even if no row changed.
        return values.length;
    }

    /**
     * Returns 0 when the value is null or its _id is missing or not positive. For example, with
     * _id 5 and an existing row, update changes 1 row and 5 is returned; with no such row, insert
     * returns the new row id, or -1 on failure.
     */
    protected long upsertRow(SQLiteDatabase database, String tableName, ContentValues value) {
        if (null == value) return 0;

        Integer id = value.getAsInteger("_id");
        if ((null == id) || (id <= 0)) return 0;

        int rows = database.update(tableName, value, "_id = ?", new String[] { Integer.toString(id) });
        if (0 == rows) {
            return database.insert(tableName, null, value);
        }

        return id;
    }

    public Cursor queryRows(Uri uri, String tableName, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase database = databaseHelper.getReadableDatabase();

        // No groupBy or having is passed, so rows come back ungrouped.
        Cursor cursor = database.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);

        if (getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return cursor;
    }

    public Uri insertRow(Uri uri, String tableName, ContentValues value) {
        return insertRowWithNotify(uri, tableName, value, true);
    }

    public Uri insertRowWithNotify(Uri uri, String tableName, ContentValues value, boolean notifyChange) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        long row = upsertRow(database, tableName, value);

        // Only -1 counts as failure; a skipped row returns 0, so the result is the uri with "0"
        // appended.
        if (-1 == row) {
            throw new SQLiteException("Insert Error: " + uri);
        } else if (notifyChange && getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return Uri.withAppendedPath(uri, Long.toString(row));
    }

    /**
     * This and the other standard overrides below return 0 or null without touching the database.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
