/*
 * A stand-in, not the real service: it replaces the app's server (sms/send, user/login,
 * user/profile, user/bindWeChat) and WeChat's access token URL, keeping users in memory.
 * The "SMS" code is printed instead of sent. Run: java stubs/StubServer.java PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    /** The last code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> unionids = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.parseInt(args[0]));
        System.out.println("stand-in server on http://127.0.0.1:" + stub.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> in = form(exchange.getRequestURI().getRawQuery());
        in.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String phone = tokens.get(exchange.getRequestHeaders().getFirst("token"));
        Map<String, Object> out = new LinkedHashMap<>();
        int code = 200;
        // Here any non-empty appid, secret and code pass, and the results are the code with a
        // fixed prefix, so one code always gives the same account; WeChat's endpoint instead
        // checks the app's appid and secret.
        if (path.endsWith("/sns/oauth2/access_token")) {
            if (empty(in.get("appid")) || empty(in.get("secret")) || empty(in.get("code"))) {
                out.put("errcode", 40029);
                out.put("errmsg", "invalid code");
            } else {
                out.put("access_token", "at" + in.get("code"));
                out.put("openid", "o" + in.get("code"));
                out.put("unionid", "u" + in.get("code"));
            }
        } else if (path.endsWith("/sms/send")) {
            String to = in.getOrDefault("phone", "");
            if (to.matches("\\d{11}")) {
                codes.put(to, String.format("%06d", random.nextInt(1000000)));
                System.out.println("SMS to " + to + ": " + codes.get(to));
                reply(out, "1", "验证码已发送");
            } else {
                reply(out, "0", "请输入正确的手机号码");
            }
        } else if (path.endsWith("/user/login")) {
            login(in, out);
        } else if (path.endsWith("/user/profile") && phone != null) {
            out.putAll(users.get(phone));
        } else if (path.endsWith("/user/bindWeChat") && phone != null) {
            if (bind(phone, in.get("unionid"))) {
                reply(out, "1", "绑定成功");
            } else {
                reply(out, "0", "该微信已绑定其他账号");
            }
        } else {
            code = path.endsWith("/user/profile") || path.endsWith("/user/bindWeChat") ? 401 : 404;
            reply(out, "0", code == 401 ? "登录已过期" : "not found");
        }
        byte[] body = json(out).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(body);
        }
    }

    /** Phone and code log in (making the user on first login); openid and unionid alone log in the bound user. */
    private void login(Map<String, String> in, Map<String, Object> out) {
        String phone = in.get("phone");
        String unionid = in.get("unionid");
        if (phone != null) {
            if (empty(in.get("code")) || !in.get("code").equals(codes.get(phone))) {
                reply(out, "0", "验证码错误");
                return;
            }
            codes.remove(phone);
            users.computeIfAbsent(phone, p -> newUser(p));
            if (unionid != null && !bind(phone, unionid)) {
                reply(out, "0", "该微信已绑定其他账号");
                return;
            }
        } else if (unionid == null || (phone = unionids.get(unionid)) == null) {
            reply(out, "0", "请绑定手机");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        reply(out, "1", "登录成功");
        out.put("token", token);
        out.putAll(users.get(phone));
    }

    private Map<String, Object> newUser(String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nickname", "用户" + phone.substring(7));
        user.put("auth_wechat", 0);
        user.put("openuuid", UUID.randomUUID().toString());
        return user;
    }

    /** Binds the WeChat account to the user, unless it is bound to another. */
    private boolean bind(String phone, String unionid) {
        if (empty(unionid) || !unionids.getOrDefault(unionid, phone).equals(phone)) {
            return false;
        }
        unionids.put(unionid, phone);
        users.get(phone).put("auth_wechat", 1);
        return true;
    }

    private static void reply(Map<String, Object> out, String status, String info) {
        out.put("status", status);
        out.put("info", info);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static String json(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            sb.append(sb.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":")
                    .append(v instanceof Integer ? v : '"' + v.toString() + '"');
        }
        return sb.append('}').toString();
    }
}
