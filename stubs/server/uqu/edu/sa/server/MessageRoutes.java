/*
 * Answers the message-sending and mark-change routes that register binds on a UquServer, working
 * on the in-memory "messages" data set and reading the "account" senders and "instructor" result
 * statuses. Each handler first checks that the user owns the given sender, or that the path id
 * equals the user id, and wraps its answer with Envelope. send collects receivers from courses,
 * groups, people, phone numbers and filters into a map keyed by id, so duplicates collapse into
 * one entry. It then checks credits against earlier sends and appends a record to "sent", which
 * reports and receivers later read newest first. Mark-change requests are likewise appended to and
 * removed from the shared "requests" array, and a student with a request at status 2 or lower is
 * left out of the lists and refused for a new one.
 */
package uqu.edu.sa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the university's web services: sending messages (the sender's courses,
 * their students, groups, community search, filters, MobileSend, the reports of sent messages and
 * their receivers) and instructors' mark-change requests (students, filters, new requests,
 * follow-up and deletion). Data: data/messages.json; the senders are account.json's, the
 * result statuses instructor.json's.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(UquServer server) {
        server.post("/notif/Sender/getCourses", MessageRoutes::courses);
        server.post("/notif/Sender/getStudents", MessageRoutes::courseStudents);
        server.get("/notif/Sender/getGroups", MessageRoutes::groups);
        server.post("/notif/Sender/Search", MessageRoutes::search);
        server.post("/notif/Sender/getFilters", MessageRoutes::filters);
        server.post("/notif/Sender/getFilterData", MessageRoutes::filterData);
        server.post("/notif/Sender/MobileSend", MessageRoutes::send);
        server.post("/notif/Sender/getStatuses", MessageRoutes::statuses);
        server.post("/notif/Sender/getReports", MessageRoutes::reports);
        server.post("/notif/Sender/getReceivers", MessageRoutes::receivers);
        String marks = "/oracle/instructors/{id}/marks/requests/students";
        server.get(marks, MessageRoutes::changeStudents);
        server.get(marks + "/filters/students", MessageRoutes::filterStudents);
        server.get(marks + "/filters/courses", MessageRoutes::filterCourses);
        server.get(marks + "/filters/statuses", MessageRoutes::filterStatuses);
        server.post(marks + "/change/insert", MessageRoutes::insertRequests);
        server.get(marks + "/change/requests", MessageRoutes::requests);
        server.post(marks + "/change/delete", MessageRoutes::deleteRequests);
    }

    private static JsonObject data(Req req) {
        return req.server.data("messages");
    }

    private static String text(Req req, String message) {
        return req.local(data(req).getAsJsonObject("messages").get(message)).getAsString();
    }

    private static Req.Refused refused(Req req, int code, String message) {
        return new Req.Refused(code, text(req, message));
    }

    /** The user's sender of that id and kind (isDept 1: a department), else 403. */
    private static JsonObject sender(Req req, int senderID, int isDept) {
        int user = req.userId();
        for (JsonElement e : req.server.data("account").getAsJsonArray("senders")) {
            JsonObject sender = e.getAsJsonObject();
            if (sender.get("user_id").getAsInt() == user && sender.get("sender_id").getAsInt() == senderID
                    && sender.get("kind").getAsString().equals(isDept == 1 ? "dept" : "instructor")) {
                return sender;
            }
        }
        throw refused(req, 403, "not_your_sender");
    }

    private static JsonObject person(Req req, int id) {
        JsonArray found = UquServer.where(data(req).getAsJsonArray("people"), "id", id);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** A map keyed by each row's id, as the app's "entries" read it. */
    private static JsonObject entries(JsonArray rows) {
        JsonObject entries = new JsonObject();
        for (JsonElement row : rows) {
            entries.add(row.getAsJsonObject().get("id").getAsString(), row);
        }
        return entries;
    }

    private static JsonObject personRow(Req req, JsonObject person) {
        JsonObject row = new JsonObject();
        row.add("id", person.get("id"));
        row.add("name", req.local(person.get("name")));
        row.add("status", person.get("status"));
        row.add("lastSeen", person.get("lastSeen"));
        return row;
    }

    // ---- choosing receivers ----

    /** The user's course sections. */
    static Object courses(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("courses"), "user_id", req.userId())) {
            JsonObject course = e.getAsJsonObject().deepCopy();
            course.remove("user_id");
            course.remove("students");
            rows.add(course);
        }
        return Envelope.ok(req.local(rows));
    }

    private static JsonObject course(Req req, String id, String section, String campus) {
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("courses"), "user_id", req.userId())) {
            JsonObject course = e.getAsJsonObject();
            if (course.get("id").getAsString().equals(id) && course.get("section").getAsString().equals(section)
                    && course.get("campusNo").getAsString().equals(campus)) {
                return course;
            }
        }
        throw refused(req, 404, "no_course");
    }

    /** The students of one of the user's sections (id, section, campus), keyed by id. */
    static Object courseStudents(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : course(req, req.form("id"), req.form("section"), req.form("campus")).getAsJsonArray("students")) {
            rows.add(personRow(req, person(req, id.getAsInt())));
        }
        JsonObject answer = Envelope.ok(null);
        answer.add("entries", entries(rows));
        return answer;
    }

    /** The sender's groups for that message type (push or sms), keyed by id. */
    static Object groups(Req req) {
        int senderID = req.intParam("senderID", 0);
        sender(req, senderID, req.intParam("isDept", 0));
        JsonArray rows = new JsonArray();
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("groups"), "sender_id", senderID)) {
            JsonObject group = e.getAsJsonObject();
            String type = group.get("type").getAsString();
            if (type.equals("all") || type.equals(req.param("type"))) {
                JsonObject row = new JsonObject();
                row.add("id", group.get("id"));
                row.add("name", req.local(group.get("name")));
                row.add("type", group.get("type"));
                rows.add(row);
            }
        }
        JsonObject answer = Envelope.ok(null);
        answer.add("entries", entries(rows));
        return answer;
    }

    /** Community members whose name holds the text; with isPush only those the app can notify. */
    static Object search(Req req) {
        sender(req, req.intParam("senderID", 0), req.intParam("isDept", 0));
        String name = req.form("name") == null ? "" : req.form("name").trim().toLowerCase();
        if (name.length() < 2) {
            // the app reads this failure's message as a list
            req.status(422);
            return Envelope.fail(List.of(text(req, "short_name")));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : data(req).getAsJsonArray("people")) {
            JsonObject person = e.getAsJsonObject();
            JsonObject names = person.getAsJsonObject("name");
            boolean found = names.get("ar").getAsString().toLowerCase().contains(name)
                    || names.get("en").getAsString().toLowerCase().contains(name);
            if (found && (req.intParam("isPush", 0) == 0 || person.get("push").getAsBoolean())) {
                rows.add(personRow(req, person));
            }
        }
        return Envelope.ok(rows);
    }

    /** The filter tree a department sender chooses from. */
    static Object filters(Req req) {
        sender(req, req.intParam("senderID", 0), 1);
        return Envelope.ok(req.local(data(req).get("filters")));
    }

    /** The values of one filter (main, sub): a list of entries, or a from/to range. */
    static Object filterData(Req req) {
        sender(req, req.intParam("senderID", 0), 1);
        for (JsonElement e : data(req).getAsJsonArray("filter_data")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("main").getAsString().equals(req.form("main")) && row.get("sub").getAsString().equals(req.form("sub"))) {
                JsonObject values = new JsonObject();
                if (row.has("range")) {
                    values.add("filter", row.get("range"));
                } else {
                    values.add("entries", req.local(row.get("entries")));
                }
                return Envelope.ok(values);
            }
        }
        return Envelope.ok(new JsonObject());
    }

    // ---- sending ----

    private static JsonArray list(Req req, String field) {
        String value = req.form(field);
        return value == null || value.isEmpty() ? new JsonArray() : new JsonParser().parse(value).getAsJsonArray();
    }

    /** Whether the person's value of a filter ("main/sub" or "main/sub&&&") is the one chosen or in the range. */
    private static boolean matches(JsonObject person, JsonObject filter) {
        JsonElement value = person.getAsJsonObject("attrs").get(filter.get("mainFilterValue").getAsString());
        if (value == null) {
            return false;
        }
        if (filter.has("subFilterValue")) {
            return value.getAsString().equals(filter.get("subFilterValue").getAsString());
        }
        try {
            long v = Long.parseLong(value.getAsString());
            return v >= Long.parseLong(filter.get("from").getAsString()) && v <= Long.parseLong(filter.get("to").getAsString());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Sends a message (Sender/MobileSend): the receivers are the students given (courses, among the
     * user's courses), the members of the sender's groups, the community members (people), the
     * phone numbers (ready, SMS) and everyone matching every field of a filter; SMS parts count
     * against the sender's credits. The message is recorded for the reports.
     */
    static Object send(Req req) {
        int senderID = req.intParam("senderID", 0);
        JsonObject sender = sender(req, senderID, req.intParam("isDept", 0));
        boolean sms = "sms".equals(req.form("messageType"));
        if (sender.get(sms ? "enableSMS" : "enablePush").getAsInt() != 1) {
            throw refused(req, 422, "type_not_allowed");
        }
        Map<String, JsonObject> receivers = new LinkedHashMap<>();
        JsonArray mine = new JsonArray();
        for (JsonElement c : UquServer.where(data(req).getAsJsonArray("courses"), "user_id", req.userId())) {
            mine.addAll(c.getAsJsonObject().getAsJsonArray("students"));
        }
        for (JsonElement id : list(req, "courses")) {
            if (mine.contains(new JsonPrimitive(id.getAsInt()))) {
                receivers.put(id.getAsString(), receiver(req, id.getAsInt(), sms));
            }
        }
        for (JsonElement g : list(req, "groups")) {
            for (JsonElement group : UquServer.where(data(req).getAsJsonArray("groups"), "id", g.getAsString())) {
                if (group.getAsJsonObject().get("sender_id").getAsInt() == senderID) {
                    for (JsonElement id : group.getAsJsonObject().getAsJsonArray("members")) {
                        receivers.put(id.getAsString(), receiver(req, id.getAsInt(), sms));
                    }
                }
            }
        }
        for (JsonElement id : list(req, "people")) {
            if (person(req, id.getAsInt()) != null) {
                receivers.put(id.getAsString(), receiver(req, id.getAsInt(), sms));
            }
        }
        if (sms) {
            for (JsonElement number : list(req, "ready")) {
                // the app sends the numbers as longs: a local mobile number loses its leading 0
                String digits = number.getAsString();
                JsonObject receiver = new JsonObject();
                receiver.addProperty("number", digits.length() == 9 && digits.startsWith("5") ? "0" + digits : digits);
                receiver.addProperty("status", 2);
                receivers.put("n" + digits, receiver);
            }
        }
        JsonArray filters = list(req, "filters");
        if (filters.size() > 0) {
            for (JsonElement e : data(req).getAsJsonArray("people")) {
                boolean all = true;
                for (JsonElement filter : filters) {
                    all &= matches(e.getAsJsonObject(), filter.getAsJsonObject());
                }
                if (all) {
                    receivers.put(e.getAsJsonObject().get("id").getAsString(), receiver(req, e.getAsJsonObject().get("id").getAsInt(), sms));
                }
            }
        }
        if (receivers.isEmpty()) {
            throw refused(req, 422, "no_receivers");
        }
        int parts = Math.max(1, req.intParam("count", 1));
        String creditField = sms ? "sms_credits" : "push_credits";
        if (sender.has(creditField)) {
            int used = 0;
            for (JsonElement e : UquServer.where(data(req).getAsJsonArray("sent"), "sender_id", senderID)) {
                JsonObject sent = e.getAsJsonObject();
                if (sent.get("type").getAsString().equals(sms ? "SMS" : "PUSH")) {
                    used += sent.get("parts").getAsInt() * sent.getAsJsonArray("receivers").size();
                }
            }
            if (used + parts * receivers.size() > sender.get(creditField).getAsInt()) {
                throw refused(req, 422, "no_credits");
            }
        }
        JsonArray sent = data(req).getAsJsonArray("sent");
        int id = 0;
        for (JsonElement e : sent) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        String content = req.form("messageContent");
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("sender_id", senderID);
        message.addProperty("type", sms ? "SMS" : "PUSH");
        message.addProperty("title", req.form("messageTitle") != null ? req.form("messageTitle")
                : content.length() > 40 ? content.substring(0, 40) : content);
        message.addProperty("body", content);
        message.addProperty("signature", "M" + id);
        message.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        message.addProperty("status", 2);
        message.addProperty("parts", parts);
        JsonArray rows = new JsonArray();
        receivers.values().forEach(rows::add);
        message.add("receivers", rows);
        sent.add(message);
        return Envelope.of("success", null, new JsonPrimitive("true"));
    }

    /** A person receiving a message: a notification reaches only those with the app. */
    private static JsonObject receiver(Req req, int id, boolean sms) {
        JsonObject receiver = new JsonObject();
        receiver.addProperty("id", id);
        JsonObject person = person(req, id);
        receiver.addProperty("status", sms || (person != null && person.get("push").getAsBoolean()) ? 2 : 7);
        return receiver;
    }

    // ---- reports ----

    /** The message statuses' labels by code (a plain map). */
    static Object statuses(Req req) {
        req.user();
        return req.local(data(req).get("statuses"));
    }

    /** The sender's messages, newest first, 25 (limit) a page; total is the number of pages. */
    static Object reports(Req req) {
        int senderID = req.intParam("senderID", 0);
        sender(req, senderID, req.intParam("isDept", 0));
        JsonArray rows = new JsonArray();
        JsonArray mine = UquServer.where(data(req).getAsJsonArray("sent"), "sender_id", senderID);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject message = mine.get(i).getAsJsonObject().deepCopy();
            message.addProperty("totalReceivers", message.remove("receivers").getAsJsonArray().size());
            message.remove("sender_id");
            message.remove("parts");
            rows.add(message);
        }
        return content(req, rows);
    }

    private static JsonObject content(Req req, JsonArray rows) {
        JsonObject page = Envelope.page(req, rows, req.limit(25));
        JsonObject content = new JsonObject();
        content.add("total", page.get("last_page"));
        content.add("data", page.get("data"));
        JsonObject answer = Envelope.ok(null);
        answer.add("content", content);
        return answer;
    }

    /** The receivers of one of the sender's messages with their statuses, 25 (limit) a page. */
    static Object receivers(Req req) {
        int senderID = req.intParam("senderID", 0);
        sender(req, senderID, req.intParam("isDept", 0));
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("sent"), "id", req.intParam("messageID", 0))) {
            if (e.getAsJsonObject().get("sender_id").getAsInt() == senderID) {
                JsonArray rows = new JsonArray();
                for (JsonElement r : e.getAsJsonObject().getAsJsonArray("receivers")) {
                    JsonObject receiver = r.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("id", receiver.has("id") ? receiver.get("id").getAsInt() : 0);
                    row.add("name", receiver.has("id") ? req.local(person(req, receiver.get("id").getAsInt()).get("name")) : receiver.get("number"));
                    row.add("status", receiver.get("status"));
                    rows.add(row);
                }
                return content(req, rows);
            }
        }
        throw refused(req, 404, "no_message");
    }

    // ---- mark-change requests ----

    private static JsonObject marks(Req req) {
        return data(req).getAsJsonObject("mark_change");
    }

    /** The path's instructor, who must be the user. */
    private static int instructor(Req req) {
        if (req.pathInt("id") != req.userId()) {
            throw new Req.Refused(403, "Forbidden");
        }
        return req.userId();
    }

    /** A result status's text; the statuses are the instructor area's (commons result_status_list). */
    private static String resultStatus(Req req, int code) {
        for (JsonElement e : req.server.data("instructor").getAsJsonArray("result_statuses")) {
            if (e.getAsJsonObject().get("status_code").getAsInt() == code) {
                return req.local(e.getAsJsonObject().get("status_desc")).getAsString();
            }
        }
        return null;
    }

    private static boolean same(JsonObject a, JsonObject b) {
        for (String field : new String[]{"student_id", "course_no", "semester", "section"}) {
            if (a.get(field).getAsInt() != b.get(field).getAsInt()) {
                return false;
            }
        }
        return true;
    }

    /** Whether a request of the student's course waits for the department head or the dean. */
    private static boolean pending(Req req, JsonObject student) {
        for (JsonElement e : marks(req).getAsJsonArray("requests")) {
            JsonObject request = e.getAsJsonObject();
            if (same(request, student) && request.get("status").getAsInt() <= 2) {
                return true;
            }
        }
        return false;
    }

    /** The instructor's students with no pending request, in the user's language, with their status text. */
    private static JsonArray students(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : UquServer.where(marks(req).getAsJsonArray("students"), "instructor_id", instructor(req))) {
            JsonObject student = e.getAsJsonObject().deepCopy();
            if (!pending(req, student)) {
                student.remove("instructor_id");
                student.addProperty("course_status_desc", resultStatus(req, student.get("status_code").getAsInt()));
                student.addProperty("row_num", rows.size() + 1);
                rows.add(student);
            }
        }
        return rows;
    }

    /** The students a change can be asked for, filtered by student_id, course_no and status_code when given. */
    static Object changeStudents(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : students(req)) {
            JsonObject student = e.getAsJsonObject();
            boolean keep = true;
            for (String field : new String[]{"student_id", "course_no", "status_code"}) {
                keep &= req.query(field) == null || student.get(field).getAsString().equals(req.query(field));
            }
            if (keep) {
                rows.add(student);
            }
        }
        return Envelope.rows(req, rows);
    }

    /** The distinct values of some fields of the students, numbered. */
    private static JsonArray distinct(JsonArray students, String key, String... fields) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : students) {
            JsonObject student = e.getAsJsonObject();
            if (!rows.containsKey(student.get(key).getAsString())) {
                JsonObject row = new JsonObject();
                row.add(key, student.get(key));
                for (String field : fields) {
                    row.add(field, student.get(field));
                }
                row.addProperty("row_num", rows.size() + 1);
                rows.put(student.get(key).getAsString(), row);
            }
        }
        JsonArray all = new JsonArray();
        rows.values().forEach(all::add);
        return all;
    }

    static Object filterStudents(Req req) {
        return Envelope.rows(req, distinct(students(req), "student_id", "student_name"));
    }

    static Object filterCourses(Req req) {
        return Envelope.rows(req, distinct(students(req), "course_no", "course_code", "course_name"));
    }

    static Object filterStatuses(Req req) {
        return Envelope.rows(req, distinct(students(req), "status_code", "course_status_desc"));
    }

    private static JsonObject payload(String status, String message) {
        JsonObject payload = new JsonObject();
        payload.addProperty("status", status);
        payload.addProperty("message", message);
        return payload;
    }

    private static JsonObject withPayload(JsonArray payload) {
        JsonObject answer = Envelope.ok(null);
        answer.add("payload", payload);
        return answer;
    }

    /**
     * New change requests (a list): each must be of one of the instructor's students with no
     * pending request, to a known status, with a mark from 0 to 100 when the status is 1; it waits
     * for the department head (status 1).
     */
    static Object insertRequests(Req req) {
        JsonArray students = students(req);
        JsonArray requests = marks(req).getAsJsonArray("requests");
        JsonArray payload = new JsonArray();
        for (JsonElement e : req.json().getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject student = null;
            for (JsonElement s : students) {
                if (same(s.getAsJsonObject(), item)) {
                    student = s.getAsJsonObject();
                }
            }
            JsonElement mark = item.get("new_mark");
            int newStatus = item.get("new_status").getAsInt();
            String error = student == null ? (pending(req, item) ? "pending_request" : "not_your_student")
                    : resultStatus(req, newStatus) == null ? "invalid_status"
                    : newStatus == 1 && (mark == null || mark.isJsonNull() || mark.getAsInt() < 0 || mark.getAsInt() > 100) ? "invalid_mark"
                    : null;
            if (error != null) {
                payload.add(payload("error", text(req, error)));
                continue;
            }
            int seq = 0;
            for (JsonElement r : requests) {
                seq = Math.max(seq, r.getAsJsonObject().get("seq").getAsInt());
            }
            JsonObject request = new JsonObject();
            request.addProperty("instructor_id", req.userId());
            request.addProperty("seq", seq + 1);
            for (String field : new String[]{"student_id", "course_no", "semester", "campus_no", "course_edition", "activity_code",
                    "section", "old_status", "old_mark", "new_status", "new_mark", "request_reason"}) {
                request.add(field, item.get(field));
            }
            request.add("remarks", null);
            request.addProperty("status", 1);
            requests.add(request);
            payload.add(payload("success", text(req, "request_added")));
        }
        return withPayload(payload);
    }

    /** The instructor's requests, newest first, with the student's and course's texts and the status. */
    static Object requests(Req req) {
        int instructor = instructor(req);
        JsonArray rows = new JsonArray();
        JsonArray all = UquServer.where(marks(req).getAsJsonArray("requests"), "instructor_id", instructor);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject request = all.get(i).getAsJsonObject().deepCopy();
            for (JsonElement s : UquServer.where(marks(req).getAsJsonArray("students"), "instructor_id", instructor)) {
                JsonObject student = s.getAsJsonObject();
                if (same(student, request)) {
                    for (String field : new String[]{"student_name", "semester_name", "course_code", "course_name", "activty_desc"}) {
                        request.add(field, req.local(student.get(field)));
                    }
                }
            }
            request.remove("instructor_id");
            request.addProperty("old_status_desc", resultStatus(req, request.get("old_status").getAsInt()));
            request.addProperty("new_status_desc", resultStatus(req, request.get("new_status").getAsInt()));
            request.add("status_desc", req.local(marks(req).getAsJsonObject("request_statuses").get(request.get("status").getAsString())));
            request.addProperty("row_num", rows.size() + 1);
            rows.add(request);
        }
        return Envelope.rows(req, rows);
    }

    /** Deletes requests (a list, by seq); only those still waiting for the department head. */
    static Object deleteRequests(Req req) {
        int instructor = instructor(req);
        JsonArray requests = marks(req).getAsJsonArray("requests");
        JsonArray payload = new JsonArray();
        for (JsonElement e : req.json().getAsJsonArray()) {
            int seq = e.getAsJsonObject().get("seq").getAsInt();
            String error = "no_request";
            for (int i = 0; i < requests.size(); i++) {
                JsonObject request = requests.get(i).getAsJsonObject();
                if (request.get("seq").getAsInt() == seq && request.get("instructor_id").getAsInt() == instructor) {
                    error = request.get("status").getAsInt() == 1 ? null : "not_deletable";
                    if (error == null) {
                        requests.remove(i);
                    }
                    break;
                }
            }
            payload.add(error == null ? payload("success", text(req, "request_deleted")) : payload("error", text(req, error)));
        }
        return withPayload(payload);
    }
}
