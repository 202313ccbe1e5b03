package uqu.edu.sa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Part of the stand-in for the university's web services: student and HE-student services (transcript,
 * timetable courses and their attendance, study plan, thesis and its supervising reports, offered courses,
 * academic and major changes, punishments, rewards, allowances, the student card, the expected GPA).
 * Data: data/student.json; the person (name, faculty, major, campus) from data/people.json; the current
 * semester from data/account.json; the semester's course sections (rosters, lectures, taken attendance) from
 * data/instructor.json, whose routes also answer the student's timetable.
 */
final class StudentRoutes {

    private StudentRoutes() {
    }

    static void register(UquServer server) {
        String me = "/oracle/students/{id}";
        String he = "/oracle/students/he/{id}";
        server.get(me + "/transcript/semesters", StudentRoutes::transcriptSemesters);
        server.get(me + "/transcript/semesters/{semesterid}", StudentRoutes::transcript);
        String section = me + "/timetable/semesters/{semesterid}/courses/{course_no}/{course_edition}/{activity_code}/{section}/{campus_no}";
        server.get(section + "/attendance/summary", StudentRoutes::attendanceSummary);
        server.get(section + "/attendance/details", StudentRoutes::attendanceDetails);
        server.get(me + "/plan/levels", StudentRoutes::planLevels);
        server.get(me + "/plan/levels/{level}/courses", StudentRoutes::planCourses);
        server.get(me + "/courses/offered/{semid}", StudentRoutes::offered);
        server.get(me + "/academic-transactions", req -> list(req, "academic_changes"));
        server.get(me + "/major-change-requests", req -> list(req, "specialty_changes"));
        server.get(me + "/punishments", req -> list(req, "punishments"));
        server.get(me + "/allowances", req -> list(req, "allowances"));
        server.get(he + "/allowances", req -> list(req, "he_allowances"));
        server.get(me + "/rewards", StudentRoutes::rewards);
        server.get(me + "/rewards/{year}/{month}/details", StudentRoutes::rewardDetails);
        server.get(me + "/card_details", StudentRoutes::card);
        server.get(he + "/thesis", StudentRoutes::thesis);
        server.get(he + "/thesis/supervising/reports/semesters", StudentRoutes::supervisingSemesters);
        server.get(he + "/thesis/supervising/reports/semesters/{semesterid}", StudentRoutes::supervisingReports);
        server.get("/api/SingleApps/Gpa", StudentRoutes::gpaCourses);
        server.post("/api/SingleApps/Gpa", StudentRoutes::gpa);
    }

    private static JsonObject data(Req req) {
        return req.server.data("student");
    }

    /** The logged-in student's id, which must be the one in the path (403 otherwise). */
    private static int student(Req req) {
        int id = req.userId();
        if (id != req.pathInt("id")) {
            throw new Req.Refused(403, "Not your record");
        }
        return id;
    }

    private static JsonArray mine(Req req, String list) {
        return UquServer.where(data(req).getAsJsonArray(list), "student_id", student(req));
    }

    /** A text of a {"code": {"ar", "en"}} table, in the request's language. */
    private static String name(Req req, String table, Object code) {
        JsonElement text = data(req).getAsJsonObject(table).get(String.valueOf(code));
        return text == null ? "" : req.local(text).getAsString();
    }

    private static int num(JsonElement row, String field) {
        return row.getAsJsonObject().get(field).getAsInt();
    }

    private static int currentSemester(Req req) {
        return req.server.data("account").getAsJsonObject("semester").get("curr_sem").getAsInt();
    }

