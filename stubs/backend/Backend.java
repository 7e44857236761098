// Stand-in for the app's backend servers (apps., courseapi., api., umobile., ... hosts and the file storage), served on 127.0.0.1 with in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The first path segment names the host the app meant (apps, courseapi, api, ...); the app is
 * pointed here by the system property mooc.backend=127.0.0.1:PORT (see URLConstants.host).
 * Requests and answers use the wire format documented at the top of the app's StringUtil: a "y"
 * field holding Base64 of the JSON parameters, a "result" field holding Base64 of the JSON
 * result, and "ut" = MD5 hex of loginName + ":" + password.
 */
public final class Backend {

    public static final String PROPERTY = "mooc.backend";

    private final Store s = new Store();
    private HttpServer server;
    private ExecutorService workers;

    /** Starts on 127.0.0.1 at the port (0 picks a free one). */
    public synchronized Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        workers = Executors.newCachedThreadPool();
        server.setExecutor(workers);
        server.start();
        s.files.put("leicloud/coursePlayer.zip", playerZip());
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            workers.shutdownNow();
            server = null;
        }
    }

    /** host:port, the value for the system property mooc.backend. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The text of an issued captcha (a person reads it off the image). */
    public synchronized String captcha(String verKey) {
        return s.captchas.get(verKey);
    }

    /** The text of the captcha issued last and not yet used: the one the app shows now. */
    public synchronized String shownCaptcha() {
        String found = null;
        for (String text : s.captchas.values()) {
            found = text;
        }
        return found;
    }

    /** The school's administration makes a teacher account (the app's registration makes students). */
    public synchronized void teacher(String phone, String password) {
        account(phone, phone, password, Store.ROLE_TEA);
    }

    /** The school's administration makes a student account by login name only: no phone, no mail. */
    public synchronized void student(String name, String password) {
        account(name, "", password, Store.ROLE_STU);
    }

    private void account(String login, String phone, String password, int role) {
        if (s.byLogin(login) != null) {
            throw new IllegalStateException("user has been existed: " + login);
        }
        Store.User u = new Store.User();
        u.id = s.nextId();
        u.loginName = login;
        u.cellphone = phone;
        u.name = login;
        u.passwordMd5 = md5(password);
        u.role = role;
        s.users.put(u.id, u);
    }

    /** The last code sent to a phone or mail address and not yet used (no phone exists here). */
    public synchronized String sentCode(String target) {
        String found = null;
        for (Map.Entry<String, String> e : s.codes.entrySet()) {
            if (e.getKey().endsWith(":" + target)) {
                found = e.getValue();
            }
        }
        return found;
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(PROPERTY + "=" + b.address());
    }

    // ---------------------------------------------------------------- plumbing

    private static final class Req {
        String method;
        String sub;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        byte[] body;
        HttpExchange ex;
        Store.User user;

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** The parameters of a "y"-wrapped body. */
        JsonObject y() {
            String y = str(json(), "y");
            try {
                return JsonParser.parseString(new String(Base64.getDecoder().decode(y), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        int qi(String name) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private static Reply json(int status, JsonElement e) {
        return new Reply(status, e.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static Reply ok(int code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", result);
        }
        return json(200, o);
    }

    private static Reply ok(JsonElement result) {
        return ok(1, "", result);
    }

    /** A refusal the app reports through fail() with this message. */
    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return json(status, o);
    }

    private static String b64(JsonElement e) {
        return Base64.getEncoder().encodeToString(e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String name) {
        try {
            return Integer.parseInt(str(o, name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.body = readAll(ex.getRequestBody());
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    r.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String p = ex.getRequestURI().getPath();
            synchronized (this) {
                if (host != null && host.split(":")[0].endsWith(".localhost")) {
                    // An object storage bucket (bucket.localhost): the OBS stand-in's PUTs and the reads after it.
                    reply = storage(r, host.split(":")[0], p);
                } else {
                    int slash = p.indexOf('/', 1);
                    r.sub = slash < 0 ? p.substring(1) : p.substring(1, slash);
                    r.path = slash < 0 ? "/" : p.substring(slash);
                    reply = route(r);
                }
            }
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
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

    private boolean is(Req r, String method, String sub, String path) {
        return r.method.equalsIgnoreCase(method) && r.sub.equals(sub) && r.path.equals(path);
    }

    private Matcher match(Req r, String method, String sub, String regex) {
        if (!r.method.equalsIgnoreCase(method) || !r.sub.equals(sub)) {
            return null;
        }
        Matcher m = Pattern.compile(regex).matcher(r.path);
        return m.matches() ? m : null;
    }

    /** The user of the session token the request carries (Authorization, UA-AUTHORIZATION or the token cookie). */
    private Store.User sessionUser(Req r) {
        List<String> tokens = new ArrayList<>();
        for (String h : new String[]{"Authorization", "UA-AUTHORIZATION"}) {
            List<String> all = r.ex.getRequestHeaders().get(h);
            if (all != null) {
                for (String v : all) {
                    tokens.add(v.startsWith("oauth2 ") ? v.substring(7) : v);
                }
            }
        }
        String cookie = r.header("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                if (part.trim().startsWith("token=")) {
                    tokens.add(part.trim().substring(6));
                }
            }
        }
        for (int i = tokens.size() - 1; i >= 0; i--) {
            Integer id = s.sessions.get(tokens.get(i).trim());
            if (id != null) {
                return s.users.get(id);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- routes

    private Reply route(Req r) {
        Reply open = openRoute(r);
        if (open != null) {
            return open;
        }
        if (!r.sub.equals("apps") && !r.sub.equals("courseapi") && !r.sub.equals("api")) {
            // The web-page hosts (umobile, mooc, www, homework, help): their pages are not served here.
            return new Reply(404, ("No page " + r.sub + r.path + " on this server.").getBytes(StandardCharsets.UTF_8), "text/plain;charset=utf-8");
        }
        r.user = sessionUser(r);
        if (r.user == null) {
            return tokenError();
        }
        Reply signed = userRoute(r);
        if (signed == null) signed = unreadRoute(r);
        if (signed == null) signed = feedbackRoute(r);
        if (signed == null) signed = courseRoute(r);
        if (signed == null) signed = classRoute(r);
        if (signed == null) signed = announcementRoute(r);
        if (signed == null) signed = resourceRoute(r);
        if (signed == null) signed = homeworkRoute(r);
        if (signed == null) signed = liveRoute(r);
        if (signed == null) signed = memberRoute(r);
        if (signed == null) signed = courseHomeRoute(r);
        if (signed == null) signed = classAdminRoute(r);
        if (signed == null) signed = messageRoute(r);
        if (signed == null) signed = readerRoute(r);
        if (signed == null) signed = spokenRoute(r);
        return signed != null ? signed : error(404, "no such endpoint: " + r.sub + r.path);
    }

    /** 2201: the app's token-expired code, which sends the user back to login. */
    private static Reply tokenError() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 2201);
        o.addProperty("message", "登录已过期，请重新登录");
        return json(401, o);
    }

    /** Endpoints needing no session. */
    private Reply openRoute(Req r) {
        if (is(r, "GET", "courseapi", "/captcha")) return captcha();
        if (is(r, "GET", "courseapi", "/phoneregioncodes")) return regionCodes();
        if (is(r, "POST", "courseapi", "/login/sendsms/v2")) return sendSms(r.y(), "login");
        if (is(r, "POST", "courseapi", "/register/sendsms")) return sendSms(r.json(), "register");
        if (is(r, "POST", "courseapi", "/register")) return register(r.json());
        if (is(r, "POST", "apps", "/login/v2") || is(r, "POST", "apps", "/user/enter/v2")) return login(r.y());
        if (is(r, "POST", "courseapi", "/cellphonelogin/v2")) return phoneLogin(r.y());
        if (is(r, "POST", "courseapi", "/password/sendsms")) {
            // The forgotten-password page (URLConstants.FORGET_PWD): {"cellphone"}; the code goes to an account's phone.
            String phone = str(r.json(), "cellphone");
            if (s.byPhone(phone) == null) return ok(0, "该手机号未注册", null);
            s.issueCode("findpwd", phone.trim());
            return ok(null);
        }
        if (is(r, "POST", "courseapi", "/password/reset")) {
            // {"cellphone", "code", "password"}: the page then hands the login name and the new password to the login screen.
            JsonObject p = r.json();
            Store.User u = s.byPhone(str(p, "cellphone"));
            String password = str(p, "password");
            if (password == null || password.isEmpty()) return ok(0, "请输入新密码", null);
            if (u == null || !s.useCode("findpwd", u.cellphone, str(p, "code"))) return ok(0, "验证码错误", null);
            u.passwordMd5 = md5(password);
            JsonObject o = new JsonObject();
            o.addProperty("loginName", u.loginName);
            return ok(o);
        }
        if (is(r, "POST", "courseapi", "/users/switchrole")) return switchRole(r);
        if (is(r, "GET", "apps", "/feeds/check2update")) return json(200, new JsonObject());
        if (is(r, "GET", "courseapi", "/oralresource/version")) return json(200, new JsonObject());
        if (is(r, "GET", "courseapi", "/obs/cloudId")) return ok(new com.google.gson.JsonPrimitive("1"));
        if (is(r, "GET", "apps", "/apns/singleAccountImport")) {
            // Asked with a plain request and no session (ChatViewModel.importUser). Every account of this
            // server is known to the IM stand-in by its login name.
            Store.User other = s.byLogin(r.query.get("loginName"));
            return other == null ? new Reply(200, new byte[0], "application/json;charset=utf-8") : json(200, new com.google.gson.JsonPrimitive(other.loginName));
        }
        if (is(r, "POST", "apps", "/wechatLogin") || is(r, "POST", "apps", "/wechatBind")) {
            return ok(0, "该微信未绑定账号", null);
        }
        if (r.sub.equals("leicloud")) return storage(r, "leicloud", r.path);
        if (r.sub.equals("live")) return live(r);
        if (r.sub.equals("courseapi") && (r.path.startsWith("/textbook/") || r.path.startsWith("/oc/textbook/"))) {
            // Textbooks are licensed content: only those the school bought for the user (entitle) are answered as
            // theirs; this stand-in makes and accepts no activation code.
            r.user = sessionUser(r);
            Reply bought = r.user == null ? null : textbookRoute(r);
            if (bought == null && r.user != null) bought = courseTextbookRoute(r);
            if (bought != null) return bought;
            if (r.path.equals("/textbook/qrcode/permissionInfo")) {
                JsonObject o = new JsonObject();
                o.addProperty("status", 0);
                o.addProperty("message", "你没有这本教材的使用权限");
                return json(200, o);
            }
            if (r.method.equals("GET") && (r.path.endsWith("/list") || r.path.startsWith("/oc/textbook/"))) {
                return json(200, new JsonArray());
            }
            return ok(0, "你没有这本教材的使用权限", null);
        }
        return null;
    }

    private Reply userRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "POST", "apps", "/logout")) {
            s.sessions.values().removeIf(id -> id == u.id);
            return ok(null);
        }
        Matcher m = match(r, "GET", "courseapi", "/users/(\\d+)/menu/(\\d+)");
        if (m != null) {
            JsonObject o = new JsonObject();
            o.addProperty("permission", Integer.parseInt(m.group(1)) == u.id ? u.permission : 0);
            return ok(o);
        }
        if (is(r, "GET", "courseapi", "/users/menu/hasMenu/v2")) return ok(new com.google.gson.JsonPrimitive(0));
        m = match(r, "GET", "courseapi", "/users/(\\d+)");
        if (m != null) {
            Store.User other = s.users.get(Integer.parseInt(m.group(1)));
            return other == null ? ok(0, "用户不存在", null) : ok(userJson(other));
        }
        m = match(r, "GET", "apps", "/apns/tags/(\\d+)");
        if (m != null) {
            // The push tags of the user: one per class it belongs to, as "class_<id>".
            if (Integer.parseInt(m.group(1)) != u.id) return error(400, "不是你的账号");
            JsonArray tags = new JsonArray();
            for (Store.Clazz k : s.classes.values()) {
                Store.Course c = s.courses.get(k.ocId);
                if (k.students.contains(u.id) || (c != null && c.creator == u.id)) tags.add("class_" + k.id);
            }
            return json(200, tags);
        }
        if (is(r, "GET", "apps", "/activity/showList") || is(r, "GET", "apps", "/activity/access")) {
            // Extra activity types: 6, live teaching, is open to teachers (see liveRoute); the others
            // need services this stand-in does not run.
            boolean live = u.role == Store.ROLE_TEA;
            JsonObject o = new JsonObject();
            JsonArray shown = new JsonArray();
            if (live) shown.add(6);
            o.add("list", shown);
            o.addProperty("canAccess", live && r.qi("activityTypeId") == 6);
            o.addProperty("reason", live ? "暂不支持该活动" : "只有老师可以使用");
            return json(200, o);
        }
        if (is(r, "POST", "courseapi", "/user/c")) return ok(new com.google.gson.JsonPrimitive(false));
        if (is(r, "POST", "courseapi", "/user/sci")) return ok(null);
        if (is(r, "POST", "apps", "/user/updateUser/v2")) {
            JsonObject p = r.y();
            if (p.has("name")) u.name = str(p, "name");
            if (p.has("studentID")) u.studentId = str(p, "studentID");
            if (p.has("sex")) u.sex = num(p, "sex");
            if (p.has("email")) u.email = str(p, "email");
            return ok(userJson(u));
        }
        if (is(r, "POST", "apps", "/user/updateUserPassword/v2")) {
            JsonObject p = r.y();
            // Both passwords come as MD5 hex, as the login sends them.
            String newPwd = str(p, "newPwd");
            if (num(p, "userID") != u.id || !u.passwordMd5.equals(str(p, "oldPwd")) || newPwd == null || !newPwd.matches("[0-9a-f]{32}")) {
                return ok(0, "原密码错误", null);
            }
            u.passwordMd5 = newPwd;
            return ok(null);
        }
        if (is(r, "POST", "apps", "/user/updateAvatar")) {
            JsonObject p = r.json();
            if (num(p, "userId") != u.id || str(p, "avatarUrl") == null) return error(400, "不是你的账号");
            u.avatar = str(p, "avatarUrl");
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("message", "");
            o.addProperty("success", true);
            o.addProperty("result", u.avatar);
            return json(200, o);
        }
        if (is(r, "POST", "courseapi", "/user/sendbindingcode/v2")) return sendSms(r.y(), "binding");
        if (is(r, "POST", "courseapi", "/user/verifybindingcode/v2")) {
            JsonObject p = r.y();
            if (!s.useCode("binding", str(p, "cellphone"), str(p, "code"))) return ok(0, "验证码错误", null);
            u.cellphone = str(p, "cellphone");
            return ok(null);
        }
        if (is(r, "POST", "courseapi", "/users/sendmail/v2")) {
            JsonObject p = r.y();
            if (!s.useCaptcha(str(p, "verKey"), str(p, "captcha"))) return ok(0, "图形验证码错误", null);
            s.issueCode("mail", str(p, "mail"));
            return ok(null);
        }
        if (is(r, "POST", "courseapi", "/users/verifymailcode/v2")) {
            JsonObject p = r.y();
            if (!s.useCode("mail", str(p, "mail"), str(p, "code"))) return ok(0, "验证码错误", null);
            u.email = str(p, "mail");
            return ok(null);
        }
        if (is(r, "GET", "courseapi", "/files/getUptoken")) {
            String token = s.newToken();
            s.uploadTokens.put(token, r.query.get("fileName"));
            JsonObject o = new JsonObject();
            o.addProperty("uptoken", token);
            o.addProperty("saveKey", "");
            return json(200, o);
        }
        if (is(r, "GET", "courseapi", "/obs/uploadToken")) {
            String token = s.newToken();
            s.uploadTokens.put(token, "");
            JsonObject o = new JsonObject();
            o.addProperty("bucket", "obs");
            o.addProperty("endpoint", "localhost:" + server.getAddress().getPort());
            o.addProperty("ak", "u" + u.id);
            o.addProperty("sk", token);
            o.addProperty("securitytoken", token);
            return ok(new com.google.gson.JsonPrimitive(o.toString()));
        }
        if (r.method.equals("GET") && r.sub.equals("courseapi") && r.path.startsWith("/obs/transcoding/")) {
            return s.files.containsKey("obs.localhost" + "/" + r.query.get("path")) ? ok(null) : ok(0, "文件不存在", null);
        }
        return null;
    }

    /** Storage stand-in: PUT stores the bytes under the key, GET serves them back. */
    private Reply storage(Req r, String area, String path) {
        String key = area + path;
        if (r.method.equals("PUT")) {
            String auth = r.header("Authorization");
            // A leicloud upload token is removed by the first PUT that uses it, whereas Qiniu's
            // own upload tokens stay usable until their deadline. A bucket-host PUT passes when
            // x-obs-security-token is any issued token. No request signature is checked, unlike
            // OBS, which verifies one computed from the secret key.
            boolean granted = area.equals("leicloud")
                    ? auth != null && auth.startsWith("UpToken ") && s.uploadTokens.remove(auth.substring(8)) != null
                    : s.uploadTokens.containsKey(String.valueOf(r.header("x-obs-security-token")));
            if (!granted) {
                return error(401, "没有上传凭证");
            }
            s.files.put(key, r.body);
            if (area.equals("leicloud") && key.matches("(?i).*\\.(wav|amr|aac|m4a|ogg|wma|flac|3gpp)")) {
                // The storage service transcodes audio to an .mp3 beside it, the key the app reports
                // (UploadUtil.upload2Qiniu); there is no encoder here, so it holds the same bytes.
                s.files.put(key.substring(0, key.lastIndexOf('.')) + ".mp3", r.body);
            }
            return json(200, new JsonObject());
        }
        byte[] data = s.files.get(key);
        return data == null ? error(404, "文件不存在") : new Reply(200, data, "application/octet-stream");
    }

    /** The streaming server's live streams (live/SERIAL.flv) and who publishes each. */
    private final Map<String, String> streams = new LinkedHashMap<>();

    /**
     * Streaming server: the classroom server starts a room's stream (PUT, the publisher's name) and ends it
     * (DELETE); while it runs, players get it (GET) as HTTP-FLV.
     */
    private Reply live(Req r) {
        String key = r.path.substring(1);
        if (r.method.equals("PUT")) {
            streams.put(key, new String(r.body, StandardCharsets.UTF_8));
            return json(200, new JsonObject());
        }
        String publisher = r.method.equals("DELETE") ? streams.remove(key) : streams.get(key);
        if (publisher == null) {
            return error(404, "直播不存在");
        }
        return r.method.equals("DELETE") ? json(200, new JsonObject()) : new Reply(200, flv(publisher), "video/x-flv");
    }

    /**
     * A live FLV stream as it starts: the header (audio and video) and the onMetaData tag naming the publisher;
     * no camera or microphone is here, so no frames follow.
     */
    private static byte[] flv(String publisher) {
        try {
            ByteArrayOutputStream meta = new ByteArrayOutputStream();
            java.io.DataOutputStream m = new java.io.DataOutputStream(meta);
            m.writeByte(2);
            m.writeUTF("onMetaData");
            m.writeByte(8);
            m.writeInt(1);
            m.writeUTF("title");
            m.writeByte(2);
            m.writeUTF(publisher);
            m.writeShort(0);
            m.writeByte(9);
            ByteArrayOutputStream flv = new ByteArrayOutputStream();
            java.io.DataOutputStream f = new java.io.DataOutputStream(flv);
            f.writeBytes("FLV");
            f.writeByte(1);
            f.writeByte(5);
            f.writeInt(9);
            f.writeInt(0);
            // Script tag: type 18 and data size, timestamp 0, stream 0.
            f.writeInt(18 << 24 | meta.size());
            f.writeInt(0);
            f.writeShort(0);
            f.writeByte(0);
            meta.writeTo(f);
            f.writeInt(11 + meta.size());
            return flv.toByteArray();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- accounts

    private Reply captcha() {
        String verKey = s.newToken();
        String text = s.digits(4);
        s.captchas.put(verKey, text);
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(Captcha.png(text)));
        o.addProperty("verKey", verKey);
        return json(200, o);
    }

    /** The phone area codes the area pickers list. */
    private Reply regionCodes() {
        String[][] codes = {{"中国大陆", "+86"}, {"中国香港", "+852"}, {"中国澳门", "+853"}, {"中国台湾", "+886"},
                {"马来西亚", "+60"}, {"南非", "+27"}, {"赞比亚", "+260"}, {"美国", "+1"}, {"英国", "+44"}};
        JsonArray list = new JsonArray();
        for (int i = 0; i < codes.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("countryName", codes[i][0]);
            o.addProperty("countryCode", codes[i][1]);
            list.add(o);
        }
        return json(200, list);
    }

    /** A code for logging in with (the phone must have an account), registering or binding (it must have none). */
    private Reply sendSms(JsonObject p, String purpose) {
        String phone = str(p, "cellphone");
        if (phone == null || phone.trim().length() < 7) return ok(0, "手机号格式不正确", null);
        if (!s.useCaptcha(str(p, "verKey"), str(p, "captcha"))) return ok(0, "图形验证码错误", null);
        if (purpose.equals("login") && s.byPhone(phone) == null) return ok(0, "该手机号未注册", null);
        if (!purpose.equals("login") && s.byLogin(phone) != null) return ok(0, "user has been existed", null);
        s.issueCode(purpose, phone.trim());
        return ok(null);
    }

    private Reply register(JsonObject p) {
        String name = str(p, "loginName");
        String password = str(p, "password");
        String phone = str(p, "cellphone");
        if (name == null || name.trim().isEmpty() || password == null || password.isEmpty()) {
            return ok(0, "请输入账号和密码", null);
        }
        if (s.byLogin(name) != null || (phone != null && s.byLogin(phone) != null)) {
            return ok(0, "user has been existed", null);
        }
        if (!s.useCode("register", phone == null ? "" : phone.trim(), str(p, "code"))) {
            return ok(0, "验证码错误", null);
        }
        Store.User u = new Store.User();
        u.id = s.nextId();
        u.loginName = name.trim();
        u.passwordMd5 = md5(password);
        u.cellphone = phone == null ? "" : phone.trim();
        u.orgId = num(p, "orgId");
        u.name = u.loginName;
        s.users.put(u.id, u);
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("message", "");
        o.addProperty("result", b64(userJson(u)));
        return json(200, o);
    }

    private Reply login(JsonObject p) {
        String name = str(p, "loginName");
        String password = str(p, "password");
        Store.User u = s.byLogin(name);
        if (u == null || password == null || !password.equals(u.passwordMd5)
                || !md5(name + ":" + password).equals(str(p, "ut"))) {
            return error(400, "账号或密码错误");
        }
        return session(u, 200);
    }

    private Reply phoneLogin(JsonObject p) {
        String phone = str(p, "cellphone");
        String code = str(p, "code");
        Store.User u = s.byPhone(phone);
        if (u == null || code == null || !md5(phone + ":" + md5(code)).equals(str(p, "ut"))
                || !s.useCode("login", phone.trim(), code)) {
            return ok(0, "验证码错误", null);
        }
        return session(u, 1);
    }

    /** A new session: the account JSON (with its token) in the encoded "result". */
    private Reply session(Store.User u, int code) {
        String token = s.newToken();
        s.sessions.put(token, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", "");
        o.addProperty("result", b64(accountJson(u, token)));
        return json(200, o);
    }

    /** Switches the token's user between teacher and student; the answer is the new account itself. */
    private Reply switchRole(Req r) {
        Store.User u = sessionUser(r);
        if (u == null) return tokenError();
        u.role = u.role == Store.ROLE_STU ? Store.ROLE_TEA : Store.ROLE_STU;
        String token = s.newToken();
        s.sessions.put(token, u.id);
        JsonObject o = accountJson(u, token);
        o.addProperty("code", 1);
        o.addProperty("message", "");
        return json(200, o);
    }

    private JsonObject userJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userID", u.id);
        o.addProperty("userId", u.id);
        o.addProperty("loginName", u.loginName);
        o.addProperty("userName", u.loginName);
        o.addProperty("name", u.name);
        o.addProperty("role", u.role);
        o.addProperty("sex", u.sex);
        o.addProperty("email", u.email);
        o.addProperty("telphone", u.cellphone);
        o.addProperty("cellphone", u.cellphone);
        o.addProperty("avatar", u.avatar);
        o.addProperty("studentID", u.studentId);
        o.addProperty("permission", u.permission);
        o.addProperty("registerMode", 1);
        return o;
    }

    private JsonObject accountJson(Store.User u, String token) {
        JsonObject o = userJson(u);
        o.addProperty("token", token);
        o.addProperty("unionId", "");
        // Teachers are certified by their school: they may change class codes, years and courses.
        o.addProperty("certified", u.role == Store.ROLE_TEA);
        JsonObject org = new JsonObject();
        org.addProperty("id", u.orgId);
        org.addProperty("name", "");
        org.addProperty("logo", "");
        o.add("org", org);
        o.add("pushIDs", new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- feedback

    /** The opinion sent from the about screen's feedback form, kept with its contact. */
    private Reply feedbackRoute(Req r) {
        if (!is(r, "POST", "apps", "/feeds/feedback/v2")) return null;
        JsonObject p = r.json();
        String content = str(p, "content");
        if (content == null || content.trim().isEmpty()) return ok(0, "请输入反馈内容", null);
        JsonObject kept = new JsonObject();
        kept.addProperty("userId", r.user.id);
        kept.addProperty("content", content.trim());
        kept.addProperty("contact", str(p, "contact"));
        s.feedbacks.add(kept);
        return ok(null);
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<String> feedbacks() {
        List<String> out = new ArrayList<>();
        for (JsonObject o : s.feedbacks) out.add(str(o, "content"));
        return out;
    }

    // ---------------------------------------------------------------- unread messages and notices

    /** Chat messages the app reports as sent (saveImMsg) count for the receiver until it clears them; unread announcements of its classes count too. */
    private Reply unreadRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "POST", "apps", "/im/saveImMsg")) {
            JsonObject p = r.json();
            if (num(p, "from") != u.id || !s.users.containsKey(num(p, "to"))) return ok(0, "用户不存在", null);
            s.unreadIm.merge(num(p, "to"), 1, Integer::sum);
            return ok(null);
        }
        if (is(r, "POST", "apps", "/im/clearUnreadImMsg")) {
            s.unreadIm.remove(u.id);
            return ok(null);
        }
        if (is(r, "GET", "apps", "/im/getUnreadImMsgNum")) {
            int count = s.unreadIm.getOrDefault(u.id, 0);
            for (Store.Announcement a : s.announcements.values()) {
                if (s.inCourse(a.ocId, u.id) && !a.readBy.contains(u.id) && s.courses.get(a.ocId).creator != u.id) count++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("data", count);
            return json(200, o);
        }
        return null;
    }

    // ---------------------------------------------------------------- speech evaluation records

    /** The speech evaluations reported for a user, oldest first: the text read and its score ("-" while unanswered). */
    public synchronized List<String> spokenRecords(String loginName) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : s.spokenRecords.getOrDefault(s.byLogin(loginName).id, new ArrayList<>())) {
            out.add(str(o, "refText") + ": " + (o.get("response").getAsBoolean() ? str(o, "score") : "-"));
        }
        return out;
    }

    /** An evaluation is reported as it starts (addRequest); its outcome (addResponse) completes the user's latest open one of the same text. */
    private Reply spokenRoute(Req r) {
        boolean request = is(r, "POST", "apps", "/study/spokenRecord/addRequest");
        if (!request && !is(r, "POST", "apps", "/study/spokenRecord/addResponse")) return null;
        JsonObject p = r.json();
        p.addProperty("response", !request);
        List<JsonObject> records = s.spokenRecords.computeIfAbsent(r.user.id, k -> new ArrayList<>());
        for (int i = records.size() - 1; i >= 0 && !request; i--) {
            if (!records.get(i).get("response").getAsBoolean() && String.valueOf(str(p, "refText")).equals(str(records.get(i), "refText"))) {
                records.set(i, p);
                return ok(null);
            }
        }
        records.add(p);
        return ok(null);
    }

    // ---------------------------------------------------------------- courses

    private Reply courseRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "POST", "courseapi", "/courses")) {
            if (u.role == Store.ROLE_STU) return error(400, "只有老师可以创建课程");
            JsonObject p = r.json();
            String name = str(p, "name");
            if (name == null || name.trim().isEmpty()) return error(400, "请输入课程名称");
            boolean ignoreSame = p.has("ignoreSameName") && p.get("ignoreSameName").getAsBoolean();
            if (!ignoreSame) {
                for (Store.Course c : s.courses.values()) {
                    if (!c.deleted && c.creator == u.id && c.name.equals(name.trim())) {
                        JsonArray same = new JsonArray();
                        same.add(c.name);
                        return error(400, same.toString());
                    }
                }
            }
            Store.Course c = new Store.Course();
            c.id = s.nextId();
            c.name = name.trim();
            c.cover = fileUrl(str(p, "cover"));
            c.type = num(p, "type");
            c.academyId = num(p, "academyId");
            c.academyName = str(p, "academyName");
            c.creator = u.id;
            c.publishStatus = 1;
            s.courses.put(c.id, c);
            return json(200, courseJson(c, u));
        }
        Matcher m = match(r, "PUT", "courseapi", "/courses/(\\d+)");
        if (m != null) {
            Store.Course c = ownCourse(Integer.parseInt(m.group(1)), u);
            if (c == null) return ok(0, "不是你的课程", null);
            JsonObject p = r.json();
            String name = p.has("name") ? str(p, "name") : c.name;
            if (name == null || name.trim().isEmpty()) return error(400, "请输入课程名称");
            boolean ignoreSame = p.has("ignoreSameName") && p.get("ignoreSameName").getAsBoolean();
            for (Store.Course other : s.courses.values()) {
                if (!ignoreSame && other != c && !other.deleted && other.creator == u.id && other.name.equals(name.trim())) {
                    JsonArray same = new JsonArray();
                    same.add(other.name);
                    return error(400, same.toString());
                }
            }
            c.name = name.trim();
            if (p.has("cover")) c.cover = fileUrl(str(p, "cover"));
            if (p.has("type")) c.type = num(p, "type");
            if (p.has("academyId")) {
                // The app sends the college's id only; its name is the school's.
                c.academyId = num(p, "academyId");
                c.academyName = c.academyId > 0 && c.academyId <= Store.COLLEGES.length ? Store.COLLEGES[c.academyId - 1] : str(p, "academyName");
            }
            // The course itself, as creating answers it.
            return json(200, courseJson(c, u));
        }
        m = match(r, "PUT", "courseapi", "/courses/(\\d+)/(offCourse|enter)");
        if (m != null) {
            Store.Course c = ownCourse(Integer.parseInt(m.group(1)), u);
            if (c == null) return error(400, "不是你的课程");
            if (m.group(2).equals("offCourse")) {
                // An ended course (the app's CourseMyService.STATUS_END).
                c.publishStatus = 3;
            } else if (!c.enteredBy.contains(u.id)) {
                c.enteredBy.add(u.id);
            }
            return ok(courseJson(c, u));
        }
        m = match(r, "GET", "courseapi", "/users/role/(\\d+)");
        if (m != null) {
            // Callers pass the course id: the user's permission group in that course.
            Store.Course c = s.courses.get(Integer.parseInt(m.group(1)));
            JsonObject o = new JsonObject();
            o.addProperty("permissionGroupId", c != null && c.creator == u.id ? 1 : 0);
            return json(200, o);
        }
        m = match(r, "DELETE", "courseapi", "/courses/(\\d+)");
        if (m != null) {
            Store.Course c = ownCourse(Integer.parseInt(m.group(1)), u);
            if (c == null) return ok(0, "不是你的课程", null);
            c.deleted = true;
            s.classes.values().removeIf(k -> k.ocId == c.id);
            return ok(null);
        }
        if (is(r, "GET", "courseapi", "/courses")) {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Course c : s.courses.values()) {
                if (!c.deleted && c.creator == u.id) list.add(courseJson(c, u));
            }
            return page(r, list);
        }
        if (is(r, "GET", "courseapi", "/courses/students")) {
            List<JsonObject> list = new ArrayList<>();
            // type 2 is the study tab: each course once, from the classes the student is in (no application waiting).
            boolean study = r.qi("type") == 2;
            List<Integer> listed = new ArrayList<>();
            for (Store.Clazz k : s.classes.values()) {
                Store.Course c = s.courses.get(k.ocId);
                if (study && (!k.students.contains(u.id) || listed.contains(k.ocId))) continue;
                if (c != null && !c.deleted && (k.students.contains(u.id) || k.joining.contains(u.id))) {
                    listed.add(k.ocId);
                    JsonObject o = courseJson(c, u);
                    // The study page's ids: the course and the class it is studied in.
                    o.addProperty("activityId", String.valueOf(k.id));
                    o.addProperty("classId", k.id);
                    o.addProperty("className", k.name);
                    // 1 studying, 0 the join waits for the teacher, 2 the exit does.
                    o.addProperty("status", k.joining.contains(u.id) ? 0 : k.quitting.contains(u.id) ? 2 : 1);
                    o.addProperty("learnProgress", 0);
                    list.add(o);
                }
            }
            return page(r, list);
        }
        return null;
    }

    /** The course pages' lists and the school's colleges (courses of the apps that only pages fill hold nothing yet). */
    private Reply courseHomeRoute(Req r) {
        if (is(r, "GET", "courseapi", "/colleges")) {
            // The school's administration keeps its colleges; every school here has the same ones.
            JsonArray list = new JsonArray();
            for (int i = 0; i < Store.COLLEGES.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("name", Store.COLLEGES[i]);
                list.add(o);
            }
            return json(200, list);
        }
        Store.User u = r.user;
        Matcher m = match(r, "GET", "courseapi", "/courses/guidePage/(\\d+)");
        if (m != null) {
            Store.Course c = ownCourse(Integer.parseInt(m.group(1)), u);
            if (c == null) return ok(0, "不是你的课程", null);
            JsonObject o = new JsonObject();
            o.add("textbooks", new JsonArray());
            JsonArray teachers = new JsonArray();
            JsonObject teacher = new JsonObject();
            teacher.addProperty("userId", u.id);
            teacher.addProperty("name", u.name);
            teachers.add(teacher);
            o.add("teachers", teachers);
            JsonArray mine = new JsonArray();
            for (Store.Clazz k : s.classes.values()) {
                if (k.ocId != c.id) continue;
                JsonObject one = new JsonObject();
                one.addProperty("classId", k.id);
                one.addProperty("className", k.name);
                mine.add(one);
            }
            o.add("myClassees", mine);
            o.add("otherClasses", new JsonArray());
            return json(200, o);
        }
        if (r.method.equals("GET") && r.sub.equals("courseapi") && r.query.containsKey("ocId") && !s.inCourse(r.qi("ocId"), u.id)
                && (r.path.equals("/ocApps/list") || r.path.startsWith("/forum/"))) {
            return ok(0, "你不在这门课程中", null);
        }
        if (is(r, "GET", "courseapi", "/ocApps/list")) {
            // The course's apps: announcements (1), courseware, resources, homework, discussion, classroom, live, exam, members.
            JsonArray list = new JsonArray();
            for (int id : new int[]{1, 2, 3, 4, 5, 6, 7, 9, 11}) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                list.add(o);
            }
            return ok(list);
        }
        m = match(r, "GET", "courseapi", "/appHomeActivity/(v3|allActivitys)/(\\d+)");
        if (m != null) {
            int ocId = Integer.parseInt(m.group(2));
            if (!s.inCourse(ocId, u.id)) return error(400, "你不在这门课程中");
            // The activities are the course's homework, discussions (9) and class activities (1, 2, 3, 10
            // choosing, 11 grading) that the user sees (live rooms are not listed here); the week's are those running now.
            long now = System.currentTimeMillis();
            JsonArray list = new JsonArray();
            for (Store.Homework h : s.homeworks.values()) {
                if (h.ocId != ocId || !seesHomework(h, u)) continue;
                if (m.group(1).equals("v3") && !(h.startTime <= now && (h.endTime == 0 || h.endTime >= now))) continue;
                JsonObject o = homeworkJson(h);
                o.addProperty("relationType", h.type == 2 ? 5 : h.type == 3 ? 6 : 4);
                o.addProperty("relationId", h.id);
                o.addProperty("title", h.title);
                o.addProperty("startDate", h.startTime);
                o.addProperty("endDate", h.endTime);
                o.addProperty("createDate", h.startTime);
                o.addProperty("publishStatus", 1);
                list.add(o);
            }
            for (Store.Discussion d : s.discussions.values()) {
                if (d.ocId != ocId || !forClasses(ocId, d.classIds, u) || m.group(1).equals("v3") && timeStatus(d.startTime, d.endTime) != 2) continue;
                list.add(weekItem(9, d.id, d.title, d.startTime, d.endTime, d.publisher, d.classIds, ocId));
            }
            for (Store.ClassActivity a : s.classActivities.values()) {
                if (a.ocId != ocId || !forClasses(ocId, a.classIds, u) || m.group(1).equals("v3") && timeStatus(a.startTime, a.endTime) != 2) continue;
                list.add(weekItem(a.type == 4 ? 10 : a.type == 5 ? 11 : a.type, a.id, a.title, a.startTime, a.endTime, a.publisher, a.classIds, ocId));
            }
            JsonObject o = new JsonObject();
            if (m.group(1).equals("v3")) {
                o.addProperty("allCount", list.size());
                o.add("otherActivityDTOList", list);
                o.add("courseActivityDTOList", new JsonArray());
                o.add("miniCourseActivityDTOList", new JsonArray());
            } else {
                o.addProperty("pageNum", 1);
                o.addProperty("pageSize", list.size());
                o.addProperty("total", list.size());
                o.add("list", list);
            }
            return json(200, o);
        }
        if (is(r, "POST", "courseapi", "/forum/discussions")) {
            // What the discussion page sends: {"ocId", "title", "content", "startTime", "endTime" (none: always open), "classIds": [..]}.
            JsonObject p = r.json();
            if (ownCourse(num(p, "ocId"), u) == null) return ok(0, "不是你的课程", null);
            String title = str(p, "title");
            if (title == null || title.trim().isEmpty()) return error(400, "请输入讨论标题");
            Store.Discussion d = new Store.Discussion();
            d.id = s.nextId();
            d.ocId = num(p, "ocId");
            d.title = title.trim();
            d.content = str(p, "content");
            d.publisher = u.id;
            d.createDate = System.currentTimeMillis();
            d.startTime = p.has("startTime") ? p.get("startTime").getAsLong() : d.createDate;
            d.endTime = p.has("endTime") ? p.get("endTime").getAsLong() : 0;
            if (!classesOf(d.ocId, p, d.classIds)) return ok(0, "班级不存在", null);
            s.discussions.put(d.id, d);
            return ok(discussionJson(d));
        }
        if (is(r, "PUT", "courseapi", "/forum/topping")) {
            // Pins a discussion of the teacher's course, or takes the pin off.
            Store.Discussion d = s.discussions.get(r.qi("discussionId"));
            if (d == null || ownCourse(d.ocId, u) == null) return ok(0, "讨论不存在", null);
            d.isTop = 1 - d.isTop;
            return ok(null);
        }
        boolean teacherForums = is(r, "GET", "courseapi", "/forum/teacherForumList");
        if (teacherForums || is(r, "GET", "courseapi", "/forum/studentForumList")) {
            // The newest first; the teacher's may keep to one class (classId 0: all).
            List<JsonObject> all = new ArrayList<>();
            for (Store.Discussion d : s.discussions.values()) {
                if (d.ocId != r.qi("ocId") || !forClasses(d.ocId, d.classIds, u)) continue;
                if (teacherForums && r.qi("classId") > 0 && !d.classIds.isEmpty() && !d.classIds.contains(r.qi("classId"))) continue;
                all.add(0, discussionJson(d));
            }
            JsonObject o = new JsonObject();
            o.addProperty("discussoinNum", all.size());
            o.add(teacherForums ? "forumDiscussionList" : "studentForumDiscussionList", pageOf(r, all, "pn", 20).get("list"));
            o.addProperty("total", all.size());
            return ok(o);
        }
        if (is(r, "POST", "courseapi", "/classActivity")) {
            // What the class-activity pages send: {"ocId", "type" (1 roll call, 2 vote, 3 question, 4 choosing,
            // 5 grading), "title", "startTime", "endTime", "classIds": [..]}.
            JsonObject p = r.json();
            if (ownCourse(num(p, "ocId"), u) == null) return ok(0, "不是你的课程", null);
            String title = str(p, "title");
            if (num(p, "type") < 1 || num(p, "type") > 5) return error(400, "活动类型不正确");
            if (title == null || title.trim().isEmpty()) return error(400, "请输入活动标题");
            Store.ClassActivity a = new Store.ClassActivity();
            a.id = s.nextId();
            a.ocId = num(p, "ocId");
            a.type = num(p, "type");
            a.title = title.trim();
            a.publisher = u.id;
            a.startTime = p.has("startTime") ? p.get("startTime").getAsLong() : System.currentTimeMillis();
            a.endTime = p.has("endTime") ? p.get("endTime").getAsLong() : 0;
            if (!classesOf(a.ocId, p, a.classIds)) return ok(0, "班级不存在", null);
            s.classActivities.put(a.id, a);
            return ok(classActivityJson(a));
        }
        // The student's: /classActivity/stu/{ocId}/{type}; the teacher's: /classActivity/{ocId}/{classId}/{type} (-1: all).
        m = match(r, "GET", "courseapi", "/classActivity/(?:stu/(\\d+)|(\\d+)/(-?\\d+))/(-?\\d+)");
        if (m != null) {
            int ocId = Integer.parseInt(m.group(1) != null ? m.group(1) : m.group(2));
            if (!s.inCourse(ocId, u.id)) return ok(0, "你不在这门课程中", null);
            int classId = m.group(3) == null ? -1 : Integer.parseInt(m.group(3));
            int type = Integer.parseInt(m.group(4));
            List<JsonObject> all = new ArrayList<>();
            for (Store.ClassActivity a : s.classActivities.values()) {
                if (a.ocId != ocId || !forClasses(ocId, a.classIds, u) || (type > 0 && a.type != type)) continue;
                if (classId > 0 && !a.classIds.isEmpty() && !a.classIds.contains(classId)) continue;
                all.add(0, classActivityJson(a));
            }
            return json(200, pageOf(r, all, "pageNum", 20));
        }
        return null;
    }

    /** A page (pn, ps) of the list: {"pageNum" or "pn", "pageSize", "total", "list"}. */
    private JsonObject pageOf(Req r, List<JsonObject> all, String pnName, int defaultPs) {
        int ps = r.qi("ps") > 0 ? r.qi("ps") : defaultPs;
        int pn = r.qi("pn") > 0 ? r.qi("pn") : 1;
        JsonArray list = new JsonArray();
        for (int i = (pn - 1) * ps; i < Math.min(all.size(), pn * ps); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty(pnName, pn);
        o.addProperty("pageSize", ps);
        o.addProperty("total", all.size());
        o.add("list", list);
        return o;
    }

    /** The body's "classIds" (classes of the course) into ids; false when one is not the course's. */
    private boolean classesOf(int ocId, JsonObject p, List<Integer> ids) {
        if (!p.has("classIds")) return true;
        for (JsonElement e : p.getAsJsonArray("classIds")) {
            Store.Clazz k = s.classes.get(e.getAsInt());
            if (k == null || k.ocId != ocId) return false;
            ids.add(k.id);
        }
        return true;
    }

    /** The course's creator, or a student of one of the classes listed (of any class of the course when none is). */
    private boolean forClasses(int ocId, List<Integer> classIds, Store.User u) {
        Store.Course c = s.courses.get(ocId);
        if (c == null || c.deleted) return false;
        if (c.creator == u.id) return true;
        for (Store.Clazz k : s.classes.values()) {
            if (k.ocId == ocId && k.students.contains(u.id) && (classIds.isEmpty() || classIds.contains(k.id))) return true;
        }
        return false;
    }

    /** 1 not begun, 2 running, 3 ended (an end of 0: never ends), as the app's lists read a status. */
    private static int timeStatus(long start, long end) {
        long now = System.currentTimeMillis();
        return now < start ? 1 : end > 0 && now > end ? 3 : 2;
    }

    /** The names of the classes listed, or of every class of the course when none is. */
    private JsonArray classNames(int ocId, List<Integer> classIds) {
        JsonArray names = new JsonArray();
        for (Store.Clazz k : s.classes.values()) {
            if (k.ocId == ocId && (classIds.isEmpty() || classIds.contains(k.id))) names.add(k.name);
        }
        return names;
    }

    private String nameOf(int userId) {
        Store.User user = s.users.get(userId);
        return user == null ? "" : user.name;
    }

    /** A discussion as the lists' DiscussBean reads it. */
    private JsonObject discussionJson(Store.Discussion d) {
        JsonObject o = new JsonObject();
        o.addProperty("discussionId", d.id);
        o.addProperty("title", d.title);
        o.addProperty("content", d.content);
        o.addProperty("userName", nameOf(d.publisher));
        o.addProperty("startTime", d.startTime);
        o.addProperty("endTime", d.endTime);
        o.addProperty("createDate", d.createDate);
        o.addProperty("isTop", d.isTop);
        o.addProperty("state", timeStatus(d.startTime, d.endTime));
        List<String> names = new ArrayList<>();
        for (JsonElement e : classNames(d.ocId, d.classIds)) names.add(e.getAsString());
        o.addProperty("classNames", String.join(",", names));
        return o;
    }

    /** A class activity as ClassRoomItemModelDto reads it (published: publishStatus 2). */
    private JsonObject classActivityJson(Store.ClassActivity a) {
        JsonObject o = new JsonObject();
        o.addProperty("relationType", a.type);
        o.addProperty("relationId", a.id);
        o.addProperty("title", a.title);
        o.addProperty("publisher", nameOf(a.publisher));
        o.addProperty("startTime", a.startTime);
        o.addProperty("timeStatus", timeStatus(a.startTime, a.endTime));
        o.addProperty("publishStatus", 2);
        o.addProperty("status", 2);
        o.add("classes", classNames(a.ocId, a.classIds));
        return o;
    }

    /** A row of the course home's activity lists (OtherActivityDTOListBean). */
    private JsonObject weekItem(int relationType, int id, String title, long start, long end, int publisher, List<Integer> classIds, int ocId) {
        JsonObject o = new JsonObject();
        o.addProperty("relationType", relationType);
        o.addProperty("relationId", id);
        o.addProperty("title", title);
        o.addProperty("startDate", start);
        o.addProperty("endDate", end);
        o.addProperty("createDate", start);
        o.addProperty("status", timeStatus(start, end));
        o.addProperty("publishStatus", 2);
        o.addProperty("publisher", nameOf(publisher));
        o.add("classes", classNames(ocId, classIds));
        return o;
    }

    /** The course's creator sees all its homework; a student that given to one of their classes (or to all). */
    private boolean seesHomework(Store.Homework h, Store.User u) {
        Store.Course c = s.courses.get(h.ocId);
        if (c != null && c.creator == u.id) return true;
        for (Store.Clazz k : s.classes.values()) {
            if (k.ocId == h.ocId && k.students.contains(u.id) && (h.classIds.isEmpty() || h.classIds.contains(k.id))) return true;
        }
        return false;
    }

    /** An uploaded file's key as the address it is read from (the storage area the Qiniu stand-in puts it in). */
    private String fileUrl(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? key : "http://" + address() + "/leicloud/" + key;
    }

        private Store.Course ownCourse(int id, Store.User u) {
        Store.Course c = s.courses.get(id);
        return c != null && !c.deleted && c.creator == u.id ? c : null;
    }

    private Reply page(Req r, List<JsonObject> all) {
        int ps = r.qi("ps") > 0 ? r.qi("ps") : 20;
        int pn = r.qi("pn") > 0 ? r.qi("pn") : 1;
        String keyword = r.query.get("keyword");
        List<JsonObject> matching = new ArrayList<>();
        // publishStatus 1 lists the running courses, 3 the ended ones, -1 (or none) every course.
        int status = r.qi("publishStatus");
        for (JsonObject o : all) {
            if (status > 0 && num(o, "publishStatus") != status) continue;
            if (keyword == null || keyword.isEmpty() || str(o, "name").contains(keyword)) matching.add(o);
        }
        JsonArray list = new JsonArray();
        for (int i = (pn - 1) * ps; i < Math.min(matching.size(), pn * ps); i++) {
            list.add(matching.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pn", pn);
        o.addProperty("ps", ps);
        o.addProperty("total", matching.size());
        o.add("courseList", list);
        return json(200, o);
    }

    private JsonObject courseJson(Store.Course c, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("cover", c.cover);
        o.addProperty("type", c.type);
        o.addProperty("publishStatus", c.publishStatus);
        o.addProperty("academyId", c.academyId);
        o.addProperty("academyName", c.academyName);
        o.addProperty("creator", c.creator);
        o.addProperty("permissionGroupId", c.creator == viewer.id ? 1 : 0);
        o.addProperty("entered", c.enteredBy.contains(viewer.id));
        int classes = 0;
        int users = 0;
        for (Store.Clazz k : s.classes.values()) {
            if (k.ocId == c.id) {
                classes++;
                users += k.students.size();
            }
        }
        o.addProperty("classCount", classes);
        o.addProperty("userCount", users);
        Store.User teacher = s.users.get(c.creator);
        o.addProperty("teacherName", teacher == null ? "" : teacher.name);
        return o;
    }

    // ---------------------------------------------------------------- classes

    private Reply classRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "POST", "courseapi", "/classes")) {
            // What the class-creation web page sends: {"ocId", "className"}.
            JsonObject p = r.json();
            Store.Course c = ownCourse(num(p, "ocId"), u);
            if (c == null) return ok(0, "不是你的课程", null);
            Store.Clazz k = new Store.Clazz();
            k.id = s.nextId();
            k.ocId = c.id;
            k.name = str(p, "className") == null ? c.name : str(p, "className");
            k.createDate = System.currentTimeMillis();
            // The class's chat group on the IM server (its id is the class id, as the contacts list gives it).
            com.tencent.imsdk.TIMGroupManager.getInstance().importGroup(String.valueOf(k.id), "admin");
            k.year = String.valueOf(java.time.Year.now().getValue());
            do {
                k.code = s.digits(6);
            } while (s.classByCode(k.code) != null);
            s.classes.put(k.id, k);
            imGroup(k);
            return ok(classResult(k));
        }
        Matcher m = match(r, "GET", "courseapi", "/classes/code/([^/]+)");
        if (m != null) {
            Store.Clazz k = s.classByCode(m.group(1));
            return k == null ? ok(2, "没有该班级码的班级", null) : ok(classResult(k));
        }
        m = match(r, "GET", "courseapi", "/classes/validation/(\\d+)");
        if (m != null) {
            Store.Clazz k = s.classes.get(Integer.parseInt(m.group(1)));
            if (k == null) return ok(0, "班级不存在", null);
            // The app's ClassListBean codes: 1 can join, 4 has joined, 7 waits for review.
            if (k.joining.contains(u.id)) return ok(7, "申请已提交，请等待老师审核", null);
            return k.students.contains(u.id) ? ok(4, "你已在该班级中", null) : ok(1, "", null);
        }
        m = match(r, "POST", "courseapi", "/classes/(\\d+)/user/addClass");
        if (m != null) {
            Store.Clazz k = s.classes.get(Integer.parseInt(m.group(1)));
            if (k == null || k.ocId != r.qi("ocId")) return ok(0, "班级不存在", null);
            JsonElement body = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            for (JsonElement e : body.getAsJsonArray()) {
                int id = e.getAsInt();
                if (id != u.id && s.courses.get(k.ocId).creator != u.id) return ok(0, "没有权限", null);
                if (id == u.id && k.joinApproval == 1 && !k.students.contains(id)) {
                    // The class asks for approval: the application waits for the teacher.
                    if (!k.joining.contains(id)) k.joining.add(id);
                    k.appliedAt.put(id, System.currentTimeMillis());
                    return ok(1, "申请已提交，请等待老师审核", classResult(k));
                }
                if (s.users.containsKey(id) && !k.students.contains(id)) k.students.add(id);
            }
            imGroup(k);
            return ok(1, "已加入班级", classResult(k));
        }
        if (is(r, "POST", "courseapi", "/classes/user/exitClass")) {
            // The app's codes: 4 out of the class, 3 the exit waits for the teacher (a class that asks for approval).
            Store.Clazz k = s.classes.get(r.qi("classId"));
            JsonObject inner = new JsonObject();
            if (k != null && k.exitApproval == 1 && k.students.contains(u.id)) {
                if (!k.quitting.contains(u.id)) k.quitting.add(u.id);
                k.appliedAt.put(u.id, System.currentTimeMillis());
                inner.addProperty("code", 3);
            } else {
                inner.addProperty("code", k != null && k.students.remove(Integer.valueOf(u.id)) ? 4 : 0);
                if (k != null) imGroup(k);
            }
            return ok(new com.google.gson.JsonPrimitive(inner.toString()));
        }
        m = match(r, "DELETE", "courseapi", "/classes/(\\d+)/user/(\\d+)");
        if (m != null) {
            Store.Clazz k = s.classes.get(Integer.parseInt(m.group(1)));
            int uid = Integer.parseInt(m.group(2));
            if (k == null || (uid != u.id && s.courses.get(k.ocId).creator != u.id)) return ok(0, "没有权限", null);
            if (uid == u.id && k.quitting.remove(Integer.valueOf(uid))) {
                // The student takes back their own exit: they stay in the class.
                return ok(1, "已取消退出", null);
            }
            // Out of the class: a join refused, an exit approved or a student removed.
            boolean gone = k.joining.remove(Integer.valueOf(uid)) | k.quitting.remove(Integer.valueOf(uid)) | k.students.remove(Integer.valueOf(uid));
            imGroup(k);
            return gone ? ok(1, "操作成功", applications(k.ocId, k.id)) : ok(0, "不在该班级中", null);
        }
        if (is(r, "GET", "courseapi", "/classes/manager")) {
            // A bare array of the course's classes, as the class pickers parse it.
            int ocId = r.qi("ocId");
            if (!s.inCourse(ocId, u.id)) return ok(0, "你不在这门课程中", null);
            String keyword = r.query.get("keyword");
            JsonArray list = new JsonArray();
            for (Store.Clazz k : s.classes.values()) {
                if (k.ocId == ocId && (keyword == null || k.name.contains(keyword))) {
                    JsonObject o = JsonParser.parseString(classResult(k).getAsString()).getAsJsonObject();
                    o.addProperty("studentCount", k.students.size());
                    list.add(o);
                }
            }
            return json(200, list);
        }
        return null;
    }

    /** The class's IM group holds its teacher and its students (their IM accounts are their login names). */
    private void imGroup(Store.Clazz k) {
        List<String> members = new ArrayList<>();
        members.add(s.users.get(s.courses.get(k.ocId).creator).loginName);
        for (int id : k.students) members.add(s.users.get(id).loginName);
        com.tencent.imsdk.TIMGroupManager.getInstance().importMembers(String.valueOf(k.id), members);
    }

    // ---------------------------------------------------------------- course resources

    private static final String SAME_FOLDER = "已有相同名称的文件夹，请修改文件夹名称！";

    /** Whether the user sees the resource: its course's creator always, students when it is shared with a class of theirs. */
    private boolean sees(Store.Resource res, Store.User u) {
        Store.Course c = s.courses.get(res.ocId);
        if (c == null || c.deleted) return false;
        if (c.creator == u.id) return true;
        for (Store.Clazz k : s.classes.values()) {
            if (k.ocId == res.ocId && k.students.contains(u.id) && (res.share == 1 || res.classIds.contains(k.id))) return true;
        }
        return false;
    }

    private Reply resourceRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "GET", "courseapi", "/course/content")) {
            int ocId = r.qi("ocId");
            int type = r.query.containsKey("type") ? r.qi("type") : -1;
            int parentId = r.qi("parentId");
            String keyword = r.query.get("keyword");
            List<JsonObject> all = new ArrayList<>();
            for (Store.Resource res : s.resources.values()) {
                if (res.ocId != ocId || !sees(res, u)) continue;
                if (type != -1 && res.type != type) continue;
                if (r.query.containsKey("teacherId") && r.qi("teacherId") > 0 && res.creator != r.qi("teacherId")) continue;
                if (keyword != null && !keyword.isEmpty() ? !res.title.contains(keyword) : res.parentId != parentId) continue;
                all.add(resourceJson(res));
            }
            int ps = r.qi("ps") > 0 ? r.qi("ps") : 20;
            int pn = r.qi("pn") > 0 ? r.qi("pn") : 1;
            JsonArray list = new JsonArray();
            for (int i = (pn - 1) * ps; i < Math.min(all.size(), pn * ps); i++) {
                list.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("pageNum", pn);
            o.addProperty("pageSize", ps);
            o.addProperty("total", all.size());
            o.add("list", list);
            return json(200, o);
        }
        if (is(r, "POST", "courseapi", "/course/content/editor")) {
            // A folder: created when the id is 0, renamed otherwise.
            JsonObject p = r.json();
            int ocId = num(p, "ocid");
            String name = str(p, "name");
            if (ownCourse(ocId, u) == null) return ok(0, "不是你的课程", null);
            if (name == null || name.trim().isEmpty()) return error(400, "请输入文件夹名称");
            int id = num(p, "id");
            int parentId = num(p, "parentId") < 0 ? 0 : num(p, "parentId");
            for (Store.Resource other : s.resources.values()) {
                if (other.ocId == ocId && other.parentId == parentId && other.type == 0 && other.id != id && other.title.equals(name.trim())) {
                    return error(400, SAME_FOLDER);
                }
            }
            Store.Resource res = id == 0 ? new Store.Resource() : s.resources.get(id);
            if (res == null || (id != 0 && res.ocId != ocId)) return ok(0, "文件夹不存在", null);
            if (id == 0) {
                res.id = s.nextId();
                res.ocId = ocId;
                res.parentId = parentId;
                res.creator = u.id;
                res.createTime = System.currentTimeMillis();
                res.share = p.has("share") && !p.get("share").isJsonNull() ? num(p, "share") : 1;
                s.resources.put(res.id, res);
            }
            res.title = name.trim();
            return ok(new com.google.gson.JsonPrimitive(res.id));
        }
        if (is(r, "POST", "courseapi", "/course/content")) {
            // A file, picture or link that the page adds after the upload (folders go through /editor).
            JsonObject p = r.json();
            int ocId = num(p, "ocId");
            String title = str(p, "title");
            String url = str(p, "url");
            if (ownCourse(ocId, u) == null) return ok(0, "不是你的课程", null);
            if (title == null || title.trim().isEmpty() || url == null || url.isEmpty() || num(p, "type") <= 0) {
                return error(400, "请填写标题、类型并上传文件或填写链接");
            }
            int parentId = num(p, "parentId") < 0 ? 0 : num(p, "parentId");
            Store.Resource parent = s.resources.get(parentId);
            if (parentId != 0 && (parent == null || parent.type != 0 || parent.ocId != ocId)) return ok(0, "文件夹不存在", null);
            Store.Resource res = new Store.Resource();
            res.id = s.nextId();
            res.ocId = ocId;
            res.parentId = parentId;
            res.title = title.trim();
            res.type = num(p, "type");
            res.url = url;
            res.size = p.has("size") ? p.get("size").getAsLong() : 0;
            res.creator = u.id;
            res.createTime = System.currentTimeMillis();
            res.share = p.has("share") && !p.get("share").isJsonNull() ? num(p, "share") : 1;
            s.resources.put(res.id, res);
            return ok(resourceJson(res));
        }
        if (is(r, "POST", "courseapi", "/course/content/delete")) {
            List<Integer> gone = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                Store.Resource res = s.resources.get(e.getAsInt());
                if (res == null || ownCourse(res.ocId, u) == null) return ok(0, "不是你的资源", null);
                gone.add(res.id);
            }
            for (int i = 0; i < gone.size(); i++) {
                for (Store.Resource res : s.resources.values()) {
                    if (res.parentId == gone.get(i) && !gone.contains(res.id)) gone.add(res.id);
                }
            }
            s.resources.keySet().removeAll(gone);
            return ok(null);
        }
        if (is(r, "PUT", "courseapi", "/course/content/move")) {
            JsonObject p = r.json();
            int parentId = num(p, "parentId") < 0 ? 0 : num(p, "parentId");
            if (ownCourse(num(p, "ocId"), u) == null) return ok(0, "不是你的课程", null);
            Store.Resource target = s.resources.get(parentId);
            if (parentId != 0 && (target == null || target.type != 0 || target.ocId != num(p, "ocId"))) return ok(0, "文件夹不存在", null);
            for (JsonElement e : p.getAsJsonArray("contentIds")) {
                Store.Resource res = s.resources.get(e.getAsInt());
                if (res == null || res.ocId != num(p, "ocId")) return ok(0, "资源不存在", null);
                for (int up = parentId; up != 0; up = s.resources.get(up).parentId) {
                    if (up == res.id) return ok(0, "不能移动到自身或其子文件夹中", null);
                }
            }
            for (JsonElement e : p.getAsJsonArray("contentIds")) {
                s.resources.get(e.getAsInt()).parentId = parentId;
            }
            return ok(null);
        }
        Matcher m = match(r, "GET", "courseapi", "/teachingteam/(\\d+)");
        if (m != null) {
            // The course's teaching team: its creator (this stand-in adds no other teachers).
            Store.Course c = s.courses.get(Integer.parseInt(m.group(1)));
            if (c == null || c.deleted || !s.inCourse(c.id, u.id)) return ok(0, "你不在这门课程中", null);
            JsonObject teacher = new JsonObject();
            teacher.addProperty("userId", c.creator);
            teacher.addProperty("name", s.users.get(c.creator).name);
            teacher.add("classes", new JsonArray());
            JsonArray list = new JsonArray();
            list.add(teacher);
            JsonObject o = new JsonObject();
            o.add("list", list);
            return json(200, o);
        }
        m = match(r, "GET", "courseapi", "/course/content/directory/(\\d+)");
        if (m != null) {
            int ocId = Integer.parseInt(m.group(1));
            if (!s.inCourse(ocId, u.id)) return ok(0, "你不在这门课程中", null);
            return ok(folders(ocId, 0, u));
        }
        m = match(r, "GET", "courseapi", "/course/content/(\\d+)/class");
        if (m != null) {
            Store.Resource res = s.resources.get(Integer.parseInt(m.group(1)));
            if (res == null || ownCourse(res.ocId, u) == null) return ok(0, "不是你的资源", null);
            JsonArray list = new JsonArray();
            for (Store.Clazz k : s.classes.values()) {
                if (k.ocId == res.ocId && (res.share == 1 || res.classIds.contains(k.id))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("classId", k.id);
                    o.addProperty("className", k.name);
                    list.add(o);
                }
            }
            return json(200, list);
        }
        if (is(r, "POST", "courseapi", "/course/content/permissions")) {
            JsonObject p = r.json();
            if (ownCourse(num(p, "ocId"), u) == null) return ok(0, "不是你的课程", null);
            List<Store.Resource> items = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("ids")) {
                Store.Resource res = s.resources.get(e.getAsInt());
                if (res == null || res.ocId != num(p, "ocId")) return ok(0, "资源不存在", null);
                items.add(res);
            }
            for (Store.Resource res : items) {
                res.share = num(p, "share");
                res.classIds.clear();
                JsonArray ids = p.has("classId") && p.get("classId").isJsonArray() ? p.getAsJsonArray("classId") : new JsonArray();
                // Share 2 is the chosen classes; 1 is every class, 0 the teachers alone.
                if (res.share == 2) for (JsonElement e : ids) res.classIds.add(e.getAsInt());
            }
            return ok(null);
        }
        return null;
    }

    private JsonArray folders(int ocId, int parentId, Store.User u) {
        JsonArray list = new JsonArray();
        for (Store.Resource res : s.resources.values()) {
            if (res.ocId == ocId && res.parentId == parentId && res.type == 0 && sees(res, u)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", res.id);
                o.addProperty("title", res.title);
                o.addProperty("parentId", res.parentId);
                o.add("son", folders(ocId, res.id, u));
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject resourceJson(Store.Resource res) {
        JsonObject o = new JsonObject();
        o.addProperty("id", res.id);
        o.addProperty("title", res.title);
        // The creator's name, as the list rows show it.
        Store.User creator = s.users.get(res.creator);
        o.addProperty("name", creator == null ? "" : creator.name);
        o.addProperty("type", res.type);
        o.addProperty("parentId", res.parentId);
        o.addProperty("creator", res.creator);
        o.addProperty("share", res.share);
        o.addProperty("createTime", res.createTime);
        o.addProperty("contentSize", res.size);
        if (res.url != null) o.addProperty("url", fileUrl(res.url));
        return o;
    }

    // ---------------------------------------------------------------- textbooks (bought by the school, see entitle)

    /**
     * The school buys the textbook NAME for the user: a course of two chapters, each a section of two
     * picture pages, whose pictures this stand-in serves. Buying it again for another user shares it.
     */
    public synchronized int entitle(int userId, String name) {
        if (!s.users.containsKey(userId)) throw new IllegalArgumentException("no such user: " + userId);
        Store.Textbook t = null;
        for (Store.Textbook other : s.textbooks.values()) {
            if (other.name.equals(name)) t = other;
        }
        if (t == null) {
            t = new Store.Textbook();
            t.id = s.nextId();
            t.name = name;
            t.limit = System.currentTimeMillis() + 365L * 24 * 3600 * 1000;
            t.course = new JsonObject();
            t.course.addProperty("courseId", t.id);
            t.course.addProperty("courseType", 1);
            t.course.addProperty("md5", md5(name + t.id));
            JsonArray chapters = new JsonArray();
            for (int c = 1; c <= 2; c++) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("chapterid", s.nextId());
                chapter.addProperty("title", "第" + c + "章");
                chapter.addProperty("orderindex", c);
                chapter.addProperty("isuserful", 1);
                chapter.addProperty("status", 1);
                JsonObject section = new JsonObject();
                section.addProperty("itemid", s.nextId());
                section.addProperty("title", c + ".1");
                section.addProperty("orderindex", 1);
                JsonArray pages = new JsonArray();
                for (int p = 1; p <= 2; p++) {
                    int pageId = s.nextId();
                    String key = "/textbook/" + t.id + "/page-" + pageId + ".png";
                    s.files.put("leicloud" + key, Captcha.png(c + "" + p));
                    JsonObject component = new JsonObject();
                    component.addProperty("type", 1);
                    component.addProperty("content", "<text>" + name + " " + c + "." + p + "</text>");
                    component.addProperty("resourceFullurl", "http://" + address() + "/leicloud" + key);
                    JsonArray components = new JsonArray();
                    components.add(component);
                    JsonObject page = new JsonObject();
                    page.addProperty("relationid", pageId);
                    page.addProperty("content", "第" + p + "页");
                    page.addProperty("orderindex", p);
                    page.addProperty("status", 1);
                    page.add("coursepageDTOList", components);
                    pages.add(page);
                }
                section.add("wholepageDTOList", pages);
                JsonArray sections = new JsonArray();
                sections.add(section);
                chapter.add("wholepageItemDTOList", sections);
                chapters.add(chapter);
            }
            t.course.add("wholepageChapterDTOList", chapters);
            s.textbooks.put(t.id, t);
        }
        if (!t.entitled.contains(userId)) t.entitled.add(userId);
        return t.id;
    }

    private Store.Textbook bought(int id, Store.User u) {
        Store.Textbook t = s.textbooks.get(id);
        return t != null && t.entitled.contains(u.id) && t.limit > System.currentTimeMillis() ? t : null;
    }

    /** The courseapi textbook calls that a bought textbook answers; null leaves the refusal in openRoute. */
    private Reply textbookRoute(Req r) {
        if (is(r, "GET", "courseapi", "/textbook/student/list")) {
            JsonArray list = new JsonArray();
            for (Store.Textbook t : s.textbooks.values()) {
                if (!t.entitled.contains(r.user.id)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", t.id);
                o.addProperty("courseId", t.id);
                o.addProperty("name", t.name);
                o.addProperty("courseName", t.name);
                o.addProperty("courseType", 1);
                o.addProperty("type", 1);
                o.addProperty("cover", "");
                // Bought for the user, not through a class.
                o.addProperty("associated", 0);
                o.addProperty("limit", t.limit);
                list.add(o);
            }
            return json(200, list);
        }
        if (is(r, "GET", "courseapi", "/textbook/student/information")) {
            // The study plan: no chapter of a bought textbook is scheduled, so each is open ("normal").
            Store.Textbook t = bought(r.qi("textbookId"), r.user);
            if (t == null) return null;
            JsonArray list = new JsonArray();
            for (JsonElement e : t.course.getAsJsonArray("wholepageChapterDTOList")) {
                JsonObject o = new JsonObject();
                o.addProperty("nodeID", num(e.getAsJsonObject(), "chapterid"));
                o.addProperty("state", "normal");
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return json(200, o);
        }
        return null;
    }

    /** A course's textbooks: its teacher picks them among those bought for them; its students see them. */
    private Reply courseTextbookRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "GET", "courseapi", "/textbook/list")) {
            Store.Course c = ownCourse(r.qi("ocId"), u);
            if (c == null) return ok(0, "不是你的课程", null);
            // The school's textbooks the teacher may teach: those bought for them (their copy, so theirs to pick).
            JsonArray within = new JsonArray();
            for (Store.Textbook t : s.textbooks.values()) {
                if (bought(t.id, u) == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("courseId", t.id);
                o.addProperty("name", t.name);
                o.addProperty("creator", u.id);
                within.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("outside", new JsonArray());
            o.add("within", within);
            o.add("icourse", new JsonArray());
            JsonArray ids = new JsonArray();
            for (int id : c.textbookIds) ids.add(id);
            o.add("textbookIds", ids);
            return json(200, o);
        }
        if (is(r, "POST", "courseapi", "/oc/textbook/add")) {
            // The whole choice: {"ocId", "textbookIds": [{"courseId"}, ..]}.
            JsonObject p = r.json();
            Store.Course c = ownCourse(num(p, "ocId"), u);
            if (c == null) return ok(0, "不是你的课程", null);
            List<Integer> ids = new ArrayList<>();
            JsonArray chosen = p.has("textbookIds") && p.get("textbookIds").isJsonArray() ? p.getAsJsonArray("textbookIds") : new JsonArray();
            for (JsonElement e : chosen) {
                int id = num(e.getAsJsonObject(), "courseId");
                if (bought(id, u) == null) return ok(0, "你没有这本教材的使用权限", null);
                ids.add(id);
            }
            c.textbookIds.clear();
            c.textbookIds.addAll(ids);
            return ok(null);
        }
        Matcher m = match(r, "GET", "courseapi", "/oc/textbook/(\\d+)");
        if (m == null) m = match(r, "GET", "courseapi", "/textbook/student/(\\d+)/list");
        if (m != null) {
            Store.Course c = s.courses.get(Integer.parseInt(m.group(1)));
            if (c == null || !s.inCourse(c.id, u.id)) return ok(0, "你不在这门课程中", null);
            JsonArray list = new JsonArray();
            for (int id : c.textbookIds) {
                Store.Textbook t = s.textbooks.get(id);
                JsonObject o = new JsonObject();
                o.addProperty("id", t.id);
                o.addProperty("courseId", t.id);
                o.addProperty("name", t.name);
                o.addProperty("type", 1);
                o.addProperty("cover", "");
                // For a student: 1 when the school bought it for them too, else not activated.
                o.addProperty("status", bought(t.id, u) != null ? 1 : 0);
                o.addProperty("limit", t.limit);
                list.add(o);
            }
            return json(200, list);
        }
        return null;
    }

    /** The api host's reader calls: the reader files, a bought textbook's course and its study records. */
    private Reply readerRoute(Req r) {
        if (is(r, "GET", "api", "/app/latestCoursePlayer")) {
            JsonObject o = new JsonObject();
            o.addProperty("version", 1);
            o.addProperty("url", "http://" + address() + "/leicloud/coursePlayer.zip");
            return json(200, o);
        }
        Matcher m = match(r, "GET", "api", "/wholepage/course/(\\d+)(/md5)?");
        if (m != null) {
            Store.Textbook t = bought(Integer.parseInt(m.group(1)), r.user);
            if (t == null) return ok(0, "你没有这本教材的使用权限", null);
            if (m.group(2) == null) return json(200, t.course);
            JsonObject o = new JsonObject();
            o.addProperty("md5", str(t.course, "md5"));
            return json(200, o);
        }
        if (is(r, "POST", "api", "/studyrecord/update")) {
            // The page records the reader saved on the device (StudyRecordDto); a page's newer record replaces its older one.
            Map<String, JsonObject> kept = s.studyRecords.computeIfAbsent(r.user.id, k -> new LinkedHashMap<>());
            for (JsonElement e : JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                kept.put(num(o, "courseId") + ":" + num(o, "chapterId") + ":" + num(o, "itemId") + ":" + num(o, "pageId"), o);
            }
            return ok(null);
        }
        m = match(r, "GET", "api", "/studyrecord/courseProgress/(\\d+)");
        if (m != null) {
            Store.Textbook t = bought(Integer.parseInt(m.group(1)), r.user);
            if (t == null) return ok(0, "你没有这本教材的使用权限", null);
            // Each chapter studied: its sections' study time summed, their scores and completion over the chapter's sections.
            JsonArray list = new JsonArray();
            for (JsonElement e : t.course.getAsJsonArray("wholepageChapterDTOList")) {
                int chapterId = num(e.getAsJsonObject(), "chapterid");
                Map<Integer, JsonObject> sections = new LinkedHashMap<>();
                for (JsonObject o : s.studyRecords.getOrDefault(r.user.id, new LinkedHashMap<>()).values()) {
                    if (num(o, "courseId") == t.id && num(o, "chapterId") == chapterId) sections.put(num(o, "itemId"), o);
                }
                if (sections.isEmpty()) continue;
                long time = 0;
                float score = 0, done = 0;
                for (JsonObject o : sections.values()) {
                    time += num(o, "itemStudyTime");
                    score += num(o, "itemScore");
                    done += num(o, "itemCompletionStatus") == 1 ? 1 : 0;
                }
                int all = e.getAsJsonObject().getAsJsonArray("wholepageItemDTOList").size();
                JsonObject o = new JsonObject();
                o.addProperty("chapterId", chapterId);
                o.addProperty("studyTime", time);
                o.addProperty("score", score / all);
                o.addProperty("percentage", done / all);
                list.add(o);
            }
            return json(200, list);
        }
        return null;
    }

    /** The reader files (PLAYER_PATH): the product's player pages are not served here; this stand-in page names the chapter. */
    private static byte[] playerZip() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("index.html"));
            zip.write(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>reader</title></head>"
                    + "<body><p id=\"chapter\"></p><script>document.getElementById('chapter').textContent = location.search;</script></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- homework

    private Reply homeworkRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "POST", "courseapi", "/homeworks")) {
            // What the assignment web page sends: {"ocId", "homeworkTitle", "type", "startTime", "endTime", "classIds": [..]}.
            JsonObject p = r.json();
            if (ownCourse(num(p, "ocId"), u) == null) return ok(0, "不是你的课程", null);
            String title = str(p, "homeworkTitle");
            if (title == null || title.trim().isEmpty()) return error(400, "请输入作业标题");
            Store.Homework h = new Store.Homework();
            h.id = s.nextId();
            h.ocId = num(p, "ocId");
            h.title = title.trim();
            h.type = num(p, "type");
            h.publisher = u.id;
            h.startTime = p.has("startTime") ? p.get("startTime").getAsLong() : System.currentTimeMillis();
            // Without an end the homework is open for a week from its start, as the page's default deadline.
            h.endTime = p.has("endTime") ? p.get("endTime").getAsLong() : h.startTime + 7 * 24 * 3600_000L;
            if (h.endTime <= h.startTime) return error(400, "结束时间须晚于开始时间");
            if (p.has("classIds")) {
                for (JsonElement e : p.getAsJsonArray("classIds")) {
                    Store.Clazz k = s.classes.get(e.getAsInt());
                    if (k == null || k.ocId != h.ocId) return ok(0, "班级不存在", null);
                    h.classIds.add(k.id);
                }
            }
            s.homeworks.put(h.id, h);
            return ok(homeworkJson(h));
        }
        boolean student = is(r, "GET", "courseapi", "/homeworks/student") || is(r, "GET", "courseapi", "/homeworks/student/v2");
        if (student || is(r, "GET", "courseapi", "/homeworks")) {
            int ocId = r.qi("ocId");
            if (!s.inCourse(ocId, u.id)) return ok(0, "你不在这门课程中", null);
            boolean teacher = !student && ownCourse(ocId, u) != null;
            List<JsonObject> all = new ArrayList<>();
            for (Store.Homework h : s.homeworks.values()) {
                if (h.ocId != ocId) continue;
                if (r.query.containsKey("homeworkType") && r.qi("homeworkType") > 0 && h.type != r.qi("homeworkType")) continue;
                // A student's tabs ask by status: 0 not begun, 1 running, 2 ended (-1 all).
                if (student && r.query.containsKey("status") && r.qi("status") >= 0 && timeStatus(h.startTime, h.endTime) != r.qi("status") + 1) continue;
                boolean mine = false;
                for (Store.Clazz k : s.classes.values()) {
                    boolean forClass = h.classIds.isEmpty() ? k.ocId == ocId : h.classIds.contains(k.id);
                    if (forClass && (teacher ? r.qi("classId") <= 0 || r.qi("classId") == k.id : k.students.contains(u.id))) mine = true;
                }
                if (teacher && h.classIds.isEmpty() && r.qi("classId") <= 0) mine = true;
                if (!mine) continue;
                JsonObject o = homeworkJson(h);
                // The student's state: no hand-ins are kept here, so 0 not handed in, 9 ended without a hand-in.
                if (student) o.addProperty("state", timeStatus(h.startTime, h.endTime) == 3 ? 9 : 0);
                all.add(0, o);
            }
            int ps = r.qi("ps") > 0 ? r.qi("ps") : 20;
            int pn = r.qi("pn") > 0 ? r.qi("pn") : 1;
            JsonArray list = new JsonArray();
            for (int i = (pn - 1) * ps; i < Math.min(all.size(), pn * ps); i++) {
                list.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("pn", pn);
            o.addProperty("ps", ps);
            o.addProperty("total", all.size());
            o.add("homeworkList", list);
            return json(200, o);
        }
        return null;
    }

    /** Live lessons: the live-creation page's POST, and the lists of a course's lives for its students and teacher. */
    private Reply liveRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "POST", "courseapi", "/livevideos")) {
            // What the live-creation web page sends: {"ocId", "title", "beginDate", "endDate", "classIds": [..]}.
            JsonObject p = r.json();
            if (ownCourse(num(p, "ocId"), u) == null) return ok(0, "不是你的课程", null);
            String title = str(p, "title");
            if (title == null || title.trim().isEmpty()) return error(400, "请输入直播标题");
            Store.Live l = new Store.Live();
            l.id = s.nextId();
            l.ocId = num(p, "ocId");
            l.anchor = u.id;
            l.title = title.trim();
            l.roomid = s.digits(9);
            l.beginDate = p.has("beginDate") ? p.get("beginDate").getAsLong() : System.currentTimeMillis();
            l.endDate = p.has("endDate") ? p.get("endDate").getAsLong() : l.beginDate + 3600_000L;
            if (l.endDate <= l.beginDate) return error(400, "结束时间须晚于开始时间");
            if (p.has("classIds")) {
                for (JsonElement e : p.getAsJsonArray("classIds")) {
                    Store.Clazz k = s.classes.get(e.getAsInt());
                    if (k == null || k.ocId != l.ocId) return ok(0, "班级不存在", null);
                    l.classIds.add(k.id);
                }
            }
            s.lives.put(l.id, l);
            return ok(liveJson(l));
        }
        boolean student = is(r, "GET", "courseapi", "/livevideos/stu");
        if (student || is(r, "GET", "courseapi", "/livevideos/tea")) {
            int ocId = r.qi("ocId");
            if (student ? !s.inCourse(ocId, u.id) : ownCourse(ocId, u) == null) return ok(0, "你不在这门课程中", null);
            List<JsonObject> all = new ArrayList<>();
            for (Store.Live l : s.lives.values()) {
                if (l.ocId != ocId) continue;
                boolean mine = !student && (r.qi("classId") <= 0 || l.classIds.isEmpty() || l.classIds.contains(r.qi("classId")));
                for (Store.Clazz k : s.classes.values()) {
                    boolean forClass = l.classIds.isEmpty() ? k.ocId == ocId : l.classIds.contains(k.id);
                    if (student && forClass && k.students.contains(u.id)) mine = true;
                }
                if (mine) all.add(0, liveJson(l));
            }
            int ps = r.qi("ps") > 0 ? r.qi("ps") : 20;
            int pn = r.qi("pn") > 0 ? r.qi("pn") : 1;
            JsonArray list = new JsonArray();
            for (int i = (pn - 1) * ps; i < Math.min(all.size(), pn * ps); i++) {
                list.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("pageNum", pn);
            o.addProperty("pageSize", ps);
            o.addProperty("total", all.size());
            o.add("list", list);
            return json(200, o);
        }
        return null;
    }

    private JsonObject liveJson(Store.Live l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("roomid", l.roomid);
        o.addProperty("className", l.title);
        Store.User anchor = s.users.get(l.anchor);
        o.addProperty("anchorName", anchor == null ? "" : anchor.name);
        o.addProperty("beginDate", l.beginDate);
        o.addProperty("endDate", l.endDate);
        long now = System.currentTimeMillis();
        // 0 not begun, 1 live now, 3 ended
        o.addProperty("status", now < l.beginDate ? 0 : now < l.endDate ? 1 : 3);
        JsonArray classes = new JsonArray();
        for (int id : l.classIds) {
            JsonObject k = new JsonObject();
            k.addProperty("classId", id);
            k.addProperty("className", s.classes.get(id).name);
            classes.add(k);
        }
        o.add("classList", classes);
        return o;
    }

    private JsonObject homeworkJson(Store.Homework h) {
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        o.addProperty("type", h.type);
        o.addProperty("homeworkTitle", h.title);
        Store.User publisher = s.users.get(h.publisher);
        o.addProperty("publisher", publisher == null ? "" : publisher.name);
        o.addProperty("startTime", h.startTime);
        o.addProperty("endTime", h.endTime);
        o.addProperty("status", timeStatus(h.startTime, h.endTime));
        JsonArray classes = new JsonArray();
        for (Store.Clazz k : s.classes.values()) {
            if (k.ocId == h.ocId && (h.classIds.isEmpty() || h.classIds.contains(k.id))) classes.add(k.name);
        }
        o.add("classes", classes);
        return o;
    }

    // ---------------------------------------------------------------- class members (the apps host's class calls)

    private Reply memberRoute(Req r) {
        Store.User u = r.user;
        Matcher m = match(r, "GET", "apps", "/class/getUserClasses/(\\d+)/(-?\\d+)");
        if (m != null) {
            if (Integer.parseInt(m.group(1)) != u.id) return error(400, "不是你的账号");
            JsonArray list = new JsonArray();
            for (Store.Clazz k : s.classes.values()) {
                Store.Course c = s.courses.get(k.ocId);
                if (c == null || c.deleted || memberStatus(k, u.id) == null) continue;
                Store.User teacher = s.users.get(c.creator);
                JsonObject o = new JsonObject();
                o.addProperty("classID", k.id);
                o.addProperty("code", k.code);
                o.addProperty("name", k.name);
                o.addProperty("students", k.students.size());
                o.addProperty("teaname", teacher == null ? "" : teacher.name);
                o.addProperty("status", memberStatus(k, u.id));
                // 0: the class runs (1 would be a finished one); no class ends here.
                o.addProperty("life", 0);
                o.addProperty("year", k.year);
                list.add(o);
            }
            return json(200, list);
        }
        m = match(r, "GET", "apps", "/class/getUserInfo/(\\d+)/(\\d+)");
        if (m != null) {
            Store.Clazz k = s.classes.get(Integer.parseInt(m.group(2)));
            int uid = Integer.parseInt(m.group(1));
            if (k == null || memberStatus(k, uid) == null) return error(400, "不在该班级中");
            JsonObject o = new JsonObject();
            o.addProperty("name", k.name);
            o.addProperty("code", k.code);
            o.addProperty("status", memberStatus(k, uid));
            return json(200, o);
        }
        m = match(r, "GET", "apps", "/class/getClassInfo/(\\d+)");
        if (m != null) {
            Store.Clazz k = s.classes.get(Integer.parseInt(m.group(1)));
            if (k == null || !s.inCourse(k.ocId, u.id)) return error(400, "不在该班级中");
            JsonArray list = new JsonArray();
            List<Integer> members = new ArrayList<>();
            members.add(s.courses.get(k.ocId).creator);
            members.addAll(k.students);
            for (int id : members) {
                Store.User member = s.users.get(id);
                JsonObject o = new JsonObject();
                o.addProperty("userID", member.id);
                o.addProperty("userName", member.loginName);
                o.addProperty("role", id == members.get(0) ? Store.ROLE_TEA : Store.ROLE_STU);
                o.addProperty("sex", String.valueOf(member.sex));
                o.addProperty("avatar", member.avatar);
                o.addProperty("name", member.name);
                o.addProperty("studentId", member.studentId);
                list.add(o);
            }
            return json(200, list);
        }
        m = match(r, "GET", "apps", "/class/quitClass/(\\d+)/(\\d+)");
        if (m == null) m = match(r, "GET", "apps", "/class/quitClassByTeacher/(\\d+)/(\\d+)");
        if (m != null) {
            boolean byTeacher = r.path.startsWith("/class/quitClassByTeacher/");
            Store.Clazz k = s.classes.get(Integer.parseInt(byTeacher ? m.group(1) : m.group(2)));
            int uid = Integer.parseInt(byTeacher ? m.group(2) : m.group(1));
            JsonObject o = new JsonObject();
            boolean allowed = k != null && (byTeacher ? s.courses.get(k.ocId).creator == u.id : uid == u.id);
            if (allowed && !byTeacher && k.exitApproval == 1 && k.students.contains(uid)) {
                // The exit waits for the teacher: -2 is the app's pending-exit status.
                if (!k.quitting.contains(uid)) k.quitting.add(uid);
                o.addProperty("status", -2);
                return json(200, o);
            }
            boolean removed = allowed && k.students.remove(Integer.valueOf(uid));
            if (removed) k.quitting.remove(Integer.valueOf(uid));
            if (removed) imGroup(k);
            if (byTeacher && !removed) return error(400, "不是你班级的学生");
            o.addProperty("status", removed ? 1 : 0);
            return json(200, o);
        }
        return null;
    }

    /** 1 a student, 0 a join waiting, -2 an exit waiting (the app's statuses); null when not in the class. */
    private Integer memberStatus(Store.Clazz k, int uid) {
        Store.Course c = s.courses.get(k.ocId);
        if (k.quitting.contains(uid)) return -2;
        if (k.students.contains(uid) || (c != null && c.creator == uid)) return 1;
        return k.joining.contains(uid) ? 0 : null;
    }

    /** The join (status 0) and exit (status -2) applications of a course, or of one class, as JSON text. */
    private JsonElement applications(int ocId, int classId) {
        JsonArray list = new JsonArray();
        for (Store.Clazz k : s.classes.values()) {
            if (k.ocId != ocId || (classId > 0 && k.id != classId)) continue;
            for (int pass = 0; pass < 2; pass++) {
                for (int id : pass == 0 ? k.joining : k.quitting) {
                    Store.User a = s.users.get(id);
                    JsonObject o = new JsonObject();
                    o.addProperty("classId", k.id);
                    o.addProperty("className", k.name);
                    o.addProperty("userID", id);
                    o.addProperty("status", pass == 0 ? 0 : -2);
                    o.addProperty("sex", String.valueOf(a.sex));
                    o.addProperty("headimage", a.avatar);
                    o.addProperty("name", a.name);
                    o.addProperty("joinTime", k.appliedAt.getOrDefault(id, 0L));
                    list.add(o);
                }
            }
        }
        return new com.google.gson.JsonPrimitive(list.toString());
    }

    /** Chat: the IM sign, accounts imported into IM, and the contacts of the user's classes. */
    private Reply messageRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "GET", "apps", "/apns/signature")) {
            // The IM login sign of the session's own account (the IM stand-in accepts any sign).
            if (!u.loginName.equals(r.query.get("loginName"))) return ok(0, "不是你的账号", null);
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("message", "");
            // A plain MD5 hex stands in for the IM login sign. The IM service's real user
            // signatures are signed tickets that carry an expiry, and this string is neither
            // signed nor expiring.
            o.addProperty("sign", md5("im:" + u.loginName + ":" + u.passwordMd5));
            return json(200, o);
        }
        Matcher m = match(r, "GET", "apps", "/message/getSelPeopleList/(\\d+)");
        if (m != null) {
            // Groups: the teachers (2) and the classmates (5) of the user's classes, and each class (type 3, its id).
            JsonArray groups = new JsonArray();
            JsonArray users = new JsonArray();
            String[][] fixed = {{"2", "2", "老师"}, {"5", "1", "同学"}};
            for (String[] g : fixed) {
                JsonObject o = new JsonObject();
                o.addProperty("contactGroupID", Integer.parseInt(g[0]));
                o.addProperty("groupType", Integer.parseInt(g[1]));
                o.addProperty("name", g[2]);
                groups.add(o);
            }
            List<Integer> seen = new ArrayList<>();
            for (Store.Clazz k : s.classes.values()) {
                Store.Course c = s.courses.get(k.ocId);
                if (c == null || c.deleted || !(k.students.contains(u.id) || c.creator == u.id)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("contactGroupID", k.id);
                o.addProperty("groupType", 3);
                o.addProperty("name", k.name);
                groups.add(o);
                List<Integer> members = new ArrayList<>(k.students);
                members.add(0, c.creator);
                for (int id : members) {
                    if (seen.contains(id)) continue;
                    seen.add(id);
                    Store.User p = s.users.get(id);
                    JsonObject o2 = new JsonObject();
                    o2.addProperty("userID", p.id);
                    o2.addProperty("groupID", id == c.creator ? 2 : 5);
                    o2.addProperty("role", id == c.creator ? Store.ROLE_TEA : Store.ROLE_STU);
                    o2.addProperty("name", p.name);
                    o2.addProperty("studentID", p.studentId);
                    o2.addProperty("userName", p.loginName);
                    o2.addProperty("avatar", p.avatar);
                    o2.addProperty("sex", String.valueOf(p.sex));
                    users.add(o2);
                }
            }
            JsonObject o = new JsonObject();
            o.add("groups", groups);
            o.add("users", users);
            return json(200, o);
        }
        return null;
    }

    /** The teacher's class administration: lists, edits, deletion and the members' applications. */
    private Reply classAdminRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "GET", "apps", "/class/classDetailList")) {
            if (r.qi("userID") != u.id) return error(400, "不是你的账号");
            JsonArray list = new JsonArray();
            for (Store.Course c : s.courses.values()) {
                if (c.deleted || c.creator != u.id) continue;
                JsonArray classes = new JsonArray();
                for (Store.Clazz k : s.classes.values()) {
                    if (k.ocId != c.id) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("classID", k.id);
                    o.addProperty("classname", k.name);
                    o.addProperty("code", k.code);
                    o.addProperty("life", 0);
                    o.addProperty("year", k.year);
                    o.addProperty("createDate", k.createDate);
                    o.addProperty("students", k.students.size());
                    o.addProperty("applycount", k.joining.size() + k.quitting.size());
                    o.addProperty("joinClassApproval", k.joinApproval);
                    o.addProperty("exitClassApproval", k.exitApproval);
                    o.addProperty("userID", u.id);
                    o.addProperty("coursesID", k.courseIds);
                    o.addProperty("title", c.name);
                    classes.add(o);
                }
                JsonObject item = new JsonObject();
                item.addProperty("title", c.name);
                item.add("classes", classes);
                list.add(item);
            }
            return json(200, list);
        }
        Matcher m = match(r, "GET", "apps", "/class/(cancelJoinClass|cancelQuitClass|delClass)/(\\d+)/(\\d+)");
        if (m != null) {
            Store.Clazz k = s.classes.get(Integer.parseInt(m.group(3)));
            boolean own = Integer.parseInt(m.group(2)) == u.id && k != null;
            JsonObject o = new JsonObject();
            if (m.group(1).equals("delClass")) {
                own = own && s.courses.get(k.ocId).creator == u.id;
                if (own) s.classes.remove(k.id);
                o.addProperty("status", own ? "success" : "fail");
                o.addProperty("msg", own ? "" : "不是你的班级");
            } else if (m.group(1).equals("cancelJoinClass")) {
                o.addProperty("success", own && k.joining.remove(Integer.valueOf(u.id)));
            } else {
                o.addProperty("status", own && k.quitting.remove(Integer.valueOf(u.id)) ? "success" : "fail");
            }
            return json(200, o);
        }
        if (r.method.equals("POST") && r.sub.equals("apps") && r.path.matches("/class/update(ClassName|ClassCode|ClassInfo|ClassYear|ClassCourse)")) {
            // Every edit answers {"status": "success"} or a refusal with its "msg".
            JsonObject p = r.json();
            Store.Clazz k = s.classes.get(num(p, "classID"));
            String refusal = k == null || num(p, "userID") != u.id || s.courses.get(k.ocId).creator != u.id ? "不是你的班级" : null;
            if (refusal == null && r.path.equals("/class/updateClassName")) {
                String name = str(p, "className");
                if (name == null || name.trim().isEmpty()) refusal = "班级名称不能为空";
                else k.name = name.trim();
            } else if (refusal == null && r.path.equals("/class/updateClassCode")) {
                String code = str(p, "classCode");
                Store.Clazz same = code == null ? null : s.classByCode(code.trim());
                if (code == null || !code.trim().matches("[0-9a-zA-Z_-]{6,20}")) refusal = "班级码格式错误";
                else if (same != null && same != k) refusal = "班级码已被使用";
                else k.code = code.trim();
            } else if (refusal == null && r.path.equals("/class/updateClassYear")) {
                k.year = String.valueOf(str(p, "year"));
            } else if (refusal == null && r.path.equals("/class/updateClassCourse")) {
                k.courseIds = String.valueOf(str(p, "selectCourseIDs"));
            } else if (refusal == null) {
                // opt 1: joins need approval, opt 2: exits need approval; other options are kept by the app only.
                if (num(p, "opt") == 1) k.joinApproval = num(p, "status");
                if (num(p, "opt") == 2) k.exitApproval = num(p, "status");
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", refusal == null ? "success" : "fail");
            o.addProperty("msg", refusal == null ? "" : refusal);
            return json(200, o);
        }
        m = match(r, "GET", "apps", "/courses/classCourse/(\\d+)");
        if (m != null) {
            JsonArray campus = new JsonArray();
            for (Store.Course c : s.courses.values()) {
                if (c.deleted || c.creator != u.id) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("title", c.name);
                o.addProperty("cover", c.cover);
                campus.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("campusList", campus);
            o.add("outsideList", new JsonArray());
            return json(200, o);
        }
        if (is(r, "GET", "courseapi", "/classes/user/applyUserList")) {
            if (ownCourse(r.qi("ocId"), u) == null) return ok(0, "不是你的课程", null);
            return json(200, JsonParser.parseString(applications(r.qi("ocId"), r.qi("classId")).getAsString()));
        }
        if (is(r, "POST", "courseapi", "/classes/users")) {
            // operateType 0 accepts every application of the class, 1 refuses them.
            Store.Clazz k = s.classes.get(r.qi("classId"));
            if (k == null || ownCourse(k.ocId, u) == null) return ok(0, "不是你的班级", null);
            boolean accept = r.qi("operateType") == 0;
            for (int id : k.joining) if (accept && !k.students.contains(id)) k.students.add(id);
            if (accept) k.students.removeAll(k.quitting);
            k.joining.clear();
            k.quitting.clear();
            imGroup(k);
            return ok(1, "操作成功", null);
        }
        m = match(r, "PUT", "courseapi", "/classes/(\\d+)/user/(\\d+)");
        if (m != null) {
            // In the class: a join accepted or an exit refused.
            Store.Clazz k = s.classes.get(Integer.parseInt(m.group(1)));
            Integer uid = Integer.valueOf(m.group(2));
            if (k == null || ownCourse(k.ocId, u) == null) return ok(0, "不是你的班级", null);
            if (!k.joining.remove(uid) && !k.quitting.remove(uid)) return ok(0, "该申请已处理", null);
            if (!k.students.contains(uid)) k.students.add(uid);
            imGroup(k);
            return ok(1, "操作成功", applications(k.ocId, k.id));
        }
        return null;
    }

    // ---------------------------------------------------------------- announcements

    private Reply announcementRoute(Req r) {
        Store.User u = r.user;
        if (is(r, "POST", "courseapi", "/announcements")) {
            // What the announcement web page sends: {"ocId", "subject", "content"}.
            JsonObject p = r.json();
            if (ownCourse(num(p, "ocId"), u) == null) return ok(0, "不是你的课程", null);
            Store.Announcement a = new Store.Announcement();
            a.id = s.nextId();
            a.ocId = num(p, "ocId");
            a.subject = str(p, "subject");
            a.content = str(p, "content");
            a.createDate = System.currentTimeMillis();
            s.announcements.put(a.id, a);
            return ok(annJson(a, u));
        }
        if (is(r, "GET", "courseapi", "/announcements")) {
            int ocId = r.qi("ocId");
            if (!s.inCourse(ocId, u.id)) return ok(0, "你不在这门课程中", null);
            List<Store.Announcement> all = new ArrayList<>();
            for (Store.Announcement a : s.announcements.values()) {
                if (a.ocId == ocId) all.add(0, a);
            }
            int ps = r.qi("ps") > 0 ? r.qi("ps") : 20;
            int pn = r.qi("pn") > 0 ? r.qi("pn") : 1;
            JsonArray list = new JsonArray();
            for (int i = (pn - 1) * ps; i < Math.min(all.size(), pn * ps); i++) {
                list.add(annJson(all.get(i), u));
            }
            JsonObject o = new JsonObject();
            o.addProperty("pn", pn);
            o.addProperty("ps", ps);
            o.addProperty("total", all.size());
            o.add("announcementList", list);
            return json(200, o);
        }
        Matcher m = match(r, "POST", "courseapi", "/announcements/(\\d+)/read");
        if (m != null) {
            Store.Announcement a = s.announcements.get(Integer.parseInt(m.group(1)));
            if (a == null || !s.inCourse(a.ocId, u.id)) return ok(0, "公告不存在", null);
            if (!a.readBy.contains(u.id)) a.readBy.add(u.id);
            return ok(null);
        }
        m = match(r, "GET", "courseapi", "/newCourseAnnouncement/(\\d+)");
        if (m != null) {
            // The newest announcement this user has not read, or an empty answer.
            Store.Announcement newest = null;
            for (Store.Announcement a : s.announcements.values()) {
                if (a.ocId == Integer.parseInt(m.group(1)) && s.inCourse(a.ocId, u.id) && !a.readBy.contains(u.id)) newest = a;
            }
            return newest == null ? new Reply(200, new byte[0], "application/json;charset=utf-8") : json(200, annJson(newest, u));
        }
        return null;
    }

    private static JsonObject annJson(Store.Announcement a, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("announcementId", a.id);
        o.addProperty("subject", a.subject);
        o.addProperty("content", a.content);
        o.addProperty("createDate", a.createDate);
        o.addProperty("read", a.readBy.contains(viewer.id) ? 1 : 0);
        return o;
    }

    /** A class as the app's ClassListBean reads it, as JSON text in "result". */
    private JsonElement classResult(Store.Clazz k) {
        Store.Course c = s.courses.get(k.ocId);
        Store.User teacher = c == null ? null : s.users.get(c.creator);
        JsonObject o = new JsonObject();
        o.addProperty("classId", k.id);
        o.addProperty("ocId", k.ocId);
        o.addProperty("classCode", k.code);
        o.addProperty("className", k.name);
        o.addProperty("courseName", c == null ? "" : c.name);
        o.addProperty("teaches", teacher == null ? "" : teacher.name);
        o.addProperty("school", "");
        return new com.google.gson.JsonPrimitive(o.toString());
    }

    // ---------------------------------------------------------------- captcha image

    /** Draws the captcha digits into a small grey PNG. */
    static final class Captcha {
        private static final String[] FONT = {
                "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        private static final int SCALE = 6;

        static byte[] png(String digits) {
            int w = (digits.length() * 4 + 1) * SCALE;
            int h = 7 * SCALE;
            byte[] raw = new byte[(w + 1) * h];
            for (int y = 0; y < h; y++) {
                raw[y * (w + 1)] = 0;
                for (int x = 0; x < w; x++) {
                    int cx = x / SCALE - 1;
                    int cy = y / SCALE - 1;
                    boolean ink = false;
                    if (cx >= 0 && cy >= 0 && cy < 5 && cx % 4 < 3 && cx / 4 < digits.length()) {
                        ink = FONT[digits.charAt(cx / 4) - '0'].charAt(cy * 3 + cx % 4) == '1';
                    }
                    raw[y * (w + 1) + 1 + x] = (byte) (ink ? 0x20 : 0xE0);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
            byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
            int n = data.length;
            out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            out.write(t, 0, 4);
            out.write(data, 0, n);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            long c = crc.getValue();
            out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
        }
    }
}
