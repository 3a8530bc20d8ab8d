// Stand-in for the quiz server and test bank the app calls through progress.ApiService and ApiService2
// (hosts unreachable here). Serves their paths from stubs/quizserver/quiz-data.json and from what each
// device sent it. Run: mvn -B -q compile exec:java -Dexec.mainClass=quizserver.QuizServer -Dexec.arguments=8080
package quizserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class QuizServer {
    public static final String DATA = "stubs/quizserver/quiz-data.json";

    /** The loaded data file; a test may change it (e.g. add a newer version) before the app asks. */
    public final JsonObject data;
    /** Question ids bookmarked by each device. */
    private final Map<String, Set<Integer>> bookmarks = new HashMap<>();
    /** Tests loaded per paper id. */
    private final Map<Integer, Long> attempts = new HashMap<>();
    /** Every report received (the ClaimModel bodies). */
    public final List<JsonObject> reports = new ArrayList<>();
    private final HttpServer http;

    public QuizServer(JsonObject data, HttpServer http) {
        this.data = data;
        this.http = http;
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with the data file at DATA. */
    public static QuizServer start(int port) throws IOException {
        return start(port, DATA);
    }

    public static QuizServer start(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            QuizServer server = new QuizServer(new Gson().fromJson(reader, JsonObject.class),
                    HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            server.http.start();
            return server;
        }
    }

    /** The base URL for ApiClient's settings, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        QuizServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DATA);
        System.out.println("Quiz server at " + server.url() + " (-Dsscenglish.quizserver=" + server.url()
                + " -Dsscenglish.testbank=" + server.url() + ")");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/logo/")) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(Integer.parseInt(path.substring(6, 12), 16));
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer;
        if (path.equals("/api/report")) {
            answer = report(new Gson().fromJson(body, JsonObject.class));
        } else {
            Map<String, String> form = new HashMap<>();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            switch (path) {
                case "/api/updateVersion": answer = updateVersion(form.get("AppId")); break;
                case "/api/homeScreen": answer = categories(form.getOrDefault("ParentId", form.get("NestedId")), base); break;
                case "/api/papers": answer = papers(form.get("NestedId"), base); break;
                case "/api/test": answer = test(form.get("PaperId"), form.get("DeviceId"), false); break;
                case "/api/bookmarkedTest": answer = test(form.get("PaperId"), form.get("DeviceId"), true); break;
                case "/api/updateBookmark": answer = updateBookmark(form.get("DeviceId"), form.get("QuesId"), form.get("Action")); break;
                case "/api/myBookmarks": answer = myBookmarks(form.get("DeviceId"), base); break;
                default: send(ex, 404, "text/plain", ("No such path: " + path).getBytes(StandardCharsets.UTF_8)); return;
            }
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject answer(boolean status, String message, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (response != null) o.add("response", response);
        return o;
    }

    /** The app's latest version (highest VersionCode). */
    private JsonObject updateVersion(String appId) {
        JsonObject app = data.getAsJsonObject("apps").getAsJsonObject(String.valueOf(appId));
        if (app == null) return answer(false, "Unknown app " + appId, new JsonArray());
        JsonObject latest = null;
        for (JsonElement v : app.getAsJsonArray("versions"))
            if (latest == null || v.getAsJsonObject().get("VersionCode").getAsInt() > latest.get("VersionCode").getAsInt())
                latest = v.getAsJsonObject();
        JsonObject version = latest.deepCopy();
        version.addProperty("AppId", Integer.parseInt(appId));
        version.addProperty("AppName", app.get("AppName").getAsString());
        JsonArray list = new JsonArray();
        list.add(version);
        JsonObject o = answer(true, "Latest version " + version.get("versionNo").getAsString(), list);
        o.addProperty("code", 200);
        return o;
    }

    private List<JsonObject> all(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> children(int parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all("categories")) if (c.get("ParentId").getAsInt() == parentId) list.add(c);
        return list;
    }

    private List<JsonObject> papersOf(int nestedId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all("papers")) if (p.get("NestedId").getAsInt() == nestedId) list.add(p);
        return list;
    }

    /** Questions in the papers of a category and of all categories below it. */
    private int questionCount(int nestedId) {
        int n = 0;
        for (JsonObject p : papersOf(nestedId)) n += p.getAsJsonArray("questions").size();
        for (JsonObject c : children(nestedId)) n += questionCount(c.get("NestedId").getAsInt());
        return n;
    }

    private static void logo(JsonObject target, JsonObject source, String base) {
        JsonElement logo = source.get("Logo");
        target.addProperty("LogoImg", logo == null || logo.isJsonNull() ? null : base + "logo/" + logo.getAsString() + ".png");
    }

    /** The categories under parentId (0: the top level). */
    private JsonObject categories(String parentId, String base) {
        JsonArray list = new JsonArray();
        for (JsonObject c : children(parseInt(parentId))) {
            int id = c.get("NestedId").getAsInt();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"NestedId", "Name", "RcdInsTs", "RcdUpdtTs", "ParentId", "ReplaceID", "AssignRightsId"})
                row.add(key, c.get(key));
            logo(row, c, base);
            row.addProperty("IsPaper", !papersOf(id).isEmpty());
            row.addProperty("IsChild", !children(id).isEmpty());
            row.addProperty("TotalQuestionCnt", questionCount(id));
            list.add(row);
        }
        return answer(true, list.size() + " categories", list);
    }

    private static boolean allHave(JsonObject paper, String field) {
        for (JsonElement q : paper.getAsJsonArray("questions")) {
            JsonElement v = q.getAsJsonObject().get(field);
            if (v == null || v.isJsonNull() || v.getAsString().isEmpty()) return false;
        }
        return true;
    }

    private JsonObject paperRow(JsonObject p, String base) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"PaperId", "PaperName", "CreateDate", "UpdateDate", "Marks_EachQuestion",
                "NegativeMarks_EachQuestion", "Time_EachQuestion", "CustomMarks", "CustomNegMarks"})
            row.add(key, p.get(key));
        logo(row, p, base);
        row.addProperty("IsEnglish", allHave(p, "Question"));
        row.addProperty("IsHindi", allHave(p, "QuestionHindi"));
        row.addProperty("CountQuestion", p.getAsJsonArray("questions").size());
        row.addProperty("CountOccurrences", attempts.getOrDefault(p.get("PaperId").getAsInt(), 0L));
        return row;
    }

    /** The papers of a category with their languages, question counts and attempts so far. */
    private JsonObject papers(String nestedId, String base) {
        JsonArray list = new JsonArray();
        for (JsonObject p : papersOf(parseInt(nestedId))) list.add(paperRow(p, base));
        return answer(true, list.size() + " papers", list);
    }

    private JsonObject paper(int paperId) {
        for (JsonObject p : all("papers")) if (p.get("PaperId").getAsInt() == paperId) return p;
        return null;
    }

    private Set<Integer> bookmarksOf(String deviceId) {
        return bookmarks.computeIfAbsent(String.valueOf(deviceId), k -> new LinkedHashSet<>());
    }

    /** A paper's questions (each an attempt), or only those the device bookmarked. */
    private JsonObject test(String paperId, String deviceId, boolean bookmarkedOnly) {
        JsonObject p = paper(parseInt(paperId));
        if (p == null) return answer(false, "No paper " + paperId, new JsonArray());
        Set<Integer> marked = bookmarksOf(deviceId);
        JsonArray list = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            boolean isMarked = marked.contains(q.get("id").getAsInt());
            if (bookmarkedOnly && !isMarked) continue;
            q.addProperty("Isbookmark", isMarked ? 1 : 0);
            q.addProperty("CreateDate", p.get("CreateDate").getAsString());
            list.add(q);
        }
        if (!bookmarkedOnly) attempts.merge(p.get("PaperId").getAsInt(), 1L, Long::sum);
        return answer(!list.isEmpty(), list.size() + " questions", list);
    }

    private JsonObject question(int id) {
        for (JsonObject p : all("papers"))
            for (JsonElement q : p.getAsJsonArray("questions"))
                if (q.getAsJsonObject().get("id").getAsInt() == id) return q.getAsJsonObject();
        return null;
    }

    private JsonObject updateBookmark(String deviceId, String quesId, String action) {
        int id = parseInt(quesId);
        if (deviceId == null || question(id) == null) return answer(false, "No question " + quesId, null);
        if ("Add".equals(action)) {
            boolean added = bookmarksOf(deviceId).add(id);
            return answer(added, added ? "Bookmark added" : "Already bookmarked", null);
        }
        if ("Remove".equals(action)) {
            boolean removed = bookmarksOf(deviceId).remove(id);
            return answer(removed, removed ? "Bookmark removed" : "Not bookmarked", null);
        }
        return answer(false, "Unknown action " + action, null);
    }

    /** One row per paper the device bookmarked questions in. */
    private JsonObject myBookmarks(String deviceId, String base) {
        Set<Integer> marked = bookmarksOf(deviceId);
        JsonArray list = new JsonArray();
        for (JsonObject p : all("papers")) {
            int count = 0;
            for (JsonElement q : p.getAsJsonArray("questions"))
                if (marked.contains(q.getAsJsonObject().get("id").getAsInt())) count++;
            if (count == 0) continue;
            JsonObject row = new JsonObject();
            row.add("Name", p.get("PaperName"));
            logo(row, p, base);
            row.add("nestedid", p.get("PaperId"));
            row.addProperty("isenglish", allHave(p, "Question"));
            row.addProperty("ishindi", allHave(p, "QuestionHindi"));
            row.addProperty("deviceid", deviceId);
            row.addProperty("cnt", count);
            list.add(row);
        }
        return answer(!list.isEmpty(), list.isEmpty() ? "No bookmarks" : list.size() + " bookmarked papers", list);
    }

    private JsonObject report(JsonObject claim) {
        JsonElement quesId = claim == null ? null : claim.get("QuesId");
        JsonElement text = claim == null ? null : claim.get("ReportText");
        if (quesId == null || quesId.isJsonNull() || question(parseInt(quesId.getAsString())) == null)
            return answer(false, "No question to report", null);
        if (text == null || text.isJsonNull() || text.getAsString().trim().isEmpty())
            return answer(false, "Empty report", null);
        reports.add(claim);
        return answer(true, "Report received (" + reports.size() + ")", null);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