    /** The student's rows of a list, semester codes given their names (sem_desc, start/end semester). */
    static Object list(Req req, String list) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mine(req, list)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("student_id");
            if (row.has("semester")) {
                row.addProperty("sem_desc", name(req, "semesters", row.get("semester")));
            }
            for (String field : new String[]{"start_semester", "end_semester"}) {
                if (row.has(field)) {
                    row.addProperty(field, name(req, "semesters", row.get(field)));
                }
            }
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    /** The grade row of a mark (the first whose minimum the mark reaches). */
    private static JsonObject grade(Req req, int mark) {
        for (JsonElement g : data(req).getAsJsonArray("grades")) {
            if (mark >= num(g, "min")) {
                return g.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no grade for " + mark);
    }

    private static JsonObject gradeByCode(Req req, String code) {
        JsonArray found = UquServer.where(data(req).getAsJsonArray("grades"), "grade", code);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The student's transcript semesters, the latest first (row_num 1). */
    static Object transcriptSemesters(Req req) {
        List<Integer> semesters = new ArrayList<>();
        for (JsonElement e : mine(req, "transcript")) {
            semesters.add(num(e, "semester"));
        }
        return Envelope.rows(req, numbered(req, semesters));
    }

    /** Rows {semester, semester_desc, row_num} of these semesters, the latest first. */
    private static JsonArray numbered(Req req, List<Integer> semesters) {
        JsonArray rows = new JsonArray();
        for (int semester : new TreeSet<>(semesters).descendingSet()) {
            JsonObject row = new JsonObject();
            row.addProperty("semester", semester);
            row.addProperty("semester_desc", name(req, "semesters", semester));
            row.addProperty("row_num", rows.size() + 1);
            rows.add(row);
        }
        return rows;
    }

    /** One semester's courses with marks and grades; every row carries the semester's and the cumulative summary. */
    static Object transcript(Req req) {
        int semester = req.pathInt("semesterid");
        JsonObject term = null;
        double cumPoints = 0;
        int cumAttempted = 0;
        int cumEarned = 0;
        for (JsonElement e : mine(req, "transcript")) {
            if (num(e, "semester") > semester) {
                continue;
            }
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("courses")) {
                JsonObject g = grade(req, num(c, "mark"));
                cumPoints += g.get("points").getAsDouble() * num(c, "crd_hrs");
                cumAttempted += num(c, "crd_hrs");
                cumEarned += g.get("grade").getAsString().equals("F") ? 0 : num(c, "crd_hrs");
            }
            if (num(e, "semester") == semester) {
                term = e.getAsJsonObject();
            }
        }
        JsonArray rows = new JsonArray();
        if (term == null) {
            return Envelope.rows(req, rows);
        }
        double points = 0;
        int attempted = 0;
        int earned = 0;
        for (JsonElement c : term.getAsJsonArray("courses")) {
            JsonObject g = grade(req, num(c, "mark"));
            int hours = num(c, "crd_hrs");
            boolean passed = !g.get("grade").getAsString().equals("F");
            JsonObject row = new JsonObject();
            row.addProperty("row_num", rows.size() + 1);
            row.addProperty("course_code", c.getAsJsonObject().get("course_no").getAsString());
            row.addProperty("course_name", name(req, "courses", num(c, "course_no")));
            row.addProperty("avg_crd_hrs", String.valueOf(hours));
            row.addProperty("crd_hrs", passed ? hours : 0);
            row.addProperty("confirmed_mark", num(c, "mark"));
            row.addProperty("grade_desc", g.get("grade").getAsString());
            row.addProperty("qty_point", round(g.get("points").getAsDouble() * hours));
            row.addProperty("is_show_mark", 1);
            rows.add(row);
            points += g.get("points").getAsDouble() * hours;
            attempted += hours;
            earned += passed ? hours : 0;
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("semester", semester);
            row.addProperty("semester_desc", name(req, "semesters", semester));
            row.add("semester_status_desc", term.get("status"));
            row.add("major_name", term.get("major"));
            row.add("semester_major_name", term.get("major"));
            row.add("unkown_field_name", term.get("warnings"));
            row.addProperty("attempted_hrs", attempted);
            row.addProperty("graded_hrs", attempted);
            row.addProperty("earned_hrs", earned);
            row.addProperty("semester_points", round(points));
            row.addProperty("semester_gpa", round(points / attempted));
            row.addProperty("cum_attempted_hrs", cumAttempted);
            row.addProperty("cum_graded_hrs", cumAttempted);
            row.addProperty("cum_earned_hrs", cumEarned);
            row.addProperty("cum_points", round(cumPoints));
            row.addProperty("cum_gpa", round(cumPoints / cumAttempted));
        }
        return Envelope.rows(req, rows);
    }

    private static JsonObject instructorData(Req req) {
        return req.server.data("instructor");
    }

    /** The course sections of a semester whose roster has the student. */
    private static JsonArray enrolled(Req req, int student, int semester) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : UquServer.where(instructorData(req).getAsJsonArray("sections"), "semester", semester)) {
            if (UquServer.where(e.getAsJsonObject().getAsJsonArray("roster"), "student_id", student).size() > 0) {
                mine.add(e);
            }
        }
        return mine;
    }

