package uqu.edu.sa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the university's web services: councils and committees (the user's
 * councils with their latest session, sessions, members, topics with attachments, session
 * attendance, intervention pushes). Data: data/councils.json; every route answers for the
 * logged-in user, who must be a member of the council asked about.
 */
final class CouncilRoutes {

    private CouncilRoutes() {
    }

    static void register(UquServer server) {
        server.get("/councils/v1/Home", CouncilRoutes::home);
        server.get("/councils/v1/members/{id}", CouncilRoutes::members);
        server.post("/councils/v1/Session", CouncilRoutes::sessions);
        server.get("/councils/v1/Topics/{id}/{sessionID}", CouncilRoutes::topics);
        server.get("/councils/v1/Attendance/{id}/{sessionID}", CouncilRoutes::attendance);
        server.post("/councils/v1/Attendance/{id}/{sessionID}", CouncilRoutes::takeAttendance);
        server.post("/councils/v1/notifications/send", CouncilRoutes::push);
    }

    private static JsonObject data(Req req) {
        return req.server.data("councils");
    }

    private static String text(Req req, JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null ? null : req.local(value).getAsString();
    }

    private static String text(Req req, String table, String key) {
        return req.local(data(req).getAsJsonObject(table).get(key)).getAsString();
    }

    private static JsonObject council(Req req, int councilId) {
        JsonArray found = UquServer.where(data(req).getAsJsonArray("councils"), "council_id", councilId);
        if (found.size() == 0) {
            throw new Req.Refused(404, "No council " + councilId);
        }
        return found.get(0).getAsJsonObject();
    }

    /** The user's membership row in the council (employee_id, role_id, duty_order); 403 when not a member. */
    private static JsonObject membership(Req req, JsonObject council) {
        JsonArray mine = UquServer.where(council.getAsJsonArray("members"), "employee_id", req.userId());
        if (mine.size() == 0) {
            throw new Req.Refused(403, text(req, "texts", "not_a_member"));
        }
        return mine.get(0).getAsJsonObject();
    }

