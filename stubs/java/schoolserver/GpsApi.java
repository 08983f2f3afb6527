// Part of the stand-in for the school platform's HTTP API (see SchoolServer).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer.Call;
import schoolserver.SchoolServer.Fail;

import static schoolserver.Store.STAMP;
import static schoolserver.Store.empty;
import static schoolserver.Store.fmt;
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

/** "Estou chegando": entrances, arrival notices and their positions, gate queues, pick-up authorizations. */
class GpsApi {

    private final Store st;

    GpsApi(Store st) {
        this.st = st;
    }

    void register(SchoolServer s) {
        s.auth("GET /api/v1/estou-chegando/recuperar-portarias", this::entrances);
        s.auth("POST /api/v1/estou-chegando/iniciar", this::start);
        s.auth("PUT /api/v1/estou-chegando/situacao", this::changeNotices);
        s.auth("POST /api/v1/estou-chegando/alterarModal/*", this::changeModal);
        s.auth("POST /api/v1/estou-chegando/atualizar-posicao", this::updatePosition);
        s.auth("POST /api/v1/estou-chegando/recuperar-filas", this::queues);
        s.auth("GET /api/estou-chegando/autorizacao/minhas-autorizacoes", this::myAuthorizations);
        s.auth("POST /api/v1/estou-chegando/autorizacao-completa", this::authorize);
        s.auth("DELETE /api/v1/estou-chegando/autorizacao/*/revogar", this::revoke);
        s.auth("GET /api/v1/Usuarios", this::userByDocument);
    }

    private void checkActive(JsonObject u) {
        if (!st.can(u, "isEstouChegandoAtivo")) {
            throw new Fail("1", "Estou chegando não habilitado para este usuário.");
        }
    }

    // -- who may do what

    private boolean validAuthorization(JsonObject a) {
        long until = time(a, "dataFimAutorizacao");
        return !"TEMPORARIO".equals(str(a, "tipo")) || time(a, "dataInicioAutorizacao") <= now() && until >= now();
    }

    /** Students the user may pick up: own ones and those a guardian authorized the user for. */
    private List<Integer> pickUps(JsonObject u) {
        List<Integer> out = new ArrayList<>(st.studentIds(u));
        for (JsonObject a : st.list("autorizacoes")) {
            if (num(a, "idUsuario") == id(u) && validAuthorization(a) && !out.contains(num(a, "idAluno"))) {
                out.add(num(a, "idAluno"));
            }
        }
        return out;
    }

    private boolean manages(JsonObject u, JsonObject entrance) {
        return ints(entrance, "_gerentes").contains(id(u));
    }

    private boolean watches(JsonObject u, JsonObject entrance) {
        return manages(u, entrance) || ints(entrance, "_visualizadores").contains(id(u));
    }

    private static boolean active(JsonObject n) {
        return "EM_ANDAMENTO".equals(str(n, "status")) && time(n, "dataCriacao") >= Store.startOfDay(now());
    }

    // -- output

    private JsonObject entranceClient(Integer studentId) {
        JsonObject s = st.find("alunos", studentId);
        if (s == null) {
            return null;
        }
        JsonObject o = st.client(s);
        o.addProperty("id", String.valueOf(id(s)));
        o.addProperty("serie", str(o, "series"));
        o.addProperty("turma", str(o, "turmas"));
        return o;
    }

