/*
 * The constructor binds the server, loads tribes.json with {base} replaced by its bound address,
 * and seeds the users; nothing is served until start. Its one context on "/" sends each request to
 * exchange. Paths under /images/ read a PNG by file name from disk and answer 404 when it is
 * missing or empty. Any other request has its query and JSON body parsed and is dispatched by
 * "METHOD path" to a handler. Handlers share the in-memory users map, so added devices, tribes and
 * redeemed deals last for the life of one instance. A null answer or a RuntimeException becomes a
 * 404 whose statusMessage is not-found.
 */
package com.braverio.appbuilder.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app builder web service, which can't be had here, and for its SMS gateway: a
 * texted verification code is printed to standard output. It serves every TFService path on
 * 127.0.0.1 from the businesses in stubs/tribes.json, keeps users in memory, and serves the
 * placeholder images in stubs/images. "{base}" in the data file stands for its own address.
 */
public class ServiceStub {
    /** The unit of businessLocator's radius: kilometres, as the earth's radius is given here. */
    private static final double EARTH_RADIUS = 6371.0;

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Path dir;
    private final HttpServer server;
    private final List<JsonObject> tribes = new ArrayList<>();
    private final Map<String, StubUser> users = new LinkedHashMap<>();
    private final Map<String, String> textedCodes = new HashMap<>();

    static class StubUser {
        String id, phoneNumber, firstName, lastName, email, birthday;
        int referralCount;
        Set<String> devices = new HashSet<>();
        Set<String> tribes = new LinkedHashSet<>();
        /** "appId/dealId" of each redeemed deal. */
        Set<String> redeemed = new HashSet<>();
        String pendingDevice, pendingCode;
    }

    public ServiceStub(Path dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text = new String(Files.readAllBytes(dir.resolve("tribes.json")), StandardCharsets.UTF_8)
                .replace("{base}", "http://127.0.0.1:" + server.getAddress().getPort());
        JsonObject data = gson.fromJson(text, JsonObject.class);
        for (JsonElement tribe : data.getAsJsonArray("tribes")) {
            tribes.add(tribe.getAsJsonObject());
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            StubUser stubUser = gson.fromJson(user, StubUser.class);
            users.put(stubUser.id, stubUser);
        }
        server.createContext("/", this::exchange);
    }

    /** Starts serving and answers the base URL that TFLib takes as appbuilder.serviceUrl. */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/services/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code texted to a phone number: the SMS gateway's outbox. */
    public String codeTextedTo(String phoneNumber) {
        return textedCodes.get(phoneNumber);
    }

