package uqu.edu.sa.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the university's web services: the envelopes the app's response classes
 * read ({"status", "message", "data", ...}).
 */
public final class Envelope {

    private Envelope() {
    }

    /** status, message (a String or a list, as the route's response class reads it; left out when null), data. */
    public static JsonObject of(String status, Object message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        if (message != null) {
            envelope.add("message", new Gson().toJsonTree(message));
        }
        if (data != null) {
            envelope.add("data", data);
        }
        return envelope;
    }

    /** {"status": "success", "data": data}. */
    public static JsonObject ok(JsonElement data) {
        return of("success", null, data);
    }

    /** {"status": "error", "message": message}. */
    public static JsonObject fail(Object message) {
        return of("error", message, null);
    }

    /** A limit/offset list: success, data = the rows from offset() on, at most limit() (all when no limit), in lang(), links = [self]. */
    public static JsonObject rows(Req req, JsonArray all) {
        JsonObject envelope = ok(req.local(slice(all, req.offset(), req.limit(all.size()))));
        JsonObject self = new JsonObject();
        self.addProperty("rel", "self");
        self.addProperty("href", req.url());
        JsonArray links = new JsonArray();
        links.add(self);
        envelope.add("links", links);
        return envelope;
    }

    /**
     * One page of a page-numbered list (page() from 1), in lang(): current_page, data, from, to, per_page,
     * last_page, total, path, next_page_url. The route puts it where its response class reads it.
     */
    public static JsonObject page(Req req, JsonArray all, int perPage) {
        int page = req.page();
        JsonArray rows = slice(all, (page - 1) * perPage, perPage);
        int lastPage = Math.max(1, (all.size() + perPage - 1) / perPage);
        String path = req.url().replaceFirst("\\?.*", "");
        JsonObject paged = new JsonObject();
        paged.addProperty("current_page", page);
        paged.add("data", req.local(rows));
        paged.addProperty("from", rows.size() == 0 ? 0 : (page - 1) * perPage + 1);
        paged.addProperty("to", (page - 1) * perPage + rows.size());
        paged.addProperty("per_page", perPage);
        paged.addProperty("last_page", lastPage);
        paged.addProperty("total", all.size());
        paged.addProperty("path", path);
        paged.addProperty("next_page_url", page < lastPage ? path + "?page=" + (page + 1) : null);
        return paged;
    }

    private static JsonArray slice(JsonArray all, int from, int count) {
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, from); i < all.size() && rows.size() < count; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }
}