    private JsonObject personClient(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id(u)));
        o.addProperty("nome", str(u, "nome"));
        o.addProperty("foto", str(u, "urlFoto"));
        return o;
    }

    /** GpsNotification with its student, the user who is coming and the people allowed to pick the student up. */
    private JsonObject noticeOut(JsonObject n) {
        JsonObject o = pubObj(n);
        Integer student = num(n, "idCliente");
        o.add("cliente", entranceClient(student));
        o.add("usuario", personClient(st.user(num(n, "_idUsuario"))));
        JsonArray people = new JsonArray();
        for (JsonObject u : st.list("usuarios")) {
            if (pickUps(u).contains(student)) {
                people.add(personClient(u));
            }
        }
        o.add("usuariosAutorizados", people);
        return o;
    }

    private JsonObject entranceOut(JsonObject u, JsonObject e, List<Integer> students) {
        JsonObject o = pubObj(e);
        o.addProperty("horarioAbertura", Store.today(str(e, "_abertura")));
        o.addProperty("horarioInicioAtendimento", Store.today(str(e, "_inicio")));
        o.addProperty("horarioFimAtendimento", Store.today(str(e, "_fim")));
        o.addProperty("usuarioPodeGerenciar", manages(u, e));
        o.addProperty("usuarioPodeVer", watches(u, e));
        o.addProperty("usuarioPodeAvisar", !students.isEmpty());
        JsonArray clients = new JsonArray();
        for (Integer s : students) {
            clients.add(entranceClient(s));
        }
        o.add("clientes", clients);
        JsonArray notices = new JsonArray();
        JsonArray notes = new JsonArray();
        if (watches(u, e)) {
            for (JsonObject n : st.list("avisos")) {
                if (active(n) && num(n, "idPortaria") == id(e)) {
                    notices.add(noticeOut(n));
                }
            }
        }
        for (JsonObject n : st.list("notificacoesPortaria")) {
            if (num(n, "idPortaria") == id(e) && time(n, "data") >= Store.startOfDay(now())) {
                notes.add(pubObj(n));
            }
        }
        o.add("avisos", notices);
        o.add("notificacoes", notes);
        return o;
    }

    private JsonObject entrances(Call c) {
        JsonObject u = c.user;
        checkActive(u);
        List<Integer> students = pickUps(u);
        JsonArray list = new JsonArray();
        for (JsonObject e : st.list("portarias")) {
            if (!students.isEmpty() || watches(u, e)) {
                list.add(entranceOut(u, e, students));
            }
        }
        JsonArray mine = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonObject n : st.list("avisos")) {
            if (!active(n)) {
                continue;
            }
            if (num(n, "_idUsuario") == id(u) && c.token.equals(str(n, "_token"))) {
                mine.add(noticeOut(n));
            } else if (num(n, "_idUsuario") == id(u)) {
                others.add(noticeOut(n)); // own notices started on another device or session: pending here
            }
        }
        JsonObject out = new JsonObject();
        out.add("portarias", list);
        out.add("avisos", mine);
        out.add("avisosPendentes", others);
        return out;
    }

    // -- notices

    private static void estimate(JsonObject n) {
        Integer distance = num(n, "distancia");
        double speed = "CARRO".equals(str(n, "modal")) ? 8.0 : 1.2;
        n.addProperty("horaAproximadaChegada", iso(now() + (long) ((distance == null ? 0 : distance) / speed * 1000)));
    }

    private JsonObject start(Call c) {
        JsonObject u = c.user;
        checkActive(u);
        List<JsonObject> wanted = objects(c.body, "clientes");
        if (wanted.isEmpty()) {
            throw new Fail("2", "Escolha ao menos um aluno.");
        }
        String modal = empty(c.s("modal")) ? "CARRO" : c.s("modal");
        JsonArray list = new JsonArray();
        for (JsonObject w : wanted) {
            Integer student = num(w, "idCliente");
            JsonObject e = st.find("portarias", num(w, "idPortaria"));
            if (!pickUps(u).contains(student)) {
                throw new Fail("1", "Sem autorização para buscar este aluno.");
            }
            if (e == null) {
                throw new Fail("2", "Portaria não encontrada.");
            }
            long t = now();
            if (t < time(Store.today(str(e, "_inicio"))) || t > time(Store.today(str(e, "_fim")))) {
                throw new Fail("2", "A " + str(e, "nome") + " atende das " + str(e, "_inicio") + " às " + str(e, "_fim") + ".");
            }
            JsonObject n = null;
            for (JsonObject o : st.list("avisos")) {
                if (active(o) && num(o, "_idUsuario") == id(u) && student.equals(num(o, "idCliente"))) {
                    n = o;
                }
            }
            if (n == null) {
                n = new JsonObject();
                n.addProperty("id", st.nextId("avisos", "id"));
                n.addProperty("idCliente", student);
                n.addProperty("_idUsuario", id(u));
                n.addProperty("status", "EM_ANDAMENTO");
                n.addProperty("dataCriacao", iso(now()));
                n.addProperty("liberado", false);
                st.add("avisos", n);
            }
            n.addProperty("idPortaria", id(e));
            n.addProperty("_token", c.token);
            n.addProperty("distancia", num(w, "distancia"));
            n.addProperty("modal", modal);
            n.addProperty("proprioUsuario", c.body.has("proprioUsuario") ? Store.flag(c.body, "proprioUsuario") : true);
            n.addProperty("latitude", str(c.body, "latitude"));
            n.addProperty("longitude", str(c.body, "longitude"));
            n.addProperty("_atualizado", fmt(now(), STAMP));
            estimate(n);
            list.add(noticeOut(n));
        }
        JsonObject out = new JsonObject();
        out.add("avisos", list);
        return out;
    }

    /** acao CANCELAR (who is coming or the gate), FINALIZAR and DESFAZER_FINALIZACAO (the gate), LIBERAR and DESFAZER_LIBERACAO (who watches the gate). */
    private JsonObject changeNotices(Call c) {
        JsonObject u = c.user;
        String action = c.s("acao");
        JsonArray list = new JsonArray();
        for (Integer id : ints(c.body, "idsAvisos")) {
            JsonObject n = st.find("avisos", id);
            if (n == null) {
                throw new Fail("2", "Aviso não encontrado: " + id);
            }
            JsonObject entrance = st.find("portarias", num(n, "idPortaria"));
            boolean gate = manages(u, entrance);
            boolean own = num(n, "_idUsuario") == id(u);
            if ("CANCELAR".equals(action) && (own || gate)) {
                n.addProperty("status", "CANCELADO");
            } else if ("FINALIZAR".equals(action) && gate) {
                n.addProperty("status", "FINALIZADO");
            } else if ("DESFAZER_FINALIZACAO".equals(action) && gate && "FINALIZADO".equals(str(n, "status"))) {
                n.addProperty("status", "EM_ANDAMENTO");
            } else if (("LIBERAR".equals(action) || "DESFAZER_LIBERACAO".equals(action)) && watches(u, entrance)) {
                n.addProperty("liberado", "LIBERAR".equals(action));
            } else {
                throw new Fail("1", "Ação não permitida: " + action);
            }
            n.addProperty("_atualizado", fmt(now(), STAMP));
            list.add(noticeOut(n));
        }
        JsonObject out = new JsonObject();
        out.add("conteudo", list);
        return out;
    }

    private JsonObject changeModal(Call c) {
        String modal = c.params.get(0).toUpperCase();
        if (!modal.equals("A_PE") && !modal.equals("CARRO")) {
            throw new Fail("2", "Meio de transporte inválido: " + modal);
        }
        int changed = 0;
        for (JsonObject n : st.list("avisos")) {
            if (active(n) && num(n, "_idUsuario") == id(c.user)) {
                n.addProperty("modal", modal);
                estimate(n);
                changed++;
            }
        }
        return SchoolServer.envelope("0", changed + " aviso(s) atualizado(s).");
    }

    /** Updates the user's running notices; those no longer running come back in avisosEncerrados. */
    private JsonObject updatePosition(Call c) {
        JsonObject u = c.user;
        JsonArray closed = new JsonArray();
        JsonArray running = new JsonArray();
        for (JsonObject a : objects(c.body, "avisos")) {
            JsonObject n = st.find("avisos", num(a, "id"));
            if (n == null || num(n, "_idUsuario") != id(u)) {
                continue;
            }
            if (!active(n)) {
                closed.add(id(n));
                continue;
            }
            if (num(a, "distancia") != null) {
                n.addProperty("distancia", num(a, "distancia"));
            }
            n.addProperty("latitude", str(c.body, "latitude"));
            n.addProperty("longitude", str(c.body, "longitude"));
            n.addProperty("confianca", str(c.body, "confianca"));
            n.addProperty("_atualizado", fmt(now(), STAMP));
            estimate(n);
            running.add(noticeOut(n));
        }
        JsonObject out = new JsonObject();
        out.add("avisosEncerrados", closed);
        out.add("avisos", running);
        return out;
    }

    private List<JsonObject> watchedEntrances(Call c) {
        List<JsonObject> out = new ArrayList<>();
        List<Integer> ids = ints(c.body, "idsPortarias");
        if (ids.isEmpty() && num(c.body, "idPortaria") != null) {
            ids.add(num(c.body, "idPortaria"));
        }
        for (Integer id : ids) {
            JsonObject e = st.find("portarias", id);
            if (e == null || !watches(c.user, e)) {
                throw new Fail("1", "Sem acesso à portaria " + id + ".");
            }
            out.add(e);
        }
        return out;
    }

    /** Queue of the gate: the day's running and finished notices of the entrances (ordenacao DISTANCIA, NOME or CHEGADA) and notes after timestamp. */
    private JsonObject queues(Call c) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject e : watchedEntrances(c)) {
            ids.add(id(e));
        }
        String order = empty(c.s("ordenacao")) ? "DISTANCIA" : c.s("ordenacao").toUpperCase();
        long since = Math.max(time(c.s("timestamp")), Store.startOfDay(now()));
        List<JsonObject> running = new ArrayList<>();
        for (JsonObject n : st.list("avisos")) {
            boolean finishedToday = "FINALIZADO".equals(str(n, "status")) && time(n, "dataCriacao") >= Store.startOfDay(now());
            if ((active(n) || finishedToday) && ids.contains(num(n, "idPortaria"))) {
                running.add(noticeOut(n));
            }
        }
        running.sort((a, b) -> order.contains("NOME")
                ? str(obj(a, "cliente"), "nome").compareTo(str(obj(b, "cliente"), "nome"))
                : order.contains("CHEGADA") ? str(a, "dataCriacao").compareTo(str(b, "dataCriacao"))
                : Integer.compare(num(a, "distancia") == null ? 0 : num(a, "distancia"), num(b, "distancia") == null ? 0 : num(b, "distancia")));
        JsonArray notes = new JsonArray();
        for (JsonObject n : st.list("notificacoesPortaria")) {
            if (ids.contains(num(n, "idPortaria")) && time(n, "data") > since) {
                notes.add(pubObj(n));
            }
        }
        JsonObject out = new JsonObject();
        out.add("avisos", Store.array(running));
        out.add("notificacoes", notes);
        out.addProperty("timestamp", fmt(now(), STAMP));
        return out;
    }

    // -- pick-up authorizations

    private JsonObject authorizationOut(JsonObject a) {
        JsonObject s = st.find("alunos", num(a, "idAluno"));
        JsonObject p = st.user(num(a, "idUsuario"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id(a));
        o.addProperty("referencia", str(a, "referencia"));
        o.addProperty("tipo", str(a, "tipo"));
        o.addProperty("dataInicioAutorizacao", str(a, "dataInicioAutorizacao"));
        o.addProperty("dataFimAutorizacao", str(a, "dataFimAutorizacao"));
        JsonObject student = new JsonObject();
        student.addProperty("id", id(s));
        student.addProperty("nomeAbreviado", str(s, "nomeCurto"));
        student.addProperty("nome", str(s, "nome"));
        student.addProperty("urlFotoPublica", str(s, "foto"));
        o.add("cliente", student);
        JsonObject person = new JsonObject();
        person.addProperty("id", id(p));
        person.addProperty("nomeAbreviado", str(p, "nome").split(" ")[0]);
        person.addProperty("nomeCompleto", str(p, "nome"));
        person.addProperty("numeroDocumento", str(p, "numeroDocumento"));
        person.addProperty("urlFotoPublica", str(p, "urlFoto"));
        o.add("usuario", person);
        return o;
    }

    private JsonObject myAuthorizations(Call c) {
        checkActive(c.user);
        JsonArray list = new JsonArray();
        for (JsonObject a : st.list("autorizacoes")) {
            if (num(a, "_idResponsavel") == id(c.user) && (validAuthorization(a) || time(a, "dataInicioAutorizacao") > now())) {
                list.add(authorizationOut(a));
            }
        }
        JsonObject out = new JsonObject();
        out.add("conteudo", list);
        return out;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private JsonObject byDocument(String document) {
        for (JsonObject u : st.list("usuarios")) {
            if (!digits(document).isEmpty() && digits(document).equals(digits(str(u, "numeroDocumento")))) {
                return u;
            }
        }
        return null;
    }

    /** One authorization per student of the guardian, for an existing person or a new one. */
    private JsonObject authorize(Call c) {
        JsonObject u = c.user;
        checkActive(u);
        if (!st.can(u, "permitirCadastroAutorizados") || st.studentIds(u).isEmpty()) {
            throw new Fail("1", "Sem permissão para cadastrar autorizados.");
        }
        String type = c.s("tipo");
        if (!"TEMPORARIO".equals(type) && !"PERMANENTE".equals(type)) {
            throw new Fail("2", "Tipo de autorização inválido.");
        }
        long from = time(c.s("dataInicioAutorizacao"));
        long to = time(c.s("dataFimAutorizacao"));
        if ("TEMPORARIO".equals(type) && (from == 0 || to == 0 || to < Store.startOfDay(now()))) {
            throw new Fail("2", "Informe a data da autorização temporária.");
        }
        JsonObject info = obj(c.body, "usuario");
        JsonObject person = st.user(num(info, "id"));
        if (person == null) {
            person = byDocument(str(info, "numeroDocumento"));
        }
        if (person == null) {
            if (empty(str(info, "nomeCompleto")) || empty(str(info, "numeroDocumento"))) {
                throw new Fail("2", "Informe nome e documento do autorizado.");
            }
            person = new JsonObject();
            person.addProperty("id", st.nextId("usuarios", "id"));
            person.addProperty("nome", str(info, "nomeCompleto"));
            person.addProperty("numeroDocumento", str(info, "numeroDocumento"));
            person.addProperty("email", str(info, "email"));
            person.addProperty("telefoneCelular", str(info, "telefoneCelular"));
            person.addProperty("perfil", "AUTORIZADO");
            st.add("usuarios", person);
        }
        JsonArray list = new JsonArray();
        for (Integer student : st.studentIds(u)) {
            JsonObject a = null;
            for (JsonObject o : st.list("autorizacoes")) {
                if (num(o, "idUsuario") == id(person) && student.equals(num(o, "idAluno"))) {
                    a = o;
                }
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", st.nextId("autorizacoes", "id"));
                a.addProperty("idAluno", student);
                a.addProperty("idUsuario", id(person));
                st.add("autorizacoes", a);
            }
            a.addProperty("_idResponsavel", id(u));
            a.addProperty("referencia", c.s("referencia"));
            a.addProperty("tipo", type);
            a.addProperty("dataInicioAutorizacao", "TEMPORARIO".equals(type) ? iso(Store.startOfDay(from)) : null);
            a.addProperty("dataFimAutorizacao", "TEMPORARIO".equals(type) ? iso(Store.startOfDay(to) + 86399000L) : null);
            list.add(authorizationOut(a));
        }
        JsonObject out = SchoolServer.envelope("0", "Autorização cadastrada.");
        out.add("conteudo", list);
        return out;
    }

    private JsonObject revoke(Call c) {
        JsonObject a = st.find("autorizacoes", c.param(0));
        if (a == null || num(a, "_idResponsavel") != id(c.user)) {
            throw new Fail("2", "Autorização não encontrada.");
        }
        st.remove("autorizacoes", a);
        return SchoolServer.envelope("0", "Autorização revogada.");
    }

    private JsonObject userByDocument(Call c) {
        JsonObject p = byDocument(c.query.get("numeroDocumento"));
        if (p == null) {
            throw new Fail("2", "Nenhum usuário encontrado com este documento.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id(p));
        o.addProperty("idUsuario", id(p));
        o.addProperty("nomeCompleto", str(p, "nome"));
        o.addProperty("login", str(p, "login"));
        o.addProperty("telefoneCelular", str(p, "telefoneCelular"));
        o.addProperty("email", str(p, "email"));
        o.addProperty("numeroDocumento", str(p, "numeroDocumento"));
        o.addProperty("urlFoto", str(p, "urlFoto"));
        JsonObject out = new JsonObject();
        out.add("conteudo", o);
        return out;
    }
}
