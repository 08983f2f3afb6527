/*
 * Names the URI, sort order and columns used to read requisition comments. The comments are stored
 * in the comentarios table that AttendanceDatabaseHelper creates.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

/**
 * Classe auxiliar para a infraestrutura do Content provider de requisition comments.
 */

public class RequisitionCommentContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse( "content://br.com.eem.colegiovip.requisitioncommentsprovider" );

    public static final Uri COMMENTS_URI = Uri.withAppendedPath( CONTENT_URI, "comentarios" );

    /**
     * Oldest comment first, by creation date.
     */
    public static String DEFAULT_SORT_ORDER = "DATETIME(dataCriacao) ASC";

    /**
     * Each name matches a column of comentarios. The idRequisition column ties each comment to its
     * requisition.
     */
    public static String[] PROJECTION = {
            "_id",
            "texto",
            "tipo",
            "usuarioCriouComentario",
            "idRequisition",
            "dataCriacao",
            "idUser",
            "urlAnexo",
            "nome",
            "openFotoUsuario"};

}
