// Part of the stand-in for the school platform's HTTP API (see SchoolServer).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import schoolserver.SchoolServer.Call;
import schoolserver.SchoolServer.Fail;

import static schoolserver.Store.STAMP;
import static schoolserver.Store.empty;
import static schoolserver.Store.flag;
import static schoolserver.Store.fmt;
import static schoolserver.Store.id;
import static schoolserver.Store.ints;
import static schoolserver.Store.iso;
import static schoolserver.Store.now;
import static schoolserver.Store.num;
import static schoolserver.Store.objects;
import static schoolserver.Store.pubObj;
import static schoolserver.Store.spaced;
import static schoolserver.Store.str;
import static schoolserver.Store.time;

/** Support channels, requests and comments; chat conversations and messages; document folders. */
class SupportApi {

    private static final List<String> STATES = Arrays.asList("AGUARDANDO", "EM_ATENDIMENTO", "CONCLUIDA", "CANCELADA");

    private final Store st;

    SupportApi(Store st) {
        this.st = st;
    }

    void register(SchoolServer s) {
        s.auth("POST /api/atendimento/canais/recuperar-canais/v1", this::channels);
        s.auth("POST /api/atendimento/solicitacao/recuperar-respostas-padroes/v1", this::standardAnswers);
        s.auth("POST /api/atendimento/solicitacao/criar-solicitacao/v1", this::createRequest);
        s.auth("POST /api/atendimento/solicitacao/alterar-status/v1", this::changeStatus);
        s.auth("POST /api/atendimento/solicitacao/comentar/v1", this::comment);
        s.auth("POST /api/atendimento/solicitacao/recuperar-comentarios/v1", this::comments);
        s.auth("POST /api/atendimento/solicitacao/recuperar-solicitacao/v1", this::request);
        s.auth("POST /api/atendimento/solicitacao/recuperar-solicitacoes/v1", this::requests);
        s.auth("POST /api/conversa/recuperar-conversas/v1", this::conversations);
        s.auth("POST /api/conversa/recuperar-mensagens/v1", this::chatMessages);
        s.auth("POST /api/conversa/enviar-mensagem/v1", this::sendChatMessage);
        s.auth("POST /api/conteudo/pasta/contadores/v1", this::folderCounters);
        s.auth("POST /api/conteudo/pasta/recuperar/v1", this::folder);
        s.auth("POST /api/conteudo/documento/recuperar/v1", this::document);
    }

    private static String stamp() {
        return fmt(now(), STAMP);
    }

    // -- support channels and requests

    private boolean attends(JsonObject u, JsonObject channel) {
        return ints(channel, "_atendentes").contains(id(u));
    }

    private JsonObject channel(JsonObject u, Integer id) {
        JsonObject ch = st.find("canais", id);
        if (ch == null || !(st.sees(u, ch) || attends(u, ch))) {
            throw new Fail("2", "Canal não encontrado.");
        }
        return ch;
    }

