/*
 * Stand-in for the app's server and for the Pixabay image search, which runs and tests can't reach.
 * A small HTTP server (JDK only) that answers every request of api.ApiInterface from the JSON files
 * in stubs/server/data and serves the placeholder PNGs (and SVG icons) of stubs/server/images. Image URLs in the
 * answers point back at this server, at the address the request came in on.
 *
 *   PosterServer server = PosterServer.start(0);            // in-process, any free port
 *   System.setProperty("poster.server.url", server.apiUrl());
 *   System.setProperty("poster.pixabay.url", server.pixabayUrl());
 *
 *   java stubs/server/stubserver/PosterServer.java [port] [dataDir]   // stand-alone
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PosterServer {
    /** Categories per page of all_category_posters. */
    public static final int PAGE_SIZE = 2;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final HttpServer http;
    private final File dir;
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private PosterServer(HttpServer http, File dir) {
        this.http = http;
        this.dir = dir;
    }

    /** Starts on the loopback interface (port 0: any free port) with the data in stubs/server. */
    public static PosterServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("poster.stub.dir", "stubs/server")));
    }

    /** Starts with the data and images under dir (dir/data/*.json, dir/images/*.png, *.svg). */
    public static PosterServer start(int port, File dir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PosterServer server = new PosterServer(http, dir);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PosterServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("Stand-in server on port " + server.port() + ": -Dposter.server.url="
                + server.apiUrl() + " -Dposter.pixabay.url=" + server.pixabayUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property poster.server.url. */
    public String apiUrl() {
        return "http://localhost:" + port() + "/api/";
    }

    /** The value for the system property poster.pixabay.url. */
    public String pixabayUrl() {
        return "http://localhost:" + port() + "/pixabay/";
    }

    /** The parameters of every feedback received, oldest first. */
    public List<Map<String, String>> feedbackReceived() {
        return Collections.unmodifiableList(feedback);
    }

    /** The path of every request received, oldest first. */
    public List<String> requestsReceived() {
        return Collections.unmodifiableList(requests);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            requests.add(path);
            if (path.startsWith("/images/")) {
                File file = new File(new File(dir, "images"), path.substring("/images/".length()));
                if (!file.isFile() || file.getName().contains("..")) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.getName().endsWith(".svg") ? "image/svg+xml" : "image/png", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            Map<String, String> params = params(ex);
            Object answer;
            if (path.startsWith("/pixabay")) {
                // Only q is read here, unlike the Pixabay API, which requires a key parameter and
                // pages its hits (20 per page unless per_page says otherwise); key, page and
                // per_page are ignored and every match comes back in one answer.
                answer = pixabay(params.getOrDefault("q", ""));
            } else if (path.startsWith("/api/")) {
                answer = api(path.substring("/api/".length()), params);
            } else {
                answer = null;
            }
            if (answer == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String server = "http://" + (host != null ? host : "localhost:" + port());
            String json = Json.write(answer).replace("{server}", server);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object api(String name, Map<String, String> p) throws IOException {
        switch (name) {
            case "plan_for_a_day":
                return home(parseLong(p.get("plan_for_a_day_date"), System.currentTimeMillis()));
            case "see_more_templates":
                return seeMore(cat -> String.valueOf(num(cat.get("id"))).equals(p.get("category_id")), t -> true);
            case "see_more_by_name": {
                String word = p.getOrDefault("category_name", "").trim().toLowerCase(Locale.ROOT);
                return seeMore(cat -> true, t -> matches(t, word));
            }
            case "all_category_posters":
                return categoryPage((int) parseLong(p.get("page"), 1));
            case "template_detail":
                return templateDetail(p.get("category_id"), p.get("poster_id"));
            case "stickers":
                return withoutAbout(read("stickers"));
            case "background_images":
                return withoutAbout(read("background_images"));
            case "business_categories":
                return withoutAbout(read("business_categories"));
            case "feedback": {
                feedback.add(p);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("status", true);
                m.put("message", "Thank you for your feedback!");
                return m;
            }
            default:
                return null;
        }
    }

    /** Sections 1 (slider), 3 (plan for a day, dated from the day asked for) and 4 (category rows). */
    private Object home(long date) throws IOException {
        List<Object> slider = new ArrayList<>();
        List<Object> plan = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> templates = templates();
        for (Map<String, Object> cat : categories()) {
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("id", cat.get("id"));
            sub.put("category_name", cat.get("category_name"));
            sub.put("thumb_img", cat.get("thumb_img"));
            if (Boolean.TRUE.equals(cat.get("slider"))) {
                slider.add(sub);
            } else if (cat.get("plan_day_offset") != null) {
                sub.put("date", date + num(cat.get("plan_day_offset")) * DAY);
                plan.add(sub);
            } else if (Boolean.TRUE.equals(cat.get("row"))) {
                List<Object> posters = new ArrayList<>();
                for (Map<String, Object> t : templates) {
                    if (num(t.get("category_id")) == num(cat.get("id"))) {
                        Map<String, Object> poster = new LinkedHashMap<>();
                        poster.put("id", t.get("poster_id"));
                        poster.put("category_id", t.get("category_id"));
                        poster.put("ratio", t.get("ratio"));
                        poster.put("poster_thumb", t.get("poster_thumb"));
                        poster.put("premium", t.get("premium"));
                        poster.put("is_new", t.get("is_new"));
                        posters.add(poster);
                    }
                }
                sub.put("poster_list", posters);
                rows.add(sub);
            }
        }
        List<Object> sections = new ArrayList<>();  // a section with nothing in it is left out
        if (!slider.isEmpty()) sections.add(section(1, slider));
        if (!plan.isEmpty()) sections.add(section(3, plan));
        if (!rows.isEmpty()) sections.add(section(4, rows));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("data", sections);
        return m;
    }

    private static Map<String, Object> section(int id, List<Object> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("section_id", id);
        m.put("data", data);
        return m;
    }

    /** The categories that pass catFilter, each with its templates that pass tplFilter (none: left out). */
    private Object seeMore(java.util.function.Predicate<Map<String, Object>> catFilter,
                           java.util.function.Predicate<Map<String, Object>> tplFilter) throws IOException {
        List<Object> data = new ArrayList<>();
        List<Map<String, Object>> templates = templates();
        for (Map<String, Object> cat : categories()) {
            if (!catFilter.test(cat)) continue;
            List<Object> posters = new ArrayList<>();
            for (Map<String, Object> t : templates) {
                if (num(t.get("category_id")) == num(cat.get("id")) && tplFilter.test(t)) {
                    posters.add(thumb(t));
                }
            }
            if (posters.isEmpty()) continue;
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("id", cat.get("id"));
            sub.put("category_name", cat.get("category_name"));
            sub.put("poster_list", posters);
            data.add(sub);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("data", data);
        return m;
    }

    /** A template matches a word when its category name or one of its tags contains it. */
    private boolean matches(Map<String, Object> t, String word) throws RuntimeException {
        if (word.isEmpty()) return false;
        for (Object tag : (List<?>) t.getOrDefault("tags", Collections.emptyList())) {
            if (String.valueOf(tag).toLowerCase(Locale.ROOT).contains(word)) return true;
        }
        try {
            for (Map<String, Object> cat : categories()) {
                if (num(cat.get("id")) == num(t.get("category_id"))
                        && String.valueOf(cat.get("category_name")).toLowerCase(Locale.ROOT).contains(word)) {
                    return true;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return false;
    }

    private Object categoryPage(int page) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> cat : categories()) {
            if (Boolean.TRUE.equals(cat.get("row"))) rows.add(cat);
        }
        List<Map<String, Object>> templates = templates();
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            Map<String, Object> cat = rows.get(i);
            List<Object> posters = new ArrayList<>();
            for (Map<String, Object> t : templates) {
                if (num(t.get("category_id")) == num(cat.get("id"))) posters.add(thumb(t));
            }
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("id", cat.get("id"));
            sub.put("category_name", cat.get("category_name"));
            sub.put("poster_list", posters);
            data.add(sub);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total_pages", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        m.put("data", data);
        return m;
    }

    private Object templateDetail(String categoryId, String posterId) throws IOException {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> t : templates()) {
            if (!String.valueOf(num(t.get("poster_id"))).equals(posterId)) continue;
            if (categoryId != null && !String.valueOf(num(t.get("category_id"))).equals(categoryId)) continue;
            Map<String, Object> poster = new LinkedHashMap<>();
            poster.put("cat_id", String.valueOf(num(t.get("category_id"))));
            poster.put("ratio", t.get("ratio"));
            poster.put("background_image", t.get("background_image"));
            poster.put("post_id", t.get("poster_id"));
            poster.put("post_thumb", t.get("poster_thumb"));
            poster.put("text_info", t.get("text_info"));
            poster.put("sticker_info", t.get("sticker_info"));
            data.add(poster);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        return m;
    }

    /** Pixabay hits whose tags contain any word of the query (an empty query: all). */
    @SuppressWarnings("unchecked")
    private Object pixabay(String q) throws IOException {
        List<Object> hits = new ArrayList<>();
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("[\\s,+]+");
        for (Object o : (List<Object>) read("pixabay").get("hits")) {
            String tags = String.valueOf(((Map<String, Object>) o).get("tags")).toLowerCase(Locale.ROOT);
            boolean match = q.trim().isEmpty();
            for (String w : words) match |= !w.isEmpty() && tags.contains(w);
            if (match) hits.add(o);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", hits.size());
        // Here total and totalHits both equal the number of hits returned, unlike the Pixabay API,
        // where totalHits counts only the hits reachable through the API and can be lower than
        // total.
        m.put("totalHits", hits.size());
        m.put("hits", hits);
        return m;
    }

    private static Map<String, Object> thumb(Map<String, Object> t) {
        Map<String, Object> poster = new LinkedHashMap<>();
        poster.put("poster_id", t.get("poster_id"));
        poster.put("ratio", t.get("ratio"));
        poster.put("poster_thumb", t.get("poster_thumb"));
        poster.put("is_new", t.get("is_new"));
        poster.put("premium", t.get("premium"));
        return poster;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> categories() throws IOException {
        return (List<Map<String, Object>>) read("categories").get("categories");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> templates() throws IOException {
        return (List<Map<String, Object>>) read("templates").get("templates");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> read(String name) throws IOException {
        File file = new File(new File(dir, "data"), name + ".json");
        return (Map<String, Object>) Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, Object> withoutAbout(Map<String, Object> m) {
        m.remove("_about");
        return m;
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : parseLong(String.valueOf(o), -1);
    }

    private static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The query parameters and, for a form body, its fields. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                decode(out.toString("UTF-8"), p);
            }
        }
        return p;
    }

    private static void decode(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Just enough JSON for the data files: objects, arrays, strings, numbers, booleans, null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) throw j.error();
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw error();
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw error();
                return l;
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error();
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
            i++;
            return b.toString();
        }

        private void expect(char c) {
            if (s.charAt(i) != c) throw error();
            i++;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("bad JSON at " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(o, b);
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
