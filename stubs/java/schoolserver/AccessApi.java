// Part of the stand-in for the school platform's HTTP API (see SchoolServer).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import schoolserver.SchoolServer.Call;
import schoolserver.SchoolServer.Fail;
import schoolserver.SchoolServer.Part;

import static schoolserver.Store.empty;
import static schoolserver.Store.flag;
import static schoolserver.Store.id;
import static schoolserver.Store.num;
import static schoolserver.Store.obj;
import static schoolserver.Store.objects;
import static schoolserver.Store.pubObj;
import static schoolserver.Store.str;

/** Login, accounts, app configuration, menus, push tokens, uploads and profile photos. */
class AccessApi {

    private static final String ANONYMOUS = "_$Anonimous$";

    private final Store st;
    private final Random random = new Random();

    AccessApi(Store st) {
        this.st = st;
    }

    void register(SchoolServer s) {
        s.open("GET /api/comum/configuracaoApp", this::loginPermissions);
        s.open("POST /api/acesso/login/v1", this::login);
        s.open("POST /api/acesso/enviarCodigoTelefone/v1", this::sendPhoneCode);
        s.open("POST /api/acesso/loginTelefone/v1", this::phoneLogin);
        s.open("PUT /api/v1/acesso/login/senha", this::tokenLogin);
        s.auth("POST /api/recurso/recuperar-todos-recursos", this::resources);
        s.auth("POST /api/usuario/dispositivo/confirmarLimpezaCache", this::confirmCacheClear);
        s.auth("POST /api/menu/recuperar-sub-menus", this::subMenus);
        s.auth("POST /api/Logoff", this::logoff);
        s.auth("POST /api/usuario/redefinir-senha/v1", this::changePassword);
        s.open("POST /api/AcessoMovel/SolicitarNovaSenha", this::requestNewPassword);
        s.open("POST /api/usuario/CadastrarUsuarioExterno", this::registerExternalUser);
        s.open("POST /api/comunicacao/token-push/v1", this::pushTokens);
        s.auth("POST /api/arquivo/upload", this::upload);
        s.auth("POST /api/v1/Usuarios/Foto", this::photo);
    }

    // -- login

    private JsonObject loginPermissions(Call c) {
        String bundle = c.query.get("bundleId");
        if (!empty(bundle) && !bundle.equals(str(st.school(), "bundleId"))) {
            throw new Fail("2", "Aplicativo não cadastrado: " + bundle);
        }
        return pubObj(obj(st.school(), "permissoesLogin"));
    }

