/*
 * Builds the feed queries: a left join from feed to its feedStudent links, a projection of feed
 * columns, and two selections that filter by type and by student.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

/**
 * Classe auxiliar para facilitar o uso da database
 */

public class FeedContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse( "content://br.com.eem.colegiovip.feedprovider" );

    public static final Uri FEEDS_URI = Uri.withAppendedPath( CONTENT_URI, "feed" );

    public static final Uri FEED_ID_URI = Uri.withAppendedPath( CONTENT_URI, "feed_id" );

    public static String DEFAULT_SORT_ORDER = "DATETIME(data) DESC";

    /**
     * Each column carries the "feed." prefix because queries run over JOIN_SQL, which also brings
     * in the columns of feedStudent.
     */
    public static String[] PROJECTION = {
            "feed._id",
            "feed.isUnread",
            "feed.unread",
            "feed.idAluno",
            "feed.sumario",
            "feed.corpoMensagem",
            "feed.data",
            "feed.tipo",
            "feed.remetente",
            "feed.possiveisRespostas",
            "feed.temAnexo",
            "feed.idEvento",
            "feed.openImagemUrl",
            "feed.dataAlteracao",
            "feed.todosUsuarios"
    };

    /**
     * Expands to " ( tipo > 0 ) ", which leaves out rows that still hold the table's default tipo
     * of 0.
     */
    public static String TYPE_SELECTION = String.format( " ( %s > 0 ) ", "tipo" );

    public static String STUDENT_SELECTION = String.format( " (%s = ? OR %s = 1) ", "FEED_ID_STUDENT", "todosUsuarios" );

    /**
     * Expands to " feed LEFT JOIN feedStudent ON (feed._id = feedStudent.FEED_ID) ". The left join
     * keeps feed rows that have no student link.
     */
    public static String JOIN_SQL = String.format( " %s LEFT JOIN %s ON (%s.%s = %s.%s) ",
            "feed",
            "feedStudent",
            "feed",
            "_id",
            "feedStudent",
            "FEED_ID" );
}
