// Stand-in for the company's intranet server, for development and tests. All state is in memory,
// seeded from stubs/data.json (system property stub.data overrides the path) at start and on reset(),
// and from each module's file in the data folder beside it (stubs/data/news.json under "news").
package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class IntranetStubServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A body of type Raw is sent as it is; any other body as JSON. */
    private record Answer(int code, Object body) {}
    private record Raw(String type, byte[] bytes) {}
    private record Token(Map<String, Object> user, long expiresAt) {}

    private final HttpServer http;
    private Map<String, Object> data;
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Map<String, Object>> refreshTokens = new HashMap<>();
    private int appVersionCode;

    private IntranetStubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static IntranetStubServer start(int port) {
        try {
            return new IntranetStubServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        IntranetStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on http://localhost:" + server.port() + "/");
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        try {
            Path seed = Path.of(System.getProperty("stub.data", "stubs/data.json"));
            data = (Map<String, Object>) normalize(JSON.fromJson(Files.readString(seed)));
            Path modules = seed.resolveSibling("data");
            if (Files.isDirectory(modules)) {
                try (var files = Files.list(modules)) {
                    for (Path file : files.toList()) {
                        data.put(file.getFileName().toString().replace(".json", ""),
                                normalize(JSON.fromJson(Files.readString(file))));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        accessTokens.clear();
        refreshTokens.clear();
        appVersionCode = (int) num(data.get("app_version_code"));
    }

    public synchronized void expireTokens() { accessTokens.replaceAll((k, t) -> new Token(t.user(), 0)); }

    public synchronized void setAppVersionCode(int code) { appVersionCode = code; }

    // ---- dispatch: one line per endpoint; numeric path segments match {id}, read with ids(ex) ----

    private Answer route(String route, HttpExchange ex) throws IOException {
        return switch (route) {
            case "GET /api/client-config" -> ok(data.get("client"));
            case "POST /oauth/token" -> token(form(ex));
            case "GET /api/app/version" -> ok(Map.of("version_code", appVersionCode));
            case "GET /api/user" -> auth(ex, u -> ok(publicUser(u)));
            // news
            // documents
            // document explorer
            // phonebook
            // quality report
            // timelog basic
            // timelog QR
            // jobs
            // surveys and enrollments
            // absence
            // damage report
            // leads
            // tasks
            case "GET /api/tasks/open" -> auth(ex, u -> ok(tasks(t -> "open".equals(t.get("state")))));
            case "GET /api/tasks/mine" -> auth(ex, u -> ok(tasks(t -> num(t.get("assignee_id")) == num(u.get("id"))
                    || num(t.get("creator_id")) == num(u.get("id")))));
            case "GET /api/tasks/assignees" -> auth(ex, u -> ok(tasksData().get("assignees")));
            case "GET /api/tasks/categories" -> auth(ex, u -> ok(tasksData().get("categories")));
            case "GET /api/tasks/customers" -> auth(ex, u -> ok(tasksData().get("customers")));
            case "GET /api/tasks/{id}" -> auth(ex, u -> taskAnswer(ids(ex).get(0), t -> t));
            case "POST /api/tasks/{id}/done" -> auth(ex, u -> taskAnswer(ids(ex).get(0), t -> {
                t.put("state", "done");
                return t;
            }));
            case "POST /api/tasks" -> newTask(multipart(ex), ex);
            default -> error(404, "not_found");
        };
    }

    private Answer token(Map<String, String> f) {
        Map<String, Object> client = map(data.get("client"));
        if (!Objects.equals(f.get("client_id"), client.get("client_id"))
                || !Objects.equals(f.get("client_secret"), client.get("client_secret"))) {
            return error(400, "invalid_grant");
        }
        switch (String.valueOf(f.get("grant_type"))) {
            case "password" -> {
                Map<String, Object> u = users().stream()
                        .filter(x -> x.get("username").equals(f.get("username"))).findFirst().orElse(null);
                if (u == null || f.get("password") == null || !f.get("password").equals(u.get("password"))) {
                    return error(400, "invalid_grant");
                }
                return active(u) ? newTokens(u) : error(401, "user_deactivated");
            }
            case "refresh_token" -> {
                Map<String, Object> u = refreshTokens.get(f.get("refresh_token"));
                if (u == null || !active(u)) return error(400, "invalid_grant");
                refreshTokens.remove(f.get("refresh_token"));
                return newTokens(u);
            }
            default -> { return error(400, "unsupported_grant_type"); }
        }
    }

    private Answer newTokens(Map<String, Object> user) {
        long lifetime = num(data.get("token_lifetime_seconds"));
        String access = randomToken(), refresh = randomToken();
        accessTokens.put(access, new Token(user, System.currentTimeMillis() + lifetime * 1000));
        refreshTokens.put(refresh, user);
        return ok(Map.of("token_type", "Bearer", "expires_in", lifetime,
                "access_token", access, "refresh_token", refresh));
    }

    // ---- helpers ----

    /** The user of this request's bearer token, or null (missing/unknown/expired token, deactivated user). */
    private Map<String, Object> user(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        Token t = accessTokens.get(h.substring(7).trim());
        return t == null || t.expiresAt() <= System.currentTimeMillis() || !active(t.user()) ? null : t.user();
    }

    private Answer auth(HttpExchange ex, Function<Map<String, Object>, Answer> then) {
        Map<String, Object> u = user(ex);
        return u == null ? error(401, "unauthenticated") : then.apply(u);
    }

    private static Answer ok(Object body) { return new Answer(200, body); }

    private static Answer error(int code, String error) { return new Answer(code, Map.of("error", error)); }

    private static Map<String, Object> publicUser(Map<String, Object> u) {
        Map<String, Object> copy = new LinkedHashMap<>(u);
        copy.remove("password");
        return copy;
    }

    private List<Map<String, Object>> users() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : (List<?>) data.get("users")) list.add(map(o));
        return list;
    }

    private static boolean active(Map<String, Object> u) {
        return num(u.get("active")) == 1 && num(u.get("login_disabled")) == 0;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    private static long num(Object o) { return o instanceof Number n ? n.longValue() : 0; }

    private static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Moshi reads every number as Double; turn whole numbers into Long so they are written without ".0". */
    private static Object normalize(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return d.longValue();
        if (o instanceof List<?> l) return new ArrayList<>(l.stream().map(IntranetStubServer::normalize).toList());
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> r = new LinkedHashMap<>();
            m.forEach((k, v) -> r.put((String) k, normalize(v)));
            return r;
        }
        return o;
    }

    /** The numeric segments of the request's path, in order. */
    private static List<Long> ids(HttpExchange ex) {
        List<Long> ids = new ArrayList<>();
        for (String segment : ex.getRequestURI().getPath().split("/")) {
            if (segment.matches("\\d+")) ids.add(Long.parseLong(segment));
        }
        return ids;
    }

    private static Map<String, String> query(HttpExchange ex) {
        return decode(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return decode(new String(ex.getRequestBody().readAllBytes(), UTF_8));
    }

    /**
     * The parts of a multipart/form-data body: a text part as String, a file part as
     * Map(filename, type, bytes).
     */
    private static Map<String, Object> multipart(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, Object> parts = new LinkedHashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher partType = Pattern.compile("Content-Type: (\\S+)").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(ISO_8859_1);
            parts.put(name.group(1), file.find()
                    ? Map.of("filename", file.group(1), "type", partType.find() ? partType.group(1) : "", "bytes", bytes)
                    : new String(bytes, UTF_8));
        }
        return parts;
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> f = new HashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            f.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return f;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Answer a;
        try {
            a = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().replaceAll("/\\d+(?=/|$)", "/{id}"), ex);
        } catch (RuntimeException e) {
            a = error(500, String.valueOf(e));
        }
        byte[] body = a.body() instanceof Raw r ? r.bytes() : JSON.toJson(a.body()).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", a.body() instanceof Raw r ? r.type() : "application/json; charset=utf-8");
        ex.sendResponseHeaders(a.code(), body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- tasks ----

    /** The stored tasks as sent by the app (a photo as Map(filename, type, bytes)). */
    public synchronized List<Map<String, Object>> storedTasks() { return taskList(); }

    private Map<String, Object> tasksData() { return map(data.get("tasks")); }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> taskList() { return (List<Map<String, Object>>) tasksData().get("tasks"); }

    /** The matching tasks by due date. */
    private List<Map<String, Object>> tasks(java.util.function.Predicate<Map<String, Object>> filter) {
        return taskList().stream().filter(filter).sorted(Comparator.comparing(t -> String.valueOf(t.get("due_date"))))
                .map(this::taskJson).toList();
    }

    private Answer taskAnswer(long id, java.util.function.UnaryOperator<Map<String, Object>> change) {
        return taskList().stream().filter(t -> num(t.get("id")) == id).findFirst()
                .map(t -> ok(taskJson(change.apply(t)))).orElse(error(404, "not_found"));
    }

    /** A task with its customer, category and assignee, and its photo's file name. */
    private Map<String, Object> taskJson(Map<String, Object> t) {
        Map<String, Object> json = new LinkedHashMap<>(t);
        json.put("customer", taskElement("customers", t.get("customer_id")));
        json.put("category", taskElement("categories", t.get("category_id")));
        json.put("assignee", taskElement("assignees", t.get("assignee_id")));
        json.put("photo", t.get("photo") == null ? null : map(t.get("photo")).get("filename"));
        return json;
    }

    private Object taskElement(String list, Object id) {
        return ((List<?>) tasksData().get(list)).stream()
                .filter(e -> id != null && num(map(e).get("id")) == num(id)).findFirst().orElse(null);
    }

    private Answer newTask(Map<String, Object> parts, HttpExchange ex) {
        return auth(ex, u -> {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", taskList().stream().mapToLong(x -> num(x.get("id"))).max().orElse(0) + 1);
            t.put("title", parts.get("title"));
            t.put("description", parts.get("description"));
            t.put("due_date", parts.get("due_date"));
            t.put("state", "open");
            for (String key : List.of("customer_id", "category_id", "assignee_id")) {
                t.put(key, parts.get(key) == null ? null : Long.valueOf((String) parts.get(key)));
            }
            t.put("creator_id", u.get("id"));
            t.put("photo", parts.get("photo"));
            taskList().add(t);
            return ok(taskJson(t));
        });
    }
}
