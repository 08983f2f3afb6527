// Part of the stand-in for the school platform's HTTP API (see SchoolServer).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import schoolserver.SchoolServer.Call;
import schoolserver.SchoolServer.Fail;

import static schoolserver.Store.empty;
import static schoolserver.Store.flag;
import static schoolserver.Store.id;
import static schoolserver.Store.ints;
import static schoolserver.Store.iso;
import static schoolserver.Store.now;
import static schoolserver.Store.num;
import static schoolserver.Store.obj;
import static schoolserver.Store.objects;
import static schoolserver.Store.pubObj;
import static schoolserver.Store.str;
import static schoolserver.Store.time;

/** Feed, interactions, answers, pendencies, agenda and events, messages sent by staff, classes. */
class FeedApi {

    private static final int PAGE = 20;

    private final Store st;

    FeedApi(Store st) {
        this.st = st;
    }

    void register(SchoolServer s) {
        s.auth("POST /api/mensagem/ultimas-noticias/v5", this::latestNews);
        s.auth("POST /api/v1/feed/pesquisa", this::search);
        s.auth("POST /api/comunicacao/interacao-mensagem/v1", this::interactions);
        s.auth("POST /api/comunicacao/recuperar-anexos-mensagem/v4", this::attachments);
        s.auth("POST /api/comunicacao/BuscarStatusMensagem", c -> answerOf(c, false));
        s.auth("POST /api/agenda/BuscarStatusEvento", c -> answerOf(c, true));
        s.auth("POST /api/comunicacao/AtualizarStatusMensagem", c -> answer(c, false));
        s.auth("POST /api/agenda/AtualizarStatusEvento", c -> answer(c, true));
        s.auth("POST /api/Agenda/Pendencias/v2", this::pendencies);
        s.auth("POST /api/Agenda/RecuperarAgenda", this::agenda);
        s.auth("POST /api/agenda/BuscarDetalhesEvento", this::eventDetails);
        s.auth("POST /api/Agenda/AdicionarEvento", c -> saveEvent(c, null));
        s.auth("POST /api/Agenda/EditarEvento", c -> saveEvent(c, ownEvent(c)));
        s.auth("POST /api/Agenda/ExcluirEvento", this::deleteEvent);
        s.auth("POST /api/mensagem/recuperar-enviadas", this::sentMessages);
        s.auth("POST /api/mensagem/enviar/v1", this::sendMessage);
        s.auth("POST /api/Turma/RecuperarTurmasPorUsuario", this::classes);
        s.auth("POST /api/Turma/BuscaAlunosMinhasTurmas", this::classStudents);
    }

    // -- feed messages

    private static int mid(JsonObject m) {
        Integer v = num(m, "idMensagem");
        return v == null ? 0 : v;
    }

    private static String status(JsonObject m) {
        return str(m, "status") == null ? "APROVADA" : str(m, "status");
    }

    private boolean visible(JsonObject u, JsonObject m) {
        String segment = str(m, "_segmento");
        boolean student = "ALUNO".equals(str(u, "perfil"));
        return "APROVADA".equals(status(m)) && time(m, "data") <= now()
                && !("ALUNOS".equals(segment) && !student) && !("RESPONSAVEIS".equals(segment) && student)
                && st.sees(u, m);
    }

    private JsonObject message(JsonObject u, Integer id) {
        JsonObject m = st.find("mensagens", "idMensagem", id);
        if (m == null || !visible(u, m)) {
            throw new Fail("2", "Mensagem não encontrada.");
        }
        return m;
    }

    private JsonObject interaction(JsonObject u, int messageId, String type) {
        for (JsonObject i : st.list("interacoes")) {
            if (num(i, "idUsuario") == id(u) && num(i, "idMensagem") == messageId && type.equals(str(i, "tipo"))) {
                return i;
            }
        }
        return null;
    }

    private boolean active(JsonObject u, JsonObject m, String type) {
        JsonObject i = interaction(u, mid(m), type);
        return i != null && flag(i, "ativo");
    }

