/*
 * Exposes the "mensagens" table of the chat SQLite database through a content provider. A static
 * UriMatcher maps a single authority and path to code 2. Each CRUD method switches on that code
 * and forwards to the matching DatabaseProvider helper with the table name. Any other URI falls
 * through the switch, so insert and query return null and the count methods return 0. onCreate
 * sets the inherited databaseHelper, which every forwarding call dereferences, so the provider has
 * to be created before it is used.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.providers;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.SparseArray;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.helper.ChatDatabaseHelper;

public class ChatMessagesProvider extends DatabaseProvider {

    private static final UriMatcher uriMatcher;
    private static final SparseArray<String> mimeTypes;

    static {
        uriMatcher = new UriMatcher(0);
        // Code 2 is the only code registered, and each switch below handles only this case.
        uriMatcher.addURI("br.com.eem.colegiovip.talkprovider", "mensagens", 2);
        mimeTypes = new SparseArray<>();
        mimeTypes.put(2, "vnd.android.cursor.dir/vnd.content://br.com.exampleapp.exampleschool.utils.provider.conversas");
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int returnValue = 0;

        switch (uriMatcher.match(uri)) {
            case 2:
                // Each row is matched by its _id and updated, or inserted when no row matched. The
                // return value is the array length.
                returnValue = bulkInsertRows(uri, "mensagens", values);
        }

        return returnValue;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int returnValue = 0;

        switch (uriMatcher.match(uri)) {
            case 2:
                returnValue = deleteRows(uri, "mensagens", selection, selectionArgs);
        }

        return returnValue;
    }

    @Override
    public String getType(Uri uri) {
        // mimeTypes has an entry only for code 2, so any unmatched URI yields a null type.
        return mimeTypes.get(uriMatcher.match(uri));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri returnValue = null;

        switch (uriMatcher.match(uri)) {
            case 2:
                returnValue = insertRow(uri, "mensagens", values);
        }

        return returnValue;
    }

    @Override
    public boolean onCreate() {
        // Uses the shared ChatDatabaseHelper instance, the same one ConversationProvider uses, so
        // both providers work on one database.
        databaseHelper = ChatDatabaseHelper.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;

        switch (uriMatcher.match(uri)) {
            case 2:
                cursor = queryRows(uri, "mensagens", projection, selection, selectionArgs, sortOrder);
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int returnValue = 0;

        switch (uriMatcher.match(uri)) {
            case 2:
                returnValue = updateRows(uri, "mensagens", values, selection, selectionArgs);
        }

        return returnValue;
    }
}
