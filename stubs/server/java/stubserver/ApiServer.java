/*
 * Stand-in for the app's API server (api.php / index.php with ac and op): a small HTTP server on
 * 127.0.0.1 that answers the app's form POSTs with {"code","msg","data"} (code 1 = success, 0 =
 * error with a Chinese message), computed from a plain data file (stubs/server/data.json): lists
 * are filtered, sorted and paged; logins, favourites, gift claims, edits, deletes, sign-ins,
 * registrations and password changes are kept in memory. Relative URLs of the data file are
 * answered under this server's own base. It also serves placeholder pictures (/img/*.png),
 * generated APK bytes (/download/*.apk) and small pages for news and play URLs.
 * Payments only create unpaid orders. Plain JDK + Gson.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {
    private final HttpServer server;
    private final JsonObject db;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Map<String, String> sessions = new HashMap<>();   // PHPSESSID token -> uid
    private final Map<String, String> captchas = new HashMap<>();   // codeType:target -> code
    private final SecureRandom random = new SecureRandom();
    private final long startSeconds = System.currentTimeMillis() / 1000 / 3600 * 3600;
    private int serial = 1;

    /** An error answer: code 0 with this message. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** One API request: its fields (query and form) and the exchange. */
    private class Req {
        final Map<String, String> p = new HashMap<>();
        final HttpExchange ex;
        String msg = "成功";

        Req(HttpExchange ex) {
            this.ex = ex;
        }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String msg) {
            if (get(key).isEmpty()) throw new Fail(msg);
            return get(key);
        }
    }

    private ApiServer(int port, JsonObject db) throws IOException {
        this.db = db;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext("/download/", this::download);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task);
            t.setDaemon(true);
            return t;
        }));
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        try (InputStream in = Files.newInputStream(dataFile)) {
            return start(port, in);
        }
    }

    public static ApiServer start(int port, InputStream data) throws IOException {
        JsonObject db = new Gson().fromJson(new InputStreamReader(data, StandardCharsets.UTF_8), JsonObject.class);
        ApiServer s = new ApiServer(port, db);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return base;
    }

    /** The code last sent for this codeType and phone or user name (there is no SMS to read). */
    public synchronized String sentCode(String codeType, String target) {
        return captchas.get(codeType + ":" + target);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(8088, Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json"));
        System.out.println("API stand-in at " + s.base);
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(name.hashCode()));
            } else if (path.startsWith("/news/") || path.startsWith("/play/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.startsWith("/news/"), name).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/api.php") || path.endsWith("/index.php")) {
                Req r = new Req(ex);
                parseForm(ex.getRequestURI().getRawQuery(), r.p);
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), r.p);
                JsonObject answer = new JsonObject();
                try {
                    JsonElement data = api(r.get("ac"), r.get("op"), r);
                    answer.addProperty("code", 1);
                    answer.addProperty("msg", r.msg);
                    answer.add("data", data == null ? JsonNull.INSTANCE : data);
                } catch (Fail f) {
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", f.getMessage());
                    answer.add("data", JsonNull.INSTANCE);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- API

    private JsonElement api(String ac, String op, Req r) {
        switch (ac) {
            case "login": return login(r);
            case "captcha": return captcha(r);
            case "register": return register(r);
            case "forget": return forget(r);
            case "user": return user(op, r);
            case "gamecatagory": return db.get("categories");
            case "gamelist": return gameList(r);
            case "game": return game(r);
            case "search": return searchKeys();
            case "ads": return paged(mapList(all("banners"), this::urls), r);
            case "my": return my(op, r);
            case "gift": return gift(op, r);
            case "mallgoods": return mallGoods(op, r);
            case "account": return altAccounts(op, r);
            case "sellaccount": return sales(op, r);
            case "payment": return payment(op, r);
            case "news": return news(r);
            case "service": return servers(r);
            case "subject": return subject(op, r);
            case "sitehelp": return siteHelp(r);
            case "contact": return db.get("contact");
            case "sign": return sign(r);
            case "credit": return tasks(r);
            case "creditlog": return creditLog(r);
            case "wallet": return wallet(r);
            default: throw new Fail("未知的请求");
        }
    }

    // ---- account

    private JsonElement login(Req r) {
        String name = r.need("userName", "用户名不能为空");
        String password = r.need("password", "密码不能为空");
        String apiType = r.get("apiType");
        JsonObject u = find("users", "name", name);
        if (u == null && !apiType.isEmpty() && !"account".equals(apiType)) {
            // third-party login (weixin / QQ): the first login makes the account
            u = newUser(name, password);
            u.addProperty("nickName", r.get("nickName"));
            u.addProperty("avatar", r.get("avatar"));
        }
        if (u == null) throw new Fail("用户不存在");
        if (!password.equals(s(u, "password"))) throw new Fail("密码错误");
        r.msg = "登录成功";
        return session(r, u);
    }

    private JsonObject session(Req r, JsonObject u) {
        byte[] bytes = new byte[13];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        sessions.put(token.toString(), s(u, "uid"));
        r.ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + token + "; path=/");
        JsonArray cookies = new JsonArray();
        JsonObject cookie = new JsonObject();
        cookie.addProperty("name", "PHPSESSID");
        cookie.addProperty("value", token.toString());
        cookies.add(cookie);
        JsonObject data = new JsonObject();
        data.addProperty("cookies", gson.toJson(cookies));
        data.add("userInfo", userInfo(u));
        return data;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"uid", "name", "nickName", "email", "telphone", "money", "allCredit",
                "allExperience", "realName", "idCard"}) {
            o.addProperty(k, s(u, k));
        }
        o.addProperty("avatar", url(s(u, "avatar")));
        return o;
    }

    private JsonObject newUser(String name, String password) {
        int uid = 0;
        for (JsonObject u : all("users")) uid = Math.max(uid, Integer.parseInt(s(u, "uid")));
        JsonObject u = new JsonObject();
        u.addProperty("uid", String.valueOf(uid + 1));
        u.addProperty("name", name);
        u.addProperty("password", password);
        for (String k : new String[]{"nickName", "email", "telphone", "avatar", "realName", "idCard", "lastSign"}) {
            u.addProperty(k, "");
        }
        u.addProperty("money", "0.00");
        u.addProperty("allCredit", "0");
        u.addProperty("allExperience", "0");
        u.add("favorites", new JsonArray());
        u.add("played", new JsonArray());
        u.add("gifts", new JsonObject());
        db.getAsJsonArray("users").add(u);
        return u;
    }

    // codeType reg (to a new phone number), lostPasswd / login (to a known user). There is no SMS:
    // the code is printed and kept for sentCode.
    private JsonElement captcha(Req r) {
        String type = r.need("codeType", "验证码类型不能为空");
        String target = r.get("telephone").isEmpty() ? r.get("userName") : r.get("telephone");
        if (target.isEmpty()) throw new Fail("请输入手机号或用户名");
        if ("reg".equals(type)) {
            if (userByName(target) != null) throw new Fail("该手机号已注册");
        } else if (userByName(target) == null) {
            throw new Fail("用户不存在");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(type + ":" + target, code);
        System.out.println("captcha " + type + " " + target + " " + code);
        r.msg = "验证码已发送";
        return null;
    }

    private void checkCaptcha(Req r, String type, String target) {
        String code = r.need("code", "请输入验证码");
        if (!code.equals(captchas.get(type + ":" + target))) throw new Fail("验证码错误");
        captchas.remove(type + ":" + target);
    }

    private JsonElement register(Req r) {
        String phone = r.need("telephone", "请输入手机号");
        String password = r.need("password", "密码不能为空");
        if (userByName(phone) != null) throw new Fail("该手机号已注册");
        checkCaptcha(r, "reg", phone);
        JsonObject u = newUser(phone, password);
        u.addProperty("telphone", phone);
        u.addProperty("nickName", phone);
        r.msg = "注册成功";
        return session(r, u);
    }

    private JsonElement forget(Req r) {
        String name = r.need("userName", "请输入用户名");
        String password = r.need("password", "新密码不能为空");
        JsonObject u = userByName(name);
        if (u == null) throw new Fail("用户不存在");
        checkCaptcha(r, "lostPasswd", name);
        u.addProperty("password", password);
        r.msg = "密码重置成功";
        return null;
    }

    private JsonElement user(String op, Req r) {
        JsonObject u = needUser(r);
        if ("setInfo".equals(op)) {
            String realName = r.need("realName", "请输入真实姓名");
            String idCard = r.need("idCard", "请输入身份证号码");
            if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) throw new Fail("身份证号码格式不正确");
            u.addProperty("realName", realName);
            u.addProperty("idCard", idCard);
            r.msg = "实名认证成功";
        } else if ("password".equals(op)) {
            if (!r.get("oldPassword").equals(s(u, "password"))) throw new Fail("原密码错误");
            u.addProperty("password", r.need("newPassword", "新密码不能为空"));
            r.msg = "密码修改成功";
        }
        return userInfo(u);
    }

    private JsonObject userByName(String name) {
        JsonObject u = find("users", "name", name);
        return u != null ? u : find("users", "telphone", name);
    }

    /** The user of the PHPSESSID cookie, else of the uid field; null when neither names one. */
    private JsonObject currentUser(Req r) {
        String cookies = r.ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("PHPSESSID") && sessions.containsKey(kv[1])) {
                    return find("users", "uid", sessions.get(kv[1]));
                }
            }
        }
        return r.get("uid").isEmpty() ? null : find("users", "uid", r.get("uid"));
    }

    private JsonObject needUser(Req r) {
        JsonObject u = currentUser(r);
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    // ---- games

    private JsonObject gameOut(JsonObject g, JsonObject user) {
        JsonObject o = urls(g);
        JsonObject cat = find("categories", "id", s(g, "catagoryId"));
        o.addProperty("catagoryName", cat == null ? "" : s(cat, "name"));
        boolean fav = user != null && contains(user.getAsJsonArray("favorites"), s(g, "id"));
        o.addProperty("favorite", fav ? "yes" : "no");
        return o;
    }

    // type all/gameapp/gameh5, operation, catagoryId, gameName (keyword, in name or shortDesc);
    // orderStr recommend (recommended only) / hot / new, highest first
    private JsonElement gameList(Req r) {
        String type = r.get("type");
        String op = r.get("operation");
        String cat = r.get("catagoryId");
        String key = r.get("gameName").toLowerCase();
        String order = r.get("orderStr");
        Predicate<JsonObject> keep = g -> (type.isEmpty() || "all".equals(type) || type.equals(s(g, "type")))
                && (op.isEmpty() || op.equals(s(g, "operation")))
                && (cat.isEmpty() || cat.equals(s(g, "catagoryId")))
                && (key.isEmpty() || s(g, "name").toLowerCase().contains(key) || s(g, "shortDesc").toLowerCase().contains(key))
                && (!"recommend".equals(order) || n(g, "recommend") > 0);
        Comparator<JsonObject> sort;
        switch (order) {
            case "recommend": sort = byNum("recommend"); break;
            case "hot": sort = byNum("playNum"); break;
            case "new": sort = byNum("dateline"); break;
            default: sort = null;
        }
        JsonObject user = currentUser(r);
        List<JsonObject> games = filter(all("games"), keep);
        if (sort != null) games.sort(sort.reversed());
        return paged(mapList(games, g -> gameOut(g, user)), r);
    }

    private JsonElement game(Req r) {
        JsonObject g = find("games", "id", r.get("gameId"));
        if (g == null) throw new Fail("游戏不存在");
        return gameOut(g, currentUser(r));
    }

    private JsonElement searchKeys() {
        JsonArray out = new JsonArray();
        for (JsonElement k : db.getAsJsonArray("hotKeys")) {
            JsonObject o = new JsonObject();
            o.add("name", k);
            out.add(o);
        }
        return out;
    }

    // op favorite (type add / delete / list), play, gift: the user's games and claimed gifts
    private JsonElement my(String op, Req r) {
        JsonObject u = needUser(r);
        JsonArray fav = u.getAsJsonArray("favorites");
        if ("favorite".equals(op) && ("add".equals(r.get("type")) || "delete".equals(r.get("type")))) {
            String id = r.need("gameId", "游戏不存在");
            if (find("games", "id", id) == null) throw new Fail("游戏不存在");
            fav.remove(new JsonPrimitive(id));
            if ("add".equals(r.get("type"))) {
                fav.add(id);
                r.msg = "收藏成功";
            } else {
                r.msg = "取消收藏成功";
            }
            return null;
        }
        List<JsonObject> out = new ArrayList<>();
        if ("favorite".equals(op) || "play".equals(op)) {
            for (JsonElement id : u.getAsJsonArray("favorite".equals(op) ? "favorites" : "played")) {
                JsonObject g = find("games", "id", id.getAsString());
                if (g != null) out.add(gameOut(g, u));
            }
        } else if ("gift".equals(op)) {
            for (String id : u.getAsJsonObject("gifts").keySet()) {
                JsonObject g = find("gifts", "id", id);
                out.add(giftOut(g != null ? g : find("mallGoods", "id", id), u));
            }
        } else {
            throw new Fail("未知的请求");
        }
        return paged(out, r);
    }

    // ---- gifts and goods

    private JsonObject giftOut(JsonObject gift, JsonObject user) {
        JsonObject o = urls(gift);
        JsonObject g = find("games", "id", s(gift, "gameId"));
        o.addProperty("gameIcon", g == null ? "" : url(s(g, "icon")));
        if (!o.has("pic")) o.addProperty("pic", g == null ? "" : url(s(g, "icon")));
        if (!o.has("credit")) o.addProperty("credit", "0");
        o.addProperty("percent", String.valueOf(n(gift, "total") == 0 ? 0 : n(gift, "remain") * 100 / n(gift, "total")));
        if (gift.has("dateline")) o.addProperty("dateline", date(n(gift, "dateline"), "yyyy-MM-dd"));
        JsonObject claimed = user == null ? null : user.getAsJsonObject("gifts");
        o.addProperty("code", claimed != null && claimed.has(s(gift, "id")) ? claimed.get(s(gift, "id")).getAsString() : "");
        return o;
    }

    // op list (gameId), detail (id), gift: claims gift or credit goods id, data is the code
    private JsonElement gift(String op, Req r) {
        JsonObject user = currentUser(r);
        if ("gift".equals(op)) return claim(r);
        if ("detail".equals(op)) {
            JsonObject g = find("gifts", "id", r.get("id"));
            if (g == null) throw new Fail("礼包不存在");
            return giftOut(g, user);
        }
        String gameId = r.get("gameId");
        List<JsonObject> gifts = filter(all("gifts"), g -> gameId.isEmpty() || gameId.equals(s(g, "gameId")));
        return paged(mapList(gifts, g -> giftOut(g, user)), r);
    }

    private JsonElement claim(Req r) {
        JsonObject u = needUser(r);
        String id = r.need("id", "礼包不存在");
        JsonObject gift = find("gifts", "id", id);
        boolean goods = gift == null;
        if (goods) gift = find("mallGoods", "id", id);
        if (gift == null) throw new Fail("礼包不存在");
        JsonObject claimed = u.getAsJsonObject("gifts");
        r.msg = "领取成功";
        if (claimed.has(id)) return claimed.get(id);
        if (n(gift, "remain") <= 0) throw new Fail("礼包已领完");
        long credit = n(gift, "credit");
        if (credit > n(u, "allCredit")) throw new Fail("积分不足");
        String code = "LB" + id + String.format("%06d", serial++) + (char) ('A' + random.nextInt(26));
        gift.addProperty("remain", n(gift, "remain") - 1);
        claimed.addProperty(id, code);
        if (goods) {
            u.addProperty("allCredit", String.valueOf(n(u, "allCredit") - credit));
            log(u, "goods", "兑换" + s(gift, "name"), "-" + credit);
        } else {
            log(u, "gift", "领取" + s(gift, "name"), "0");
        }
        return new JsonPrimitive(code);
    }

    private JsonElement mallGoods(String op, Req r) {
        JsonObject user = currentUser(r);
        if ("detail".equals(op)) {
            JsonObject g = find("mallGoods", "id", r.get("id"));
            if (g == null) throw new Fail("商品不存在");
            return giftOut(g, user);
        }
        return paged(mapList(all("mallGoods"), g -> giftOut(g, user)), r);
    }

    // ---- alt accounts and their sale

    private JsonObject altOut(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("dateline", n(a, "dateline") * 1000);
        return o;
    }

    // op list, edit (id, name: renames), delete (id): each answers the user's alt accounts
    private JsonElement altAccounts(String op, Req r) {
        JsonObject u = needUser(r);
        String uid = s(u, "uid");
        if ("edit".equals(op) || "delete".equals(op)) {
            JsonObject a = find("altAccounts", "id", r.need("id", "小号不存在"));
            if (a == null || !uid.equals(s(a, "uid"))) throw new Fail("小号不存在");
            if ("edit".equals(op)) {
                a.addProperty("name", r.need("name", "小号名称不能为空"));
                r.msg = "修改成功";
            } else {
                if (!"no".equals(s(a, "status"))) throw new Fail("出售中的小号不能删除");
                db.getAsJsonArray("altAccounts").remove(a);
                r.msg = "删除成功";
            }
        } else if (!op.isEmpty() && !"list".equals(op)) {
            throw new Fail("未知的请求");
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : filter(all("altAccounts"), a -> uid.equals(s(a, "uid")))) out.add(altOut(a));
        return out;
    }

    private JsonObject saleOut(JsonObject sale) {
        JsonObject o = sale.deepCopy();
        JsonObject g = find("games", "id", s(sale, "gameId"));
        o.addProperty("gameName", g == null ? "" : s(g, "name"));
        o.addProperty("gameIcon", g == null ? "" : url(s(g, "icon")));
        o.addProperty("service", s(sale, "server"));
        o.addProperty("startTime", date(n(sale, "startTime"), "yyyy-MM-dd HH:mm"));
        o.addProperty("dateline", n(sale, "startTime") * 1000);
        return o;
    }

    // op list (catagoryId, orderStr startTime/sellMoney, orderType asc/desc), detail (id), buy (id:
    // an unpaid order)
    private JsonElement sales(String op, Req r) {
        if ("detail".equals(op) || "buy".equals(op)) {
            JsonObject sale = find("sales", "id", r.need("id", "商品不存在"));
            if (sale == null) throw new Fail("商品不存在");
            if ("detail".equals(op)) return saleOut(sale);
            JsonObject u = needUser(r);
            if (!"selling".equals(s(sale, "status"))) throw new Fail("该小号已售出");
            if (s(u, "uid").equals(s(sale, "uid"))) throw new Fail("不能购买自己出售的小号");
            JsonObject order = newOrder(u, "account", s(sale, "sellMoney"));
            order.addProperty("saleId", s(sale, "id"));
            r.msg = "订单已创建，请支付";
            return orderOut(order);
        }
        String cat = r.get("catagoryId");
        List<JsonObject> list = filter(all("sales"), sale -> "selling".equals(s(sale, "status"))
                && (cat.isEmpty() || cat.equals(s(find("games", "id", s(sale, "gameId")), "catagoryId"))));
        Comparator<JsonObject> sort = "sellMoney".equals(r.get("orderStr"))
                ? Comparator.comparingDouble(sale -> Double.parseDouble(s(sale, "sellMoney"))) : byNum("startTime");
        list.sort("asc".equals(r.get("orderType")) ? sort : sort.reversed());
        return paged(mapList(list, this::saleOut), r);
    }

    // ---- orders and wallet

    private JsonObject newOrder(JsonObject u, String type, String money) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "SO" + date(System.currentTimeMillis() / 1000, "yyyyMMddHHmmss") + serial++);
        o.addProperty("uid", s(u, "uid"));
        o.addProperty("orderType", type);
        o.addProperty("money", money);
        o.addProperty("payStatus", "no");
        o.addProperty("dateline", System.currentTimeMillis() / 1000);
        db.getAsJsonArray("orders").add(o);
        return o;
    }

    private JsonObject orderOut(JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject sale = find("sales", "id", s(order, "saleId"));
        JsonObject g = sale == null ? null : find("games", "id", s(sale, "gameId"));
        o.addProperty("gameName", g == null ? "" : s(g, "name"));
        o.addProperty("gameIcon", g == null ? "" : url(s(g, "icon")));
        o.addProperty("service", sale == null ? "" : s(sale, "server"));
        o.addProperty("roleName", sale == null ? "" : s(sale, "roleName"));
        return o;
    }

    // op list (orderType, fromType pay = bought / sell = sold by the user), detail (orderId),
    // pay (money: a recharge order, unpaid)
    private JsonElement payment(String op, Req r) {
        JsonObject u = needUser(r);
        String uid = s(u, "uid");
        if ("detail".equals(op)) {
            JsonObject o = find("orders", "orderId", r.get("orderId"));
            if (o == null) throw new Fail("订单不存在");
            return orderOut(o);
        }
        if ("pay".equals(op)) {
            String money = r.need("money", "请选择充值金额");
            r.msg = "订单已创建，请支付";
            return orderOut(newOrder(u, "recharge", money));
        }
        String type = r.get("orderType");
        boolean sold = "sell".equals(r.get("fromType"));
        List<JsonObject> list = filter(all("orders"), o -> (type.isEmpty() || type.equals(s(o, "orderType")))
                && (sold ? find("sales", "id", s(o, "saleId")) != null
                && uid.equals(s(find("sales", "id", s(o, "saleId")), "uid")) : uid.equals(s(o, "uid"))));
        list.sort(byNum("dateline").reversed());
        return paged(mapList(list, this::orderOut), r);
    }

    private JsonElement wallet(Req r) {
        JsonObject u = needUser(r);
        JsonObject data = new JsonObject();
        data.addProperty("money", s(u, "money"));
        JsonArray amounts = new JsonArray();
        for (JsonElement m : db.getAsJsonArray("recharge")) {
            JsonObject o = new JsonObject();
            o.add("money", m);
            amounts.add(o);
        }
        data.add("list", amounts);
        return data;
    }

    // ---- news, servers, subjects, help

    private JsonElement news(Req r) {
        String gameId = r.get("gameId");
        List<JsonObject> list = filter(all("news"), o -> gameId.isEmpty() || gameId.equals(s(o, "gameId")));
        list.sort(byNum("dateline").reversed());
        return paged(mapList(list, o -> {
            JsonObject c = o.deepCopy();
            c.addProperty("url", url("news/" + s(o, "id") + ".html"));
            return c;
        }), r);
    }

    // gameId ("" for every game); start times are hours from server start
    private JsonElement servers(Req r) {
        String gameId = r.get("gameId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all("servers")) {
            JsonObject g = find("games", "id", s(o, "gameId"));
            long start = startSeconds + n(o, "hoursFromNow") * 3600;
            if (!gameId.isEmpty() && !gameId.equals(s(o, "gameId"))) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", s(o, "id"));
            c.addProperty("gameId", s(o, "gameId"));
            c.addProperty("name", s(g, "name"));
            c.addProperty("icon", url(s(g, "icon")));
            c.addProperty("server", s(o, "server"));
            c.addProperty("startTime", String.valueOf(start));
            c.addProperty("day", date(start, "MM-dd"));
            c.addProperty("time", date(start, "HH:mm"));
            list.add(c);
        }
        list.sort(byNum("startTime"));
        return paged(list, r);
    }

    // op list, detail (id: {"info": subject, "list": its games})
    private JsonElement subject(String op, Req r) {
        if ("detail".equals(op)) {
            JsonObject subject = find("subjects", "id", r.get("id"));
            if (subject == null) throw new Fail("专题不存在");
            JsonObject user = currentUser(r);
            JsonArray games = new JsonArray();
            for (JsonElement id : subject.getAsJsonArray("gameIds")) {
                JsonObject g = find("games", "id", id.getAsString());
                if (g != null) games.add(gameOut(g, user));
            }
            JsonObject data = new JsonObject();
            data.add("info", subjectOut(subject));
            data.add("list", games);
            return data;
        }
        List<JsonObject> list = all("subjects");
        list.sort(byNum("dateline").reversed());
        return paged(mapList(list, this::subjectOut), r);
    }

    private JsonObject subjectOut(JsonObject subject) {
        JsonObject o = urls(subject);
        o.remove("gameIds");
        o.addProperty("dateline", date(n(subject, "dateline"), "yyyy-MM-dd"));
        return o;
    }

    // type: the help page key (purchaseSubsidiary): {"title", "content"}
    private JsonElement siteHelp(Req r) {
        JsonElement page = db.getAsJsonObject("siteHelp").get(r.need("type", "内容不存在"));
        if (page == null) throw new Fail("内容不存在");
        return page;
    }

    // ---- credit

    private JsonElement sign(Req r) {
        JsonObject u = needUser(r);
        String today = LocalDate.now().toString();
        if (today.equals(s(u, "lastSign"))) throw new Fail("今天已经签到过了");
        JsonObject reward = db.getAsJsonObject("sign");
        u.addProperty("lastSign", today);
        u.addProperty("allCredit", String.valueOf(n(u, "allCredit") + n(reward, "credit")));
        u.addProperty("allExperience", String.valueOf(n(u, "allExperience") + n(reward, "experience")));
        log(u, "reward", "每日签到", String.valueOf(n(reward, "credit")));
        r.msg = "签到成功";
        JsonObject data = new JsonObject();
        data.addProperty("credit", s(reward, "credit"));
        data.addProperty("experience", s(reward, "experience"));
        data.addProperty("allCredit", s(u, "allCredit"));
        data.addProperty("allExperience", s(u, "allExperience"));
        return data;
    }

    // task groups; status "1" when done (signed today, real name given), else "0"
    private JsonElement tasks(Req r) {
        JsonObject u = currentUser(r);
        JsonArray groups = db.getAsJsonArray("tasks").deepCopy();
        for (JsonElement group : groups) {
            for (JsonElement t : group.getAsJsonObject().getAsJsonArray("taskinfos")) {
                String key = s(t.getAsJsonObject(), "key");
                boolean done = u != null && (("sign".equals(key) && LocalDate.now().toString().equals(s(u, "lastSign")))
                        || ("realname".equals(key) && !s(u, "idCard").isEmpty()));
                t.getAsJsonObject().addProperty("status", done ? "1" : "0");
            }
        }
        return groups;
    }

    // the user's credit changes (type reward / gift / goods), newest first
    private JsonElement creditLog(Req r) {
        String uid = s(needUser(r), "uid");
        List<JsonObject> list = filter(all("creditLog"), o -> uid.equals(s(o, "uid")));
        list.sort(byNum("dateline").reversed());
        return paged(list, r);
    }

    private void log(JsonObject u, String type, String name, String credit) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", s(u, "uid"));
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("credit", credit);
        o.addProperty("dateline", System.currentTimeMillis() / 1000);
        db.getAsJsonArray("creditLog").add(o);
    }

    // ---------------------------------------------------------------- data helpers

    private List<JsonObject> all(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : all(key)) if (s(o, field).equals(value)) return o;
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (keep.test(o)) out.add(o);
        return out;
    }

    private static List<JsonObject> mapList(List<JsonObject> list, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(f.apply(o));
        return out;
    }

    /** {"list": the page (fields page, perPage; 1 and 20 when absent)}. */
    private static JsonObject paged(List<JsonObject> list, Req r) {
        long page = Math.max(1, parse(r.get("page")));
        long perPage = parse(r.get("perPage")) > 0 ? parse(r.get("perPage")) : 20;
        JsonArray out = new JsonArray();
        for (long i = (page - 1) * perPage; i < list.size() && i < page * perPage; i++) out.add(list.get((int) i));
        JsonObject data = new JsonObject();
        data.add("list", out);
        return data;
    }

    private static Comparator<JsonObject> byNum(String field) {
        return Comparator.comparingDouble(o -> {
            try {
                return Double.parseDouble(s(o, field));
            } catch (NumberFormatException e) {
                return 0;
            }
        });
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new JsonPrimitive(value));
    }

    /** A copy with the relative picture, download and play URLs made absolute. */
    private JsonObject urls(JsonObject in) {
        JsonObject o = in.deepCopy();
        for (String k : new String[]{"icon", "pic", "download", "play", "avatar"}) {
            if (o.has(k)) o.addProperty(k, url(s(o, k)));
        }
        if (o.has("gamePic")) {
            JsonArray pics = new JsonArray();
            for (JsonElement p : o.getAsJsonArray("gamePic")) pics.add(url(p.getAsString()));
            o.add("gamePic", pics);
        }
        return o;
    }

    private String url(String relative) {
        return relative.isEmpty() || relative.startsWith("http") ? relative : base + relative;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long n(JsonObject o, String key) {
        return parse(s(o, key));
    }

    private static long parse(String text) {
        try {
            return (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    // ---------------------------------------------------------------- files

    private String page(boolean isNews, String file) {
        String id = file.replace(".html", "");
        JsonObject o = find(isNews ? "news" : "games", "id", id);
        String title = o == null ? "" : s(o, isNews ? "title" : "name");
        String body = o == null ? "" : isNews ? s(o, "content") : "游戏加载中……";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }

    /**
     * A package download, sent at a network's pace (16 KB each 100 ms) so that it shows progress
     * and can be paused; a "Range: bytes=from-[to]" request gets that part (206), so a paused
     * download resumes. Outside the API's lock, so the API answers meanwhile.
     */
    private void download(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = apk(path.substring(path.lastIndexOf('/') + 1));
        if ("HEAD".equals(ex.getRequestMethod())) {
            send(ex, 200, "application/vnd.android.package-archive", body);
            return;
        }
        int from = 0, to = body.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        boolean part = range != null && range.matches("bytes=\\d+-\\d*");
        if (part) {
            String[] fromTo = range.substring(6).split("-", -1);
            from = Math.min(Integer.parseInt(fromTo[0]), body.length);
            if (!fromTo[1].isEmpty()) to = Math.min(Integer.parseInt(fromTo[1]), to);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(part ? 206 : 200, to + 1 - from);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = from; i <= to; i += 16384) {
                out.write(body, i, Math.min(16384, to + 1 - i));
                out.flush();
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Generated package bytes, 200 to 400 KB, the same for the same name. */
    private static byte[] apk(String name) {
        byte[] bytes = new byte[200 * 1024 + Math.floorMod(name.hashCode(), 200 * 1024)];
        bytes[0] = 'P';
        bytes[1] = 'K';
        for (int i = 2; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + name.length());
        return bytes;
    }

    /** A 64x64 PNG of one colour (from the seed), written by hand. */
    static byte[] png(int seed) throws IOException {
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);   // filter: none
            for (int x = 0; x < size; x++) {
                raw.write(0x40 + ((seed >> 16) & 0x7f));
                raw.write(0x40 + ((seed >> 8) & 0x7f));
                raw.write(0x40 + (seed & 0x7f));
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});   // 8-bit RGB
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", idat.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
