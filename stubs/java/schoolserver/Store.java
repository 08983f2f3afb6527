// Part of the stand-in for the school platform's HTTP API (see SchoolServer).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** In-memory state of the school, loaded from /schoolserver/seed.json, plus shared helpers. */
class Store {

    static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";
    static final String STAMP = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    final String host;
    final String base;
    final JsonObject db;
    final Map<String, long[]> sessions = new HashMap<>();
    final Map<Integer, byte[]> files = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** App versions the configuration answer gives when set (null: the seed's versaoAppAndroid / versaoAppAndroidMinima). */
    String appVersion;
    String appMinimumVersion;

    Store(int port) {
        host = "localhost:" + port;
        base = "http://" + host;
        try (InputStream in = Store.class.getResourceAsStream("/schoolserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/schoolserver/seed.json is not on the classpath");
            }
            db = resolve(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject f : list("arquivos")) {
            if (f.has("_base64")) {
                files.put(id(f), Base64.getDecoder().decode(str(f, "_base64")));
                f.remove("_base64");
            }
            f.addProperty("urlPublica", base + "/arquivos/" + id(f) + "/" + str(f, "nome"));
        }
    }

    // -- seed values: "{base}" is this server, "@-2 08:30" is a date relative to today

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), resolve(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(resolve(x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("@")) {
                return new JsonPrimitive(relative(s.substring(1)));
            }
            return new JsonPrimitive(s.replace("{base}", base));
        }
        return e;
    }

