/*
 * Stand-in for the maker's API server (not available): a small HTTP server on this machine that
 * keeps users and what they send in memory and answers the app's requests from them.
 */
package standin.server;

import com.base.core.util.JsonUtil;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.BalanceVo;
import com.dasc.base_self_innovate.model.vo.ChatIdVo;
import com.dasc.base_self_innovate.model.vo.ConfigVo;
import com.dasc.base_self_innovate.model.vo.SwitchVo;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.dasc.base_self_innovate.model.vo.UserTokenVo;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.TIMManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All state lives in memory and is lost when the process ends; every POST is answered with HTTP
 * 200 and a NetWordResult whose code (OK, BAD_TOKEN, NO_USER, BAD_REQUEST) tells the outcome,
 * while GET serves raw bytes or a 404.
 */
public class ApiServer {
    public static final int OK = 1000;
    public static final int BAD_TOKEN = 1001;
    public static final int NO_USER = 1002;
    public static final int BAD_REQUEST = 1003;

    public static final String LOCATION_JSON = "[{\"name\":\"广东\",\"code\":44,\"cityList\":[{\"name\":\"广州\",\"code\":4401},"
            + "{\"name\":\"深圳\",\"code\":4403}]},{\"name\":\"浙江\",\"code\":33,\"cityList\":[{\"name\":\"杭州\",\"code\":3301}]}]";

    public final Map<Long, UserVo> users = new ConcurrentHashMap<>();
    public final Map<Long, String> tokens = new ConcurrentHashMap<>();
    public final Set<Long> frozen = Collections.synchronizedSet(new HashSet<>());
    public final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> behaviors = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> messages = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final long systemId = 1;

    private HttpServer server;
    private String baseUrl;
    private long nextUserId = 10001;

    public String start(int port) throws IOException {
        // Listens on the loopback address only, so only this machine can reach it; a port of 0
        // picks a free port, which baseUrl then records.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("API server stand-in at " + new ApiServer().start(port));
    }

    /**
     * Each login makes a brand-new user with the next id from 10001 and a random token; no account
     * is looked up and no password is checked, so two logins with one account give two users.
     */
    public synchronized LoginResponse register(String account) {
        UserVo user = new UserVo();
        user.setUserId(nextUserId++);
        user.setImId("im" + user.getUserId());
        user.setNick(account == null || account.isEmpty() ? "用户" + user.getUserId() : account);
        user.setSex((byte) 1);
        user.setPhotoList(new ArrayList<>());
        users.put(user.getUserId(), user);
        tokens.put(user.getUserId(), UUID.randomUUID().toString());
        return loginResponse(user.getUserId());
    }

    private LoginResponse loginResponse(long userId) {
        LoginResponse response = new LoginResponse();
        response.setUserVo(users.get(userId));
        UserTokenVo token = new UserTokenVo();
        token.setToken(tokens.get(userId));
        response.setUserTokenVo(token);
        response.setBalanceVo(new BalanceVo());
        SwitchVo switchVo = new SwitchVo();
        // Fixed answers: the balance is an empty BalanceVo and the VIP entrance switch is always
        // on.
        switchVo.setHasVipEntrance(true);
        response.setSwitchVo(switchVo);
        response.setFreeze(frozen.contains(userId));
        return response;
    }

