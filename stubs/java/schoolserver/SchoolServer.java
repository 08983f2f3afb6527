package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the school platform's HTTP API, on http://localhost:PORT.
 * Every answer is HTTP 200 with the envelope {"status": "0" | code, "mensagemRetorno": text, ...payload}.
 */
public class SchoolServer {

    public static final int DEFAULT_PORT = 8089;

    private static final String RUNNING = "schoolserver.running.";
    /** The page of the seed's sign-in provider (permissoesLogin.provedores). */
    private static final String PROVIDER = "/provedor/entrar";

    interface Handler {
        JsonObject handle(Call c) throws Exception;
    }

    /** A refused call: answered with its status code and message. */
    static class Fail extends RuntimeException {
        final String code;

        private static final long serialVersionUID = 1L;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Route {
        final String method;
        final String[] path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = path.toLowerCase().split("/");
            this.open = open;
            this.handler = handler;
        }
    }

    final Store store;
    private final AccessApi access;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private boolean verbose;

    private SchoolServer(int port) throws IOException {
        store = new Store(port);
        access = new AccessApi(store);
        access.register(this);
        new FeedApi(store).register(this);
        new SupportApi(store).register(this);
        new GpsApi(store).register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts a server with a fresh copy of the seed. A server still running on that port in this JVM is stopped first,
     * also one started from another class loader (kept in the system properties).
     */
    public static synchronized SchoolServer start(int port) {
        Object previous = System.getProperties().get(RUNNING + port);
        if (previous instanceof HttpServer) {
            ((HttpServer) previous).stop(0);
        }
        try {
            SchoolServer server = new SchoolServer(port);
            System.getProperties().put(RUNNING + port, server.http);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        System.getProperties().remove(RUNNING + http.getAddress().getPort(), http);
        http.stop(0);
    }

    /** The last SMS code the server sent to this phone (what the user reads on the phone), or null. */
    public String smsCode(String phone) {
        return store.smsCodes.get(phone.replaceAll("\\D", ""));
    }

    /** Lets every session of this login run out, as after the token lifetime. */
    public void expireSessions(String login) {
        store.expireSessions(login);
    }

    /** Publishes a new app version (latest, and the minimum the school still accepts) in the configuration answer. */
    public void setAppVersions(String latest, String minimum) {
        store.appVersion = latest;
        store.appMinimumVersion = minimum;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        SchoolServer server = start(port);
        server.verbose = true;
        System.out.println("School API listening on " + server.store.base);
    }

    /** A route open to callers without a session. */
    void open(String route, Handler h) {
        String[] p = route.split(" ", 2);
        routes.add(new Route(p[0], p[1], true, h));
    }

    /** A route that needs a live session token. */
    void auth(String route, Handler h) {
        String[] p = route.split(" ", 2);
        routes.add(new Route(p[0], p[1], false, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            if (method.equals("GET") && path.startsWith("/arquivos/")) {
                sendFile(ex, path);
                return;
            }
            Call c = new Call(ex);
            if (path.equals(PROVIDER)) {
                providerPage(ex, c);
                return;
            }
            Route r = route(method, path, c.params);
            if (r == null) {
                send(ex, 404, envelope("-1", "Recurso não encontrado: " + method + " " + path));
                return;
            }
            JsonObject out;
            synchronized (store) {
                try {
                    if (!r.open) {
                        if (Store.empty(c.token)) {
                            throw new Fail("555", "Token de acesso não informado.");
                        }
                        c.user = store.sessionUser(c.token);
                        if (c.user == null) {
                            throw new Fail("999", "Sua sessão expirou. Entre novamente.");
                        }
                    }
                    out = r.handler.handle(c);
                } catch (Fail f) {
                    out = envelope(f.code, f.getMessage());
                }
            }
            JsonObject answer = envelope("0", "");
            for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                answer.add(e.getKey(), e.getValue());
            }
            send(ex, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope("-1", "Erro interno: " + e));
        }
    }

    private Route route(String method, String path, List<String> params) {
        String[] parts = path.split("/");
        for (Route r : routes) {
            if (!r.method.equals(method) || r.path.length != parts.length) {
                continue;
            }
            List<String> found = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (r.path[i].equals("*")) {
                    found.add(parts[i]);
                } else {
                    match = r.path[i].equals(parts[i].toLowerCase());
                }
            }
            if (match) {
                params.addAll(found);
                return r;
            }
        }
        return null;
    }

    static JsonObject envelope(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("mensagemRetorno", message);
        return o;
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + body.get("status"));
        }
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /**
     * The sign-in provider, a stand-in of an external sign-in service: a form for login and password; once they match a
     * seeded user, the browser is sent back to the app's returnUrl with the app's state (see AccessApi.providerReturn).
     */
    private void providerPage(HttpExchange ex, Call c) throws IOException {
        String back;
        synchronized (store) {
            back = ex.getRequestMethod().equals("POST")
                    ? access.providerReturn(c.query.get("login"), c.query.get("senha"), c.query.get("returnUrl"), c.query.get("state")) : null;
        }
        if (back != null) {
            ex.getResponseHeaders().set("Location", back);
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", ("<html><body><form method=\"post\"><input name=\"login\">"
                + "<input name=\"senha\" type=\"password\"><button>Entrar</button></form></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private void sendFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        byte[] data = null;
        String type = "application/octet-stream";
        synchronized (store) {
            try {
                Integer id = Integer.valueOf(parts[2]);
                data = store.files.get(id);
                JsonObject f = store.find("arquivos", id);
                if (f != null && Store.str(f, "tipo") != null) {
                    type = Store.str(f, "tipo");
                }
            } catch (RuntimeException ignored) {
            }
        }
        if (data == null) {
            send(ex, 404, envelope("-1", "Arquivo não encontrado."));
            return;
        }
        send(ex, 200, type, data);
    }

    /** One HTTP request: its JSON body (or multipart parts), query (with a posted form's fields), path parameters and caller. */
    static class Call {
        final Map<String, String> query = new HashMap<>();
        final List<String> params = new ArrayList<>();
        final Map<String, Part> parts = new HashMap<>();
        final JsonObject body;
        final String token;
        JsonObject user;

        Call(HttpExchange ex) throws IOException {
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String form = "application/x-www-form-urlencoded".equals(type) ? new String(raw, StandardCharsets.UTF_8) : null;
            for (String q : new String[]{ex.getRequestURI().getRawQuery(), form}) {
                for (String kv : q == null ? new String[0] : q.split("&")) {
                    String[] p = kv.split("=", 2);
                    query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                }
            }
            JsonObject json = new JsonObject();
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(raw, type);
            } else if (raw.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        json = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                }
            }
            body = json;
            String t = ex.getRequestHeaders().getFirst("X-Authorization");
            if (Store.empty(t)) {
                t = ex.getRequestHeaders().getFirst("token");
            }
            if (Store.empty(t)) {
                t = Store.str(body, "token");
            }
            token = t;
        }

        String s(String key) {
            return Store.str(body, key);
        }

        Integer i(String key) {
            return Store.num(body, key);
        }

        Integer param(int index) {
            try {
                return Integer.valueOf(params.get(index));
            } catch (RuntimeException e) {
                throw new Fail("2", "Identificador inválido.");
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        private void parseMultipart(byte[] raw, String type) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String chunk : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split > 0) {
                    String data = chunk.substring(split + 4, Math.max(split + 4, chunk.length() - 2));
                    Part p = new Part(chunk.substring(0, split), data.getBytes(StandardCharsets.ISO_8859_1));
                    if (p.name != null) {
                        parts.put(p.name, p);
                    }
                }
            }
        }
    }

    /** One part of a multipart body. */
    static class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String head, byte[] data) {
            head = new String(head.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            this.data = data;
            name = find(head, "[; ]name=\"([^\"]*)\"");
            fileName = find(head, "filename=\"([^\"]*)\"");
            contentType = find(head, "(?i)content-type:\\s*(\\S+)");
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }

        private static String find(String s, String regex) {
            Matcher m = Pattern.compile(regex).matcher(s);
            return m.find() ? m.group(1) : null;
        }
    }
}