    private static String relative(String spec) {
        String[] p = spec.trim().split(" ");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(p[0]));
        if (p.length > 1) {
            String[] hm = p[1].split(":");
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            c.set(Calendar.SECOND, 0);
        }
        return fmt(c.getTimeInMillis(), ISO);
    }

    // -- dates

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    static String iso(long t) {
        return fmt(t, ISO);
    }

    static String spaced(String isoDate) {
        return isoDate == null ? null : isoDate.replace('T', ' ');
    }

    /** Parses the date forms the app sends (ISO with 'T' or space, optional millis, or epoch millis); 0 if none. */
    static long time(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        s = s.trim().replace("Z", "");
        if (s.matches("\\d{9,}")) {
            return Long.parseLong(s);
        }
        if (s.length() > 10 && s.charAt(10) == ' ') {
            s = s.substring(0, 10) + "T" + s.substring(11);
        }
        int dot = s.indexOf('.');
        if (dot > 0 && s.length() > dot + 4) {
            s = s.substring(0, dot + 4);
        }
        for (String p : new String[]{STAMP, ISO, "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd", "dd/MM/yyyy"}) {
            SimpleDateFormat f = new SimpleDateFormat(p);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) {
                return d.getTime();
            }
        }
        return 0;
    }

    static long time(JsonObject o, String k) {
        return time(str(o, k));
    }

    static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Today at a "HH:mm" time of day. */
    static String today(String hhmm) {
        String[] hm = hhmm.split(":");
        return iso(startOfDay(now()) + (Integer.parseInt(hm[0]) * 60L + Integer.parseInt(hm[1])) * 60000L);
    }

    // -- JSON access

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer num(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int id(JsonObject o) {
        Integer v = num(o, "id");
        return v == null ? 0 : v;
    }

    static boolean flag(JsonObject o, String k) {
        String s = str(o, k);
        return s != null && (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("S") || s.equals("1"));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull()) {
                    try {
                        out.add((int) Double.parseDouble(x.getAsString()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return out;
    }

    static List<JsonObject> objects(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static JsonArray numbers(List<Integer> items) {
        JsonArray a = new JsonArray();
        for (Integer i : items) {
            a.add(i);
        }
        return a;
    }

    /** Copy without the internal keys (those starting with "_"). */
    static JsonElement pub(JsonElement e) {
        if (e == null) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) {
                    o.add(en.getKey(), pub(en.getValue()));
                }
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(pub(x));
            }
            return a;
        }
        return e;
    }

    static JsonObject pubObj(JsonObject o) {
        return o == null ? null : pub(o).getAsJsonObject();
    }

    // -- collections

    JsonObject school() {
        return db.getAsJsonObject("escola");
    }

    List<JsonObject> list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return objects(db, name);
    }

    JsonObject find(String name, String key, Integer value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list(name)) {
            Integer v = num(o, key);
            if (v != null && v.intValue() == value) {
                return o;
            }
        }
        return null;
    }

    JsonObject find(String name, Integer id) {
        return find(name, "id", id);
    }

    void add(String name, JsonObject o) {
        list(name);
        db.getAsJsonArray(name).add(o);
    }

    void remove(String name, JsonObject o) {
        db.getAsJsonArray(name).remove(o);
    }

    int nextId(String name, String key) {
        int max = 0;
        for (JsonObject o : list(name)) {
            Integer v = num(o, key);
            if (v != null && v > max) {
                max = v;
            }
        }
        return max + 1;
    }

    // -- users, sessions, audiences

    JsonObject user(Integer id) {
        return find("usuarios", id);
    }

    JsonObject context(String key) {
        for (JsonObject c : objects(school(), "contextos")) {
            if (key != null && key.equalsIgnoreCase(str(c, "chave"))) {
                return c;
            }
        }
        return objects(school(), "contextos").get(0);
    }

    boolean can(JsonObject u, String permission) {
        JsonObject profile = obj(obj(school(), "perfis"), str(u, "perfil"));
        return flag(obj(profile, "permissoes"), permission);
    }

    String newToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Integer minutes = num(school(), "validadeTokenMinutos");
        sessions.put(token, new long[]{id(u), now() + (minutes == null ? 720 : minutes) * 60000L});
        return token;
    }

    /** Sets the end of every session of this login to now, so the next call with its token is refused (999). */
    void expireSessions(String login) {
        for (long[] s : sessions.values()) {
            JsonObject u = user((int) s[0]);
            if (u != null && login.equalsIgnoreCase(str(u, "login"))) {
                s[1] = now() - 1;
            }
        }
    }

    /** The user of a live session, or null when the token is unknown or expired. */
    JsonObject sessionUser(String token) {
        long[] s = token == null ? null : sessions.get(token);
        return s == null || s[1] < now() ? null : user((int) s[0]);
    }

    JsonObject calendar(String id) {
        for (JsonObject cal : objects(school(), "calendarios")) {
            if (id != null && id.equals(str(cal, "id"))) {
                return cal;
            }
        }
        return null;
    }

    boolean canCreateIn(JsonObject u, JsonObject calendar) {
        return calendar != null && calendar.has("_podeCriar")
                && calendar.getAsJsonArray("_podeCriar").contains(new JsonPrimitive(str(u, "perfil")));
    }

    List<JsonObject> students(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : ints(u, "alunos")) {
            JsonObject s = find("alunos", id);
            if (s != null) {
                out.add(s);
            }
        }
        return out;
    }

    List<Integer> studentIds(JsonObject u) {
        return ints(u, "alunos");
    }

    /** Classes a teacher teaches, or the classes of a guardian's students. */
    List<Integer> classIds(JsonObject u) {
        List<Integer> out = new ArrayList<>(ints(u, "turmas"));
        for (JsonObject s : students(u)) {
            Integer t = num(s, "_turma");
            if (t != null && !out.contains(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Audience rule of every item with "_para": TODOS, PERFIL:x, USUARIO:id, ALUNO:id, TURMA:id. */
    boolean sees(JsonObject u, JsonObject item) {
        JsonElement para = item.get("_para");
        if (para == null || !para.isJsonArray()) {
            return true;
        }
        for (JsonElement e : para.getAsJsonArray()) {
            String p = e.getAsString();
            if (p.equals("TODOS") || p.equals("PERFIL:" + str(u, "perfil")) || p.equals("USUARIO:" + id(u))
                    || p.startsWith("ALUNO:") && studentIds(u).contains(Integer.valueOf(p.substring(6)))
                    || p.startsWith("TURMA:") && classIds(u).contains(Integer.valueOf(p.substring(6)))) {
                return true;
            }
        }
        return false;
    }

    /** The first of the user's students an item is addressed to, or null for items not about one student. */
    Integer studentFor(JsonObject u, JsonObject item) {
        JsonElement para = item.get("_para");
        if (para == null || !para.isJsonArray()) {
            return null;
        }
        for (JsonElement e : para.getAsJsonArray()) {
            String p = e.getAsString();
            for (JsonObject s : students(u)) {
                if (p.equals("ALUNO:" + id(s)) || p.equals("TURMA:" + num(s, "_turma"))) {
                    return id(s);
                }
            }
        }
        return null;
    }

    /** True when an item is addressed to this student, by id or by class. */
    boolean about(JsonObject item, Integer studentId) {
        JsonObject s = find("alunos", studentId);
        JsonElement para = item.get("_para");
        if (s == null || para == null || !para.isJsonArray()) {
            return false;
        }
        return para.getAsJsonArray().contains(new JsonPrimitive("ALUNO:" + id(s)))
                || para.getAsJsonArray().contains(new JsonPrimitive("TURMA:" + num(s, "_turma")));
    }

    // -- shared output shapes

    JsonObject team(Integer classId) {
        return pubObj(find("turmas", classId));
    }

    /** presentation.models.Client / Student. */
    JsonObject client(JsonObject s) {
        JsonObject o = pubObj(s);
        JsonObject t = find("turmas", num(s, "_turma"));
        if (t != null) {
            o.addProperty("turmas", str(t, "nome"));
            o.addProperty("series", str(t, "serie"));
            o.addProperty("unidades", str(t, "unidade"));
        }
        o.addProperty("nomeInstituicao", str(obj(school(), "configuracao"), "nomeAplicacao"));
        return o;
    }

    /** Small user shape used by support requests and comments. */
    JsonObject person(JsonObject u) {
        if (u == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id(u));
        o.addProperty("nome", str(u, "nome"));
        o.addProperty("openFotoUsuario", str(u, "urlFoto"));
        return o;
    }

    /** FileDescriptor with the keys of both app parsers (Gson and org.json). */
    static JsonArray files(JsonObject item) {
        JsonArray out = new JsonArray();
        for (JsonObject f : objects(item, "arquivos")) {
            JsonObject o = pubObj(f);
            o.addProperty("urlArquivo", str(f, "url"));
            o.addProperty("tipoArquivo", str(f, "tipoDescritivo"));
            if (!o.has("descricao")) {
                o.addProperty("descricao", str(f, "nome"));
            }
            out.add(o);
        }
        return out;
    }

    /** Descriptor of an uploaded file, for attachments. */
    JsonObject fileDescriptor(Integer fileId) {
        JsonObject f = find("arquivos", fileId);
        if (f == null) {
            return null;
        }
        JsonObject d = new JsonObject();
        String name = str(f, "nome");
        d.addProperty("id", fileId);
        d.addProperty("nome", name);
        d.addProperty("url", str(f, "urlPublica"));
        d.addProperty("tipoDescritivo", str(f, "tipoDescritivo"));
        d.addProperty("extensaoArquivo", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        return d;
    }

    String fileUrl(Integer fileId) {
        JsonObject f = find("arquivos", fileId);
        return f == null ? null : str(f, "urlPublica");
    }
}