    private List<JsonObject> byCredentials(String login, String password) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.list("usuarios")) {
            if (login != null && login.equalsIgnoreCase(str(u, "login")) && password != null && password.equals(str(u, "senha"))) {
                out.add(u);
            }
        }
        return out;
    }

    /** The account for the requested context key; null when several match and none is chosen. */
    private JsonObject pick(List<JsonObject> users, String context) {
        if (users.size() == 1) {
            return users.get(0);
        }
        for (JsonObject u : users) {
            if (context != null && context.replace("https://", "").replace("http://", "").equalsIgnoreCase(str(u, "contexto"))) {
                return u;
            }
        }
        return null;
    }

    /** presentation.models.contextProfile.ContextProfile; contexto is this server once a token is issued. */
    private JsonObject profile(JsonObject u, String token) {
        JsonObject ctx = st.context(str(u, "contexto"));
        JsonObject p = new JsonObject();
        p.addProperty("id", id(u));
        p.addProperty("nomeCompleto", str(u, "nome"));
        p.addProperty("email", str(u, "email"));
        p.addProperty("urlPublicaFoto", str(u, "urlFoto"));
        p.addProperty("login", str(u, "login"));
        p.addProperty("telefoneCelular", str(u, "telefoneCelular"));
        p.addProperty("token", token);
        p.addProperty("nomeAplicacao", str(ctx, "nomeAplicacao"));
        p.addProperty("contexto", token != null || flag(u, "exigirTrocaSenha") ? st.host : str(u, "contexto"));
        p.addProperty("urlLogoContexto", str(ctx, "urlLogoContexto"));
        p.addProperty("urlIconeContexto", str(ctx, "urlIconeContexto"));
        p.addProperty("urlRecuperacaoSenha", str(obj(st.school(), "permissoesLogin"), "urlRecuperacaoSenha"));
        p.addProperty("senhaValidada", true);
        p.addProperty("exigirTrocaSenha", flag(u, "exigirTrocaSenha"));
        return p;
    }

    private JsonObject profiles(List<JsonObject> users, boolean withTokens) {
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            list.add(profile(u, withTokens ? st.newToken(u) : null));
        }
        JsonObject out = new JsonObject();
        out.add("conteudo", list);
        return out;
    }

    private JsonObject signIn(JsonObject u) {
        List<JsonObject> one = new ArrayList<>();
        one.add(u);
        return profiles(one, true);
    }

    /**
     * Where the sign-in provider sends the browser once login and password match a seeded user: the app's returnUrl as a
     * scheme, with a session token and the user's context (what the app's token login, PUT /api/v1/acesso/login/senha,
     * sends) and the state the app sent, as sign-in providers echo it; null when they match no user.
     */
    String providerReturn(String login, String password, String returnUrl, String state) {
        List<JsonObject> found = byCredentials(login, password);
        if (found.isEmpty()) {
            return null;
        }
        return returnUrl + "://login?token=" + st.newToken(found.get(0)) + "&contexto=" + str(found.get(0), "contexto")
                + (state == null ? "" : "&state=" + state);
    }

    private JsonObject login(Call c) {
        String login = c.s("login");
        if (ANONYMOUS.equals(login) && !flag(obj(st.school(), "permissoesLogin"), "acessoAnonimoHabilitado")) {
            throw new Fail("1", "Acesso anônimo desabilitado.");
        }
        List<JsonObject> found = byCredentials(login, c.s("senha"));
        if (found.isEmpty()) {
            throw new Fail("2", "Usuário ou senha inválidos.");
        }
        JsonObject u = pick(found, c.s("contexto"));
        if (u == null) {
            return profiles(found, false);
        }
        if (flag(u, "exigirTrocaSenha")) {
            String newPassword = c.s("novaSenha");
            if (empty(newPassword)) {
                List<JsonObject> one = new ArrayList<>();
                one.add(u);
                JsonObject out = profiles(one, false);
                out.addProperty("mensagemRetorno", "É necessário trocar a senha no primeiro acesso.");
                return out;
            }
            checkNewPassword(newPassword, c.s("senha"));
            u.addProperty("senha", newPassword);
            u.addProperty("exigirTrocaSenha", false);
        }
        return signIn(u);
    }

    private JsonObject findByLoginOrEmail(String value) {
        for (JsonObject u : st.list("usuarios")) {
            if (value != null && !empty(str(u, "login"))
                    && (value.equalsIgnoreCase(str(u, "login")) || value.equalsIgnoreCase(str(u, "email")))) {
                return u;
            }
        }
        return null;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private List<JsonObject> byPhone(String phone) {
        List<JsonObject> out = new ArrayList<>();
        String d = digits(phone);
        for (JsonObject u : st.list("usuarios")) {
            String own = digits(str(u, "telefoneCelular"));
            if (d.length() >= 8 && !own.isEmpty() && (own.endsWith(d) || d.endsWith(own))) {
                out.add(u);
            }
        }
        return out;
    }

    private JsonObject sendPhoneCode(Call c) {
        if (!flag(obj(st.school(), "permissoesLogin"), "loginPorTelefone")) {
            throw new Fail("1", "Login por telefone desabilitado.");
        }
        if (byPhone(c.s("telefone")).isEmpty()) {
            throw new Fail("2", "Telefone não cadastrado.");
        }
        String code = String.format("%04d", random.nextInt(10000));
        st.smsCodes.put(digits(c.s("telefone")), code);
        // The code is only printed to standard output here; no SMS goes to the phone, unlike the
        // platform, which sends the code to the user's phone by SMS.
        System.out.println("SMS code for " + c.s("telefone") + ": " + code);
        JsonObject out = new JsonObject();
        out.add("conteudo", new JsonArray());
        return out;
    }

    private JsonObject phoneLogin(Call c) {
        String phone = digits(c.s("telefone"));
        String code = st.smsCodes.get(phone);
        if (code == null || !code.equals(c.s("codigo"))) {
            throw new Fail("2", "Código inválido.");
        }
        List<JsonObject> found = byPhone(phone);
        JsonObject u = pick(found, c.s("contexto"));
        if (u == null) {
            return profiles(found, false);
        }
        st.smsCodes.remove(phone);
        return signIn(u);
    }

    private JsonObject tokenLogin(Call c) {
        JsonObject u = st.sessionUser(c.s("token"));
        if (u == null) {
            throw new Fail("2", "Token de acesso inválido.");
        }
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject o : st.list("usuarios")) {
            if (str(u, "login") != null && str(u, "login").equalsIgnoreCase(str(o, "login"))) {
                same.add(o);
            }
        }
        JsonObject chosen = pick(same, c.s("contexto"));
        return signIn(chosen == null ? u : chosen);
    }

    // -- resources and menus

    private JsonObject resources(Call c) {
        JsonObject u = c.user;
        JsonObject out = pubObj(obj(st.school(), "configuracao"));
        out.addProperty("nomeAplicacao", str(st.context(str(u, "contexto")), "nomeAplicacao"));
        if (st.context(str(u, "contexto")).has("exibicaoMenuPrincipal")) {
            out.addProperty("exibicaoMenuPrincipal", str(st.context(str(u, "contexto")), "exibicaoMenuPrincipal"));
        }
        JsonObject own = obj(st.context(str(u, "contexto")), "configuracao"); // a unit may set its own configuration
        for (String k : own == null ? new java.util.HashSet<String>() : own.keySet()) out.add(k, own.get(k));
        out.addProperty("precisaLimparCache", flag(u, "precisaLimparCache"));
        if (st.appVersion != null) {
            out.addProperty("versaoAppAndroid", st.appVersion);
        }
        if (st.appMinimumVersion != null) {
            out.addProperty("versaoAppAndroidMinima", st.appMinimumVersion);
        }
        out.add("permissoes", pubObj(obj(obj(obj(st.school(), "perfis"), str(u, "perfil")), "permissoes")));
        out.add("menus", menus(u, objects(st.school(), "menus")));
        JsonArray clients = new JsonArray();
        for (JsonObject s : st.students(u)) {
            clients.add(st.client(s));
        }
        out.add("clientes", clients);
        JsonArray calendars = new JsonArray();
        for (JsonObject cal : objects(st.school(), "calendarios")) {
            JsonObject o = pubObj(cal);
            o.addProperty("usuarioPodeCriar", st.canCreateIn(u, cal));
            calendars.add(o);
        }
        out.add("calendarios", calendars);
        out.add("addUserPermissions", pubObj(obj(st.school(), "permissoesLogin")));
        JsonObject user = new JsonObject();
        user.addProperty("id", id(u));
        user.addProperty("nome", str(u, "nome"));
        user.addProperty("telefoneCelular", str(u, "telefoneCelular"));
        user.addProperty("email", str(u, "email"));
        user.addProperty("urlFoto", str(u, "urlFoto"));
        out.add("usuario", user);
        return out;
    }

    /** Menu items the user may see; links about one student only for that student's guardians. */
    private JsonArray menus(JsonObject u, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject m : items) {
            if (!st.sees(u, m)) {
                continue;
            }
            JsonObject o = pubObj(m);
            JsonArray links = new JsonArray();
            for (JsonObject l : objects(m, "links")) {
                Integer client = num(l, "idCliente");
                if (client == null || st.studentIds(u).contains(client)) {
                    links.add(pubObj(l));
                }
            }
            o.add("links", links);
            o.add("subMenus", menus(u, objects(m, "subMenus")));
            out.add(o);
        }
        return out;
    }

    private JsonObject findMenu(List<JsonObject> items, Integer id) {
        for (JsonObject m : items) {
            if (id != null && id == id(m)) {
                return m;
            }
            JsonObject inner = findMenu(objects(m, "subMenus"), id);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private JsonObject subMenus(Call c) {
        JsonObject parent = findMenu(objects(st.school(), "menus"), c.i("idPai"));
        if (parent == null || !st.sees(c.user, parent)) {
            throw new Fail("2", "Menu não encontrado.");
        }
        JsonObject out = new JsonObject();
        out.add("subMenus", menus(c.user, objects(parent, "subMenus")));
        return out;
    }

    private JsonObject confirmCacheClear(Call c) {
        c.user.addProperty("precisaLimparCache", false);
        return new JsonObject();
    }

    // -- account

    private JsonObject logoff(Call c) {
        st.sessions.remove(c.token);
        return new JsonObject();
    }

    private static void checkNewPassword(String newPassword, String oldPassword) {
        if (newPassword == null || newPassword.length() < 6) {
            throw new Fail("2", "A nova senha deve ter pelo menos 6 caracteres.");
        }
        if (newPassword.equals(oldPassword)) {
            throw new Fail("2", "A nova senha deve ser diferente da atual.");
        }
    }

    private JsonObject changePassword(Call c) {
        String old = c.s("senhaAntiga");
        if (old == null || !old.equals(str(c.user, "senha"))) {
            throw new Fail("2", "Senha atual incorreta.");
        }
        String newPassword = c.s("senhaNova");
        checkNewPassword(newPassword, old);
        for (JsonObject u : byCredentials(str(c.user, "login"), old)) {
            u.addProperty("senha", newPassword);
        }
        return SchoolServer.envelope("0", "Senha alterada com sucesso.");
    }

    private JsonObject requestNewPassword(Call c) {
        JsonObject u = findByLoginOrEmail(c.s("loginOuEmail"));
        if (u == null) {
            throw new Fail("2", "Usuário não encontrado.");
        }
        // The answer only reports success: no password is created, changed or mailed, unlike the
        // platform, which sends a new password to the account's e-mail.
        return SchoolServer.envelope("0", "Uma nova senha foi enviada para " + str(u, "email") + ".");
    }

    private JsonObject registerExternalUser(Call c) {
        JsonObject permissions = obj(st.school(), "permissoesLogin");
        if (!flag(permissions, "cadastroExternoHabilitado")) {
            throw new Fail("1", str(permissions, "mensagemCadastroDesabilitado"));
        }
        String email = c.s("email");
        if (empty(c.s("nome")) || empty(email) || !email.contains("@")) {
            throw new Fail("2", "Informe nome e e-mail válidos.");
        }
        for (JsonObject o : st.list("usuarios")) {
            if (email.equalsIgnoreCase(str(o, "email"))) {
                throw new Fail("ERROR_DUPLICATED_USER", "Já existe um usuário com este e-mail.");
            }
        }
        for (JsonObject o : st.list("cadastros")) {
            if (email.equalsIgnoreCase(str(o, "email"))) {
                throw new Fail("ERROR_DUPLICATED_USER", "Já existe um cadastro com este e-mail.");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", st.nextId("cadastros", "id"));
        for (String k : new String[]{"nome", "email", "telefoneFixo", "telefoneCelular", "observacoes"}) {
            r.addProperty(k, c.s(k));
        }
        r.addProperty("data", Store.iso(Store.now()));
        r.addProperty("situacao", "PENDENTE");
        st.add("cadastros", r);
        // the external account: no password yet, it enters by an SMS code sent to its cell phone
        JsonObject u = new JsonObject();
        u.addProperty("id", st.nextId("usuarios", "id"));
        u.addProperty("login", email);
        u.addProperty("nome", c.s("nome"));
        u.addProperty("email", email);
        u.addProperty("telefoneCelular", c.s("telefoneCelular"));
        u.addProperty("perfil", "EXTERNO");
        u.addProperty("contexto", str(st.context(null), "chave"));
        st.add("usuarios", u);
        return SchoolServer.envelope("0", "Cadastro recebido. A escola entrará em contato pelo e-mail " + email + ".");
    }

    /** Stores one push registration per account; answers with the stored registrations of those accounts. */
    private JsonObject pushTokens(Call c) {
        List<Integer> users = new ArrayList<>();
        for (JsonObject t : objects(c.body, "tokens")) {
            JsonObject u = st.sessionUser(str(t, "tokenAutenticacao"));
            if (u == null) {
                continue;
            }
            users.add(id(u));
            JsonObject entry = null;
            for (JsonObject o : st.list("tokensPush")) {
                if (num(o, "idUsuario") == id(u)) {
                    entry = o;
                }
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("idUsuario", id(u));
                st.add("tokensPush", entry);
            }
            entry.addProperty("tokenPush", str(t, "tokenPush"));
            entry.addProperty("contexto", str(t, "contexto"));
            entry.addProperty("receberPush", flag(t, "receberPush"));
            entry.addProperty("data", Store.iso(Store.now()));
        }
        if (users.isEmpty()) {
            throw new Fail("999", "Sua sessão expirou. Entre novamente.");
        }
        JsonArray stored = new JsonArray();
        for (JsonObject o : st.list("tokensPush")) {
            if (users.contains(num(o, "idUsuario"))) {
                stored.add(pubObj(o));
            }
        }
        JsonObject out = new JsonObject();
        out.add("tokens", stored);
        return out;
    }

    // -- files

    private JsonObject upload(Call c) {
        Part file = c.parts.get("file_name");
        if (file == null || file.data.length == 0) {
            throw new Fail("2", "Arquivo não enviado.");
        }
        Part name = c.parts.get("file");
        Part kind = c.parts.get("file_tipo");
        String fileName = name != null && !name.text().isEmpty() ? name.text()
                : file.fileName != null ? file.fileName : "arquivo";
        fileName = fileName.replaceAll("[/\\\\]", "_");
        int id = st.nextId("arquivos", "id");
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("nome", fileName);
        f.addProperty("tipo", file.contentType != null ? file.contentType : "application/octet-stream");
        f.addProperty("tipoDescritivo", kind != null ? kind.text() : "ARQUIVO");
        if (c.parts.containsKey("file_h")) {
            f.addProperty("altura", c.parts.get("file_h").text());
            f.addProperty("largura", c.parts.containsKey("file_w") ? c.parts.get("file_w").text() : null);
        }
        f.addProperty("idUsuario", id(c.user));
        f.addProperty("urlPublica", st.base + "/arquivos/" + id + "/" + fileName);
        st.add("arquivos", f);
        st.files.put(id, file.data);
        JsonObject out = new JsonObject();
        out.addProperty("urlPublica", str(f, "urlPublica"));
        out.addProperty("id", id);
        return out;
    }

    /** Sets the photo of the caller or of a person the caller authorized to pick up a student. */
    private JsonObject photo(Call c) {
        Integer target = c.i("idUsuario") == null ? id(c.user) : c.i("idUsuario");
        boolean allowed = target == id(c.user);
        for (JsonObject a : st.list("autorizacoes")) {
            if (num(a, "_idResponsavel") == id(c.user) && target.equals(num(a, "idUsuario"))) {
                allowed = true;
            }
        }
        JsonObject person = st.user(target);
        if (person == null || !allowed) {
            throw new Fail("1", "Sem permissão para alterar a foto deste usuário.");
        }
        String url = st.fileUrl(c.i("idArquivo"));
        if (url == null) {
            throw new Fail("2", "Arquivo não encontrado.");
        }
        person.addProperty("urlFoto", url);
        return SchoolServer.envelope("0", "Foto atualizada.");
    }
}
