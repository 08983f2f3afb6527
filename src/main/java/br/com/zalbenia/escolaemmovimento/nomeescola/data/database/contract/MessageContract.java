/*
 * Describes the message table: its content URI, its default chronological order, the columns read
 * back, and the SQL that ChatDatabaseHelper runs to create and drop it. Keeping the table
 * definition here ties that helper's create and drop steps to one shared definition.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

import android.net.Uri;

/**
 * Classe auxiliar para facilitar o uso da database
 */

public class MessageContract extends BaseContract {

    /**
     * The message rows have their own authority, separate from the one used for conversations.
     */
    public static final Uri CONTENT_URI = Uri.parse( "content://br.com.eem.colegiovip.talkprovider" );

    public static final Uri MESSAGES_URI = Uri.withAppendedPath( CONTENT_URI, "mensagens" );

    /**
     * Oldest message first, so a conversation reads top to bottom in the order the messages were
     * dated.
     */
    public static String DEFAULT_SORT_ORDER = "datetime(data) ASC";

    /**
     * Every name listed is a column of CREATE_TABLE_SQL. The email_user and mensagens columns are
     * stored but never read back through this list.
     */
    public static String[] PROJECTION = {
            "_id",
            "corpo",
            "data",
            "dataEnvio",
            "enviadaPeloUsuarioAutenticado",
            "idConversa",
            "idUsuarioRemetente",
            "nomeRemetente",
            "openUrlFoto",
            "status",
            "statusMensagemString",
            "mensagemSistema",
            "naoLidas" };

    /**
     * Cria as tabelas
     */
    public static String CREATE_TABLE_SQL = "CREATE TABLE mensagens ( "
            + "_id integer PRIMARY KEY, "
            + "email_user text, "
            + "mensagens text, "
            + "corpo text, "
            + "data text, "
            + "dataEnvio text, "
            + "enviadaPeloUsuarioAutenticado integer, "
            + "idConversa integer, "
            + "idUsuarioRemetente integer, "
            + "nomeRemetente text, "
            + "openUrlFoto text, "
            + "status integer, "
            + "statusMensagemString text, "
            + "mensagemSistema integer, "
            + "naoLidas integer,  "
            + "FOREIGN KEY( idConversa ) REFERENCES conversas( _id )  ); ";

    /**
     * Apaga as tabelas caso houver mudança de estrutura
     */
    public static String DROP_TABLE_SQL = "DROP TABLE IF EXISTS mensagens";
}
