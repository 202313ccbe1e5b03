package uqu.edu.sa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.TreeSet;

/**
 * Part of the stand-in for the university's web services: instructor services and the class schedule
 * of students and instructors (timetable, halls, rosters, academic profile, supervision, marks upload,
 * attendance). Data: data/instructor.json, whose "sections" are the course sections of a semester with
 * their meetings, students, marks and taken attendance.
 */
final class InstructorRoutes {

    private static final String COURSE = "/courses/{campus_no}/{course_no}/{course_edition}/{activity_code}/{section}";

    private InstructorRoutes() {
    }

    static void register(UquServer server) {
        String timetable = "/oracle/{type}s/{id}/timetable/semesters/{semesterid}/courses";
        server.get(timetable, InstructorRoutes::courses);
        server.get(timetable + "/weekly", InstructorRoutes::weekly);
        server.get(timetable + "/weekly/max-min-time", InstructorRoutes::maxMinTime);
        server.get(timetable + "/{course_no}/{activity_code}/{section}/{campus_no}/rooms", InstructorRoutes::rooms);

        String transcript = "/oracle/instructors/{id}/transcript/semesters";
        server.get(transcript, InstructorRoutes::transcriptSemesters);
        server.get(transcript + "/{semesterid}/courses", InstructorRoutes::transcriptCourses);
        server.get(transcript + "/{semesterid}/courses/{course_no}/{activity_code}/{section}/students", InstructorRoutes::roster);

        String supervising = "/oracle/instructors/{id}/supervising/semesters";
        server.get(supervising, InstructorRoutes::supervisingSemesters);
        server.get(supervising + "/{semesterid}/students", InstructorRoutes::supervisedStudents);
        server.get(supervising + "/{semesterid}/students/{studentid}", InstructorRoutes::supervisingReport);

        server.get("/oracle/commons/semesters/{semesterid}/weeks", InstructorRoutes::weeks);
        server.get("/oracle/commons/semesters/{semesterid}/{week_code}/{day_code}/teaching_day", InstructorRoutes::teachingDay);
        server.get("/oracle/commons/semesters/{semesterid}/marks/result_status_list", InstructorRoutes::resultStatuses);

        String attendance = "/oracle/instructors/{id}/timetable/semesters/{semesterid}" + COURSE + "/attendance";
        server.post(attendance, InstructorRoutes::takeAttendance);
        server.get(attendance + "/days", InstructorRoutes::attendanceDays);
        server.get(attendance + "/days/{day_code}/times", InstructorRoutes::attendanceTimes);
        server.get(attendance + "/days/{day_code}/times/{time_code}/{week_code}/students", InstructorRoutes::attendanceStudents);
        server.get(attendance + "/students/{student_id}/details", InstructorRoutes::attendanceDetails);
        server.get(attendance + "/students/{student_id}/summary", InstructorRoutes::attendanceSummary);

        String marks = "/oracle/instructors/{id}/marks/{semesterid}";
        server.get(marks + "/courses", InstructorRoutes::marksCourses);
        server.get(marks + COURSE + "/students", InstructorRoutes::marksStudents);
        server.post(marks + COURSE + "/students", InstructorRoutes::saveMarks);
        server.get(marks + COURSE + "/status", InstructorRoutes::marksStatus);
    }

    private static JsonObject data(Req req) {
        return req.server.data("instructor");
    }

    private static int intOf(JsonObject row, String field) {
        return row.get(field).getAsInt();
    }