    private JsonObject answerRecord(JsonObject u, String key, int id) {
        for (JsonObject a : st.list("respostas")) {
            if (num(a, "idUsuario") == id(u) && Integer.valueOf(id).equals(num(a, key))) {
                return a;
            }
        }
        return null;
    }

    private boolean expired(JsonObject m) {
        long until = time(m, "dataExpiracao");
        return until > 0 && until < now();
    }

    private boolean pending(JsonObject u, JsonObject m) {
        return !empty(str(m, "possiveisRespostas")) && answerRecord(u, "idMensagem", mid(m)) == null && !expired(m);
    }

    private JsonObject supportFor(JsonObject u, JsonObject m) {
        for (JsonObject r : st.list("solicitacoes")) {
            if (num(r, "_idSolicitante") == id(u) && Integer.valueOf(mid(m)).equals(num(r, "idMensagem"))) {
                return r;
            }
        }
        return null;
    }

    /** FeedEntry as both app parsers read it, with this user's student, answer and interactions. */
    JsonObject entry(JsonObject u, JsonObject m) {
        JsonObject e = pubObj(m);
        Integer student = st.studentFor(u, m);
        e.addProperty("idAluno", student == null ? "" : student.toString());
        JsonArray files = Store.files(m);
        e.add("arquivos", files);
        e.addProperty("temAnexo", files.size() > 0);
        e.addProperty("status", status(m));
        e.addProperty("descricaoStatus", time(m, "data") > now() ? "Agendada" : "Enviada");
        if (!e.has("dataAlteracao")) {
            e.addProperty("dataAlteracao", str(m, "data"));
        }
        e.addProperty("todosUsuarios", m.has("_para") && m.get("_para").toString().contains("\"TODOS\""));
        JsonObject event = st.find("eventos", "idEvento", num(m, "idEvento"));
        if (event != null) {
            e.add("evento", eventOut(u, event));
        }
        JsonObject in = e.has("interacoes") ? e.getAsJsonObject("interacoes") : new JsonObject();
        int likes = 0;
        for (JsonObject i : st.list("interacoes")) {
            if (num(i, "idMensagem") == mid(m) && "CURTIDA_APP".equals(str(i, "tipo")) && flag(i, "ativo")) {
                likes++;
            }
        }
        JsonObject support = supportFor(u, m);
        in.addProperty("curtiu", active(u, m, "CURTIDA_APP"));
        in.addProperty("qtdeCurtidas", likes);
        in.addProperty("respondeu", support != null);
        in.addProperty("comentou", support != null);
        if (support != null) {
            in.addProperty("idSolicitacao", id(support));
        }
        e.add("interacoes", in);
        e.addProperty("isMarked", active(u, m, "MARCACAO_APP"));
        e.addProperty("isFiled", active(u, m, "ARQUIVAMENTO_APP"));
        e.addProperty("isPendency", pending(u, m));
        JsonObject answer = answerRecord(u, "idMensagem", mid(m));
        e.addProperty("resposta", answer == null ? "" : str(answer, "resposta"));
        return e;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items, String dateKey) {
        items.sort((a, b) -> Long.compare(time(b, dateKey), time(a, dateKey)));
        return items;
    }