    /** The council's sessions, latest first. */
    private static List<JsonObject> sessionsOf(Req req, int councilId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement s : UquServer.where(data(req).getAsJsonArray("sessions"), "council_id", councilId)) {
            list.add(s.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject s) -> s.get("date").getAsString()).reversed());
        return list;
    }

    private static JsonObject session(Req req, int councilId, int sessionId) {
        for (JsonObject s : sessionsOf(req, councilId)) {
            if (s.get("session_id").getAsInt() == sessionId) {
                return s;
            }
        }
        throw new Req.Refused(404, "No session " + sessionId + " in council " + councilId);
    }

    private static JsonObject person(Req req, int employeeId) {
        return UquServer.where(data(req).getAsJsonArray("people"), "employee_id", employeeId).get(0).getAsJsonObject();
    }

    /** v1/Home: a row per council and committee of the user, with the user's role and the latest session; table = the status names. */
    static Object home(Req req) {
        int me = req.userId();
        JsonArray rows = new JsonArray();
        for (JsonElement c : data(req).getAsJsonArray("councils")) {
            JsonObject council = c.getAsJsonObject();
            JsonArray mine = UquServer.where(council.getAsJsonArray("members"), "employee_id", me);
            if (mine.size() == 0) {
                continue;
            }
            JsonObject member = mine.get(0).getAsJsonObject();
            int id = council.get("council_id").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("counciL_ORDER", council.get("order").getAsInt());
            row.addProperty("title", text(req, council, "title"));
            row.addProperty("counciL_ID", id);
            row.addProperty("name", text(req, council, "name"));
            row.addProperty("description", text(req, council, "description"));
            row.addProperty("starT_DATE", council.get("start_date").getAsString());
            row.addProperty("enD_DATE", council.get("end_date").getAsString());
            row.addProperty("counciL_TYPE_CODE", council.get("type").getAsInt());
            row.addProperty("rolE_ID", member.get("role_id").getAsInt());
            row.addProperty("rolE_NAME", text(req, "roles", member.get("role_id").getAsString()));
            row.addProperty("emP_ID", me);
            List<JsonObject> sessions = sessionsOf(req, id);
            if (!sessions.isEmpty()) {
                row.addProperty("sessioN_ID", sessions.get(0).get("session_id").getAsInt());
                row.addProperty("sessioN_DATE", sessions.get(0).get("date").getAsString());
                row.addProperty("sessioN_STATUS_ID", sessions.get(0).get("status_id").getAsInt());
            }
            rows.add(row);
        }
        JsonArray table = new JsonArray();
        for (JsonElement s : data(req).getAsJsonArray("statuses")) {
            JsonObject status = new JsonObject();
            status.addProperty("sessioN_STATUS_ID", s.getAsJsonObject().get("id").getAsInt());
            status.addProperty("statuS_NAME", text(req, s.getAsJsonObject(), "name"));
            table.add(status);
        }
        JsonObject answer = Envelope.of("Success", null, rows);
        answer.add("table", table);
        return answer;
    }

    /** v1/members/{id}: the council's members by duty order, with the sessions each attended. */
    static Object members(Req req) {
        JsonObject council = council(req, req.pathInt("id"));
        membership(req, council);
        List<JsonObject> sessions = sessionsOf(req, council.get("council_id").getAsInt());
        JsonArray rows = new JsonArray();
        for (JsonElement m : council.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            int employee = member.get("employee_id").getAsInt();
            int attended = 0;
            for (JsonObject s : sessions) {
                JsonArray mark = UquServer.where(s.getAsJsonArray("attendance"), "employee_id", employee);
                if (mark.size() > 0 && mark.get(0).getAsJsonObject().get("attend").getAsInt() == 1) {
                    attended++;
                }
            }
            JsonObject person = person(req, employee);
            JsonObject row = new JsonObject();
            row.addProperty("employeE_ID", employee);
            row.addProperty("employeE_NAME", text(req, person, "name"));
            row.addProperty("email", person.get("email").getAsString());
            row.addProperty("rolE_NAME", text(req, "roles", member.get("role_id").getAsString()));
            row.addProperty("dutY_ORDER", member.get("duty_order").getAsInt());
            row.addProperty("attended", attended);
            row.addProperty("attend", attended > 0);
            row.addProperty("starT_DATE", council.get("start_date").getAsString());
            rows.add(row);
        }
        return Envelope.of("Success", null, rows);
    }

    /** v1/Session (body roleID, councilID): the council's sessions, latest first. */
    static Object sessions(Req req) {
        JsonObject body = req.json().getAsJsonObject();
        JsonObject council = council(req, body.get("councilID").getAsInt());
        int role = membership(req, council).get("role_id").getAsInt();
        JsonArray rows = new JsonArray();
        for (JsonObject s : sessionsOf(req, council.get("council_id").getAsInt())) {
            boolean closed = s.get("closed").getAsInt() == 1;
            JsonObject row = new JsonObject();
            row.addProperty("sessioN_ID", s.get("session_id").getAsInt());
            row.addProperty("counciL_ID", s.get("council_id").getAsInt());
            row.addProperty("title", text(req, s, "title"));
            row.addProperty("description", text(req, s, "description"));
            row.addProperty("location", text(req, s, "location"));
            row.addProperty("sessioN_DATE", s.get("date").getAsString());
            row.addProperty("sessioN_STATUS_ID", s.get("status_id").getAsInt());
            row.addProperty("sessioN_DURATION", s.get("duration").getAsInt());
            row.addProperty("sessioN_CLOSED", closed ? 1 : 0);
            row.addProperty("sessioN_CLOSED_DATE", text(req, s, "closed_date"));
            row.addProperty("academiC_YEAR", s.get("academic_year").getAsString());
            row.addProperty("entrY_USER", text(req, s, "entry_user"));
            row.addProperty("entrY_DATE", text(req, s, "entry_date"));
            row.addProperty("ediT_USER", text(req, s, "edit_user"));
            row.addProperty("ediT_DATE", text(req, s, "edit_date"));
            // Attendance is taken by every role but members (3) and invited members (5), while the session is open.
            row.addProperty("allowAttendance", !closed && role != 3 && role != 5);
            // Interventions are asked for only while the session is open.
            row.addProperty("hidarticipate", closed);
            rows.add(row);
        }
        JsonObject answer = Envelope.of("Success", null, rows);
        answer.addProperty("participateTime", council.get("participate_time").getAsInt());
        return answer;
    }

    /** v1/Topics/{id}/{sessionID}: the session's topics with their attachments. */
    static Object topics(Req req) {
        JsonObject council = council(req, req.pathInt("id"));
        membership(req, council);
        JsonObject session = session(req, req.pathInt("id"), req.pathInt("sessionID"));
        JsonArray rows = new JsonArray();
        for (JsonElement t : session.getAsJsonArray("topics")) {
            JsonObject topic = t.getAsJsonObject();
            JsonArray attachments = new JsonArray();
            for (JsonElement a : topic.getAsJsonArray("attachments")) {
                JsonObject attachment = new JsonObject();
                attachment.addProperty("attachmentID", a.getAsJsonObject().get("id").getAsInt());
                attachment.addProperty("attachmentName", text(req, a.getAsJsonObject(), "name"));
                attachment.addProperty("downloadLink", a.getAsJsonObject().get("link").getAsString());
                JsonArray urls = new JsonArray();
                urls.add(a.getAsJsonObject().get("link").getAsString());
                attachment.add("urlList", urls);
                attachments.add(attachment);
            }
            String recommendation = text(req, topic, "recommendation");
            JsonObject row = new JsonObject();
            row.addProperty("topicID", topic.get("topic_id").getAsInt());
            row.addProperty("title", text(req, topic, "title"));
            row.addProperty("description", text(req, topic, "description"));
            row.addProperty("toSide", text(req, topic, "to_side"));
            row.addProperty("officalDocument", text(req, topic, "official_document"));
            row.addProperty("recommendation", recommendation);
            row.addProperty("hasAttachment", attachments.size() > 0);
            row.addProperty("hasRecommendation", recommendation != null);
            row.add("attachments", attachments);
            rows.add(row);
        }
        return Envelope.of("succeed", null, rows);
    }

    /** v1/Attendance/{id}/{sessionID}: every member of the council with the session's attendance mark; lastUpdate = when it was last taken. */
    static Object attendance(Req req) {
        JsonObject council = council(req, req.pathInt("id"));
        membership(req, council);
        JsonObject session = session(req, req.pathInt("id"), req.pathInt("sessionID"));
        boolean taken = session.has("last_update");
        JsonArray rows = new JsonArray();
        for (JsonElement m : council.getAsJsonArray("members")) {
            int employee = m.getAsJsonObject().get("employee_id").getAsInt();
            JsonArray marks = UquServer.where(session.getAsJsonArray("attendance"), "employee_id", employee);
            JsonObject mark = marks.size() == 0 ? new JsonObject() : marks.get(0).getAsJsonObject();
            int attend = mark.has("attend") ? mark.get("attend").getAsInt() : 0;
            boolean apologized = mark.has("apologized") && mark.get("apologized").getAsBoolean();
            JsonObject row = new JsonObject();
            row.addProperty("employeE_ID", employee);
            row.addProperty("employeeName", text(req, person(req, employee), "name"));
            row.addProperty("attend", attend);
            row.addProperty("memberStatus", apologized ? 1 : 0);
            row.addProperty("memberStatusName", text(req, "attendance_names",
                    apologized ? "apologized" : !taken ? "not_taken" : attend == 1 ? "present" : "absent"));
            rows.add(row);
        }
        JsonObject answer = Envelope.of("succeed", null, rows);
        answer.addProperty("lastUpdate", taken ? session.get("last_update").getAsString() : session.get("entry_date").getAsString());
        return answer;
    }

    /** POST v1/Attendance/{id}/{sessionID}, body [{employeE_ID, attend}]: the chair or secretary records who attended. */
    static Object takeAttendance(Req req) {
        JsonObject council = council(req, req.pathInt("id"));
        int role = membership(req, council).get("role_id").getAsInt();
        if (role == 3 || role == 5) {
            throw new Req.Refused(403, text(req, "texts", "no_attendance_role"));
        }
        JsonObject session = session(req, req.pathInt("id"), req.pathInt("sessionID"));
        JsonArray attendance = session.getAsJsonArray("attendance");
        for (JsonElement e : req.json().getAsJsonArray()) {
            int employee = e.getAsJsonObject().get("employeE_ID").getAsInt();
            if (UquServer.where(council.getAsJsonArray("members"), "employee_id", employee).size() == 0) {
                throw new Req.Refused(400, "Employee " + employee + " is not a member of council " + council.get("council_id"));
            }
            JsonArray marks = UquServer.where(attendance, "employee_id", employee);
            JsonObject mark = marks.size() == 0 ? new JsonObject() : marks.get(0).getAsJsonObject();
            if (marks.size() == 0) {
                mark.addProperty("employee_id", employee);
                attendance.add(mark);
            }
            mark.addProperty("attend", e.getAsJsonObject().get("attend").getAsInt());
        }
        session.addProperty("last_update", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
        return Envelope.of("succeed", text(req, "texts", "attendance_saved"), null);
    }

    /**
     * v1/notifications/send (cid, id, type, employeeID): type 0 is a member's request to intervene,
     * sent to the council's chairs; 1 accepted, 2 finished and 3 rejected go from the chair to
     * the member employeeID. Each push is kept in the data's "pushes".
     */
    static Object push(Req req) {
        JsonObject council = council(req, req.intParam("cid", 0));
        int role = membership(req, council).get("role_id").getAsInt();
        int sessionId = req.intParam("id", 0);
        session(req, council.get("council_id").getAsInt(), sessionId);
        int type = req.intParam("type", -1);
        int employee = req.intParam("employeeID", 0);
        List<Integer> to = new ArrayList<>();
        if (type == 0) {
            for (JsonElement m : UquServer.where(council.getAsJsonArray("members"), "role_id", 1)) {
                to.add(m.getAsJsonObject().get("employee_id").getAsInt());
            }
        } else if (type >= 1 && type <= 3 && role == 1) {
            to.add(employee);
        } else {
            throw new Req.Refused(403, "Type " + type + " is not sent by role " + role);
        }
        String message = text(req, "texts", "push_" + type)
                + (type == 0 ? " " + text(req, person(req, employee), "name") : "");
        for (int recipient : to) {
            JsonObject push = new JsonObject();
            push.addProperty("to", recipient);
            push.addProperty("from", req.userId());
            push.addProperty("council_id", council.get("council_id").getAsInt());
            push.addProperty("session_id", sessionId);
            push.addProperty("type", type);
            push.addProperty("text", message);
            data(req).getAsJsonArray("pushes").add(push);
        }
        return Envelope.of("success", message, null);
    }
}