    /** The student's section the attendance path names, or 404. */
    private static JsonObject section(Req req) {
        for (JsonElement e : enrolled(req, student(req), req.pathInt("semesterid"))) {
            boolean same = true;
            for (String field : new String[]{"course_no", "course_edition", "activity_code", "section", "campus_no"}) {
                same &= num(e, field) == req.pathInt(field);
            }
            if (same) {
                return e.getAsJsonObject();
            }
        }
        throw new Req.Refused(404, "No such section");
    }

    /** The student's status (0 present, 1 absent, 2 excused, 3 late) at each lecture whose attendance was taken. */
    private static List<JsonObject> lectures(Req req, JsonObject section) {
        List<JsonObject> lectures = new ArrayList<>();
        for (JsonElement e : section.getAsJsonArray("attendance")) {
            JsonElement status = e.getAsJsonObject().getAsJsonObject("statuses").get(String.valueOf(req.userId()));
            if (status != null) {
                JsonObject lecture = e.getAsJsonObject().deepCopy();
                lecture.add("status", status);
                lectures.add(lecture);
            }
        }
        return lectures;
    }

    /** Late, excused, unexcused and total absences of one section (statuses 3, 2, 1; total = 1 + 2). */
    static Object attendanceSummary(Req req) {
        int[] count = new int[4];
        for (JsonObject lecture : lectures(req, section(req))) {
            count[num(lecture, "status")]++;
        }
        JsonObject row = new JsonObject();
        row.addProperty("late_count", count[3]);
        row.addProperty("excused_absence_count", count[2]);
        row.addProperty("absence_ccount", count[1]);
        row.addProperty("total_absence_count", count[1] + count[2]);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return Envelope.ok(rows);
    }

    /** The text of a row of an instructor-data table found by its code. */
    private static JsonElement named(Req req, String table, String field, JsonElement code) {
        return req.local(UquServer.where(instructorData(req).getAsJsonArray(table), field, code).get(0).getAsJsonObject().get("desc"));
    }