    /** tipo 2 with a date: the page older than it; any other tipo with a date: all newer; no date: the newest page. */
    private static List<JsonObject> page(List<JsonObject> items, String dateKey, Integer type, long at) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst(items, dateKey)) {
            long t = time(o, dateKey);
            if (at > 0 && type != null && type == 2) {
                if (t < at && out.size() < PAGE) {
                    out.add(o);
                }
            } else if (at > 0) {
                if (t > at) {
                    out.add(o);
                }
            } else if (out.size() < PAGE) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject latestNews(Call c) {
        JsonObject u = c.user;
        Integer only = c.i("idMensagem");
        Integer student = c.i("idAluno");
        List<Integer> types = ints(c.body, "filtrosIdsTiposAtividades");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : st.list("mensagens")) {
            if (!visible(u, m)) {
                continue;
            }
            if (only != null && only != 0) {
                if (mid(m) == only) {
                    items.add(m);
                }
                continue;
            }
            if (student != null && st.studentFor(u, m) != null && !st.about(m, student)) {
                continue;
            }
            if (types.isEmpty() || types.contains(num(m, "tipo"))) {
                items.add(m);
            }
        }
        if (only != null && only != 0 && items.isEmpty()) {
            throw new Fail("2", "Mensagem não encontrada.");
        }
        JsonArray feed = new JsonArray();
        for (JsonObject m : page(items, "data", c.i("tipo"), time(c.s("dataHora")))) {
            feed.add(entry(u, m));
        }
        JsonObject out = new JsonObject();
        out.add("feed", feed);
        return out;
    }

    private static String plain(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    private String typeName(JsonObject m) {
        for (Map.Entry<String, JsonElement> e : obj(st.school(), "tiposMensagem").entrySet()) {
            if (e.getValue().getAsInt() == num(m, "tipo")) {
                return e.getKey();
            }
        }
        return "";
    }

    private static List<String> strings(JsonObject o, String k) {
        if (o.get(k) == null || !o.get(k).isJsonArray()) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** Text, type names, type code and period filter; a tagged message (ARQUIVADA, MARCADA, PENDENCIA) only when its tags are asked for. */
    private JsonObject search(Call c) {
        JsonObject u = c.user;
        String text = plain(c.s("texto")).trim();
        List<String> tags = strings(c.body, "tags");
        List<String> typeNames = strings(c.body, "tipos");
        Integer type = c.i("tipo");
        long from = time(c.s("periodoDe"));
        long to = time(c.s("periodoAte"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : st.list("mensagens")) {
            long t = time(m, "data");
            if (!visible(u, m) || !plain(str(m, "sumario") + " " + str(m, "corpoMensagem") + " " + str(m, "remetente")).contains(text)
                    || typeNames != null && !typeNames.isEmpty() && !typeNames.contains(typeName(m))
                    || type != null && type > 0 && type.intValue() != num(m, "tipo")
                    || from > 0 && t < from || to > 0 && t > to) {
                continue;
            }
            List<String> own = new ArrayList<>();
            if (active(u, m, "ARQUIVAMENTO_APP")) {
                own.add("ARQUIVADA");
            }
            if (active(u, m, "MARCACAO_APP")) {
                own.add("MARCADA");
            }
            if (pending(u, m)) {
                own.add("PENDENCIA");
            }
            if (tags == null || tags.containsAll(own)) {
                JsonObject r = pubObj(m);
                r.addProperty("tipoNome", typeName(m));
                r.addProperty("possuiAnexo", Store.files(m).size() > 0);
                r.addProperty("urlImagem", str(m, "openImagemUrl"));
                JsonArray tagList = new JsonArray();
                for (String tag : own) {
                    tagList.add(tag);
                }
                r.add("tags", tagList);
                r.addProperty("maracada", own.contains("MARCADA"));
                r.addProperty("arquivada", own.contains("ARQUIVADA"));
                found.add(r);
            }
        }
        JsonObject out = new JsonObject();
        out.add("conteudo", Store.array(newestFirst(found, "data")));
        return out;
    }

    /** Each record may carry the token of another stored account; it counts for that account. */
    private JsonObject interactions(Call c) {
        List<String> types = Arrays.asList("ABERTURA_APP", "CURTIDA_APP", "ARQUIVAMENTO_APP", "MARCACAO_APP");
        int saved = 0;
        for (JsonObject r : objects(c.body, "interacoes")) {
            JsonObject u = empty(str(r, "token")) ? c.user : st.sessionUser(str(r, "token"));
            JsonObject m = st.find("mensagens", "idMensagem", num(r, "idMensagem"));
            String type = str(r, "tipo");
            if (u == null || m == null || !visible(u, m) || !types.contains(type)) {
                continue;
            }
            JsonObject i = interaction(u, mid(m), type);
            if (i == null) {
                i = new JsonObject();
                i.addProperty("idUsuario", id(u));
                i.addProperty("idMensagem", mid(m));
                i.addProperty("tipo", type);
                st.add("interacoes", i);
            }
            i.addProperty("ativo", !r.has("ativo") || r.get("ativo").isJsonNull() || flag(r, "ativo"));
            i.addProperty("data", empty(str(r, "data")) ? iso(now()) : str(r, "data"));
            i.addProperty("dadosComplementares", str(r, "dadosComplementares"));
            saved++;
        }
        return SchoolServer.envelope("0", saved + " interação(ões) registrada(s).");
    }

    private JsonObject attachments(Call c) {
        JsonObject out = new JsonObject();
        out.add("conteudo", Store.files(message(c.user, c.i("idMensagem"))));
        return out;
    }

    // -- answers (Sim / Não / Talvez / Estou ciente)

    private JsonObject answerTarget(Call c, boolean event) {
        if (event) {
            JsonObject e = st.find("eventos", "idEvento", c.i("idEvento"));
            if (e == null || !visibleEvent(c.user, e)) {
                throw new Fail("2", "Evento não encontrado.");
            }
            return e;
        }
        return message(c.user, c.i("idMensagem"));
    }

    private JsonObject answerOf(Call c, boolean event) {
        JsonObject target = answerTarget(c, event);
        String key = event ? "idEvento" : "idMensagem";
        JsonObject a = answerRecord(c.user, key, num(target, key));
        JsonObject out = new JsonObject();
        out.addProperty("resposta", a == null ? "" : str(a, "resposta"));
        return out;
    }

    private JsonObject answer(Call c, boolean event) {
        JsonObject target = answerTarget(c, event);
        String key = event ? "idEvento" : "idMensagem";
        String kind = event ? (ints(target, "_convidados").contains(id(c.user)) ? "SNT" : "") : str(target, "possiveisRespostas");
        List<String> allowed = "EC".equals(kind) ? Arrays.asList("EC")
                : "SN".equals(kind) ? Arrays.asList("S", "N") : "SNT".equals(kind) ? Arrays.asList("S", "N", "T") : new ArrayList<>();
        if (allowed.isEmpty()) {
            throw new Fail("1", "Este item não aceita resposta.");
        }
        String value = c.s("resposta");
        if (!allowed.contains(value)) {
            throw new Fail("2", "Resposta inválida: " + value);
        }
        if (!event && expired(target)) {
            throw new Fail("2", "O prazo para resposta terminou.");
        }
        JsonObject a = answerRecord(c.user, key, num(target, key));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("idUsuario", id(c.user));
            a.addProperty(key, num(target, key));
            st.add("respostas", a);
        }
        a.addProperty("resposta", value);
        a.addProperty("data", iso(now()));
        return SchoolServer.envelope("0", "Resposta registrada.");
    }

    /** Messages and invitations awaiting this user's answer, changed since the timestamp; answered ones as FINALIZADA. */
    private JsonObject pendencies(Call c) {
        JsonObject u = c.user;
        long since = time(c.s("timestamp"));
        JsonArray list = new JsonArray();
        for (JsonObject m : st.list("mensagens")) {
            if (!visible(u, m) || empty(str(m, "possiveisRespostas"))) {
                continue;
            }
            JsonObject a = answerRecord(u, "idMensagem", mid(m));
            long changed = Math.max(time(m, "data"), a == null ? 0 : time(a, "data"));
            if (changed >= since && (a != null || !expired(m))) {
                JsonObject p = pendency("M" + mid(m), str(m, "dataExpiracao"), changed, a == null ? "PENDENTE" : "FINALIZADA");
                p.add("mensagem", entry(u, m));
                list.add(p);
            }
        }
        for (JsonObject e : st.list("eventos")) {
            if (!ints(e, "_convidados").contains(id(u))) {
                continue;
            }
            JsonObject a = answerRecord(u, "idEvento", num(e, "idEvento"));
            long changed = Math.max(time(e, "_alterado"), a == null ? 0 : time(a, "data"));
            String state = flag(e, "_excluido") ? "EXCLUIDA" : a == null ? "PENDENTE" : "FINALIZADA";
            if (changed >= since && (!state.equals("PENDENTE") || time(e, "dataInicial") > now())) {
                JsonObject p = pendency("E" + num(e, "idEvento"), str(e, "dataInicial"), changed, state);
                p.add("convite", eventOut(u, e));
                list.add(p);
            }
        }
        JsonObject out = new JsonObject();
        out.add("pendencias", list);
        out.addProperty("timestamp", iso(now()));
        return out;
    }

    private static JsonObject pendency(String id, String expires, long changed, String state) {
        JsonObject p = new JsonObject();
        p.addProperty("idPendencia", id);
        p.addProperty("dataExpiracaoPendencia", expires);
        p.addProperty("timestamp", iso(changed));
        p.addProperty("statusPendencia", state);
        return p;
    }

    // -- agenda and events

    private static boolean isCreator(JsonObject u, JsonObject e) {
        Integer creator = num(e, "_idCriador");
        return creator != null && creator == id(u);
    }

    private boolean visibleEvent(JsonObject u, JsonObject e) {
        return !flag(e, "_excluido") && (isCreator(u, e) || ints(e, "_convidados").contains(id(u)) || st.sees(u, e));
    }

    /** Event with the keys of data/json/EventParser. */
    JsonObject eventOut(JsonObject u, JsonObject e) {
        JsonObject o = pubObj(e);
        boolean mine = isCreator(u, e);
        boolean guest = ints(e, "_convidados").contains(id(u));
        o.addProperty("corEvento", str(st.calendar(str(e, "idTipoEvento")), "cor"));
        o.addProperty("isCriador", mine);
        o.addProperty("statusEvento", "0");
        o.addProperty("isEditavel", mine);
        o.addProperty("isConvidado", guest);
        o.addProperty("isInformado", !mine && !guest);
        o.addProperty("possiveisRespostas", guest ? "SN" : "");
        JsonObject a = answerRecord(u, "idEvento", num(e, "idEvento"));
        o.addProperty("resposta", a == null ? "" : str(a, "resposta"));
        o.addProperty("timestamp", str(e, e.has("_alterado") ? "_alterado" : "dataInicial"));
        JsonArray files = Store.files(e);
        o.add("arquivos", files);
        o.addProperty("temAnexo", files.size() > 0);
        Integer student = st.studentFor(u, e);
        o.addProperty("idAluno", student == null ? "" : student.toString());
        return o;
    }

    private JsonObject agenda(Call c) {
        JsonObject u = c.user;
        long from = time(c.s("dataInicio"));
        long to = time(c.s("dataFim"));
        List<String> types = strings(c.body, "idsTipoEvento");
        JsonArray mine = new JsonArray();
        JsonArray shared = new JsonArray();
        JsonArray school = new JsonArray();
        List<JsonObject> events = new ArrayList<>(st.list("eventos"));
        events.sort((a, b) -> Long.compare(time(a, "dataInicial"), time(b, "dataInicial")));
        for (JsonObject e : events) {
            long start = time(e, "dataInicial");
            long end = Math.max(start, time(e, "dataFinal"));
            if (!visibleEvent(u, e) || to > 0 && start > to || from > 0 && end < from
                    || types != null && !types.isEmpty() && !types.contains(str(e, "idTipoEvento"))) {
                continue;
            }
            JsonObject o = eventOut(u, e);
            if (isCreator(u, e)) {
                mine.add(o);
            } else if (ints(e, "_convidados").contains(id(u))) {
                shared.add(o);
            } else {
                school.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("meusEventos", mine);
        out.add("eventosAgendasCompartilhadasComigo", shared);
        out.add("eventos", school);
        return out;
    }

    private JsonObject eventDetails(Call c) {
        JsonObject e = st.find("eventos", "idEvento", c.i("idEvento"));
        if (e == null || !visibleEvent(c.user, e)) {
            throw new Fail("2", "Evento não encontrado.");
        }
        JsonObject out = new JsonObject();
        out.add("evento", eventOut(c.user, e));
        return out;
    }

    private JsonObject ownEvent(Call c) {
        JsonObject e = st.find("eventos", "idEvento", c.i("idEvento"));
        if (e == null || flag(e, "_excluido")) {
            throw new Fail("2", "Evento não encontrado.");
        }
        if (!isCreator(c.user, e)) {
            throw new Fail("1", "Somente quem criou o evento pode alterá-lo.");
        }
        return e;
    }

    private JsonObject eventAnswer(JsonObject u, JsonObject e, String message) {
        JsonArray list = new JsonArray();
        list.add(eventOut(u, e));
        JsonObject out = SchoolServer.envelope("0", message);
        out.add("eventos", list);
        out.add("meusEventos", list);
        return out;
    }

    private JsonObject saveEvent(Call c, JsonObject existing) {
        JsonObject u = c.user;
        String type = empty(c.s("idTipoEvento")) && existing != null ? str(existing, "idTipoEvento") : c.s("idTipoEvento");
        if (!st.canCreateIn(u, st.calendar(type))) {
            throw new Fail("1", "Sem permissão para criar eventos nesta agenda.");
        }
        long start = time(c.s("dataInicial"));
        long end = time(c.s("dataFinal"));
        boolean allDay = flag(c.body, "diaTodo");
        if (empty(c.s("titulo")) || start == 0 || end == 0) {
            throw new Fail("2", "Informe título, data inicial e data final.");
        }
        if (!allDay && start > end) {
            throw new Fail("2", "A data final deve ser posterior à data inicial.");
        }
        JsonObject e = existing;
        if (e == null) {
            e = new JsonObject();
            e.addProperty("idEvento", st.nextId("eventos", "idEvento"));
            e.addProperty("_idCriador", id(u));
            JsonArray to = new JsonArray();
            to.add("USUARIO:" + id(u));
            e.add("_para", to);
            st.add("eventos", e);
        }
        e.addProperty("titulo", c.s("titulo"));
        e.addProperty("descricao", c.s("descricao"));
        e.addProperty("local", c.s("local"));
        e.addProperty("idTipoEvento", type);
        e.addProperty("diaTodo", allDay ? "S" : "N");
        e.addProperty("dataInicial", iso(start));
        e.addProperty("dataFinal", iso(end));
        e.addProperty("_alterado", iso(now()));
        return eventAnswer(u, e, existing == null ? "Evento salvo." : "Evento editado.");
    }

    private JsonObject deleteEvent(Call c) {
        JsonObject e = ownEvent(c);
        e.addProperty("_excluido", true);
        e.addProperty("_alterado", iso(now()));
        return eventAnswer(c.user, e, "Evento excluído.");
    }

    // -- messages sent by staff

    private JsonObject sentMessages(Call c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : st.list("mensagens")) {
            Integer sender = num(m, "_idRemetente");
            if (sender != null && sender == id(c.user)) {
                mine.add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : page(mine, "data", c.i("tipo"), time(c.s("dataUltimaMensagem")))) {
            list.add(entry(c.user, m));
        }
        JsonObject out = new JsonObject();
        out.add("mensagens", list);
        return out;
    }

    private JsonObject sendMessage(Call c) {
        JsonObject u = c.user;
        if (!st.can(u, "podeEnviarMensagem")) {
            throw new Fail("1", "Sem permissão para enviar mensagens.");
        }
        List<JsonObject> receivers = objects(c.body, "destinatarios");
        if (empty(c.s("sumario")) || empty(c.s("corpo")) || receivers.isEmpty()) {
            throw new Fail("2", "Informe título, texto e destinatários.");
        }
        List<Integer> classes = ints(u, "turmas");
        JsonArray to = new JsonArray();
        for (JsonObject r : receivers) {
            Integer rid = num(r, "identificador");
            boolean student = "ALUNO".equals(str(r, "tipoDestinatario"));
            JsonObject s = student ? st.find("alunos", "registroAcademico", rid) : null; // the app names students by academic register
            s = student && s == null ? st.find("alunos", rid) : s;
            if (student ? s == null || !classes.contains(num(s, "_turma")) : rid == null || !classes.contains(rid)) {
                throw new Fail("1", "Destinatário fora das suas turmas: " + str(r, "nome"));
            }
            to.add(student ? "ALUNO:" + id(s) : "TURMA:" + rid);
        }
        long date = Math.max(now(), time(c.s("agendamento")));
        JsonArray files = new JsonArray();
        for (JsonObject a : objects(c.body, "Anexos")) {
            JsonObject d = st.fileDescriptor(num(a, "id") != null ? num(a, "id") : num(a, "idArquivo"));
            if (d == null && !empty(str(a, "url"))) {
                d = new JsonObject();
                d.addProperty("nome", str(a, "nome"));
                d.addProperty("url", str(a, "url"));
                d.addProperty("tipoDescritivo", empty(str(a, "tipo")) ? "LINK" : str(a, "tipo"));
            }
            if (d != null) {
                files.add(d);
            }
        }
        if (!empty(c.s("link"))) {
            JsonObject d = new JsonObject();
            d.addProperty("nome", c.s("link"));
            d.addProperty("url", c.s("link"));
            d.addProperty("tipoDescritivo", "LINK");
            files.add(d);
        }
        String answerType = c.s("tipoResposta");
        Integer type = num(obj(st.school(), "tiposMensagem"), empty(c.s("tipoMensagem")) ? "COMUNICADO" : c.s("tipoMensagem"));
        JsonObject m = new JsonObject();
        int id = st.nextId("mensagens", "idMensagem");
        m.addProperty("idMensagem", id);
        m.addProperty("tipo", type == null ? 5 : type);
        m.addProperty("sumario", c.s("sumario"));
        m.addProperty("corpoMensagem", c.s("corpo"));
        m.addProperty("remetente", str(u, "nome"));
        m.addProperty("data", iso(date));
        m.addProperty("possiveisRespostas", "ESTOU_CIENTE".equals(answerType) ? "EC" : "PERGUNTAS_SIM_NAO".equals(answerType) ? "SN" : "");
        Integer days = c.i("diasEsperandoResposta");
        if (days != null && days > 0 && !empty(str(m, "possiveisRespostas"))) {
            m.addProperty("dataExpiracao", iso(Store.startOfDay(date) + (days + 1) * 86400000L - 1000));
        }
        m.add("arquivos", files);
        JsonObject in = new JsonObject();
        in.addProperty("permiteCurtir", true);
        in.addProperty("permiteMarcar", true);
        in.addProperty("permiteResponder", false);
        m.add("interacoes", in);
        m.addProperty("status", "APROVADA");
        m.addProperty("_idRemetente", id(u));
        m.addProperty("_segmento", empty(c.s("segmentoTipoDestinatario")) ? "AMBOS" : c.s("segmentoTipoDestinatario"));
        m.add("_para", to);
        st.add("mensagens", m);
        JsonObject out = SchoolServer.envelope("0", date > now() ? "Mensagem agendada." : "Mensagem enviada.");
        out.addProperty("idMensagem", id);
        return out;
    }

    // -- classes

    private JsonObject classes(Call c) {
        if (!st.can(c.user, "podeEnviarMensagem")) {
            throw new Fail("1", "Sem permissão para enviar mensagens.");
        }
        JsonArray list = new JsonArray();
        for (Integer t : ints(c.user, "turmas")) {
            list.add(st.team(t));
        }
        JsonObject out = new JsonObject();
        out.add("turmas", list);
        return out;
    }

    private JsonObject classStudents(Call c) {
        Integer classId = c.i("idTurma");
        if (classId == null || !ints(c.user, "turmas").contains(classId)) {
            throw new Fail("1", "Turma não encontrada entre as suas turmas.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : st.list("alunos")) {
            if (classId.equals(num(s, "_turma"))) {
                list.add(st.client(s));
            }
        }
        JsonObject out = new JsonObject();
        out.add("alunos", list);
        return out;
    }
}
