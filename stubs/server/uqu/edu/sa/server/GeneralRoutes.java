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
}
