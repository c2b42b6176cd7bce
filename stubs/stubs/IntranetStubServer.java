// Stand-in for the company's intranet server, for development and tests. All state is in memory,
// seeded from stubs/data.json (system property stub.data overrides the path) at start and on reset(),
// and from each module's file in the data folder beside it (stubs/data/news.json under "news").
package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import java.io.ByteArrayOutputStream;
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
            case "GET /api/news" -> auth(ex, u -> ok(list("news").stream().map(n -> news(ex, n)).toList()));
            case "GET /api/news/{id}" -> auth(ex, u -> found(byId(list("news"), ids(ex).get(0)), n -> ok(news(ex, n))));
            case "GET /api/news/{id}/image" -> found(byId(list("news"), ids(ex).get(0)),
                    n -> n.get("image") == null ? error(404, "not_found")
                            : ok(new Raw("image/png", Base64.getDecoder().decode((String) n.get("image")))));
            case "GET /api/news/{id}/documents/{id}" -> auth(ex, u -> found(byId(list("news"), ids(ex).get(0)),
                    n -> found(byId(n.get("documents"), ids(ex).get(1)), IntranetStubServer::fileBytes)));
            // documents
            case "GET /api/documents" -> auth(ex, u -> ok(list("documents").stream().map(c -> Map.of("name", c.get("name"),
                    "files", files(ex, "api/documents/", c.get("files")))).toList()));
            case "GET /api/documents/{id}" -> auth(ex, u -> found(list("documents").stream()
                    .map(c -> byId(c.get("files"), ids(ex).get(0))).filter(Objects::nonNull).findFirst().orElse(null),
                    IntranetStubServer::fileBytes));
            // document explorer
            case "GET /api/document-explorer" -> auth(ex, u -> found(folder(query(ex).get("path")), d -> ok(Map.of(
                    "directories", ((List<?>) d.get("directories")).stream().map(o -> Map.of("name", map(o).get("name"),
                            "path", query(ex).getOrDefault("path", "") + "/" + map(o).get("name"))).toList(),
                    "files", files(ex, "api/document-explorer/", d.get("files"))))));
            case "GET /api/document-explorer/{id}" ->
                    auth(ex, u -> found(explorerFile(map(data.get("documentExplorer")), ids(ex).get(0)), IntranetStubServer::fileBytes));
            // phonebook
            case "GET /api/phonebook" -> auth(ex, u -> ok(data.get("phonebook")));
            // quality report
            case "GET /api/reports/customers" -> auth(ex, u -> ok(qualityCustomers().stream()
                    .map(c -> Map.of("id", c.get("id"), "name", c.get("name"))).toList()));
            case "GET /api/reports/customers/{id}/checklists" -> auth(ex, u -> qualityCustomers().stream()
                    .filter(c -> num(c.get("id")) == ids(ex).get(0)).findFirst()
                    .map(c -> ok(c.get("checklists"))).orElse(error(404, "not_found")));
            case "GET /api/reports" -> auth(ex, u -> ok(qualitySubmissions(u)));
            case "POST /api/reports" -> qualitySubmit(ex, map(normalize(JSON.fromJson(new String(ex.getRequestBody().readAllBytes(), UTF_8)))));
            case "GET /api/reports/pdf/{id}" -> auth(ex, u -> qualitySubmissions(u).stream()
                    .filter(r -> num(r.get("id")) == ids(ex).get(0)).findFirst()
                    .map(r -> ok(new Raw("application/pdf", qualityPdf(r)))).orElse(error(404, "not_found")));
            // timelog basic
            case "GET /api/timelog-basic/entries" -> auth(ex, u -> ok(Map.of(
                    "order_type", timelogBasic().get("order_type"), "entries", timelogBasicEntries(u))));
            case "GET /api/timelog-basic/customers" -> auth(ex, u -> ok(timelogBasic().get("customers")));
            case "POST /api/timelog-basic/entries" -> saveTimelogBasicEntry(ex, form(ex));
            // timelog QR
            case "POST /api/timelog-qr/logs" -> timelogQRLog(ex, map(JSON.fromJson(new String(ex.getRequestBody().readAllBytes(), UTF_8))));
            // timelog WV and surveys WV
            case "GET /api/web-view/timelog-wv" -> auth(ex, u -> webViewPage(u, "Zeiterfassung", timelogQRLogs().stream()
                    .filter(l -> l.get("user_id").equals(u.get("id"))).map(l -> l.get("date") + " " + l.get("action") + " " + l.get("qr_code")).toList()));
            case "GET /api/web-view/surveys-wv" -> auth(ex, u -> webViewPage(u, "Umfragen", openQuestionnaires("surveys", u).stream()
                    .map(q -> (String) q.get("name")).toList()));
            // jobs
            case "GET /api/jobs" -> auth(ex, u -> ok(data.get("jobs")));
            case "GET /api/jobs/{id}" -> auth(ex, u -> job(ex) == null ? error(404, "not_found") : ok(job(ex)));
            case "POST /api/jobs/{id}/applications" -> jobApplication(ex, multipart(ex));
            // surveys and enrollments
            case "GET /api/surveys", "GET /api/enrollments" -> auth(ex, u -> ok(openQuestionnaires(kind(ex), u)));
            case "GET /api/surveys/{id}", "GET /api/enrollments/{id}" ->
                    auth(ex, u -> found(byId(data.get(kind(ex)), ids(ex).get(0)), IntranetStubServer::ok));
            case "POST /api/surveys/{id}/answers", "POST /api/enrollments/{id}/answers" -> questionnaireAnswer(ex, form(ex));
            // absence
            case "GET /api/absences" -> auth(ex, u -> ok(absences(u)));
            case "GET /api/absences/{id}" -> auth(ex, u -> found(byId(absences(u), ids(ex).get(0)), IntranetStubServer::ok));
            // damage report
            case "GET /api/damage-reports/locations" -> auth(ex, u -> ok(damageReportLocations()));
            case "POST /api/damage-reports" -> damageReport(ex, multipart(ex));
            // leads
            case "POST /api/leads" -> lead(ex, multipart(ex));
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
                Map<String, Object> u = list("users").stream()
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

    /** The list under that key of the data, its items as maps. */
    private List<Map<String, Object>> list(String module) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : (List<?>) data.get(module)) list.add(map(o));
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

    // ---- timelog basic ----

    /** "time" or "timespan": how the app asks for a new entry's time. */
    public synchronized void setTimelogBasicOrderType(String orderType) { timelogBasic().put("order_type", orderType); }

    private Map<String, Object> timelogBasic() { return map(data.get("timelogBasic")); }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> timelogBasicList(String name) { return (List<Map<String, Object>>) timelogBasic().get(name); }

    /** The user's entries, newest first. */
    private List<Map<String, Object>> timelogBasicEntries(Map<String, Object> user) {
        return timelogBasicList("entries").stream().filter(e -> e.get("user_id").equals(user.get("id")))
                .sorted(Comparator.comparing(e -> (String) e.get("date"), Comparator.reverseOrder()))
                .map(this::timelogBasicEntry).toList();
    }

    /** An entry as the app gets it: with its customer's name. */
    private Map<String, Object> timelogBasicEntry(Map<String, Object> e) {
        Map<String, Object> entry = new LinkedHashMap<>(e);
        entry.put("customer_name", timelogBasicList("customers").stream()
                .filter(c -> c.get("id").equals(e.get("customer_id"))).findFirst().orElseThrow().get("name"));
        return entry;
    }

    /** Stores the entry of the form (customer_id, date, duration in minutes) for the user. */
    private Answer saveTimelogBasicEntry(HttpExchange ex, Map<String, String> f) {
        return auth(ex, u -> {
            long customerId = Long.parseLong(f.get("customer_id")), duration = Long.parseLong(f.get("duration"));
            if (duration <= 0 || timelogBasicList("customers").stream().noneMatch(c -> num(c.get("id")) == customerId)) {
                return error(400, "invalid_entry");
            }
            List<Map<String, Object>> entries = timelogBasicList("entries");
            Map<String, Object> entry = new LinkedHashMap<>(Map.of("id", entries.size() + 1L, "user_id", u.get("id"),
                    "customer_id", customerId, "date", f.get("date"), "duration", duration));
            entries.add(entry);
            return ok(timelogBasicEntry(entry));
        });
    }

    // ---- jobs ----

    /** The applications sent, each with its text fields, its files (Maps) and job_id and user_id. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> jobApplications() {
        return (List<Map<String, Object>>) data.computeIfAbsent("job_applications", k -> new ArrayList<>());
    }

    private Map<String, Object> job(HttpExchange ex) {
        return ((List<?>) data.get("jobs")).stream().map(IntranetStubServer::map)
                .filter(j -> num(j.get("id")) == ids(ex).get(0)).findFirst().orElse(null);
    }

    private Answer jobApplication(HttpExchange ex, Map<String, Object> parts) {
        return auth(ex, u -> {
            if (job(ex) == null) return error(404, "not_found");
            Map<String, Object> application = new LinkedHashMap<>(parts);
            application.put("job_id", ids(ex).get(0));
            application.put("user_id", u.get("id"));
            jobApplications().add(application);
            return ok(Map.of("id", jobApplications().size()));
        });
    }

    // ---- timelog QR and WV ----

    /** The starts and stops the app sent, each with qr_code, action, date and user_id. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> timelogQRLogs() {
        return (List<Map<String, Object>>) data.computeIfAbsent("timelog_qr_logs", k -> new ArrayList<>());
    }

    /** Stores the log (qr_code, action "start" or "stop", date) for the user. */
    private Answer timelogQRLog(HttpExchange ex, Map<String, Object> log) {
        return auth(ex, u -> {
            if (log.get("qr_code") == null || !List.of("start", "stop").contains(log.get("action"))) return error(400, "invalid_log");
            log.put("user_id", u.get("id"));
            timelogQRLogs().add(log);
            return ok(log);
        });
    }

    /** A web module's page: its title, the user's name and a list. */
    private static Answer webViewPage(Map<String, Object> user, String title, List<String> items) {
        StringBuilder html = new StringBuilder("<html><body><h1>" + title + "</h1><p>" + user.get("firstname") + " " + user.get("name") + "</p><ul>");
        items.forEach(i -> html.append("<li>").append(i).append("</li>"));
        return ok(new Raw("text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(UTF_8)));
    }

    // ---- surveys and enrollments ----

    /** The answers sent, each with kind (surveys or enrollments), questionnaire_id, user_id and answers (question id to answer). */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> questionnaireAnswers() {
        return (List<Map<String, Object>>) data.computeIfAbsent("questionnaire_answers", k -> new ArrayList<>());
    }

    /** The path's segment after api/: surveys or enrollments, also the name of their seed. */
    private static String kind(HttpExchange ex) { return ex.getRequestURI().getPath().split("/")[2]; }

    /** The questionnaires of that kind (surveys or enrollments) that the user has not answered yet. */
    private List<Map<String, Object>> openQuestionnaires(String kind, Map<String, Object> u) {
        return list(kind).stream().filter(q -> questionnaireAnswers().stream().noneMatch(a -> a.get("kind").equals(kind)
                && a.get("questionnaire_id").equals(q.get("id")) && a.get("user_id").equals(u.get("id")))).toList();
    }

    private Answer questionnaireAnswer(HttpExchange ex, Map<String, String> answers) {
        return auth(ex, u -> found(byId(data.get(kind(ex)), ids(ex).get(0)), q -> {
            questionnaireAnswers().add(Map.of("kind", kind(ex), "questionnaire_id", q.get("id"), "user_id", u.get("id"), "answers", answers));
            return ok(Map.of("id", questionnaireAnswers().size()));
        }));
    }

    // ---- absence ----

    /** The user's absences, by first day. */
    private List<Map<String, Object>> absences(Map<String, Object> user) {
        return list("absence").stream().filter(a -> a.get("user_id").equals(user.get("id")))
                .sorted(Comparator.comparing(a -> (String) a.get("start_date"))).toList();
    }

    // ---- damage report ----

    /** The reports sent, each with its text fields, its photo (a Map), if any, and user_id. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> damageReports() {
        return (List<Map<String, Object>>) data.computeIfAbsent("damage_reports", k -> new ArrayList<>());
    }

    /** The seeded locations, then the new ones of the reports sent. */
    private List<Object> damageReportLocations() {
        List<Object> locations = new ArrayList<>((List<?>) map(data.get("damageReport")).get("locations"));
        damageReports().stream().map(r -> r.get("location")).filter(l -> !locations.contains(l)).forEach(locations::add);
        return locations;
    }

    private Answer damageReport(HttpExchange ex, Map<String, Object> parts) {
        return auth(ex, u -> sent(damageReports(), parts, u, "title", "location", "description"));
    }

    /** Stores the parts with the user's id when every required text part is filled in. */
    private static Answer sent(List<Map<String, Object>> list, Map<String, Object> parts, Map<String, Object> user, String... required) {
        for (String name : required) {
            if (!(parts.get(name) instanceof String s) || s.isBlank()) return error(400, "missing_" + name);
        }
        Map<String, Object> stored = new LinkedHashMap<>(parts);
        stored.put("user_id", user.get("id"));
        list.add(stored);
        return ok(Map.of("id", list.size()));
    }

    // ---- leads ----

    /** The leads sent, each with its text fields, its photo (a Map), if any, and user_id. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> leads() {
        return (List<Map<String, Object>>) data.computeIfAbsent("leads", k -> new ArrayList<>());
    }

    private Answer lead(HttpExchange ex, Map<String, Object> parts) {
        return auth(ex, u -> sent(leads(), parts, u, "company", "first_name", "last_name", "message"));
    }

    // ---- news ----

    /** A news item as the app reads it: its image as a URL, its documents with size and URL. */
    private static Map<String, Object> news(HttpExchange ex, Map<String, Object> n) {
        Map<String, Object> r = new LinkedHashMap<>(n);
        r.remove("image");
        r.put("thumbnail_url", n.get("image") == null ? null : base(ex) + "api/news/" + n.get("id") + "/image");
        r.put("documents", files(ex, "api/news/" + n.get("id") + "/documents/", n.get("documents")));
        return r;
    }

    // ---- documents (files of news, documents and the document explorer) ----

    private static Map<String, Object> byId(Object list, long id) {
        for (Object o : (List<?>) list) if (num(map(o).get("id")) == id) return map(o);
        return null;
    }

    private static Answer found(Map<String, Object> item, Function<Map<String, Object>, Answer> then) {
        return item == null ? error(404, "not_found") : then.apply(item);
    }

    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    /** The files without their content, with file_size and the URL (path + id) that serves the content. */
    private static List<Map<String, Object>> files(HttpExchange ex, String path, Object files) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : (List<?>) files) {
            Map<String, Object> f = new LinkedHashMap<>(map(o));
            f.put("file_size", ((String) f.remove("content")).getBytes(UTF_8).length);
            f.put("url", base(ex) + path + f.get("id"));
            list.add(f);
        }
        return list;
    }

    private static Answer fileBytes(Map<String, Object> f) {
        return ok(new Raw((String) f.get("mime_type"), ((String) f.get("content")).getBytes(UTF_8)));
    }

    // ---- document explorer ----

    /** The folder at a path of folder names ("/Personal/Formulare"); null or "" is the top folder. */
    private Map<String, Object> folder(String path) {
        Map<String, Object> folder = map(data.get("documentExplorer"));
        for (String name : (path == null ? "" : path).split("/")) {
            if (name.isEmpty() || folder == null) continue;
            folder = ((List<?>) folder.get("directories")).stream().map(IntranetStubServer::map)
                    .filter(d -> name.equals(d.get("name"))).findFirst().orElse(null);
        }
        return folder;
    }

    private static Map<String, Object> explorerFile(Map<String, Object> folder, long id) {
        Map<String, Object> file = byId(folder.get("files"), id);
        for (Object o : (List<?>) folder.get("directories")) if (file == null) file = explorerFile(map(o), id);
        return file;
    }

    // ---- quality report ----

    private List<Map<String, Object>> qualityCustomers() {
        return ((List<?>) map(data.get("quality")).get("customers")).stream().map(IntranetStubServer::map).toList();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> qualityAllSubmissions() {
        return (List<Map<String, Object>>) map(data.get("quality")).get("submissions");
    }

    private List<Map<String, Object>> qualitySubmissions(Map<String, Object> user) {
        return qualityAllSubmissions().stream().filter(r -> num(r.get("user_id")) == num(user.get("id"))).toList();
    }

    /** Stores the report under the names of its checklist and customer; an unknown checklist gives 404. */
    private Answer qualitySubmit(HttpExchange ex, Map<String, Object> report) {
        return auth(ex, u -> {
            for (Map<String, Object> customer : qualityCustomers()) {
                for (Object checklist : (List<?>) customer.get("checklists")) {
                    if (num(map(checklist).get("id")) != num(report.get("checklist_id"))) continue;
                    Map<String, Object> submission = new LinkedHashMap<>(report);
                    submission.put("id", qualityAllSubmissions().stream().mapToLong(r -> num(r.get("id"))).max().orElse(0) + 1);
                    submission.put("user_id", u.get("id"));
                    submission.put("customer_name", customer.get("name"));
                    submission.put("task_name", map(checklist).get("name"));
                    submission.put("submitted_at", String.format("%tFT%<tT", System.currentTimeMillis()));
                    qualityAllSubmissions().add(submission);
                    return ok(Map.of("id", submission.get("id")));
                }
            }
            return error(404, "checklist_not_found");
        });
    }

    /** The submission as a PDF: customer, checklist, date, then each task and detail with rating and comment. */
    private static byte[] qualityPdf(Map<String, Object> submission) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document pdf = new Document();
        try {
            PdfWriter.getInstance(pdf, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        pdf.open();
        pdf.add(new Paragraph(submission.get("customer_name") + ": " + submission.get("task_name")));
        pdf.add(new Paragraph(String.valueOf(submission.get("submitted_at"))));
        for (Object task : (List<?>) submission.get("tasks")) {
            pdf.add(new Paragraph(map(task).get("name") + ": " + map(task).get("rating") + " " + map(task).get("comment")));
            for (Object detail : (List<?>) map(task).get("details")) {
                pdf.add(new Paragraph("- " + map(detail).get("name") + ": " + map(detail).get("rating") + " " + map(detail).get("comment")));
            }
        }
        pdf.close();
        return out.toByteArray();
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
