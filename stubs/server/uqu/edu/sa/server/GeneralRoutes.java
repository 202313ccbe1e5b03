package uqu.edu.sa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the university's web services: general services (news, events, pages, contacts,
 * society search, locations, transactions, claims, study plans). Data: data/general.json.
 */
final class GeneralRoutes {

    /** News per page of a category. */
    static final int NEWS_PER_PAGE = 5;
    /** People per page of a society search. */
    static final int PEOPLE_PER_PAGE = 5;

    private GeneralRoutes() {
    }

    static void register(UquServer server) {
        server.get("/api/Cms/NewsCats", GeneralRoutes::newsCats);
        server.get("/api/Cms/NewsCats/{id}", GeneralRoutes::news);
        server.get("/api/Cms/EventsCats", GeneralRoutes::eventCats);
        server.get("/api/Cms/EventsCats/{id}", GeneralRoutes::events);
        server.get("/api/Cms/Events/{id}", GeneralRoutes::event);
        server.get("/api/Cms/AboutUQU", GeneralRoutes::aboutPages);
        server.get("/api/Cms/Pages/{id}", GeneralRoutes::page);
        server.post("/api/SingleApps/Community/listOrgs", GeneralRoutes::orgs);
        server.post("/api/SingleApps/Community/getStudentsDegrees", req -> Envelope.ok(req.local(rows(req, "student_degrees"))));
        server.post("/api/SingleApps/Community/getSemesters", req -> Envelope.ok(rows(req, "community_semesters")));
        server.post("/api/SingleApps/Community/communitySearch", GeneralRoutes::communitySearch);
        server.get("/api/SingleApps/Maps", GeneralRoutes::locations);
        server.get("/api/SingleApps/Contacts", GeneralRoutes::contacts);
        server.get("/api/SingleApps/Contacts/{id}", GeneralRoutes::contactDetails);
        server.post("/api/Sender/whoSent", GeneralRoutes::whoSent);
        server.post("/api/GetTransactionInfo", GeneralRoutes::transaction);
        server.get("/oracle/commons/claims/{id}", GeneralRoutes::claims);
        server.get("/api/Plans/listPlans", GeneralRoutes::plans);
        server.get("/api/Plans/getPlanCourses", GeneralRoutes::planCourses);
        server.get("/api/Plans/getCourseDetails", GeneralRoutes::courseDetails);
    }

    static JsonObject general(Req req) {
        return req.server.data("general");
    }

    static JsonArray rows(Req req, String name) {
        return general(req).getAsJsonArray(name);
    }

    /** The row whose field has that value, else a 404 with a failure envelope. */
    static JsonObject one(JsonArray rows, String field, Object value) {
        JsonArray found = UquServer.where(rows, field, value);
        if (found.size() == 0) {
            throw new Req.Refused(404, "Not found: " + value);
        }
        return found.get(0).getAsJsonObject();
    }

    /** A CMS text under its key: {"key_name": key, "value": text in the request's language}. */
    static JsonObject phrase(Req req, String key, JsonElement text) {
        JsonObject phrase = new JsonObject();
        phrase.addProperty("key_name", key);
        phrase.add("value", req.local(text));
        return phrase;
    }

    /** {"status": "success", "data": {"cats": the category rows}} in the request's language. */
    static Object cats(Req req, String name) {
        JsonObject data = new JsonObject();
        data.add("cats", req.local(rows(req, name)));
        return Envelope.ok(data);
    }

    static Object newsCats(Req req) {
        return cats(req, "news_cats");
    }

    /** One page of a category's news, newest first, each with its title and metaDesc phrases. */
    static Object news(Req req) {
        one(rows(req, "news_cats"), "id", req.path("id"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : UquServer.where(rows(req, "news"), "cat_id", req.path("id"))) {
            items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.comparing((JsonObject n) -> n.get("start_date").getAsString()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject n : items) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "main_image", "hasThump", "start_date"}) {
                row.add(field, n.get(field));
            }
            JsonArray phrases = new JsonArray();
            phrases.add(phrase(req, "title", n.get("title")));
            phrases.add(phrase(req, "metaDesc", n.get("desc")));
            row.add("phrases", phrases);
            all.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("news", Envelope.page(req, all, NEWS_PER_PAGE));
        return Envelope.ok(data);
    }

