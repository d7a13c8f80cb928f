// StubServer: a stand-in for the app's server, for tests and local runs. It is NOT the real backend.
// It answers the app's HTTPS calls from small TSV files (stubs/server/data, one file a table) and keeps
// what is posted to it in memory (lost on restart). JDK only.
// Run by hand: java -Dstub.keystore=/tmp/stub.p12 stubs/server/stub/StubServer.java [port] [dataDir]
// Tests: StubServer s = StubServer.start(port, dataDir); ... s.received("login"); ... s.stop();
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final String API = "/TEST_TBL/mobile_api/api/";

    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();   // table key -> rows (with @ columns)
    private final Map<String, List<Map<String, String>>> received = new HashMap<>(); // endpoint/table name -> bodies
    private final List<String> uploadedFiles = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();                       // stored file name -> bytes
    private final Map<String, String> profilePictures = new HashMap<>();             // emp_id -> stored file name
    private List<Map<String, String>> users = new ArrayList<>();
    private String apkFile = "";
    private boolean refusing;
    private HttpsServer server;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        Path data = Path.of(args.length > 1 ? args[1] : System.getProperty("stub.data", "stubs/server/data"));
        start(port, data);
        System.out.println("StubServer on https://127.0.0.1:" + port + "/ with data " + data.toAbsolutePath());
    }

    public static StubServer start(int port, Path dataDir) throws Exception {
        StubServer s = new StubServer();
        s.load(dataDir);
        String keystore = System.getProperty("stub.keystore");
        if (keystore == null) throw new IllegalStateException("system property stub.keystore (a PKCS12 file) is not set");
        char[] pw = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keystore))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        s.server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1")), port), 0);
        s.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public synchronized List<Map<String, String>> received(String name) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> m : received.getOrDefault(name, List.of())) list.add(new LinkedHashMap<>(m));
        return list;
    }

    public synchronized List<String> uploadedFiles() {
        return new ArrayList<>(uploadedFiles);
    }

    public synchronized void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    /** Appends a row to a table in memory; a key "@emp_id" in the row limits it to that employee. */
    public synchronized void addRow(String tableKey, Map<String, String> row) {
        tables.computeIfAbsent(tableKey, k -> new ArrayList<>()).add(new LinkedHashMap<>(row));
    }

    // ---------------------------------------------------------------- data files

    private void load(Path dir) throws IOException {
        try (var list = Files.list(dir)) {
            for (Path f : (Iterable<Path>) list.sorted()::iterator) {
                String name = f.getFileName().toString();
                if (!name.endsWith(".tsv")) continue;
                List<Map<String, String>> rows = readTsv(f);
                if (name.equals("users.tsv")) {
                    users = rows;
                } else {
                    tables.put(name.substring(0, name.length() - 4), rows);
                }
            }
        }
        Path apk = dir.resolve("apk_version.txt");
        if (Files.exists(apk)) apkFile = Files.readString(apk).trim();
    }

    static List<Map<String, String>> readTsv(Path f) throws IOException {
        List<String> lines = Files.readAllLines(f, StandardCharsets.UTF_8);
        List<Map<String, String>> rows = new ArrayList<>();
        if (lines.isEmpty()) return rows;
        String[] head = lines.get(0).split("\t", -1);
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i].trim(), i < cells.length ? cells[i].trim() : "");
            rows.add(row);
        }
        return rows;
    }

    /** Rows of a table for one employee, stub-only (@) columns and empty cells left out, {today} filled in. */
    private List<Map<String, String>> rowsFor(String table, String empId, String today) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : tables.getOrDefault(table, List.of())) {
            if (!belongsTo(row, empId)) continue;
            Map<String, String> r = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : row.entrySet()) {
                if (e.getKey().startsWith("@") || e.getValue() == null || e.getValue().isEmpty()) continue;
                r.put(e.getKey(), e.getValue().replace("{today}", today));
            }
            out.add(r);
        }
        return out;
    }

    static boolean belongsTo(Map<String, String> row, String empId) {
        String owners = row.getOrDefault("@emp_id", "");
        if (owners == null || owners.isBlank()) return true;
        for (String o : owners.split(",")) if (o.trim().equals(empId)) return true;
        return false;
    }

    // ---------------------------------------------------------------- HTTP

    private record Reply(int status, String type, String body) {}

    private record Part(String name, String fileName, byte[] data) {}

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Reply r;
            synchronized (this) {
                r = refusing ? new Reply(500, null, null) : route(ex, body);
            }
            if (r.body() == null) {
                ex.sendResponseHeaders(r.status(), -1);
            } else {
                byte[] out = r.body().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", r.type() + "; charset=utf-8");
                ex.sendResponseHeaders(r.status(), out.length);
                ex.getResponseBody().write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = type != null && type.toLowerCase().startsWith("multipart/form-data");
        List<Part> parts = multipart ? multipart(body, type) : List.of();
        Map<String, String> f = parseForm(ex.getRequestURI().getRawQuery());
        if (multipart) {
            for (Part p : parts) if (p.fileName() == null) f.put(p.name(), new String(p.data(), StandardCharsets.UTF_8));
        } else {
            f.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        String emp = f.getOrDefault("emp_id", "");
        String today = f.getOrDefault("Y-m-d", "");
        if (today.isBlank()) today = LocalDate.now().toString();

        switch (path) {
            case "/wholsaleLogin.php": return login(f);
            case "/logout.php":
                keep("logout", f);
                return new Reply(200, "text/plain", "success");
            case API + "Upgrade/updateHappyPartner":
                keep("updateHappyPartner", f);
                return json(200, obj("fileName", apkFile.isEmpty() ? null : apkFile));
            case "/TEST_TBL/wholsaleOrderMdo.php":
                keep("wholsaleOrderMdo", f);
                return tableReply("TBLT_WHOLESALE_DELIVERY_ORDER", emp, today);
            case API + "Sku/getUserDetails":
                keep("getUserDetails", f);
                return tableReply("tbld_user_data", emp, today);
            case API + "WholeSaleOrder/insertWholSaleOrder": return insertWholesaleOrder(f);
            case API + "Sku/setSlabIdForWholSale": return setSlab(f);
            case API + "Delivery_Information/wholsaleOrderDelivered": return orderDelivered(f);
            case API + "Image_up/upImage": return upImage(f, parts);
            case API + "WholeSaleOrder/wholsaleProfilePicture": return profilePicture(f, parts);
            case API + "WholeSaleOrder/getWholSaleProfilePicture":
                keep("getWholSaleProfilePicture", f);
                return json(200, obj("tbld_wholsale_images", profilePictures.getOrDefault(emp, "")));
            default:
        }
        String[] seg = path.split("/");
        // /TEST_TBL/mobile_api/api/Sync/getData/<TABLE>  and  /TEST_TBL/mobile_api/api/Sync/putData/<TABLE>/<unique_column>
        if (path.startsWith(API + "Sync/getData/") && seg.length == 7) {
            keep("getData/" + seg[6], f);
            return tableReply(seg[6], emp, today);
        }
        if (path.startsWith(API + "Sync/putData/") && seg.length == 8) {
            String unique = f.get(seg[7]);
            if (unique == null) return error(400, "missing field " + seg[7]);
            keep(seg[6], f);
            return json(200, obj("column_id", unique));
        }
        return new Reply(404, "text/plain", "not found: " + path);
    }

    private Reply login(Map<String, String> f) {
        keep("login", f);
        for (Map<String, String> u : users) {
            if (u.get("user_id").equals(f.get("user_id")) && u.get("password").equals(f.get("password"))) {
                Map<String, Object> m = obj("status", "1", "message", "Login successful");
                for (String k : List.of("emp_id", "db_id", "user_type_id", "is_rural", "totalRedmabalePoint", "user_name")) {
                    m.put(k, u.getOrDefault(k, ""));
                }
                return json(200, m);
            }
        }
        return json(200, obj("status", "0", "message", "Wrong user id or password"));
    }

    private Reply tableReply(String table, String emp, String today) {
        List<Map<String, String>> rows = rowsFor(table, emp, today);
        if (rows.isEmpty()) return json(200, obj("status", "0"));
        return json(200, obj(table, obj("data", rows)));
    }

    private Reply insertWholesaleOrder(Map<String, String> f) {
        String orderId = f.get("order_id");
        List<Map<String, String>> lines = parseArray(f.getOrDefault("WholsaleOrderLine", "[]"));
        if (orderId == null || orderId.isEmpty() || lines == null) return error(400, "order_id and a JSON array WholsaleOrderLine are needed");
        keep("insertWholSaleOrder", f);
        for (Map<String, String> line : lines) {
            line.putIfAbsent("order_id", orderId);
            keep("insertWholSaleOrder_line", line);
        }
        return json(200, obj("column_ids", orderId));
    }

    /** Keeps the chosen slab and shows it in that employee's tbld_user_data row from now on. */
    private Reply setSlab(Map<String, String> f) {
        String slab = f.get("slab_id");
        if (slab == null || slab.isEmpty()) return error(400, "slab_id is needed");
        keep("setSlabIdForWholSale", f);
        String slabName = null;
        for (Map<String, String> t : tables.getOrDefault("tbld_wholsale_target_list", List.of())) {
            if (slab.equals(t.get("target_id"))) slabName = t.get("name");
        }
        for (Map<String, String> u : tables.getOrDefault("tbld_user_data", List.of())) {
            if (f.getOrDefault("emp_id", "").equals(u.get("outlet_id"))) {
                u.put("slab_id", slab);
                if (slabName != null) u.put("slab_name", slabName);
            }
        }
        return json(200, obj("column_ids", slab));
    }

    /** Keeps a wholesale delivery and marks that TBLT_WHOLESALE_DELIVERY_DATA row delivered (status_id 2). */
    private Reply orderDelivered(Map<String, String> f) {
        String id = f.get("column_id");
        List<Map<String, String>> lines = parseArray(f.getOrDefault("SalesOrderLine", "[]"));
        if (id == null || id.isEmpty() || lines == null) return error(400, "column_id and a JSON array SalesOrderLine are needed");
        keep("wholsaleOrderDelivered", f);
        for (Map<String, String> line : lines) {
            line.putIfAbsent("column_id", id);
            keep("wholsaleOrderDelivered_line", line);
        }
        for (Map<String, String> row : tables.getOrDefault("TBLT_WHOLESALE_DELIVERY_DATA", List.of())) {
            if (id.equals(row.get("column_id"))) {
                row.put("status_id", "2");
                row.put("status", "Delivered");
            }
        }
        return json(200, obj("column_ids", id));
    }

    private Reply upImage(Map<String, String> f, List<Part> parts) {
        for (Part p : parts) {
            if (p.name().equals("image") && p.fileName() != null) {
                String name = baseName(p.fileName());
                files.put(name, p.data());
                uploadedFiles.add(name);
                Map<String, String> r = new LinkedHashMap<>(f);
                r.put("@file", name);
                keep("upImage", r);
                return json(200, obj("image_name", name));
            }
        }
        return error(400, "a multipart file part named image is needed");
    }

    private Reply profilePicture(Map<String, String> f, List<Part> parts) {
        String emp = f.getOrDefault("emp_id", "");
        for (Part p : parts) {
            if (p.fileName() != null && !emp.isEmpty()) {
                String name = "profile_" + safeName(emp) + "_" + safeName(p.fileName());
                files.put(name, p.data());
                profilePictures.put(emp, name);
                Map<String, String> r = new LinkedHashMap<>(f);
                r.put("@file", name);
                keep("wholsaleProfilePicture", r);
                return json(200, obj("tbld_wholsale_insert_images", name));
            }
        }
        return error(400, "an emp_id part and a file part are needed");
    }

    private void keep(String name, Map<String, String> fields) {
        received.computeIfAbsent(name, k -> new ArrayList<>()).add(new LinkedHashMap<>(fields));
    }

    static String baseName(String s) {
        return s.substring(Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\')) + 1);
    }

    static String safeName(String s) {
        return baseName(s).replaceAll("[^A-Za-z0-9._-]", "_");
    }

    // ---------------------------------------------------------------- forms and multipart

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head);
            Matcher fn = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            parts.add(new Part(n.find() ? n.group(1) : "", fn.find() ? fn.group(1) : null, data));
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Reply json(int status, Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return new Reply(status, "application/json", sb.toString());
    }

    private static Reply error(int status, String message) {
        return json(status, obj("status", "0", "message", message));
    }

    static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Map<?, ?> m) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sep);
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (o instanceof List<?> l) {
            sb.append('[');
            for (int i = 0; i < l.size(); i++) {
                if (i > 0) sb.append(',');
                write(sb, l.get(i));
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c)); else sb.append(c);
                }
            }
            sb.append('"');
        }
    }

    /** Parses a JSON array of flat objects; every value becomes a string (JSON null stays null). Null if not such an array. */
    static List<Map<String, String>> parseArray(String s) {
        try {
            int[] at = {0};
            List<Map<String, String>> out = new ArrayList<>();
            expect(s, at, '[');
            if (peek(s, at) == ']') {
                at[0]++;
            } else {
                do {
                    Map<String, String> m = new LinkedHashMap<>();
                    expect(s, at, '{');
                    if (peek(s, at) == '}') {
                        at[0]++;
                    } else {
                        do {
                            String key = string(s, at);
                            expect(s, at, ':');
                            m.put(key, scalar(s, at));
                        } while (next(s, at, ',', '}'));
                    }
                    out.add(m);
                } while (next(s, at, ',', ']'));
            }
            if (peek(s, at) != 0) return null;
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static char peek(String s, int[] at) {
        while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++;
        return at[0] < s.length() ? s.charAt(at[0]) : 0;
    }

    private static void expect(String s, int[] at, char c) {
        if (peek(s, at) != c) throw new IllegalArgumentException("expected " + c + " at " + at[0]);
        at[0]++;
    }

    /** Reads ',' (more follows: true) or the closing char (false). */
    private static boolean next(String s, int[] at, char more, char close) {
        char c = peek(s, at);
        at[0]++;
        if (c == more) return true;
        if (c == close) return false;
        throw new IllegalArgumentException("unexpected " + c + " at " + (at[0] - 1));
    }

    private static String scalar(String s, int[] at) {
        if (peek(s, at) == '"') return string(s, at);
        int start = at[0];
        while (at[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(at[0])) < 0) at[0]++;
        String word = s.substring(start, at[0]);
        if (word.isEmpty() || word.startsWith("{") || word.startsWith("[")) throw new IllegalArgumentException("bad value at " + start);
        return word.equals("null") ? null : word;
    }

    private static String string(String s, int[] at) {
        expect(s, at, '"');
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = s.charAt(at[0]++);
            if (c == '"') return sb.toString();
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = s.charAt(at[0]++);
            switch (e) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u': sb.append((char) Integer.parseInt(s.substring(at[0], at[0] + 4), 16)); at[0] += 4; break;
                default: sb.append(e);
            }
        }
    }
}