    public static void main(String[] args) throws IOException {
        ServiceStub stub = new ServiceStub(Paths.get("stubs"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Service stand-in at " + stub.start() + " (run the app with -Dappbuilder.serviceUrl=<that URL>)");
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes;
        int status = 200;
        if (path.startsWith("/images/")) {
            Path image = dir.resolve("images").resolve(Paths.get(path).getFileName().toString());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            bytes = Files.exists(image) ? Files.readAllBytes(image) : new byte[0];
            status = bytes.length > 0 ? 200 : 404;
        } else {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            Object answer;
            try {
                answer = answer(exchange.getRequestMethod() + " " + path, query, body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = null;
            }
            if (answer == null) {
                status = 404;
                answer = status("not-found");
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Null stands for an unknown path, user, tribe or app. */
    private Object answer(String route, Map<String, String> query, JsonObject body) {
        switch (route) {
            case "PUT /services/userAuthentication/":
                return register(body);
            case "POST /services/userAuthentication/":
                return verify(string(body, "phoneNumber"), string(body, "verificationCode"));
            case "GET /services/userAuthentication/":
                return login(query.get("phoneNumber"), query.get("deviceId"));
            case "GET /services/userDetails/":
                return details(users.get(query.get("userId")));
            case "GET /services/businessTribes/":
                return tribesOf(users.get(query.get("userId")), query.get("masterTribeId"));
            case "PUT /services/businessTribes/":
                return addTribes(users.get(string(body, "userId")), string(body, "masterTribeId"), body.getAsJsonArray("businessCodes"));
            case "GET /services/businessLocator/":
                return nearby(query.get("masterTribeId"), Double.parseDouble(query.get("radius")),
                        Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            case "GET /services/cacheSync/":
                return cacheSync(users.get(query.get("userId")), query.get("appId"));
            case "PUT /services/dealRedemption/":
                return redeem(users.get(string(body, "userId")), string(body, "appId"), string(body, "dealId"));
            case "GET /services/userPoints/":
                return points(users.get(query.get("userId")), query.get("appId"));
            default:
                return null;
        }
    }

    private Object register(JsonObject body) {
        String phoneNumber = string(body, "phoneNumber");
        String deviceId = string(body, "deviceId");
        StubUser user = byPhone(phoneNumber);
        if (user == null) {
            user = new StubUser();
            user.id = UUID.randomUUID().toString();
            user.phoneNumber = phoneNumber;
            user.firstName = string(body, "firstName");
            user.lastName = string(body, "lastName");
            user.email = string(body, "email");
            users.put(user.id, user);
        } else if (user.devices.contains(deviceId)) {
            return status("user-already-registered");
        }
        user.pendingDevice = deviceId;
        user.pendingCode = String.format("%06d", random.nextInt(1000000));
        textedCodes.put(phoneNumber, user.pendingCode);
        System.out.println("SMS to " + phoneNumber + ": your verification code is " + user.pendingCode);
        return status("verification-code-sent");
    }

    private Object verify(String phoneNumber, String code) {
        StubUser user = byPhone(phoneNumber);
        if (user == null || user.pendingCode == null || !user.pendingCode.equals(code)) {
            return status("incorrect-verification-code");
        }
        Map<String, Object> answer = signedIn(user);
        answer.put("isNewUser", user.devices.isEmpty());
        user.devices.add(user.pendingDevice);
        user.pendingDevice = null;
        user.pendingCode = null;
        return answer;
    }

    private Object login(String phoneNumber, String deviceId) {
        StubUser user = byPhone(phoneNumber);
        if (user == null) {
            return status("user-not-found");
        }
        return user.devices.contains(deviceId) ? signedIn(user) : status("device-not-found");
    }

    private Object details(StubUser user) {
        if (user == null) {
            return null;
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("firstName", user.firstName);
        answer.put("lastName", user.lastName);
        answer.put("email", user.email);
        answer.put("phone", user.phoneNumber);
        answer.put("birthday", user.birthday);
        return answer;
    }

    private Object tribesOf(StubUser user, String masterTribeId) {
        if (user == null) {
            return null;
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonObject tribe : tribes) {
            if (string(tribe, "masterTribeId").equals(masterTribeId) && user.tribes.contains(string(tribe, "businessCode"))) {
                added.add(tribe);
            }
        }
        return tribeApps(added);
    }

    private Object addTribes(StubUser user, String masterTribeId, JsonArray codes) {
        if (user == null) {
            return null;
        }
        for (JsonObject tribe : tribes) {
            if (string(tribe, "masterTribeId").equals(masterTribeId) && codes.contains(tribe.get("businessCode"))) {
                user.tribes.add(string(tribe, "businessCode"));
            }
        }
        return tribesOf(user, masterTribeId);
    }

    private Object nearby(String masterTribeId, double radius, double lat, double lon) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject tribe : tribes) {
            if (string(tribe, "masterTribeId").equals(masterTribeId)
                    && distance(lat, lon, tribe.get("lat").getAsDouble(), tribe.get("lon").getAsDouble()) <= radius) {
                near.add(tribe);
            }
        }
        return tribeApps(near);
    }

    /** Great-circle distance by the haversine formula, in the unit of EARTH_RADIUS. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }

    private Object cacheSync(StubUser user, String appId) {
        JsonObject app = app(appId);
        if (user == null || app == null) {
            return null;
        }
        app = app.deepCopy();
        for (JsonElement deal : app.getAsJsonArray("deals")) {
            if (user.redeemed.contains(appId + "/" + string(deal.getAsJsonObject(), "id"))) {
                deal.getAsJsonObject().addProperty("isRedeemable", false);
            }
        }
        JsonObject syncedUser = new JsonObject();
        syncedUser.addProperty("referralCount", user.referralCount);
        JsonObject answer = new JsonObject();
        answer.add("app", app);
        answer.add("user", syncedUser);
        return answer;
    }

    private Object redeem(StubUser user, String appId, String dealId) {
        JsonObject app = app(appId);
        if (user == null || app == null) {
            return null;
        }
        boolean redeemed = false;
        for (JsonElement deal : app.getAsJsonArray("deals")) {
            JsonObject d = deal.getAsJsonObject();
            if (string(d, "id").equals(dealId) && d.get("isRedeemable").getAsBoolean()) {
                redeemed = user.redeemed.add(appId + "/" + dealId);
            }
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("statusCode", redeemed ? 1 : 0);
        return answer;
    }

    /** One point for each deal that the user redeemed in the app. */
    private Object points(StubUser user, String appId) {
        if (user == null || app(appId) == null) {
            return null;
        }
        int points = 0;
        for (String redeemed : user.redeemed) {
            points += redeemed.startsWith(appId + "/") ? 1 : 0;
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("points", points);
        return answer;
    }

    private Map<String, Object> signedIn(StubUser user) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("userId", user.id);
        answer.put("token", UUID.randomUUID().toString());
        return answer;
    }

    private Object tribeApps(List<JsonObject> list) {
        List<Map<String, String>> apps = new ArrayList<>();
        for (JsonObject tribe : list) {
            Map<String, String> app = new HashMap<>();
            app.put("appId", string(tribe.getAsJsonObject("app"), "id"));
            app.put("name", string(tribe, "name"));
            app.put("iconImage", string(tribe, "iconImage"));
            apps.add(app);
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("businessTribeApps", apps);
        return answer;
    }

    private JsonObject app(String appId) {
        for (JsonObject tribe : tribes) {
            if (string(tribe.getAsJsonObject("app"), "id").equals(appId)) {
                return tribe.getAsJsonObject("app");
            }
        }
        return null;
    }

    private StubUser byPhone(String phoneNumber) {
        for (StubUser user : users.values()) {
            if (user.phoneNumber.equals(phoneNumber)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> status(String statusMessage) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("statusMessage", statusMessage);
        return answer;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
