/*
 * Names the content URI, sort orders and column lists used to query conversation rows. The listed
 * columns are those of the conversas table that ChatDatabaseHelper creates, leaving out
 * email_user.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

import android.net.Uri;

/**
 * Classe auxiliar para facilitar o uso da database
 */

public class ConversationContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse( "content://br.com.eem.colegiovip.conversationprovider" );

    /**
     * Resolves to the base authority URI with "conversas" appended as its path, the same word as
     * the table name.
     */
    public static final Uri CONVERSATIONS_URI = Uri.withAppendedPath( CONTENT_URI, "conversas" );

    public static String DEFAULT_SORT_ORDER = "DATETIME(dataUltimaAtividade) DESC";
    /**
     * Rows with isSelected = 1 come before the rest, and each group is ordered newest activity
     * first. DATETIME turns the stored text into a comparable timestamp, and text it cannot parse
     * becomes NULL.
     */
    public static String SORT_ORDER_SELECTED = "isSelected DESC," + " DATETIME(dataUltimaAtividade) DESC";

    /**
     * Returns one aggregate column: the unread totals of all matched conversations added into a
     * single value, or NULL when no row matches.
     */
    public static String[] SUM_UNREAD_PROJECTION = { " SUM (totalMensagensNaoLidas)"};

    public static String[] PROJECTION = {
            "_id",
            "nome",
            "nome_complementar",
            "criador",
            "idCriador",
            "ativo",
            "usuarioPodeInativar",
            "usuarioPodeAprovarMensagens",
            "openFotoRepresentativa",
            "identificador",
            "tipoConversa",
            "totalMensagensNaoLidas",
            "totalMensagensAguardandoAprovacao",
            "dataUltimaAtividade",
            "lastMessage",
            "isSelected",
            "dadosComplementares",
            "nameMembers"};
}
