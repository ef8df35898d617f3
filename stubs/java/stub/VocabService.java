/*
 * A stand-in for the app's vocabulary service (the /xydc/... calls of ApiService) and its
 * translation route (/32-9), for tests and the start example. It serves the word books, groups,
 * words, demo accounts and app version of the classpath resource /service.json, and the user
 * picture /avatar.png, on 127.0.0.1, and keeps accounts, tokens, collections and advice in memory, so every call does real work.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class VocabService {

    /** A user account; collection maps each collected word's autoId to its collectionId. */
    public static class Account {
        public String username, password, email, nickName;
        public final transient Map<Integer, Integer> collection = new LinkedHashMap<>();
    }

    /** The layout of service.json; a Book is a word book of typeList or a child of a subList group. */
    static class Data { Version version; List<Account> accounts; List<Book> books; List<Group> groups; List<Word> words; }
    static class Version { String versionName, versionDesc, downloadUrl; int mustUpdate; }
    static class Book { String title, classid; }
    static class Group { String title; List<Book> childList; }
    static class Word { int autoId; String name, symbol, classid; List<String> desc; boolean sound; }

    /** A refused call: its message becomes the reply's msg, with code 4001. */
    static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private static final Object NO_ROUTE = new Object();

    /** The version that appVersionUpdate offers; mustUpdate 1 makes the update mandatory. */
    public String versionName, versionDesc, downloadUrl;
    public int mustUpdate;
    /** The texts sent to addAdvice, oldest first. */
    public final List<String> advice = new ArrayList<>();
    /** The accounts by username. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Data data;
    private final Map<String, String> tokens = new HashMap<>(); // token -> username
    private int nextCollectionId = 1;
    private HttpServer server;

    public VocabService() {
        InputStream in = VocabService.class.getResourceAsStream("/service.json");
        if (in == null) throw new IllegalStateException("service.json is not on the classpath");
        try (Reader reader = new InputStreamReader(in, UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        versionName = data.version.versionName;
        versionDesc = data.version.versionDesc;
        downloadUrl = data.version.downloadUrl;
        mustUpdate = data.version.mustUpdate;
        for (Account account : data.accounts) accounts.put(account.username, account);
    }

    /** Starts serving on a free port of 127.0.0.1 and returns that port. */
    public int start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = "POST".equals(ex.getRequestMethod());
            Object reply = NO_ROUTE;
            if (post && path.equals("/32-9")) {
                reply = translate(form(ex));
            } else if (post && path.startsWith("/xydc/")) {
                reply = reply(path.substring("/xydc/".length()), form(ex), ex.getRequestHeaders().getFirst("token"));
            }
            if ("GET".equals(ex.getRequestMethod()) && path.equals("/avatar.png")) {
                send(ex, "image/png", read(VocabService.class.getResourceAsStream("/avatar.png")));
            } else if (reply != NO_ROUTE) {
                send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    /** The reply envelope of the call named name, or NO_ROUTE for an unknown name. */
    private Object reply(String name, Map<String, String> form, String token) {
        try {
            Object result = call(name, form, token);
            return result == NO_ROUTE ? NO_ROUTE : obj("code", 2000, "msg", "成功", "interfaceName", name, "data", result);
        } catch (Refusal refusal) {
            return obj("code", 4001, "msg", refusal.getMessage(), "interfaceName", name, "data", null);
        }
    }

    /** Runs the call named name and returns its reply's data, or NO_ROUTE for an unknown name. */
    private Object call(String name, Map<String, String> f, String token) {
        switch (name) {
            case "typeList":
                return data.books;
            case "subList":
                return data.groups;
            case "subInfoList":
                return page(data.words.stream().filter(w -> w.classid.equals(f.get("classId")))
                        .collect(Collectors.toList()), f, user(token));
            case "searchSub": {
                String key = f.getOrDefault("keyWord", "").toLowerCase(Locale.ROOT);
                return page(data.words.stream().filter(w -> w.name.toLowerCase(Locale.ROOT).contains(key))
                        .collect(Collectors.toList()), f, user(token));
            }
            case "subInfo": {
                Word w = word(num(f.get("autoId"), 0));
                return obj("autoId", w.autoId, "name", w.name, "symbol", w.symbol,
                        "sound", w.sound ? host() + "/sound/" + w.autoId + ".mp3" : "", "desc", w.desc,
                        "is_col", collected(user(token), w), "class_title", classTitle(w.classid),
                        "class_id", Integer.parseInt(w.classid));
            }
            case "register": {
                String username = f.get("username");
                if (empty(username)) throw new Refusal("用户名不能为空");
                if (accounts.containsKey(username)) throw new Refusal("用户名已存在");
                Account account = new Account();
                account.username = username;
                account.email = f.get("email");
                account.nickName = username;
                account.password = checkedPassword(f);
                accounts.put(username, account);
                return null;
            }
            case "usernameLogo": {
                Account account = accounts.get(f.get("username"));
                if (account == null || !Objects.equals(account.password, f.get("password"))) {
                    throw new Refusal("用户名或密码错误");
                }
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, account.username);
                return session(account, newToken);
            }
            case "userTokenLogin":
                return session(loggedIn(f.get("token"), "登录已失效"), f.get("token"));
            case "tokenLayout":
                tokens.remove(token);
                return null;
            case "userNameOut": {
                Account account = loggedIn(f.get("token"), "登录已失效");
                accounts.remove(account.username);
                tokens.values().removeIf(account.username::equals);
                return null;
            }
            case "editPassword": {
                Account account = accounts.get(f.get("username"));
                if (account == null || !Objects.equals(account.email, f.get("email"))) {
                    throw new Refusal("用户名或邮箱不正确");
                }
                account.password = checkedPassword(f);
                return null;
            }
            case "collection": {
                Account account = loggedIn(token, "请先登录");
                Word w = word(num(f.get("autoId"), 0));
                if (account.collection.remove(w.autoId) == null) account.collection.put(w.autoId, nextCollectionId++);
                return null;
            }
            case "collectionList": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : loggedIn(token, "请先登录").collection.entrySet()) {
                    Word w = word(e.getKey());
                    list.add(obj("autoId", w.autoId, "name", w.name, "collectionId", e.getValue(), "desc", w.desc));
                }
                return list;
            }
            case "addAdvice":
                if (empty(f.get("content"))) throw new Refusal("请输入反馈内容");
                advice.add(f.get("content"));
                return null;
            case "appVersionUpdate":
                return obj("versionName", versionName, "versionDesc", versionDesc, "downloadUrl", downloadUrl,
                        "mustUpdate", mustUpdate);
            default:
                return NO_ROUTE;
        }
    }

    /** English to Chinese ("3" to "1") gives the word's desc lines; Chinese to English the matching names. */
    private Map<String, Object> translate(Map<String, String> f) {
        String q = f.getOrDefault("q", "").trim();
        String direction = f.get("fromLanguage") + ">" + f.get("toLanguage");
        Set<String> found = new LinkedHashSet<>();
        for (Word w : data.words) {
            if (direction.equals("3>1") && w.name.equalsIgnoreCase(q)) found.addAll(w.desc);
            if (direction.equals("1>3") && !q.isEmpty() && w.desc.stream().anyMatch(d -> d.contains(q))) found.add(w.name);
        }
        return obj("showapi_res_code", 0, "showapi_res_error", "",
                "showapi_res_body", obj("ret_code", 0, "translation", new ArrayList<>(found)));
    }

    /** Page `page` (1-based) of `pageSize` words, with count the number of all of them. */
    private Map<String, Object> page(List<Word> words, Map<String, String> f, Account user) {
        int page = Math.max(1, num(f.get("page"), 1));
        int size = Math.max(1, num(f.get("pageSize"), 20));
        List<Object> list = new ArrayList<>();
        for (long i = (long) (page - 1) * size; i < Math.min(words.size(), (long) page * size); i++) {
            Word w = words.get((int) i);
            list.add(obj("autoId", w.autoId, "name", w.name, "is_col", collected(user, w), "desc", w.desc));
        }
        return obj("count", words.size(), "list", list);
    }

    private Map<String, Object> session(Account account, String token) {
        return obj("token", token, "userInfo", obj("headimgurl", host() + "/avatar.png", "nickName", account.nickName));
    }

    private Account user(String token) {
        String username = tokens.get(token);
        return username == null ? null : accounts.get(username);
    }

    private Account loggedIn(String token, String refusal) {
        Account account = user(token);
        if (account == null) throw new Refusal(refusal);
        return account;
    }

    private static String checkedPassword(Map<String, String> f) {
        if (empty(f.get("password"))) throw new Refusal("密码不能为空");
        if (!Objects.equals(f.get("password"), f.get("password_a"))) throw new Refusal("两次输入的密码不一致");
        return f.get("password");
    }

    private Word word(int autoId) {
        for (Word w : data.words) {
            if (w.autoId == autoId) return w;
        }
        throw new Refusal("单词不存在");
    }

    private static int collected(Account user, Word w) {
        return user != null && user.collection.containsKey(w.autoId) ? 1 : 0;
    }

    /** The title of a word class: a word book's, else a group child's. */
    private String classTitle(String classid) {
        List<Book> all = new ArrayList<>(data.books);
        for (Group g : data.groups) all.addAll(g.childList);
        return all.stream().filter(b -> b.classid.equals(classid)).map(b -> b.title).findFirst().orElse("");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    /** The url-encoded form of the request body, read as UTF-8. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(read(ex.getRequestBody()), UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }
}
