/*
 * Builds the requisition queries. It gives a join from solicitacoes to its lookup tables, a
 * projection that renames the joined columns, and selection strings with ? placeholders that
 * callers fill in. The lookup tables solicitante, atendente, clientes, canais and turma are the
 * ones AttendanceDatabaseHelper creates.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

/**
 * Classe auxiliar para a infraestrutura do Content provider de Requisitions.
 */

public class RequisitionContract extends BaseContract {

    public static final Uri CONTENT_URI = Uri.parse("content://br.com.eem.colegiovip.requisitionprovider");

    public static final Uri REQUISITIONS_URI = Uri.withAppendedPath(CONTENT_URI, "solicitacoes");

    /**
     * Adds naoVisualizado over all matched requisitions to give one unseen count, which is NULL
     * when no row matches.
     */
    public static String[] UNREAD_PROJECTION = {" SUM (naoVisualizado)  "};

    public static String DEFAULT_SORT_ORDER = "DATETIME(dataUltimaAlteracao) DESC";

    /**
     * Needs three arguments, one for each ?. LIKE matches only part of a value when the argument
     * holds wildcards, for example "%ana%". The descricao column is qualified because canais also
     * has a descricao column, and requesterName and channelName are the aliases defined in
     * PROJECTION.
     */
    public static String SEARCH_SELECTION = "( requesterName LIKE ?  OR solicitacoes.descricao LIKE ? OR channelName LIKE ? )";

    /**
     * The column is qualified with its table because every joined table has its own _id.
     */
    public static String ID_SELECTION = "solicitacoes._id =  ?";

    public static String ARCHIVED_SELECTION = "arquivado = ? ";

    public static String STATUS_SELECTION = "status LIKE ?";

    /**
     * Several joined tables share column names such as nome and descricao. Their columns are
     * therefore given aliases, such as requesterName and channelName, so that each one stays
     * distinct in the result.
     */
    public static String[] PROJECTION = {
            "solicitacoes._id",
            "solicitacoes.idChannel",
            "solicitacoes.descricao",
            "solicitacoes.dataCriacao",
            "solicitacoes.dataUltimaAlteracao",
            "solicitacoes.status",
            "solicitacoes.usuarioSolicitante",
            "solicitacoes.usuarioPodeAtender",
            "solicitacoes.podeSerCanceladaPeloSolicitante",
            "solicitacoes.permiteComentariosPeloSolicitante",
            "solicitacoes.existemRespostasPadroes",
            "solicitacoes.usarSomenteRespostasPadroes",
            "solicitacoes.requesterId",
            "solicitacoes.attendantId",
            "solicitacoes.clientId",
            "solicitacoes.arquivado",
            "solicitacoes.naoVisualizado",
            "solicitacoes.souAtendente",
            "solicitacoes.urlAnexo",

            "solicitante.nome AS requesterName",
            "solicitante.openFotoUsuario AS requesterAvatar",

            "atendente.nome AS attendantName",
            "atendente.openFotoUsuario AS attendantAvatar",

            "clientes.nome AS clientName",
            "clientes.openUrlFoto AS clientAvatar",

            "canais.nome AS channelName",
            "canais.descricao AS channelDescription",
            "canais.openImagemRepresentativa AS channelUrl",
            "canais.tipo AS channelType",

            "turma.nome AS teamName",
            "turma.unidade AS teamUnit",
            "turma.turno AS teamShift"

    };

    /**
     * Left joins keep a requisition even when its channel, requester, attendant, client or team id
     * has no matching row. The aliased columns for that missing row then come back as NULL.
     */
    public static String JOIN_TABLES = "solicitacoes"
            + " LEFT JOIN canais ON solicitacoes.idChannel =  canais._id "

            + " LEFT JOIN solicitante ON solicitacoes.requesterId = solicitante._id "

            + " LEFT JOIN atendente ON solicitacoes.attendantId = atendente._id "

            + " LEFT JOIN clientes ON solicitacoes.clientId = clientes._id "

            + " LEFT JOIN turma ON solicitacoes.teamId = turma._id ";

}
