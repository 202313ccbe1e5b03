package uqu.edu.sa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

/**
 * Part of the stand-in for the university's web services: the account area (login, token, sender
 * permissions, current semester, device tokens; later notifications and messages). Data: data/account.json,
 * the people in data/people.json.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(UquServer server) {
        server.post("/api/Users/Auth", AccountRoutes::login);
        server.get("/oracle/commons/semesters", AccountRoutes::semesters);
        server.post("/notif/Sender/getPermission", AccountRoutes::permissions);
        server.post("/notif/Usr/UpdateDeviceTokenLastSeen", AccountRoutes::updateDeviceToken);
        server.post("/notif/Usr/RevokeAuthToken", AccountRoutes::revokeDeviceToken);
    }

    private static JsonObject account(Req req) {
        return req.server.data("account");
    }

    /** Checks the user name and password, issues a token and answers the person's profile (LoginResponse). */
    static Object login(Req req) {
        JsonObject person = req.server.person("username", req.form("username"));
        if (person == null || !person.get("password").getAsString().equals(req.form("password"))) {
            return Envelope.fail(req.local(account(req).getAsJsonObject("messages").get("wrong_login")).getAsString());
        }
        JsonObject profile = person.deepCopy();
        profile.remove("kind");
        profile.remove("username");
        profile.remove("password");
        profile.addProperty("userAuthToken", req.server.issueToken(person));
        saveDevice(req, person.get("user_id").getAsInt());
        return Envelope.ok(profile);
    }

    /** The semester row (current, previous, marks-upload semesters), in the user's language. */
    static Object semesters(Req req) {
        req.user();
        JsonArray rows = new JsonArray();
        rows.add(account(req).get("semester"));
        return Envelope.rows(req, rows);
    }

    /** The user's senders: the instructor one and the departments' (is_instructor, is_dept, is_multi). */
    static Object permissions(Req req) {
        JsonArray senders = UquServer.where(account(req).getAsJsonArray("senders"), "user_id", req.userId());
        JsonObject data = new JsonObject();
        JsonArray depts = new JsonArray();
        for (JsonElement e : senders) {
            JsonObject sender = req.local(e).getAsJsonObject();
            sender.remove("user_id");
            if (sender.remove("kind").getAsString().equals("instructor")) {
                data.add("instructor", sender);
            } else {
                depts.add(sender);
            }
        }
        data.addProperty("is_instructor", data.has("instructor"));
        data.addProperty("is_dept", depts.size() > 0);
        data.addProperty("is_multi", senders.size() > 1);
        data.add("dept", depts);
        return Envelope.ok(data);
    }

    static Object updateDeviceToken(Req req) {
        saveDevice(req, req.userId());
        return Envelope.ok(null);
    }

    /** Drops the registration of this device token and serial. */
    static Object revokeDeviceToken(Req req) {
        JsonArray devices = account(req).getAsJsonArray("devices");
        for (JsonElement device : UquServer.where(UquServer.where(devices, "deviceToken", req.form("deviceToken")),
                "deviceSerial", req.form("deviceSerial"))) {
            devices.remove(device);
            return Envelope.ok(null);
        }
        return Envelope.fail("Unknown device");
    }

    /** Registers (or refreshes) the device the request names with deviceToken, for that user. */
    private static void saveDevice(Req req, int userId) {
        String token = req.form("deviceToken");
        if (token == null || token.isEmpty()) {
            return;
        }
        JsonArray devices = account(req).getAsJsonArray("devices");
        for (JsonElement old : UquServer.where(devices, "deviceToken", token)) {
            devices.remove(old);
        }
        JsonObject device = new JsonObject();
        device.addProperty("user_id", userId);
        for (String field : new String[]{"deviceToken", "deviceSerial", "deviceName", "deviceBrand", "deviceOsVersion"}) {
            device.addProperty(field, req.form(field));
        }
        device.addProperty("last_seen", LocalDateTime.now().toString());
        devices.add(device);
    }
}
