/*
 * Links feed items to students through the feedStudent table and gives that table's URIs and
 * creation SQL.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

/**
 * Classe auxiliar para facilitar o uso da database
 */

public class FeedStudentContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse( "content://br.com.eem.colegiovip.feedStudentProvider" );

    public static final Uri FEED_STUDENTS_URI = Uri.withAppendedPath( CONTENT_URI, "feedStudent" );

    public static final Uri FEED_STUDENT_ID_URI = Uri.withAppendedPath( CONTENT_URI, "feedStudent_id" );

    /**
     * Creates a table keyed on the pair (FEED_ID, FEED_ID_STUDENT), so one feed can be linked to
     * many students but each pair can appear only once. IF NOT EXISTS lets
     * FeedDatabaseHelper.onCreate run again during an upgrade without failing.
     */
    public static final String CREATE_TABLE_SQL = " CREATE TABLE IF NOT EXISTS feedStudent ( " +
            "FEED_ID integer, " +
            "FEED_ID_STUDENT integer, " +
            String.format( " PRIMARY KEY (%s, %s));", "FEED_ID", "FEED_ID_STUDENT");

}