    static Object eventCats(Req req) {
        return cats(req, "event_cats");
    }

    /** The events of a category by start date: id, start, end and the eventsTitle phrase. */
    static Object events(Req req) {
        one(rows(req, "event_cats"), "id", req.path("id"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : UquServer.where(rows(req, "events"), "cat_id", req.path("id"))) {
            items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.comparing(n -> n.get("start").getAsString()));
        JsonArray events = new JsonArray();
        for (JsonObject e : items) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "start", "end"}) {
                row.add(field, e.get(field));
            }
            JsonArray phrases = new JsonArray();
            phrases.add(phrase(req, "eventsTitle", e.get("title")));
            row.add("phrases", phrases);
            events.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("events", events);
        return Envelope.ok(data);
    }

    /** One event: image, start, end, title and description phrases, enrol link and the agenda of each date. */
    static Object event(Req req) {
        JsonObject e = one(rows(req, "events"), "id", req.path("id"));
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "main_image", "start", "end"}) {
            data.add(field, e.get(field));
        }
        JsonArray phrases = new JsonArray();
        phrases.add(phrase(req, "eventsTitle", e.get("title")));
        phrases.add(phrase(req, "eventsDesc", e.get("desc")));
        data.add("phrases", phrases);
        JsonObject enroll = new JsonObject();
        enroll.add("url", e.get("enroll_url"));
        data.add("enroll", enroll);
        JsonArray dates = new JsonArray();
        for (JsonElement d : e.getAsJsonArray("dates")) {
            JsonObject date = new JsonObject();
            date.add("start", d.getAsJsonObject().get("start"));
            JsonArray agenda = new JsonArray();
            for (JsonElement a : d.getAsJsonObject().getAsJsonArray("agenda")) {
                JsonObject item = a.getAsJsonObject().deepCopy();
                JsonObject crud = new JsonObject();
                crud.add("value", req.local(item.remove("value")));
                item.add("crud_phrase", crud);
                agenda.add(item);
            }
            date.add("agenda", agenda);
            dates.add(date);
        }
        data.add("dates", dates);
        return Envelope.ok(data);
    }

    /** The pages listed under "about the university": id, title, ordering. */
    static Object aboutPages(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement p : UquServer.where(rows(req, "pages"), "about", true)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "title", "ordering"}) {
                row.add(field, req.local(p.getAsJsonObject().get(field)));
            }
            list.add(row);
        }
        return Envelope.ok(list);
    }

    /** One CMS page: data.page_content.value is its HTML. */
    static Object page(Req req) {
        JsonObject p = one(rows(req, "pages"), "id", req.path("id"));
        JsonObject content = new JsonObject();
        content.add("value", req.local(p.get("content")));
        JsonObject data = new JsonObject();
        data.add("page_content", content);
        return Envelope.ok(data);
    }

    /** The organisations under belongsTo (the top level without it), only the academic ones when isAcademic is 1: id, name. */
    static Object orgs(Req req) {
        JsonArray found = UquServer.where(rows(req, "orgs"), "parent", req.intParam("belongsTo", 0));
        if (req.intParam("isAcademic", 0) == 1) {
            found = UquServer.where(found, "academic", 1);
        }
        JsonArray list = new JsonArray();
        for (JsonElement org : found) {
            JsonObject row = new JsonObject();
            row.add("id", org.getAsJsonObject().get("id"));
            row.add("name", req.local(org.getAsJsonObject().get("name")));
            list.add(row);
        }
        return Envelope.ok(list);
    }

    /**
     * One page of the people matching every given criterion (an empty one matches all): type, mainDept,
     * subDept, gender, part of the name (in either language), studentDegree, semester.
     */
    static Object communitySearch(Req req) {
        JsonArray found = rows(req, "community");
        String[][] criteria = {{"type", "type"}, {"mainDept", "mainDeptID"}, {"subDept", "supDetID"},
                {"gender", "gender"}, {"studentDegree", "degree"}, {"semester", "semester"}};
        for (String[] criterion : criteria) {
            String value = req.form(criterion[0]);
            if (value != null && !value.isEmpty()) {
                found = UquServer.where(found, criterion[1], value);
            }
        }
        String name = req.form("name");
        JsonArray all = new JsonArray();
        for (JsonElement e : found) {
            JsonObject person = e.getAsJsonObject();
            JsonObject names = person.getAsJsonObject("fullName");
            if (name == null || name.isEmpty() || names.get("ar").getAsString().contains(name)
                    || names.get("en").getAsString().toLowerCase().contains(name.toLowerCase())) {
                all.add(person);
            }
        }
        return Envelope.ok(Envelope.page(req, all, PEOPLE_PER_PAGE));
    }

    /** Every organisation with a place on the map: organizationName, organizationLoc {lat, lng} (texts). */
    static Object locations(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : rows(req, "locations")) {
            JsonObject place = e.getAsJsonObject();
            JsonObject loc = new JsonObject();
            loc.add("lat", place.get("lat"));
            loc.add("lng", place.get("lng"));
            JsonObject row = new JsonObject();
            row.add("organizationName", req.local(one(rows(req, "orgs"), "id", place.get("org_id").getAsString()).get("name")));
            row.add("organizationLoc", loc);
            list.add(row);
        }
        JsonObject answer = Envelope.ok(null);
        answer.add("organizationLocations", list);
        return answer;
    }

    /** The university's card (UQUContactInfo) and the departments one can pick (orgList). */
    static Object contacts(Req req) {
        JsonObject contacts = general(req).getAsJsonObject("contacts");
        JsonArray orgs = new JsonArray();
        for (JsonElement d : contacts.getAsJsonArray("departments")) {
            orgs.add(org(req, d.getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.add("UQUContactInfo", contactInfo(req, contacts.getAsJsonObject("university")));
        data.add("orgList", orgs);
        return Envelope.ok(data);
    }

    /** One department's card: orgDtl and contactsInfo. */
    static Object contactDetails(Req req) {
        JsonObject department = one(general(req).getAsJsonObject("contacts").getAsJsonArray("departments"), "id", req.path("id"));
        JsonObject data = new JsonObject();
        data.add("orgDtl", org(req, department));
        data.add("contactsInfo", contactInfo(req, department));
        return Envelope.ok(data);
    }

    private static JsonObject org(Req req, JsonObject department) {
        JsonObject org = new JsonObject();
        org.add("id", department.get("id"));
        org.add("crud_phrase", crudPhrase(req, department.get("id"), department.get("name")));
        return org;
    }

    private static JsonObject crudPhrase(Req req, JsonElement rowId, JsonElement text) {
        JsonObject phrase = new JsonObject();
        phrase.add("row_id", rowId);
        phrase.add("value", text == null ? null : req.local(text));
        return phrase;
    }

    /** Phone numbers, Email and Social networks, each entry with its data, its named phrase and its order. */
    private static JsonObject contactInfo(Req req, JsonObject card) {
        JsonObject info = new JsonObject();
        String[][] kinds = {{"phones", "Phone numbers"}, {"emails", "Email"}, {"social", "Social networks"}};
        for (String[] kind : kinds) {
            JsonArray entries = new JsonArray();
            for (JsonElement e : card.getAsJsonArray(kind[0])) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                entry.addProperty("ordering", entries.size() + 1);
                entry.add("crud_phrase", crudPhrase(req, card.get("id"), entry.remove("name")));
                entries.add(entry);
            }
            info.add(kind[1], entries);
        }
        return info;
    }

    /** The university's message of that type and signature to that receiver: its sender, time and text; else 404. */
    static Object whoSent(Req req) {
        JsonArray found = UquServer.where(UquServer.where(UquServer.where(rows(req, "sent_messages"),
                "type", req.form("type")), "signature", req.form("signature")), "receiver", req.form("receiver"));
        if (found.size() == 0) {
            throw new Req.Refused(404, req.local(general(req).getAsJsonObject("messages").get("not_sent")).getAsString());
        }
        JsonObject message = found.get(0).getAsJsonObject();
        JsonObject by = new JsonObject();
        by.add("name", req.local(message.get("by")));
        JsonObject data = new JsonObject();
        data.add("by", by);
        data.add("created_at", message.get("created_at"));
        data.add("message_content", req.local(message.get("message_content")));
        return Envelope.ok(data);
    }

    /** The records of a transaction number, as a web service answers: a string element holding their JSON list. */
    static Object transaction(Req req) {
        JsonArray records = req.local(UquServer.where(rows(req, "transactions"), "TransactionNumber",
                req.form("TransactionNumber"))).getAsJsonArray();
        String json = records.toString().replace("&", "&amp;").replace("<", "&lt;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + json + "</string>";
    }

    /** The claims filed under an identity or commercial register number (Oracle rows). */
    static Object claims(Req req) {
        JsonArray mine = UquServer.where(rows(req, "claims"), "claimant", req.path("id")).deepCopy();
        for (JsonElement claim : mine) {
            claim.getAsJsonObject().remove("claimant");
        }
        return Envelope.rows(req, mine);
    }

    /** A department's majors, each with its plans (which carry the major's number), and the degrees they lead to. */
    static Object plans(Req req) {
        JsonArray majors = new JsonArray();
        JsonArray degrees = new JsonArray();
        for (JsonElement e : UquServer.where(rows(req, "majors"), "dept", req.query("deptCode"))) {
            JsonObject major = req.local(e).getAsJsonObject();
            major.remove("dept");
            for (JsonElement plan : major.getAsJsonArray("plans")) {
                plan.getAsJsonObject().add("majorNo", major.get("majorNo"));
            }
            majors.add(major);
            JsonObject degree = one(rows(req, "plan_degrees"), "degreeCode", major.get("degreeCode").getAsString());
            if (!degrees.contains(req.local(degree))) {
                degrees.add(req.local(degree));
            }
        }
        JsonObject data = new JsonObject();
        data.add("degrees", degrees);
        data.add("majors", majors);
        return Envelope.ok(data);
    }

    /** The courses of one plan (major, plan type, edition) by level, with the keys their description is asked by. */
    static Object planCourses(Req req) {
        JsonArray courses = new JsonArray();
        for (JsonElement e : planCourses(req, req.query("major"), req.query("type"), req.query("edition"))) {
            JsonObject course = req.local(e).getAsJsonObject();
            for (String field : new String[]{"desc", "topics", "requisites"}) {
                course.remove(field);
            }
            for (String field : new String[]{"courseEdition", "activityCode", "categoryCode", "groupSeq", "groupType"}) {
                course.addProperty(field, "1");
            }
            courses.add(course);
        }
        return Envelope.ok(courses);
    }

    private static JsonArray planCourses(Req req, String major, String type, String edition) {
        return UquServer.where(UquServer.where(UquServer.where(rows(req, "plan_courses"), "majorNo", major), "planType", type), "edition", edition);
    }

    /** A plan course's description, topics and prerequisites (name, code, activity). */
    static Object courseDetails(Req req) {
        JsonArray plan = planCourses(req, req.query("majorNO"), req.query("planType"), req.query("edition"));
        JsonObject course = one(plan, "courseNo", req.query("courseNO"));
        JsonArray requisites = new JsonArray();
        for (JsonElement number : course.getAsJsonArray("requisites")) {
            JsonObject before = one(plan, "courseNo", number.getAsString());
            JsonObject requisite = new JsonObject();
            requisite.add("name", req.local(before.get("name")));
            requisite.add("courseCode", before.get("courseCode"));
            requisite.addProperty("activity", "1");
            requisites.add(requisite);
        }
        JsonObject data = new JsonObject();
        data.add("content", described(req.local(course.get("desc"))));
        data.add("topics", described(req.local(course.get("topics"))));
        data.add("requisite", requisites);
        return Envelope.ok(data);
    }

    private static JsonArray described(JsonElement text) {
        JsonObject row = new JsonObject();
        row.add("crsDesc", text);
        JsonArray list = new JsonArray();
        list.add(row);
        return list;
    }
}