    private ConfigResponse config() {
        ConfigVo vo = new ConfigVo();
        vo.setComplaintTitle("联系客服");
        vo.setComplaintContent("rewind_service");
        vo.setFreezeHint("您的账号已被冻结，请联系客服");
        vo.setLocationDataUrl(baseUrl + "/data/location.json");
        ChatIdVo chatIdVo = new ChatIdVo();
        chatIdVo.setSystemId(systemId);
        chatIdVo.setSystemImId("im" + systemId);
        vo.setChatIdVo(chatIdVo);
        ConfigResponse config = new ConfigResponse();
        config.setConfigVo(vo);
        return config;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] data = path.equals("/data/location.json") ? LOCATION_JSON.getBytes(StandardCharsets.UTF_8)
                        : files.get(path.substring(path.lastIndexOf('/') + 1));
                send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
                return;
            }
            if (path.equals("/api/file/upload")) {
                send(exchange, upload(exchange.getRequestHeaders().getFirst("Content-Type"), body));
                return;
            }
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
            Map<String, String> req = form.containsKey("req")
                    ? new Gson().<Map<String, String>>fromJson(form.get("req"), new TypeToken<Map<String, String>>() { }.getType())
                    : new HashMap<>();
            send(exchange, answer(path, form, req));
        } catch (RuntimeException e) {
            send(exchange, result(BAD_REQUEST, "请求错误: " + e, null));
        }
    }

    private synchronized NetWordResult answer(String path, Map<String, String> form, Map<String, String> req) {
        if (path.equals("/api/user/login")) {
            return result(OK, "ok", register(req.get("account")));
        }
        if (path.equals("/api/config")) {
            return result(OK, "ok", config());
        }
        // Only the userId and token form fields are checked; a missing userId becomes 0, which no
        // user has since ids start at 10001, so it gets BAD_TOKEN.
        long userId = Long.parseLong(form.getOrDefault("userId", "0"));
        if (!users.containsKey(userId) || !tokens.get(userId).equals(form.get("token"))) {
            return result(BAD_TOKEN, "登录已失效，请重新登录", null);
        }
        UserVo user = users.get(userId);
        switch (path) {
            case "/api/user/get": {
                long toUserId = Long.parseLong(req.get("toUserId"));
                UserVo target = users.get(toUserId);
                if (target == null) {
                    return result(NO_USER, "用户不存在", null);
                }
                UserDetailResponse detail = new UserDetailResponse();
                detail.setUserVo(target);
                detail.setBalanceVo(new BalanceVo());
                detail.setFreeze(frozen.contains(toUserId));
                if (toUserId == userId) {
                    detail.setUserTokenVo(loginResponse(userId).getUserTokenVo());
                }
                return result(OK, "ok", detail);
            }
            case "/api/user/update":
                update(user, req);
                return result(OK, "ok", user);
            case "/api/user/photo":
                String photos = req.getOrDefault("photoList", "");
                user.setPhotoList(photos.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(photos.split(","))));
                return result(OK, "ok", user);
            case "/api/user/cancel":
                users.remove(userId);
                tokens.remove(userId);
                return result(OK, "账号已注销", null);
            case "/api/feedback/add":
                return record(feedbacks, userId, req);
            case "/api/v1/svc/report/add":
                if (!users.containsKey(Long.parseLong(req.get("toUserId")))) {
                    return result(NO_USER, "用户不存在", null);
                }
                return record(reports, userId, req);
            case "/api/behavior/add":
                return record(behaviors, userId, req);
            case "/api/chat/private":
                return sendMessage(user, req);
            default:
                return result(BAD_REQUEST, "未知接口 " + path, null);
        }
    }

    private static void update(UserVo user, Map<String, String> req) {
        for (Map.Entry<String, String> e : req.entrySet()) {
            String v = e.getValue();
            if (v == null || v.equals("null")) {
                continue;
            }
            switch (e.getKey()) {
                case "userName": user.setNick(v); break;
                case "face": user.setFace(v); break;
                case "sign": user.setSign(v); break;
                case "sex": user.setSex(Byte.parseByte(v)); break;
                case "birthTime": user.setBirth(Long.parseLong(v)); break;
                case "proCode": user.setProCode(Integer.parseInt(v)); break;
                case "cityCode": user.setCityCode(Integer.parseInt(v)); break;
                case "occupation": user.setOccupation(v); break;
                case "height": user.setHeight(Integer.parseInt(v)); break;
                case "weight": user.setWeight(Integer.parseInt(v)); break;
                default: break;
            }
        }
    }

    private NetWordResult record(List<Map<String, String>> list, long userId, Map<String, String> req) {
        Map<String, String> entry = new HashMap<>(req);
        entry.put("userId", userId + "");
        list.add(entry);
        return result(OK, "ok", null);
    }

    private NetWordResult sendMessage(UserVo from, Map<String, String> req) {
        UserVo to = users.get(Long.parseLong(req.get("toUserId")));
        if (to == null) {
            return result(NO_USER, "用户不存在", null);
        }
        Map<String, Object> message = new HashMap<>();
        message.put("messageType", 1);
        message.put("contentType", Integer.parseInt(req.getOrDefault("chatType", "1")));
        message.put("content", req.get("content"));
        message.put("chatUser", from);
        message.put("toUser", to);
        record(messages, from.getUserId(), req);
        // The message is handed to the in-memory TIMManager in this process rather than sent over
        // a network.
        TIMManager.getInstance().deliver(from.getImId(), JsonUtil.toJson(message).getBytes(StandardCharsets.UTF_8));
        return result(OK, "ok", null);
    }

    /**
     * Only the part named file is kept, found by plain text search rather than a multipart parser,
     * and it is stored in memory under a random name ending in .jpg whatever its type.
     */
    private NetWordResult upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        if (part < 0) {
            return result(BAD_REQUEST, "没有文件", null);
        }
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String name = UUID.randomUUID() + ".jpg";
        files.put(name, Arrays.copyOfRange(body, start, end));
        NetWordResult result = new NetWordResult();
        result.setCode(OK);
        result.setMessage("ok");
        result.setData(baseUrl + "/files/" + name);
        return result;
    }

    public static NetWordResult result(int code, String message, Object data) {
        NetWordResult result = new NetWordResult();
        result.setCode(code);
        result.setMessage(message);
        result.setData(data == null ? "" : JsonUtil.toJson(data));
        return result;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, NetWordResult result) throws IOException {
        send(exchange, 200, JsonUtil.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
