package uqu.edu.sa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the university's web services: the account area (login, token, sender
 * permissions, current semester, device tokens, the user's inbox, upcoming lectures, staff logging in as
 * another user). Data: data/account.json, the people in data/people.json.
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
        server.post("/api/Sender/ListMessages", AccountRoutes::listMessages);
        server.post("/api/Sender/getMessage", AccountRoutes::message);
        server.post("/api/Sender/removeMessages", AccountRoutes::removeMessages);
        server.post("/notif/Sender/markAsRead", AccountRoutes::markAsRead);
        server.get("/notif/Sender/countMessages", AccountRoutes::countMessages);
        server.get("/oracle/{type}s/{id}/timetable/semesters/{semesterid}/courses/upcoming", AccountRoutes::upcoming);
        server.post("/notif/Usr/LoginAsUserByUserToken", AccountRoutes::loginAsUser);
        server.post("/councils/v1/test/gettoken", AccountRoutes::loginAsEmployee);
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
        saveDevice(req, person.get("user_id").getAsInt());
        return Envelope.ok(profile(req, person));
    }

    /** The person's row as LoginResponse.Data reads it, with a fresh token. */
    private static JsonObject profile(Req req, JsonObject person) {
        JsonObject profile = person.deepCopy();
        profile.remove("kind");
        profile.remove("username");
        profile.remove("password");
        profile.addProperty("userAuthToken", req.server.issueToken(person));
        return profile;
    }

    /** A staff account (account.json "staff", by email_id) logs in as the person with that user_id. */
    static Object loginAsUser(Req req) {
        return loginAs(req, "user_id", req.form("user_id"), false);
    }

    /** The same for staff members only (not students), by their employee number. */
    static Object loginAsEmployee(Req req) {
        return loginAs(req, "user_id", req.form("employeeID"), true);
    }

    private static Object loginAs(Req req, String field, String value, boolean staffOnly) {
        JsonObject user = req.user();
        if (!account(req).getAsJsonArray("staff").contains(user.get("email_id"))) {
            throw new Req.Refused(403, "Not allowed");
        }
        JsonObject person = req.server.person(field, value);
        if (person == null || staffOnly && person.get("userType").getAsString().equals("Student")) {
            return Envelope.fail(req.local(account(req).getAsJsonObject("messages").get("unknown_user")).getAsString());
        }
        return Envelope.ok(profile(req, person));
    }

    /** The user's messages (deleted ones keep status 8), newest first; from and to are inclusive positions. */
    static Object listMessages(Req req) {
        List<JsonObject> mine = inbox(req);
        mine.sort(Comparator.comparing((JsonObject m) -> m.get("at").getAsString()).reversed());
        JsonArray messages = new JsonArray();
        int to = Math.min(req.intParam("to", mine.size() - 1), mine.size() - 1);
        for (int i = Math.max(0, req.intParam("from", 0)); i <= to; i++) {
            JsonObject row = mine.get(i).deepCopy();
            row.remove("user_id");
            row.remove("content");
            messages.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("messages", messages);
        data.addProperty("total", mine.size());
        return Envelope.ok(data);
    }

    /** One of the user's messages with its content. */
    static Object message(Req req) {
        JsonObject row = myMessage(req).deepCopy();
        row.remove("user_id");
        return Envelope.ok(row);
    }

    static Object markAsRead(Req req) {
        JsonObject row = myMessage(req);
        if (row.get("messageStatus").getAsInt() == 6) {
            row.addProperty("messageStatus", 7);
        }
        return Envelope.ok(null);
    }

    /** messagesIDs is a JSON list of ids; each of the user's messages in it gets status 8 (deleted). */
    static Object removeMessages(Req req) {
        List<JsonObject> mine = inbox(req);
        int removed = 0;
        for (JsonElement id : new JsonParser().parse(req.form("messagesIDs")).getAsJsonArray()) {
            for (JsonObject row : mine) {
                if (row.get("messageID").getAsInt() == id.getAsInt()) {
                    row.addProperty("messageStatus", 8);
                    removed++;
                }
            }
        }
        return removed == 0 ? Envelope.fail("Unknown message") : Envelope.ok(null);
    }

    /** The number of the user's messages with that status (6: not read yet). */
    static Object countMessages(Req req) {
        int count = 0;
        for (JsonObject row : inbox(req)) {
            count += row.get("messageStatus").getAsInt() == req.intParam("status", 6) ? 1 : 0;
        }
        JsonObject answer = Envelope.ok(null);
        answer.addProperty("data", count);
        return answer;
    }

    private static List<JsonObject> inbox(Req req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : UquServer.where(account(req).getAsJsonArray("inbox"), "user_id", req.userId())) {
            mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    private static JsonObject myMessage(Req req) {
        for (JsonObject row : inbox(req)) {
            if (row.get("messageID").getAsString().equals(req.form("messageID"))) {
                return row;
            }
        }
        throw new Req.Refused(404, "Unknown message");
    }

    /**
     * The meetings of the sections that the instructor teaches or the student attends in that semester
     * (the sections of data/instructor.json, as the schedule routes answer them), each with its day name,
     * ordered by when it next takes place from now (day codes 1 = Saturday .. 7 = Friday).
     */
    static Object upcoming(Req req) {
        req.user();
        LocalDateTime now = LocalDateTime.now();
        int today = (now.getDayOfWeek().getValue() + 1) % 7 + 1;
        int minute = now.getHour() * 60 + now.getMinute();
        List<JsonObject> lectures = new ArrayList<>();
        for (JsonElement e : InstructorRoutes.mySections(req, req.pathInt("semesterid"))) {
            JsonObject section = e.getAsJsonObject();
            for (JsonElement m : section.getAsJsonArray("meetings")) {
                JsonObject meeting = m.getAsJsonObject();
                JsonObject lecture = InstructorRoutes.copy(section, "course_code", "course_name", "course_no", "course_edition",
                        "section", "degree_code", "activity_code", "activity", "campus_no", "campus", "instructor");
                lecture.add("crd_hrs", section.get("load_hrs"));
                lecture.add("day_code", meeting.get("day_code"));
                lecture.add("day", InstructorRoutes.named(req, "days", "day_code", meeting.get("day_code").getAsInt()));
                lecture.add("start_time", meeting.get("start"));
                lecture.add("end_time", meeting.get("end"));
                lecture.addProperty("time", meeting.get("start").getAsString() + " - " + meeting.get("end").getAsString());
                lecture.add("room_code", meeting.get("room"));
                int start = minutes(meeting.get("start").getAsString());
                int ahead = (meeting.get("day_code").getAsInt() - today + 7) % 7;
                ahead = ahead == 0 && start < minute ? 7 : ahead;
                lecture.addProperty("row_num", ahead * 1440 + start);
                lectures.add(lecture);
            }
        }
        lectures.sort(Comparator.comparingInt(l -> l.get("row_num").getAsInt()));
        JsonArray rows = new JsonArray();
        for (JsonObject lecture : lectures) {
            lecture.addProperty("row_num", rows.size() + 1);
            rows.add(lecture);
        }
        return Envelope.rows(req, rows);
    }

    private static int minutes(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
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
