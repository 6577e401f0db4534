// Stand-in for the platform's server, which cannot be had: a small in-memory HTTP server (JDK only) that answers
// every path of the app's ApiService. Start: java -cp target/classes server.PlatformServer [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Issues tokens for the password grant, registers and signs users in, and pages, filters and orders the
 * applications, feedback, repair orders and messages it was seeded with.
 */
public final class PlatformServer {
    /** The seeded user, whom the README's saved-session start signs in as. */
    public static final String USER = "admin";
    public static final String PASSWORD = "123456";

    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    /** The fields each list's search looks in, as the app's search hints name them. */
    private final Map<String, String[]> searchFields = new HashMap<>();
    private final HttpServer http;

    public PlatformServer(int port) throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        PlatformServer server = new PlatformServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("platform server on port " + server.port());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void seed() {
        addUser(USER, PASSWORD, "张经理");
        String[] companies = {"华远机械", "中科精工", "东方液压", "北辰电气"};
        String[] people = {"王强", "李娜", "赵磊", "陈静"};
        List<Map<String, Object>> apply = new ArrayList<>(), feedback = new ArrayList<>(),
                repair = new ArrayList<>(), message = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            String company = companies[i % 4], person = people[i % 4], phone = "1380000" + (1000 + i);
            String date = String.format("2024-03-%02dT09:30:00", i);
            apply.add(record("applyTryID", i, "autoID", i, "companyID", i % 4 + 1, "companyName", company,
                    "companyUserID", 1, "contactName", person, "contactPhone", phone, "createDate", date,
                    "email", "user" + i + "@example.com", "projectName", "试用项目" + i, "status", i % 3));
            feedback.add(record("feedbackID", i, "autoID", i, "companyName", company, "companyUserID", 1,
                    "contactName", person, "contactPhone", phone, "content", "反馈内容" + i, "createDate", date,
                    "email", "user" + i + "@example.com", "feedbackContent", "已收到反馈" + i, "status", i % 3));
            List<Object> files = new ArrayList<>();
            if (i % 3 == 0) {
                files.add(record("sn", 1, "url", "http://localhost/files/repair" + i + ".jpg"));
                files.add(record("sn", 2, "url", "http://localhost/files/repair" + i + ".mp4"));
            }
            Map<String, Object> doc = record("autoID", i, "companyID", i % 4 + 1, "companyName", company,
                    "days", i % 5 + 1, "difficultyDesc", "一般", "inDate", date, "machineCode", "MC-" + i,
                    "machineTypeID", 1, "machineTypeName", "高压CR", "price", (100 * i) + ".00",
                    "processDesc", "更换密封件", "repairDocID", i, "repairID", i, "teamContactName", "维修组" + i % 2,
                    "teamContactPhone", "1390000" + (1000 + i), "userCnt", 2);
            repair.add(record("repairID", i, "autoID", i, "code", "WX2024" + (100 + i), "companyID", i % 4 + 1,
                    "companyName", company, "companyUserID", 1, "contactName", person, "contactPhone", phone,
                    "createDate", date, "email", "user" + i + "@example.com", "faultDetails", "压力不足" + i,
                    "faultMachineName", "注塑机" + i, "status", i % 3, "file_AttrList", i % 3 == 0 ? files : null,
                    "attr_FilesList", i % 3 == 0 ? files : null, "repairDocModel", doc));
            message.add(record("sysMsgRecordID", i, "autoID", i, "createDate", date, "isRead", i % 2 == 0,
                    "msgContent", "您的申请" + i + "已受理", "receiverCompanyID", 1, "receiverCompanyName", company,
                    "title", "系统通知" + i, "type", i % 4));
        }
        table("ApplyTry", apply, "companyName");
        table("Feedback", feedback, "companyName", "contactName", "contactPhone");
        table("Repair", repair, "code", "companyName", "contactName", "contactPhone", "faultMachineName");
        table("SysMsgRecord", message, "title", "msgContent");
    }

    private void table(String name, List<Map<String, Object>> rows, String... fields) {
        tables.put(name, rows);
        searchFields.put(name, fields);
    }

    private Map<String, Object> addUser(String name, String password, String displayName) {
        Map<String, Object> user = record("userID", users.size() + 1, "departmentID", 1, "password", password,
                "token", "", "type", 1, "name", displayName, "loginName", name);
        users.put(name, user);
        return user;
    }

    private static Map<String, Object> record(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String method = exchange.getRequestMethod();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        Object body;
        if (path.equals("token") && method.equals("POST")) {
            Map<String, Object> user = users.get(form.getOrDefault("username", ""));
            if (!validClient(auth)) {
                // This 401 goes out without a WWW-Authenticate header, which OAuth 2.0 requires
                // when a client that tried Basic authentication is refused.
                status = 401;
                body = record("error", "invalid_client", "error_description", "客户端认证失败");
            } else if (!"password".equals(form.get("grant_type"))) {
                status = 400;
                body = record("error", "unsupported_grant_type", "error_description", "不支持的授权类型");
            } else if (user == null || !user.get("password").equals(form.get("password"))) {
                status = 400;
                body = record("error", "invalid_grant", "error_description", "用户名或密码错误");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, (String) user.get("loginName"));
                body = record("access_token", token, "token_type", "bearer", "refresh_token", "",
                        "error_description", "");
            }
        } else if (path.equals("user/register") && method.equals("POST")) {
            String name = form.getOrDefault("username", "");
            if (name.isEmpty() || form.getOrDefault("password", "").isEmpty()) body = error("账号和密码不能为空");
            else if (!form.get("password").equals(form.get("repassword"))) body = error("两次输入的密码不一致");
            else if (users.containsKey(name)) body = error("账号已存在");
            else body = ok(withoutPassword(addUser(name, form.get("password"), name)));
        } else if (path.equals("user/login") && method.equals("POST")) {
            Map<String, Object> user = users.get(form.getOrDefault("username", ""));
            if (user == null || !user.get("password").equals(form.get("password"))) body = error("用户名或密码错误");
            else {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, (String) user.get("loginName"));
                Map<String, Object> copy = withoutPassword(user);
                copy.put("token", token);
                body = ok(copy);
            }
        } else if (path.startsWith("api/")) {
            Map<String, Object> user = userOf(auth);
            if (user == null) {
                status = 401;
                // This 401 carries no WWW-Authenticate header, which an OAuth 2.0 bearer-token
                // resource server must send when the token is missing or unknown.
                body = record("errorCode", 401, "errorMsg", "未登录或登录已过期", "data", null);
            } else {
                body = api(path, method, query, form, user);
                if (body == null) status = 404;
            }
        } else {
            status = 404;
            body = error("not found");
        }
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object api(String path, String method, Map<String, String> query, Map<String, String> form,
                       Map<String, Object> user) {
        String[] parts = path.split("/");
        if (path.equals("api/user/me") && method.equals("GET")) return ok(withoutPassword(user));
        if (path.equals("api/user/SetUserRegistrationID") && method.equals("PATCH")) {
            user.put("registrationID", form.getOrDefault("registrationID", ""));
            return ok(null);
        }
        if (parts.length == 4 && parts[1].equals("Repair") && parts[2].equals("GetByID") && method.equals("GET")) {
            Map<String, Object> order = tables.get("Repair").stream()
                    .filter(r -> String.valueOf(r.get("repairID")).equals(parts[3])).findFirst().orElse(null);
            return order == null ? record("code", 404, "message", "维修单不存在", "data", null)
                    : record("code", 200, "message", "", "data", order);
        }
        if (parts.length == 3 && parts[2].equals("GetPage") && method.equals("POST") && tables.containsKey(parts[1])) {
            return ok(page(parts[1], query, form));
        }
        return null;
    }

    /** One page of a table: rows holding the search text in a searched field, ordered as asked. */
    private Map<String, Object> page(String table, Map<String, String> query, Map<String, String> form) {
        String search = form.getOrDefault("_SearchInput", query.getOrDefault("_SearchInput", "")).trim();
        List<Map<String, Object>> rows = tables.get(table).stream()
                .filter(row -> search.isEmpty() || List.of(searchFields.get(table)).stream()
                        .anyMatch(f -> row.get(f) != null && row.get(f).toString().contains(search)))
                .collect(Collectors.toList());
        String[] order = query.getOrDefault("orderBy", "").replaceAll("\\[[^]]*]\\.", "").trim().split("\\s+");
        if (!order[0].isEmpty()) {
            Comparator<Map<String, Object>> byField =
                    Comparator.comparing(row -> ((Number) row.getOrDefault(order[0], 0)).intValue());
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("desc") ? byField.reversed() : byField);
        }
        int index = Math.max(1, Integer.parseInt(query.getOrDefault("pageIndex", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "10")));
        int from = Math.min(rows.size(), (index - 1) * size);
        return record("items", rows.subList(from, Math.min(rows.size(), from + size)), "pageIndex", index,
                "pageSize", size, "totalCount", rows.size());
    }

    /**
     * Any Basic credentials pass whose decoded text has a colon after at least one character, so
     * "app:" passes and ":x" fails, whereas an OAuth 2.0 server authenticates a client that sends
     * credentials by checking its id and secret.
     */
    private static boolean validClient(String auth) {
        if (auth == null || !auth.startsWith("Basic ")) return false;
        try {
            String client = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            return client.indexOf(':') > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The user of a token sent alone or after a scheme ("bearer ..."). */
    private Map<String, Object> userOf(String auth) {
        if (auth == null) return null;
        String token = auth.trim();
        // The word before the last space is dropped whatever it is, so "bearer t", "Basic t" and a
        // bare "t" all find token t, while OAuth 2.0 bearer usage expects the Bearer scheme,
        // matched case-insensitively.
        int space = token.lastIndexOf(' ');
        String name = tokens.get(space >= 0 ? token.substring(space + 1) : token);
        return name == null ? null : users.get(name);
    }

    private static Map<String, Object> withoutPassword(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.put("password", "");
        return copy;
    }

    private static Map<String, Object> ok(Object data) {
        return record("errorCode", 0, "errorMsg", "", "data", data);
    }

    private static Map<String, Object> error(String message) {
        return record("errorCode", -1, "errorMsg", message, "data", null);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
    static final class Json {
        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            append(out, value);
            return out.toString();
        }

        private static void append(StringBuilder out, Object value) {
            if (value instanceof Map) {
                out.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    out.append(sep);
                    append(out, e.getKey().toString());
                    out.append(':');
                    append(out, e.getValue());
                    sep = ",";
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                String sep = "";
                for (Object item : (List<?>) value) {
                    out.append(sep);
                    append(out, item);
                    sep = ",";
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') out.append('\\').append(c);
                    else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
                out.append('"');
            } else {
                out.append(value);
            }
        }
    }
}