    private JsonObject requestClient(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id(s)));
        o.addProperty("nome", str(s, "nome"));
        o.addProperty("sexo", str(s, "sexo"));
        o.addProperty("openUrlFoto", str(s, "foto"));
        o.add("turma", st.team(num(s, "_turma")));
        return o;
    }

    private JsonObject channelOut(JsonObject u, JsonObject ch) {
        JsonObject o = pubObj(ch);
        JsonArray clients = new JsonArray();
        for (JsonObject s : st.students(u)) {
            clients.add(requestClient(s));
        }
        o.add("clientes", clients);
        return o;
    }

    private JsonObject channels(Call c) {
        Integer only = c.i("idCanal");
        JsonArray list = new JsonArray();
        for (JsonObject ch : st.list("canais")) {
            if ((only == null || only == id(ch)) && (st.sees(c.user, ch) || attends(c.user, ch))) {
                list.add(channelOut(c.user, ch));
            }
        }
        JsonObject out = new JsonObject();
        out.add("canais", list);
        return out;
    }

    private JsonObject standardAnswers(Call c) {
        JsonObject out = new JsonObject();
        out.add("respostasPadroes", Store.pub(channel(c.user, c.i("idCanal")).get("_respostasPadroes")));
        return out;
    }

    private static boolean isRequester(JsonObject u, JsonObject r) {
        return num(r, "_idSolicitante") == id(u);
    }

    private boolean isAttendant(JsonObject u, JsonObject r) {
        Integer assigned = num(r, "idAtendente");
        return assigned != null && assigned == id(u) || attends(u, st.find("canais", num(r, "_idCanal")));
    }

    private boolean visibleRequest(JsonObject u, JsonObject r) {
        return isRequester(u, r) || isAttendant(u, r);
    }

    private JsonObject supportRequest(JsonObject u, Integer id) {
        JsonObject r = st.find("solicitacoes", id);
        if (r == null || !visibleRequest(u, r)) {
            throw new Fail("2", "Solicitação não encontrada.");
        }
        return r;
    }

    /** presentation.models.attendance.support.Request for this user. */
    private JsonObject requestOut(JsonObject u, JsonObject r) {
        JsonObject ch = st.find("canais", num(r, "_idCanal"));
        JsonObject student = st.find("alunos", num(r, "_idAluno"));
        String state = str(r, "status");
        boolean open = state.equals("AGUARDANDO") || state.equals("EM_ATENDIMENTO");
        JsonObject o = pubObj(r);
        o.addProperty("dataCriacao", spaced(str(r, "dataCriacao")));
        o.addProperty("dataUltimaAlteracao", spaced(str(r, "dataUltimaAlteracao")));
        o.add("solicitante", st.person(st.user(num(r, "_idSolicitante"))));
        o.add("atendente", st.person(st.user(num(r, "idAtendente"))));
        if (student != null) {
            o.add("cliente", requestClient(student));
            o.add("turma", st.team(num(student, "_turma")));
        }
        o.add("canal", channelOut(u, ch));
        o.addProperty("usuarioSolicitante", isRequester(u, r));
        o.addProperty("usuarioPodeAtender", attends(u, ch));
        o.addProperty("souAtendente", Integer.valueOf(id(u)).equals(num(r, "idAtendente")));
        o.addProperty("podeSerCanceladaPeloSolicitante", isRequester(u, r) && state.equals("AGUARDANDO"));
        o.addProperty("permiteComentariosPeloSolicitante", open && !flag(ch, "_semComentariosDoSolicitante"));
        o.addProperty("existemRespostasPadroes", !objects(ch, "_respostasPadroes").isEmpty());
        o.addProperty("usarSomenteRespostasPadroes", flag(ch, "_somenteRespostasPadroes"));
        Integer last = num(r, "_ultimoAutor");
        o.addProperty("incrementarBadge", last != null && last != id(u));
        return o;
    }

    private List<Integer> visibleRequestIds(JsonObject u) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject r : st.list("solicitacoes")) {
            if (visibleRequest(u, r)) {
                ids.add(id(r));
            }
        }
        return ids;
    }

    private JsonObject supportAnswer(JsonObject u, JsonObject one, List<JsonObject> many) {
        JsonObject out = new JsonObject();
        if (one != null) {
            out.add("solicitacao", requestOut(u, one));
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : many) {
            list.add(requestOut(u, r));
        }
        out.add("solicitacoes", list);
        out.addProperty("timestamp", stamp());
        out.add("permitidas", Store.numbers(visibleRequestIds(u)));
        return out;
    }

    private void touch(JsonObject r, JsonObject u) {
        r.addProperty("dataUltimaAlteracao", fmt(now(), STAMP));
        r.addProperty("_ultimoAutor", id(u));
    }

    private void addComment(JsonObject r, JsonObject u, String text, String type, Integer fileId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", st.nextId("comentarios", "id"));
        m.addProperty("_idSolicitacao", id(r));
        m.addProperty("_idUsuario", id(u));
        m.addProperty("texto", text);
        m.addProperty("tipo", type);
        m.addProperty("urlAnexo", st.fileUrl(fileId));
        m.addProperty("dataCriacao", fmt(now(), STAMP));
        st.add("comentarios", m);
        touch(r, u);
    }

    private JsonObject createRequest(Call c) {
        JsonObject u = c.user;
        JsonObject ch = channel(u, c.i("idCanal"));
        if (empty(c.s("descricao"))) {
            throw new Fail("2", "Descreva a solicitação.");
        }
        Integer student = c.i("idCliente");
        if (student != null && !st.studentIds(u).contains(student)) {
            throw new Fail("1", "Aluno não vinculado ao usuário.");
        }
        if (!flag(ch, "permiteEnviarAnexo") && c.i("idArquivoAnexado") != null) {
            throw new Fail("2", "Este canal não aceita anexos.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", st.nextId("solicitacoes", "id"));
        r.addProperty("descricao", c.s("descricao"));
        r.addProperty("dataCriacao", iso(now()));
        r.addProperty("status", "AGUARDANDO");
        r.addProperty("urlAnexo", st.fileUrl(c.i("idArquivoAnexado")));
        r.addProperty("idMensagem", c.i("idMensagem"));
        r.addProperty("idAtendente", c.i("idAtendente"));
        r.addProperty("_idCanal", id(ch));
        r.addProperty("_idAluno", student);
        r.addProperty("_idSolicitante", id(u));
        touch(r, u);
        st.add("solicitacoes", r);
        return supportAnswer(u, r, Arrays.asList(r));
    }

    private JsonObject changeStatus(Call c) {
        JsonObject u = c.user;
        JsonObject r = supportRequest(u, c.i("idSolicitacao"));
        String state = c.s("status");
        if (!STATES.contains(state)) {
            throw new Fail("2", "Situação inválida: " + state);
        }
        boolean attendant = isAttendant(u, r);
        if (!attendant && !(state.equals("CANCELADA") && str(r, "status").equals("AGUARDANDO"))) {
            throw new Fail("1", "Sem permissão para alterar a situação desta solicitação.");
        }
        if (attendant && num(r, "idAtendente") == null) {
            r.addProperty("idAtendente", id(u));
        }
        r.addProperty("status", state);
        addComment(r, u, "Situação alterada para " + state.replace('_', ' ').toLowerCase() + ".", "SISTEMA", null);
        String text = standardText(r, c.i("idMensagemPadrao"), c.s("texto"));
        if (!empty(text) || c.i("idAnexo") != null) {
            addComment(r, u, text, "COMENTARIO", c.i("idAnexo"));
        }
        return supportAnswer(u, r, Arrays.asList(r));
    }

    private String standardText(JsonObject r, Integer answerId, String text) {
        for (JsonObject a : objects(st.find("canais", num(r, "_idCanal")), "_respostasPadroes")) {
            if (answerId != null && answerId == id(a)) {
                return str(a, "resposta");
            }
        }
        return text;
    }

    private JsonObject commentList(JsonObject u, JsonObject r, long since) {
        JsonArray list = new JsonArray();
        for (JsonObject m : st.list("comentarios")) {
            if (num(m, "_idSolicitacao") == id(r) && time(m, "dataCriacao") > since) {
                JsonObject o = pubObj(m);
                o.addProperty("dataCriacao", spaced(str(m, "dataCriacao")));
                o.addProperty("usuarioCriouComentario", num(m, "_idUsuario") == id(u));
                o.add("usuario", st.person(st.user(num(m, "_idUsuario"))));
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("comentarios", list);
        out.addProperty("timestamp", stamp());
        return out;
    }

    private JsonObject comment(Call c) {
        JsonObject u = c.user;
        JsonObject r = supportRequest(u, c.i("idSolicitacao"));
        JsonObject ch = st.find("canais", num(r, "_idCanal"));
        if (!str(r, "status").equals("AGUARDANDO") && !str(r, "status").equals("EM_ATENDIMENTO")) {
            throw new Fail("2", "A solicitação está encerrada.");
        }
        if (!isAttendant(u, r) && flag(ch, "_semComentariosDoSolicitante")) {
            throw new Fail("1", "Este canal não aceita comentários do solicitante.");
        }
        String text = standardText(r, c.i("idMensagemPadrao"), c.s("texto"));
        if (empty(text) && c.i("idAnexo") == null) {
            throw new Fail("2", "Escreva um comentário.");
        }
        addComment(r, u, text, "COMENTARIO", c.i("idAnexo"));
        return commentList(u, r, 0);
    }

    private JsonObject comments(Call c) {
        JsonObject r = supportRequest(c.user, c.i("idSolicitacao"));
        return commentList(c.user, r, time(c.s("timestamp")));
    }

    private JsonObject request(Call c) {
        JsonObject r = supportRequest(c.user, c.i("id"));
        return supportAnswer(c.user, r, Arrays.asList(r));
    }

    /** With ids: those requests. Otherwise the requests changed after timestamp, optionally about one feed message. */
    private JsonObject requests(Call c) {
        JsonObject u = c.user;
        List<Integer> ids = ints(c.body, "ids");
        boolean byIds = c.body.has("ids") && c.body.get("ids").isJsonArray();
        Integer message = c.i("idMensagem");
        long since = time(c.s("timestamp"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : st.list("solicitacoes")) {
            if (!visibleRequest(u, r)) {
                continue;
            }
            if (byIds ? ids.contains(id(r))
                    : (message == null || message.equals(num(r, "idMensagem"))) && time(r, "dataUltimaAlteracao") > since) {
                found.add(r);
            }
        }
        return supportAnswer(u, null, found);
    }

    // -- chat

    private JsonObject conversation(JsonObject u, Integer id) {
        JsonObject cv = st.find("conversas", id);
        if (cv == null || !ints(cv, "_participantes").contains(id(u))) {
            throw new Fail("2", "Conversa não encontrada.");
        }
        return cv;
    }

    private boolean approves(JsonObject u, JsonObject cv) {
        return ints(cv, "_aprovadores").contains(id(u));
    }

    private List<JsonObject> messagesOf(JsonObject cv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.list("mensagensConversa")) {
            if (num(m, "idConversa") == id(cv)) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(time(a, "data"), time(b, "data")));
        return out;
    }

    private boolean mine(JsonObject u, JsonObject m) {
        return num(m, "idUsuarioRemetente") == id(u);
    }

    private JsonObject conversationOut(JsonObject u, JsonObject cv) {
        JsonObject o = pubObj(cv);
        JsonObject creator = st.user(num(cv, "_idCriador"));
        long read = time(cv.has("_lidas") ? cv.getAsJsonObject("_lidas") : null, String.valueOf(id(u)));
        int unread = 0;
        int waiting = 0;
        String last = str(cv, "_criada");
        for (JsonObject m : messagesOf(cv)) {
            boolean approved = num(m, "status") == 1;
            if (approved && !mine(u, m) && time(m, "data") > read) {
                unread++;
            }
            if (!approved) {
                waiting++;
            }
            last = str(m, "data");
        }
        o.addProperty("criador", str(creator, "nome"));
        o.addProperty("idCriador", id(creator));
        o.addProperty("usuarioPodeInativar", id(creator) == id(u));
        o.addProperty("usuarioPodeAprovarMensagens", approves(u, cv));
        o.addProperty("totalMensagensNaoLidas", unread);
        o.addProperty("totalMensagensAguardandoAprovacao", approves(u, cv) ? waiting : 0);
        o.addProperty("dataUltimaAtividade", last);
        JsonArray classes = new JsonArray();
        for (Integer t : ints(cv, "_turmas")) {
            JsonObject text = new JsonObject();
            text.addProperty("text", str(st.find("turmas", t), "nome"));
            classes.add(text);
        }
        o.add("turmas", classes);
        return o;
    }

    /** With "permitidas": those conversations; otherwise the ones active after timestamp. */
    private JsonObject conversations(Call c) {
        JsonObject u = c.user;
        if (!st.can(u, "permitidoConversa")) {
            throw new Fail("1", "Conversas não habilitadas para este usuário.");
        }
        boolean byIds = c.body.has("permitidas") && c.body.get("permitidas").isJsonArray();
        List<Integer> ids = ints(c.body, "permitidas");
        long since = time(c.s("timestamp"));
        JsonArray list = new JsonArray();
        List<Integer> allowed = new ArrayList<>();
        for (JsonObject cv : st.list("conversas")) {
            if (!ints(cv, "_participantes").contains(id(u))) {
                continue;
            }
            allowed.add(id(cv));
            JsonObject o = conversationOut(u, cv);
            if (byIds ? ids.contains(id(cv)) : time(o, "dataUltimaAtividade") > since) {
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("conversas", list);
        out.add("permitidas", Store.numbers(allowed));
        out.addProperty("timestamp", stamp());
        return out;
    }

    private JsonObject messageOut(JsonObject u, JsonObject m) {
        JsonObject o = pubObj(m);
        JsonObject sender = st.user(num(m, "idUsuarioRemetente"));
        o.addProperty("dataEnvio", str(m, "data"));
        o.addProperty("enviadaPeloUsuarioAutenticado", mine(u, m));
        o.addProperty("nomeRemetente", str(sender, "nome"));
        o.addProperty("openUrlFoto", str(sender, "urlFoto"));
        o.addProperty("statusMensagemString", num(m, "status") == 1 ? "APROVADA" : "AGUARDANDO_APROVACAO");
        if (!o.has("mensagemSistema")) {
            o.addProperty("mensagemSistema", false);
        }
        return o;
    }

    /** tipoPaginacao 2 with a timestamp: the page before it; a timestamp otherwise: the messages after it; none: the last page. */
    private JsonObject chatMessages(Call c) {
        JsonObject u = c.user;
        JsonObject cv = conversation(u, c.i("idConversa"));
        boolean withWaiting = "S".equalsIgnoreCase(c.s("incluirAguardandoAprovacao")) && approves(u, cv);
        int size = c.i("quantidade") == null || c.i("quantidade") <= 0 ? 50 : c.i("quantidade");
        long at = time(c.s("timestamp"));
        boolean older = at > 0 && Integer.valueOf(2).equals(c.i("tipoPaginacao"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : messagesOf(cv)) {
            long t = time(m, "data");
            if ((num(m, "status") == 1 || mine(u, m) || withWaiting) && (older ? t < at : t > at)) {
                found.add(m);
            }
        }
        if (at == 0 || older) {
            found = found.subList(Math.max(0, found.size() - size), found.size());
        }
        if (!cv.has("_lidas")) {
            cv.add("_lidas", new JsonObject());
        }
        cv.getAsJsonObject("_lidas").addProperty(String.valueOf(id(u)), fmt(now(), STAMP));
        JsonArray list = new JsonArray();
        for (JsonObject m : found) {
            list.add(messageOut(u, m));
        }
        JsonObject out = new JsonObject();
        out.add("mensagens", list);
        return out;
    }

    private JsonObject sendChatMessage(Call c) {
        JsonObject u = c.user;
        JsonObject cv = conversation(u, c.i("idConversa"));
        if (cv.has("ativo") && !flag(cv, "ativo")) {
            throw new Fail("2", "Esta conversa está inativa.");
        }
        if (empty(c.s("mensagem"))) {
            throw new Fail("2", "Escreva uma mensagem.");
        }
        JsonObject m = new JsonObject();
        m.addProperty("idMensagem", st.nextId("mensagensConversa", "idMensagem"));
        m.addProperty("idConversa", id(cv));
        m.addProperty("corpo", c.s("mensagem"));
        m.addProperty("data", fmt(now(), STAMP));
        m.addProperty("idUsuarioRemetente", id(u));
        m.addProperty("status", flag(cv, "_exigeAprovacao") && !approves(u, cv) ? 0 : 1);
        m.addProperty("mensagemSistema", false);
        st.add("mensagensConversa", m);
        JsonArray list = new JsonArray();
        list.add(messageOut(u, m));
        JsonObject out = new JsonObject();
        out.add("mensagens", list);
        return out;
    }

    // -- documents

    private boolean isFolder(JsonObject d) {
        return str(d, "tipo").startsWith("PASTA");
    }

    private List<JsonObject> children(JsonObject u, Integer parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.list("documentos")) {
            Integer p = num(d, "idPastaPai");
            if ((parent == null || parent == 0 ? p == null : parent.equals(p)) && st.sees(u, d)) {
                out.add(d);
            }
        }
        out.sort((a, b) -> Integer.compare(num(a, "ordem") == null ? 0 : num(a, "ordem"), num(b, "ordem") == null ? 0 : num(b, "ordem")));
        return out;
    }

    /** Folder or document; folders count the documents below them created (novos) or edited (editados) after since. */
    private JsonObject documentOut(JsonObject u, JsonObject d, long since) {
        JsonObject o = pubObj(d);
        JsonObject owner = st.user(num(d, "_proprietario"));
        boolean mine = owner != null && id(owner) == id(u);
        JsonObject p = new JsonObject();
        p.addProperty("souProprietario", mine);
        p.addProperty("id", owner == null ? null : id(owner));
        p.addProperty("nomeCompleto", str(owner, "nome"));
        p.addProperty("openFotoUrl", str(owner, "urlFoto"));
        o.add("proprietario", p);
        o.addProperty("podeEditar", mine);
        o.addProperty("podeExcluir", mine);
        o.addProperty("podeAdicionarDocumentos", mine && isFolder(d));
        o.addProperty("podeAdicionarPastas", mine && isFolder(d));
        o.addProperty("dataUltimaAlteracao", spaced(str(d, "dataUltimaAlteracao")));
        if (isFolder(d)) {
            int[] counts = new int[2];
            count(u, id(d), since, counts);
            o.addProperty("novos", counts[0]);
            o.addProperty("editados", counts[1]);
        }
        return o;
    }

    private void count(JsonObject u, int folder, long since, int[] counts) {
        for (JsonObject d : children(u, folder)) {
            if (isFolder(d)) {
                count(u, id(d), since, counts);
            } else if (time(d, "_criacao") > since) {
                counts[0]++;
            } else if (time(d, "dataUltimaAlteracao") > since) {
                counts[1]++;
            }
        }
    }

    private JsonObject visibleDocument(JsonObject u, Integer id) {
        JsonObject d = st.find("documentos", id);
        if (d == null || !st.sees(u, d)) {
            throw new Fail("2", "Documento não encontrado.");
        }
        return d;
    }

    private JsonObject folderCounters(Call c) {
        long since = time(c.s("timestamp"));
        JsonArray list = new JsonArray();
        for (JsonObject d : st.list("documentos")) {
            if (isFolder(d) && st.sees(c.user, d)) {
                list.add(documentOut(c.user, d, since));
            }
        }
        JsonObject out = new JsonObject();
        out.add("documentos", list);
        out.addProperty("timestamp", fmt(now(), "yyyy-MM-dd HH:mm:ss.SSS"));
        return out;
    }

    /** Content of a folder (id 0 or none: the top level); with a timestamp only what changed after it. */
    private JsonObject folder(Call c) {
        Integer id = c.i("id");
        long since = time(c.s("timestamp"));
        JsonObject out = new JsonObject();
        if (id != null && id != 0) {
            JsonObject f = visibleDocument(c.user, id);
            if (!isFolder(f)) {
                throw new Fail("2", "Pasta não encontrada.");
            }
            out.add("detalhes", documentOut(c.user, f, since));
        }
        JsonArray list = new JsonArray();
        for (JsonObject d : children(c.user, id)) {
            if (since == 0 || time(d, "dataUltimaAlteracao") > since) {
                list.add(documentOut(c.user, d, since));
            }
        }
        out.add("documentos", list);
        out.addProperty("timestamp", fmt(now(), "yyyy-MM-dd HH:mm:ss.SSS"));
        return out;
    }

    private JsonObject document(Call c) {
        JsonObject out = new JsonObject();
        out.add("documento", documentOut(c.user, visibleDocument(c.user, c.i("id")), 0));
        return out;
    }
}