    /** The sections of the semester that the user teaches (instructor) or attends (student). */
    static JsonArray mySections(Req req, int semester) {
        int user = req.userId();
        boolean student = "student".equals(req.path("type"));
        JsonArray mine = new JsonArray();
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("sections"), "semester", semester)) {
            JsonObject s = e.getAsJsonObject();
            boolean match = student ? UquServer.where(s.getAsJsonArray("roster"), "student_id", user).size() > 0
                    : intOf(s, "instructor_id") == user;
            if (match) {
                mine.add(s);
            }
        }
        return mine;
    }

    /** The instructor's section named by the path (course_no, activity_code, section; campus_no when given). */
    private static JsonObject section(Req req) {
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("sections"), "semester", req.pathInt("semesterid"))) {
            JsonObject s = e.getAsJsonObject();
            if (intOf(s, "instructor_id") == req.userId() && intOf(s, "course_no") == req.pathInt("course_no")
                    && intOf(s, "activity_code") == req.pathInt("activity_code") && intOf(s, "section") == req.pathInt("section")
                    && (req.path("campus_no") == null || intOf(s, "campus_no") == req.pathInt("campus_no"))) {
                return s;
            }
        }
        throw new Req.Refused(404, "No such course section");
    }

    static JsonElement named(Req req, String list, String field, int value) {
        JsonArray found = UquServer.where(data(req).getAsJsonArray(list), field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject().get("desc");
    }

    private static JsonObject student(Req req, int id) {
        return UquServer.where(data(req).getAsJsonArray("students"), "student_id", id).get(0).getAsJsonObject();
    }

    static JsonObject copy(JsonObject from, String... fields) {
        JsonObject row = new JsonObject();
        for (String f : fields) {
            row.add(f, from.get(f));
        }
        return row;
    }

    private static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).replace("+00:00", "Z");
    }

    // ---- the class schedule (students and instructors) ----

    static Object courses(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mySections(req, req.pathInt("semesterid"))) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = copy(s, "course_no", "course_code", "course_name", "course_edition", "activity_code", "activity",
                    "section", "campus_no", "campus", "instructor", "load_hrs", "final_exam", "reg_date");
            row.add("activity_desc", s.get("activity"));
            JsonObject first = s.getAsJsonArray("meetings").get(0).getAsJsonObject();
            row.addProperty("time", first.get("start").getAsString() + " - " + first.get("end").getAsString());
            row.addProperty("enrolled_students", String.valueOf(s.getAsJsonArray("roster").size()));
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    /** One row per weekly meeting; start_time is "HH:MM " as the week grid matches it. */
    static Object weekly(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mySections(req, req.pathInt("semesterid"))) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement m : s.getAsJsonArray("meetings")) {
                JsonObject meeting = m.getAsJsonObject();
                JsonObject row = copy(s, "course_no", "course_code", "course_name", "activity_code", "activity", "section",
                        "campus_no", "campus", "instructor", "load_hrs", "final_exam");
                row.add("day_code", meeting.get("day_code"));
                row.add("day", named(req, "days", "day_code", intOf(meeting, "day_code")));
                row.addProperty("time", meeting.get("start").getAsString() + " - " + meeting.get("end").getAsString());
                row.addProperty("start_time", meeting.get("start").getAsString() + " ");
                rows.add(row);
            }
        }
        return Envelope.rows(req, rows);
    }

    static Object maxMinTime(Req req) {
        TreeSet<String> starts = new TreeSet<>();
        TreeSet<String> ends = new TreeSet<>();
        for (JsonElement e : mySections(req, req.pathInt("semesterid"))) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("meetings")) {
                starts.add(m.getAsJsonObject().get("start").getAsString());
                ends.add(m.getAsJsonObject().get("end").getAsString());
            }
        }
        JsonArray rows = new JsonArray();
        if (!starts.isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("min_time", starts.first());
            row.addProperty("max_time", ends.last());
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    static Object rooms(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mySections(req, req.pathInt("semesterid"))) {
            JsonObject s = e.getAsJsonObject();
            if (intOf(s, "course_no") == req.pathInt("course_no") && intOf(s, "activity_code") == req.pathInt("activity_code")
                    && intOf(s, "section") == req.pathInt("section") && intOf(s, "campus_no") == req.pathInt("campus_no")) {
                for (JsonElement m : s.getAsJsonArray("meetings")) {
                    JsonObject meeting = m.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("day_code", meeting.get("day_code"));
                    row.add("day_desc", named(req, "days", "day_code", intOf(meeting, "day_code")));
                    row.add("building_desc", meeting.get("building"));
                    row.add("room_desc", meeting.get("room"));
                    rows.add(row);
                }
            }
        }
        return Envelope.rows(req, rows);
    }

    // ---- academic profile ----

    private static JsonArray taughtSemesters(Req req) {
        TreeSet<Integer> semesters = new TreeSet<>();
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("sections"), "instructor_id", req.userId())) {
            semesters.add(intOf(e.getAsJsonObject(), "semester"));
        }
        JsonArray rows = new JsonArray();
        for (int semester : semesters.descendingSet()) {
            JsonObject row = new JsonObject();
            row.addProperty("row_num", rows.size() + 1);
            row.addProperty("semester_id", semester);
            row.add("sem_desc", named(req, "semesters", "semester", semester));
            rows.add(row);
        }
        return rows;
    }

    static Object transcriptSemesters(Req req) {
        return Envelope.rows(req, taughtSemesters(req));
    }

    static Object transcriptCourses(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mySections(req, req.pathInt("semesterid"))) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = copy(s, "course_no", "course_code", "course_name", "course_edition", "activity_code", "section",
                    "campus_no", "campus");
            row.add("activity_desc", s.get("activity"));
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    /** The students of a section; confirmed_mark is the entered mark once the marks are submitted. */
    static Object roster(Req req) {
        JsonObject s = section(req);
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("roster")) {
            JsonObject entry = e.getAsJsonObject();
            int id = intOf(entry, "student_id");
            JsonObject student = student(req, id);
            JsonObject row = new JsonObject();
            row.addProperty("student_id", id);
            row.add("student_name", student.get("name"));
            row.add("student_major", student.get("major"));
            row.add("crs_status", entry.get("crs_desc"));
            row.addProperty("status_code", 1);
            JsonArray mark = UquServer.where(s.getAsJsonArray("marks"), "student_id", id);
            String entered = mark.size() == 0 ? "" : mark.get(0).getAsJsonObject().get("entered_mark").getAsString();
            row.addProperty("confirmed_mark", intOf(s, "marks_status") == 2 && !entered.isEmpty() ? Double.parseDouble(entered) : 0);
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    // ---- supervision ----

    private static JsonArray supervised(Req req) {
        return UquServer.where(data(req).getAsJsonArray("supervision"), "instructor_id", req.userId());
    }

    static Object supervisingSemesters(Req req) {
        TreeSet<Integer> semesters = new TreeSet<>();
        for (JsonElement e : supervised(req)) {
            semesters.add(intOf(e.getAsJsonObject(), "semester"));
        }
        JsonArray rows = new JsonArray();
        for (int semester : semesters.descendingSet()) {
            JsonObject row = new JsonObject();
            row.addProperty("row_num", rows.size() + 1);
            row.addProperty("semester", semester);
            row.add("semester_desc", named(req, "semesters", "semester", semester));
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    private static JsonObject supervisedRow(Req req, JsonObject entry) {
        JsonObject row = entry.deepCopy();
        row.remove("instructor_id");
        row.add("student_name", student(req, intOf(entry, "student_id")).get("name"));
        row.add("start_semester_desc", named(req, "semesters", "semester", intOf(entry, "start_semester")));
        return row;
    }

    static Object supervisedStudents(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : UquServer.where(supervised(req), "semester", req.pathInt("semesterid"))) {
            rows.add(supervisedRow(req, e.getAsJsonObject()));
        }
        return Envelope.rows(req, rows);
    }

    static Object supervisingReport(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : UquServer.where(supervised(req), "semester", req.pathInt("semesterid"))) {
            if (intOf(e.getAsJsonObject(), "student_id") == req.pathInt("studentid")) {
                JsonObject row = supervisedRow(req, e.getAsJsonObject());
                row.addProperty("row_num", 1);
                row.addProperty("status", 1);
                rows.add(row);
            }
        }
        return Envelope.rows(req, rows);
    }

    // ---- semester calendar ----

    static Object weeks(Req req) {
        req.user();
        JsonArray rows = new JsonArray();
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("weeks"), "semester", req.pathInt("semesterid"))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("semester");
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    /** The date of that day in that week: weeks start on Sunday (day 2); Saturday (day 1) closes the week. */
    private static LocalDate lectureDay(Req req, int semester, int week, int day) {
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("weeks"), "semester", semester)) {
            if (intOf(e.getAsJsonObject(), "week_no") == week) {
                LocalDate sunday = LocalDate.parse(e.getAsJsonObject().get("week_start").getAsString().substring(0, 10));
                return sunday.plusDays(day == 1 ? 6 : day - 2);
            }
        }
        throw new Req.Refused(404, "No such week");
    }

    static Object teachingDay(Req req) {
        req.user();
        JsonObject row = new JsonObject();
        row.addProperty("teaching_day", lectureDay(req, req.pathInt("semesterid"), req.pathInt("week_code"),
                req.pathInt("day_code")) + "T00:00:00Z");
        JsonArray rows = new JsonArray();
        rows.add(row);
        return Envelope.rows(req, rows);
    }

    static Object resultStatuses(Req req) {
        req.user();
        return Envelope.rows(req, data(req).getAsJsonArray("result_statuses"));
    }

    // ---- attendance ----

    static Object attendanceDays(Req req) {
        TreeSet<Integer> days = new TreeSet<>();
        for (JsonElement m : section(req).getAsJsonArray("meetings")) {
            days.add(intOf(m.getAsJsonObject(), "day_code"));
        }
        JsonArray rows = new JsonArray();
        for (int day : days) {
            JsonObject row = new JsonObject();
            row.addProperty("day_code", day);
            row.add("day_desc", named(req, "days", "day_code", day));
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    static Object attendanceTimes(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement m : UquServer.where(section(req).getAsJsonArray("meetings"), "day_code", req.pathInt("day_code"))) {
            JsonObject meeting = m.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("time_code", meeting.get("time_code"));
            row.addProperty("lecture_time", meeting.get("start").getAsString() + " - " + meeting.get("end").getAsString());
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    private static JsonObject lecture(JsonObject section, int week, int day, int time) {
        for (JsonElement e : section.getAsJsonArray("attendance")) {
            JsonObject taken = e.getAsJsonObject();
            if (intOf(taken, "week_no") == week && intOf(taken, "day_code") == day && intOf(taken, "time_code") == time) {
                return taken;
            }
        }
        return null;
    }

    /** The section's students with their status in that lecture: as taken, or present (0) with no last_update before it is taken. */
    static Object attendanceStudents(Req req) {
        JsonObject s = section(req);
        int week = req.pathInt("week_code"), day = req.pathInt("day_code");
        JsonObject taken = lecture(s, week, day, req.pathInt("time_code"));
        String date = lectureDay(req, req.pathInt("semesterid"), week, day).toString();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("roster")) {
            int id = intOf(e.getAsJsonObject(), "student_id");
            JsonObject row = new JsonObject();
            row.addProperty("student_id", id);
            row.add("student_name", student(req, id).get("name"));
            row.addProperty("lecture_date", date);
            JsonElement status = taken == null ? null : taken.getAsJsonObject("statuses").get(String.valueOf(id));
            row.addProperty("status", status == null ? 0 : status.getAsInt());
            row.add("last_update", taken == null ? null : taken.get("last_update"));
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    /** Records the students' statuses for every lecture time given (lecture.time_codes) of that week and day. */
    static Object takeAttendance(Req req) {
        JsonObject s = section(req);
        JsonObject body = req.json().getAsJsonObject();
        JsonObject lecture = body.getAsJsonObject("lecture");
        int week = intOf(lecture, "week_no"), day = intOf(lecture, "day_code");
        JsonObject statuses = new JsonObject();
        for (JsonElement e : body.getAsJsonArray("students")) {
            statuses.add(e.getAsJsonObject().get("student_id").getAsString(), e.getAsJsonObject().get("status"));
        }
        JsonArray payload = new JsonArray();
        JsonObject result = new JsonObject();
        if (!lecture.has("time_codes") || lecture.getAsJsonArray("time_codes").size() == 0 || statuses.size() == 0) {
            result.addProperty("status", "error");
            result.addProperty("message", "No lecture or no students");
        } else {
            for (JsonElement time : lecture.getAsJsonArray("time_codes")) {
                JsonObject taken = lecture(s, week, day, time.getAsInt());
                if (taken == null) {
                    taken = new JsonObject();
                    taken.addProperty("week_no", week);
                    taken.addProperty("day_code", day);
                    taken.add("time_code", time);
                    taken.addProperty("lecture_date", lectureDay(req, req.pathInt("semesterid"), week, day).toString());
                    s.getAsJsonArray("attendance").add(taken);
                }
                taken.addProperty("last_update", now());
                taken.add("statuses", statuses.deepCopy());
            }
            result.addProperty("status", "success");
            result.addProperty("message", "Attendance recorded");
        }
        payload.add(result);
        JsonObject answer = Envelope.ok(null);
        answer.add("payload", payload);
        return answer;
    }

    static Object attendanceDetails(Req req) {
        JsonObject s = section(req);
        String id = req.path("student_id");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("attendance")) {
            JsonObject taken = e.getAsJsonObject();
            JsonElement status = taken.getAsJsonObject("statuses").get(id);
            if (status == null) {
                continue;
            }
            int day = intOf(taken, "day_code");
            JsonObject meeting = UquServer.where(s.getAsJsonArray("meetings"), "time_code", taken.get("time_code")).get(0).getAsJsonObject();
            JsonObject row = copy(taken, "week_no", "day_code", "lecture_date", "last_update");
            row.addProperty("row_num", rows.size() + 1);
            row.add("status", status);
            row.add("status_desc", named(req, "attendance_statuses", "status", status.getAsInt()));
            row.add("day_name", named(req, "days", "day_code", day));
            row.addProperty("lecture_time", meeting.get("start").getAsString() + " - " + meeting.get("end").getAsString());
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    static Object attendanceSummary(Req req) {
        int[] counts = new int[4];
        for (JsonElement e : section(req).getAsJsonArray("attendance")) {
            JsonElement status = e.getAsJsonObject().getAsJsonObject("statuses").get(req.path("student_id"));
            if (status != null) {
                counts[status.getAsInt()]++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("absence_count", counts[1]);
        row.addProperty("excused_absence_count", counts[2]);
        row.addProperty("late_count", counts[3]);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return Envelope.rows(req, rows);
    }

    // ---- marks upload ----

    static Object marksCourses(Req req) {
        JsonArray rows = new JsonArray();
        String level = req.query("study_level");
        for (JsonElement e : UquServer.where(data(req).getAsJsonArray("sections"), "instructor_id", req.userId())) {
            JsonObject s = e.getAsJsonObject();
            if (intOf(s, "semester") == req.pathInt("semesterid") && s.get("study_level").getAsString().equals(level)) {
                JsonObject row = copy(s, "course_no", "course_code", "course_name", "course_edition", "activity_code",
                        "degree_code", "degree_desc", "section", "campus_no");
                row.addProperty("row_num", rows.size() + 1);
                row.add("activity_desc", s.get("activity"));
                row.add("campus_name", s.get("campus"));
                rows.add(row);
            }
        }
        return Envelope.rows(req, rows);
    }

    static Object marksStudents(Req req) {
        JsonObject s = section(req);
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("roster")) {
            int id = intOf(e.getAsJsonObject(), "student_id");
            JsonArray mark = UquServer.where(s.getAsJsonArray("marks"), "student_id", id);
            JsonObject row = mark.size() == 0 ? new JsonObject() : mark.get(0).getAsJsonObject().deepCopy();
            row.addProperty("student_id", id);
            row.add("student_name", student(req, id).get("name"));
            row.add("crs_desc", e.getAsJsonObject().get("crs_desc"));
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    static Object marksStatus(Req req) {
        JsonObject row = new JsonObject();
        row.add("marks_status", section(req).get("marks_status"));
        JsonArray rows = new JsonArray();
        rows.add(row);
        return Envelope.rows(req, rows);
    }

    /** Keeps the marks sent; "save" marks the section saved (1), "submit" submitted (2); a submitted section takes no more. */
    static Object saveMarks(Req req) {
        JsonObject s = section(req);
        JsonObject result = new JsonObject();
        if (intOf(s, "marks_status") == 2) {
            result.addProperty("status", "error");
            result.addProperty("message", "The marks of this section are already submitted");
        } else {
            String stamp = now();
            for (JsonElement e : req.json().getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                int id = intOf(sent, "student_id");
                JsonArray old = UquServer.where(s.getAsJsonArray("marks"), "student_id", id);
                JsonObject mark = old.size() == 0 ? new JsonObject() : old.get(0).getAsJsonObject();
                if (old.size() == 0) {
                    mark.addProperty("student_id", id);
                    s.getAsJsonArray("marks").add(mark);
                }
                mark.addProperty("entered_mark", sent.has("entered_mark") && !sent.get("entered_mark").isJsonNull()
                        ? sent.get("entered_mark").getAsString() : "");
                mark.add("entered_status", sent.get("entered_status"));
                mark.addProperty("last_update", stamp);
            }
            s.addProperty("marks_status", "submit".equals(req.query("operation")) ? 2 : 1);
            result.addProperty("status", "success");
            result.addProperty("message", "Marks " + req.query("operation") + "d");
        }
        JsonArray payload = new JsonArray();
        payload.add(result);
        JsonObject answer = Envelope.ok(null);
        answer.add("payload", payload);
        return answer;
    }
}
