/*
 * Content provider for feed rows. Its table work goes through the DatabaseProvider base, using the
 * helper set in onCreate. Inserts, bulk inserts, updates and deletes are accepted only through the
 * plain feed URI. The feed/# URI only serves queries, which read a join defined in FeedContract.
 * upsertRow writes a feed row plus its feedStudent link when status is true, and removes both when
 * it is false.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.providers.feed;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed.FeedContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.helper.FeedDatabaseHelper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.providers.DatabaseProvider;

public class FeedProvider extends DatabaseProvider {
    /**
     * Maps the feed URI to code 10 and feed followed by a numeric segment to code 20; any other
     * URI matches NO_MATCH.
     */
    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI("br.com.eem.colegiovip.feedprovider", "feed", 10);
        uriMatcher.addURI("br.com.eem.colegiovip.feedprovider", "feed/#", 20);
    }

    /**
     * Updates the feed row whose _id matches; if no row changed, it inserts the row flagged
     * unread, so this method sets unread only on new rows. The flag is added to the caller's
     * ContentValues. Returns 0 with no write when values or _id is missing, the _id after an
     * update, or the insert's row id (-1 if SQLite rejects it).
     */
    private long upsertFeed(SQLiteDatabase database, final String table, final ContentValues values) {
        if(values == null) {
            return 0L;
        }

        Integer feedId = values.getAsInteger("_id");
        if(feedId == null) {
            return 0L;
        }

        int feedCount = database.update(table, values, "_id = ?", new String[]{Integer.toString(feedId)});
        if(feedCount == 0) {
            values.put("unread", true);
            return database.insert(table, null, values);
        }

        return feedId;
    }

    /**
     * Keeps one feedStudent link per (FEED_ID, FEED_ID_STUDENT) pair. The update rewrites the same
     * two values, so it only detects an existing row, and an insert follows when none matched. A
     * missing idAluno is stored as student 0, so a feed without a student still gets a link row.
     */
    private long upsertFeedStudent(SQLiteDatabase database, final String table, final ContentValues values) {
        final ContentValues feedStudentValues = new ContentValues();
        feedStudentValues.put("FEED_ID", values.getAsInteger("_id"));

        Integer studentId = values.getAsInteger("idAluno");
        if(studentId == null) {
            feedStudentValues.put("FEED_ID_STUDENT", 0);
        } else {
            feedStudentValues.put("FEED_ID_STUDENT", studentId);
        }

        Integer feedId = feedStudentValues.getAsInteger("FEED_ID");
        studentId = feedStudentValues.getAsInteger("FEED_ID_STUDENT");
        int feedStudentCount = database.update(table, feedStudentValues,
                                                String.format(" %s = ? AND %s = ?", "FEED_ID", "FEED_ID_STUDENT"),
                                                new String[]{Integer.toString(feedId), Integer.toString(studentId)});

        if(feedStudentCount == 0) {
            return database.insert(table, null, feedStudentValues);
        }

        return feedId;
    }

    @Override
    protected long upsertRow(SQLiteDatabase database, String table, ContentValues values) {
        // The link always goes to the feedStudent table whatever table is passed in, and the feed
        // result is returned, not the link's.
        if(values.getAsBoolean("status")) {
            long feedId = upsertFeed(database, table, values);
            upsertFeedStudent(database, "feedStudent", values);
            return feedId;
        }

        // Status falso: remove o feed e os vínculos dele com alunos
        final String feedId = values.getAsString("_id");
        super.deleteFromDatabase(database, "feed", "_id = ? ", new String[]{feedId});
        super.deleteFromDatabase(database, "feedStudent", "FEED_ID = ? ", new String[]{feedId});
        return 0L;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Only the plain feed URI can bulk-write rows; feed/# and unknown URIs report 0 rows.
        if(uriMatcher.match(uri) != 10) {
            return 0;
        }

        return super.bulkInsertRows(uri, "feed", values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if(uriMatcher.match(uri) != 10) {
            return 0;
        }

        // Sem filtro, apaga também todos os vínculos com alunos
        if(selection == null) {
            super.deleteRows(uri, "feedStudent", selection, selectionArgs);
        }

        return super.deleteRows(uri, "feed", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if(uriMatcher.match(uri) != 10) {
            return null;
        }

        return super.insertRow(uri, "feed", values);
    }

    @Override
    public boolean onCreate() {
        // The helper is kept in the inherited databaseHelper field, which is the only setup this
        // provider does.
        databaseHelper = FeedDatabaseHelper.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every query is limited by FeedContract.TYPE_SELECTION, and a caller selection is ANDed
        // after it. For example, "unread = 1" becomes " <TYPE_SELECTION> AND unread = 1", while a
        // null or empty selection uses TYPE_SELECTION alone.
        selection = TextUtils.isEmpty(selection) ? FeedContract.TYPE_SELECTION :
                        String.format(" %s AND %s", FeedContract.TYPE_SELECTION, selection);

        String table = null;

        switch (uriMatcher.match(uri)) {
            case 10:
                table = "feed";
                break;
            // The numeric id in feed/# is not added to the selection here; only the source changes
            // to the join.
            case 20:
                table = FeedContract.JOIN_SQL;
                break;
            // Unknown URIs return null before any database access.
            case UriMatcher.NO_MATCH:
                return null;
        }

        return super.queryRows(uri, table, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates are accepted only for the plain feed URI; other URIs report 0 rows.
        if(uriMatcher.match(uri) != 10) {
            return 0;
        }

        return updateRows(uri, "feed", values, selection, selectionArgs);
    }
}