    /** Each lecture of one section with the student's status: day, date, the meeting's time, week. */
    static Object attendanceDetails(Req req) {
        JsonObject section = section(req);
        JsonArray rows = new JsonArray();
        for (JsonObject lecture : lectures(req, section)) {
            JsonObject meeting = UquServer.where(section.getAsJsonArray("meetings"), "time_code", lecture.get("time_code")).get(0).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("day_name", named(req, "days", "day_code", lecture.get("day_code")));
            row.add("lecture_date", lecture.get("lecture_date"));
            row.addProperty("lecture_time", meeting.get("start").getAsString() + " - " + meeting.get("end").getAsString());
            row.add("week_no", lecture.get("week_no"));
            row.add("status", lecture.get("status"));
            row.add("status_desc", named(req, "attendance_statuses", "status", lecture.get("status")));
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    /** The study plan of the student's major. */
    private static JsonObject plan(Req req) {
        int major = req.user().get("major_id").getAsInt();
        JsonArray plans = UquServer.where(data(req).getAsJsonArray("plans"), "major_no", major);
        if (plans.size() == 0) {
            throw new Req.Refused(404, "No study plan");
        }
        return plans.get(0).getAsJsonObject();
    }

    static Object planLevels(Req req) {
        student(req);
        JsonArray rows = new JsonArray();
        for (JsonElement level : plan(req).getAsJsonArray("levels")) {
            JsonObject row = new JsonObject();
            row.add("level_code", level.getAsJsonObject().get("level_code"));
            row.add("level_desc", req.local(level.getAsJsonObject().get("level_desc")));
            row.addProperty("row_num", rows.size() + 1);
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    /** A level's courses, each marked registered (a section this semester), passed or failed from the transcript. */
    static Object planCourses(Req req) {
        JsonObject plan = plan(req);
        JsonArray levels = UquServer.where(plan.getAsJsonArray("levels"), "level_code", req.pathInt("level"));
        JsonArray rows = new JsonArray();
        if (levels.size() == 0) {
            return Envelope.rows(req, rows);
        }
        JsonObject level = levels.get(0).getAsJsonObject();
        for (JsonElement course : level.getAsJsonArray("courses")) {
            int passed = 0;
            int failed = 0;
            for (JsonElement term : mine(req, "transcript")) {
                for (JsonElement c : UquServer.where(term.getAsJsonObject().getAsJsonArray("courses"), "course_no", course)) {
                    if (num(c, "mark") >= 60) {
                        passed = 1;
                    } else {
                        failed = 1;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("row_num", rows.size() + 1);
            row.add("level_code", level.get("level_code"));
            row.add("level_desc", req.local(level.get("level_desc")));
            row.add("major_no", plan.get("major_no"));
            row.add("plan_type", plan.get("plan_type"));
            row.add("course_no", course);
            row.addProperty("coursecode", course.getAsString());
            row.addProperty("edition", 1);
            row.addProperty("course_name", name(req, "courses", course));
            row.addProperty("registed", UquServer.where(enrolled(req, student(req), currentSemester(req)), "course_code", course).size() > 0 ? 1 : 0);
            row.addProperty("passed", passed);
            row.addProperty("fpassed", failed);
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    /** The sections offered in a semester to the student's major (one row per section). */
    static Object offered(Req req) {
        student(req);
        JsonObject user = req.user();
        JsonArray rows = new JsonArray();
        for (JsonElement e : UquServer.where(UquServer.where(data(req).getAsJsonArray("offered"), "semester", req.pathInt("semid")),
                "major_no", user.get("major_id").getAsInt())) {
            JsonObject offer = e.getAsJsonObject();
            for (JsonElement c : offer.getAsJsonArray("courses")) {
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sections")) {
                    JsonArray sec = s.getAsJsonArray();
                    JsonObject row = new JsonObject();
                    row.addProperty("row_num", rows.size() + 1);
                    row.add("course_no", c.getAsJsonObject().get("course_no"));
                    row.addProperty("course_code", c.getAsJsonObject().get("course_no").getAsString());
                    row.addProperty("course_name", name(req, "courses", c.getAsJsonObject().get("course_no")));
                    row.add("crd_hrs", c.getAsJsonObject().get("crd_hrs"));
                    row.addProperty("is_main", 1);
                    row.add("degree_code", offer.get("degree_code"));
                    row.add("degree_name", req.local(offer.get("degree_name")));
                    row.add("gender", offer.get("gender"));
                    row.add("section", sec.get(0));
                    row.add("activity_code", sec.get(1));
                    row.addProperty("activity_desc", name(req, "activities", sec.get(1)));
                    row.addProperty("campus", name(req, "campuses", user.get("campus_no")));
                    row.addProperty("instructor", name(req, "instructors", sec.get(2)));
                    row.add("time", sec.get(3));
                    row.add("nvl(is_closed,0)", sec.get(4));
                    rows.add(row);
                }
            }
        }
        return Envelope.rows(req, rows);
    }

    private static String bank(Req req, String field) {
        JsonArray accounts = mine(req, "bank_accounts");
        return accounts.size() == 0 ? null : req.local(accounts.get(0).getAsJsonObject().get(field)).getAsString();
    }

    /** Monthly rewards, the latest first: the net is the sum of the month's items, paid to the student's account. */
    static Object rewards(Req req) {
        List<JsonObject> months = new ArrayList<>();
        for (JsonElement e : mine(req, "rewards")) {
            JsonObject row = new JsonObject();
            row.add("month", e.getAsJsonObject().get("month"));
            row.add("year", e.getAsJsonObject().get("year"));
            double net = 0;
            for (JsonElement item : e.getAsJsonObject().getAsJsonArray("items")) {
                net += item.getAsJsonArray().get(1).getAsDouble();
            }
            row.addProperty("net_amount", net);
            row.addProperty("bank", bank(req, "bank"));
            row.addProperty("account_no", bank(req, "account_no"));
            months.add(row);
        }
        months.sort(Comparator.comparingInt((JsonObject m) -> num(m, "year") * 100 + num(m, "month")).reversed());
        JsonArray rows = new JsonArray();
        months.forEach(rows::add);
        return Envelope.rows(req, rows);
    }

    /** The items of one month's reward. */
    static Object rewardDetails(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : UquServer.where(UquServer.where(mine(req, "rewards"), "year", req.pathInt("year")), "month", req.pathInt("month"))) {
            for (JsonElement item : e.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject row = new JsonObject();
                row.add("item_code", item.getAsJsonArray().get(0));
                row.addProperty("item_desc", name(req, "reward_items", item.getAsJsonArray().get(0)));
                row.add("amount", item.getAsJsonArray().get(1));
                rows.add(row);
            }
        }
        return Envelope.rows(req, rows);
    }

    /** The student card: the card's own fields, the name, faculty and major from the person. */
    static Object card(Req req) {
        JsonArray cards = mine(req, "cards");
        if (cards.size() == 0) {
            return Envelope.fail("No card");
        }
        JsonObject user = req.user();
        boolean en = req.lang().equals("en");
        JsonObject card = req.local(cards.get(0)).getAsJsonObject();
        card.remove("student_id");
        card.addProperty("student_id", user.get("user_id").getAsString());
        card.add("student_name", user.get(en ? "name_en" : "name_ar"));
        card.add("faculty_name", user.getAsJsonObject("main_dept").get(en ? "main_dept_name_en" : "main_dept_name_ar"));
        card.add("major_name", user.getAsJsonObject("sub_dept").get(en ? "dept_name_en" : "dept_name_ar"));
        JsonArray rows = new JsonArray();
        rows.add(card);
        return Envelope.rows(req, rows);
    }

    /** The HE student's thesis records. */
    static Object thesis(Req req) {
        return Envelope.rows(req, UquServer.where(data(req).getAsJsonArray("theses"), "studentid", student(req)));
    }

    static Object supervisingSemesters(Req req) {
        List<Integer> semesters = new ArrayList<>();
        for (JsonElement e : mine(req, "supervising_reports")) {
            semesters.add(num(e, "semester"));
        }
        return Envelope.rows(req, numbered(req, semesters));
    }

    /** The supervisors' reports of one semester, the expected graduation semester by name. */
    static Object supervisingReports(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : UquServer.where(mine(req, "supervising_reports"), "semester", req.pathInt("semesterid"))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("student_id");
            row.addProperty("expected_semester", name(req, "semesters", row.get("expected_semester")));
            rows.add(row);
        }
        return Envelope.rows(req, rows);
    }

    /** The current semester's courses (CourseNo, CourseCode, CourseName, CrdHrs) and the grades (a label with the lowest mark, to the grade). */
    static Object gpaCourses(Req req) {
        JsonObject user = req.user();
        JsonArray courses = new JsonArray();
        for (JsonElement e : enrolled(req, user.get("user_id").getAsInt(), currentSemester(req))) {
            JsonObject course = new JsonObject();
            course.addProperty("CourseNo", e.getAsJsonObject().get("course_no").getAsString());
            course.add("CourseCode", e.getAsJsonObject().get("course_code"));
            course.add("CourseName", req.local(e.getAsJsonObject().get("course_name")));
            course.addProperty("CrdHrs", String.valueOf(num(e, "load_hrs")));
            courses.add(course);
        }
        JsonObject marks = new JsonObject();
        for (JsonElement g : data(req).getAsJsonArray("grades")) {
            String code = g.getAsJsonObject().get("grade").getAsString();
            int min = num(g, "min");
            marks.addProperty(code + " (" + min + (min == 0 ? "-59)" : "+)"), code);
        }
        JsonObject data = new JsonObject();
        data.add("courses", courses);
        data.add("marks", marks);
        return Envelope.ok(data);
    }

    /**
     * The expected GPA: courses[i] (a current course number) with marks[i] (a grade) give the semester's GPA,
     * and with the transcript the cumulative one.
     */
    static Object gpa(Req req) {
        JsonObject user = req.user();
        int id = user.get("user_id").getAsInt();
        JsonArray current = enrolled(req, id, currentSemester(req));
        double points = 0;
        int hours = 0;
        for (Map.Entry<String, String> field : req.fields().entrySet()) {
            if (!field.getKey().startsWith("courses[")) {
                continue;
            }
            JsonArray course = UquServer.where(current, "course_no", field.getValue());
            JsonObject grade = gradeByCode(req, req.form("marks" + field.getKey().substring("courses".length())));
            if (course.size() == 0 || grade == null) {
                return Envelope.fail("Unknown course or grade: " + field.getValue());
            }
            points += grade.get("points").getAsDouble() * num(course.get(0), "load_hrs");
            hours += num(course.get(0), "load_hrs");
        }
        if (hours == 0) {
            return Envelope.fail("No courses");
        }
        double cumPoints = points;
        int cumHours = hours;
        for (JsonElement term : UquServer.where(data(req).getAsJsonArray("transcript"), "student_id", id)) {
            for (JsonElement c : term.getAsJsonObject().getAsJsonArray("courses")) {
                cumPoints += grade(req, num(c, "mark")).get("points").getAsDouble() * num(c, "crd_hrs");
                cumHours += num(c, "crd_hrs");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("semesterGpa", round(points / hours));
        data.addProperty("cumulativeGpa", round(cumPoints / cumHours));
        return Envelope.ok(data);
    }
}
