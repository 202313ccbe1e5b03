package uqu.edu.sa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Part of the stand-in for the university's web services: employee services (salaries, benefits, absence,
 * contract renewal). Data: data/employee.json; every list is the logged-in user's rows, filtered by the
 * year / month / flags of the request.
 */
final class EmployeeRoutes {

    private static final String EMP = "/oracle/employees/{id}/";

    private EmployeeRoutes() {
    }

    static void register(UquServer server) {
        server.get(EMP + "salaries", req -> rows(req, salaries(req)));
        server.get(EMP + "salaries/years", req -> years(req, salaries(req), "year"));
        server.get(EMP + "salaries/years/{year}", req -> rows(req, salaries(req)));
        server.get(EMP + "salaries/years/{year}/{month}", req -> rows(req, salaries(req)));
        server.get(EMP + "salaries/{year}/{month}/details", EmployeeRoutes::salaryDetails);
        for (String kind : new String[]{"councils", "mandates", "overtime", "bills"}) {
            String base = EMP + "benefits/" + kind;
            String yearKey = kind.equals("bills") ? "year" : "year_code";
            server.get(base, req -> rows(req, benefits(req, kind)));
            server.get(base + "/years", req -> years(req, benefits(req, kind), yearKey));
            server.get(base + "/years/{year}", req -> rows(req, benefits(req, kind)));
            server.get(base + "/years/{year}/{month}", req -> rows(req, benefits(req, kind)));
        }
        server.get(EMP + "cs-allowances", req -> rows(req, benefits(req, "cs_allowances")));
        server.get(EMP + "cs-allowances/years", req -> years(req, benefits(req, "cs_allowances"), "year_code"));
        server.get(EMP + "cs-allowances/years/{year}", req -> rows(req, benefits(req, "cs_allowances")));
        server.get(EMP + "absence-shortage", req -> rows(req, absence(req)));
        server.get(EMP + "absence-shortage/summary", EmployeeRoutes::absenceSummary);
        server.get(EMP + "absence-shortage/years", req -> years(req, mine(req, "absence"), "year"));
        server.get(EMP + "absence-shortage/years/{year}", req -> rows(req, absence(req)));
        server.get(EMP + "absence-shortage/years/{year}/{month}", req -> rows(req, absence(req)));
        server.get(EMP + "contract_renew/available", EmployeeRoutes::renewalAvailability);
        server.get(EMP + "contract_renew/employee_data/years/{year_code}", EmployeeRoutes::renewalProfile);
        server.get(EMP + "years/{year_code}/contract_renew/salary_data", EmployeeRoutes::renewalOffer);
        server.get(EMP + "years/{year_code}/contract_renew/status", EmployeeRoutes::renewalStatus);
        server.post(EMP + "years/{year_code}/{is_renew}/contract_renew/contract_creation", EmployeeRoutes::renewalRequest);
        server.post(EMP + "years/{year_code}/{is_confirm}/contract_renew/contract_confirmation", EmployeeRoutes::renewalConfirmation);
    }

    private static JsonObject data(Req req) {
        return req.server.data("employee");
    }

    /** The user's rows of a table. */
    private static JsonArray mine(Req req, String table) {
        return UquServer.where(data(req).getAsJsonArray(table), "employee_id", req.userId());
    }

    /** A row's year and month: its year / year_code / month fields, else those of its date. */
    private static int year(JsonObject row) {
        for (String key : new String[]{"year", "year_code"}) {
            if (row.has(key)) {
                return row.get(key).getAsInt();
            }
        }
        return Integer.parseInt(date(row).substring(0, 4));
    }

    private static int month(JsonObject row) {
        return row.has("month") ? row.get("month").getAsInt() : Integer.parseInt(date(row).substring(5, 7));
    }

    private static String date(JsonObject row) {
        return (row.has("work_date") ? row.get("work_date") : row.get("start_date")).getAsString();
    }

    /** The rows of the path's {year} and {month} (when the route has them), limit/offset paged. */
    private static Object rows(Req req, JsonArray all) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : all) {
            JsonObject row = e.getAsJsonObject();
            if ((req.path("year") == null || year(row) == Integer.parseInt(req.path("year")))
                    && (req.path("month") == null || month(row) == Integer.parseInt(req.path("month")))) {
                row.remove("employee_id");
                kept.add(row);
            }
        }
        return Envelope.rows(req, kept);
    }

    /** The distinct years of the rows, newest first, under the key the response class reads. */
    private static Object years(Req req, JsonArray all, String key) {
        TreeSet<Integer> years = new TreeSet<>();
        for (JsonElement e : all) {
            years.add(year(e.getAsJsonObject()));
        }
        JsonArray rows = new JsonArray();
        for (int year : years.descendingSet()) {
            JsonObject row = new JsonObject();
            row.addProperty(key, year);
            rows.add(row);
        }
        return Envelope.ok(rows);
    }

    /** Salary months: net (the items' sum), basic, and the user's bank account. */
    private static JsonArray salaries(Req req) {
        JsonArray accounts = mine(req, "accounts");
        JsonObject account = accounts.size() == 0 ? new JsonObject() : accounts.get(0).getAsJsonObject();
        JsonArray rows = new JsonArray();
        for (JsonElement e : mine(req, "salaries")) {
            JsonObject salary = e.getAsJsonObject();
            JsonObject items = salary.getAsJsonObject("items");
            double net = 0;
            for (Map.Entry<String, JsonElement> item : items.entrySet()) {
                net += item.getValue().getAsDouble();
            }
            JsonObject row = new JsonObject();
            row.add("year", salary.get("year"));
            row.add("month", salary.get("month"));
            row.addProperty("net_salary", net);
            row.add("basic_salary", items.get("basic"));
            row.add("bank", account.get("bank"));
            row.add("account_no", account.get("account_no"));
            rows.add(row);
        }
        return rows;
    }

    /** The items of one salary month: earnings (type 1) and deductions (type 2, the negative ones). */
    static Object salaryDetails(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mine(req, "salaries")) {
            JsonObject salary = e.getAsJsonObject();
            if (year(salary) != req.pathInt("year") || month(salary) != req.pathInt("month")) {
                continue;
            }
            for (Map.Entry<String, JsonElement> item : salary.getAsJsonObject("items").entrySet()) {
                double amount = item.getValue().getAsDouble();
                int type = amount < 0 ? 2 : 1;
                JsonObject row = new JsonObject();
                row.add("year", salary.get("year"));
                row.add("month", salary.get("month"));
                row.addProperty("trans_amount", Math.abs(amount));
                row.add("all_ded_name", data(req).getAsJsonObject("salary_items").get(item.getKey()));
                row.addProperty("trans_type", type);
                row.add("trans_type_desc", data(req).getAsJsonObject("trans_types").get(String.valueOf(type)));
                rows.add(row);
            }
        }
        return Envelope.rows(req, rows);
    }

    /** Benefit rows with their status text. */
    private static JsonArray benefits(Req req, String table) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mine(req, table)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (row.has("status")) {
                row.add("status", data(req).getAsJsonObject("benefit_status").get(row.get("status").getAsString()));
            }
            rows.add(row);
        }
        return rows;
    }

    /** Absence (is_absent 1) and shortage (0) days, optionally only the is_absent / is_processed asked for. */
    private static JsonArray absence(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : mine(req, "absence")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if ((req.query("is_absent") == null || row.get("is_absent").getAsString().equals(req.query("is_absent")))
                    && (req.query("is_processed") == null || row.get("is_processed").getAsString().equals(req.query("is_processed")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The number of absence days and the total shortage time (h:mm:ss). */
    static Object absenceSummary(Req req) {
        int days = 0;
        int seconds = 0;
        for (JsonElement e : mine(req, "absence")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("is_absent").getAsInt() == 1) {
                days++;
            } else {
                seconds += row.get("hours").getAsInt() * 3600 + row.get("minutes").getAsInt() * 60 + row.get("seconds").getAsInt();
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("absence", days + (req.lang().equals("en") ? " days" : " يوم"));
        summary.addProperty("shortage", String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        JsonArray rows = new JsonArray();
        rows.add(summary);
        return Envelope.ok(rows);
    }

    /** The user's open renewal, or null. */
    private static JsonObject renewal(Req req) {
        JsonArray rows = mine(req, "renewals");
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** The open renewal of the path's year_code; refused otherwise. */
    private static JsonObject renewal(Req req, String yearParam) {
        JsonObject renewal = renewal(req);
        if (renewal == null || renewal.get("year_code").getAsInt() != req.pathInt(yearParam)) {
            throw new Req.Refused(404, req.lang().equals("en") ? "No renewal for this year" : "لا يوجد تجديد لهذا العام");
        }
        return renewal;
    }

    private static int flag(JsonObject renewal, String key) {
        return renewal == null ? 0 : renewal.get(key).getAsInt();
    }

    /** available_status is the open renewal's year code (0: none open), with the state of the user's request. */
    static Object renewalAvailability(Req req) {
        JsonObject renewal = renewal(req);
        JsonObject row = new JsonObject();
        row.addProperty("available_status", flag(renewal, "year_code"));
        for (String key : new String[]{"approved_by_dean", "is_exceptional_promo_eligible", "is_renew_count",
                "is_not_renew_count", "confirm_status"}) {
            row.addProperty(key, flag(renewal, key));
        }
        row.addProperty("request_count", flag(renewal, "is_renew_count") + flag(renewal, "is_not_renew_count"));
        row.addProperty("row_num", 1);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return Envelope.ok(rows);
    }

    /** The faculty member's data for the request form, in both languages. */
    static Object renewalProfile(Req req) {
        JsonObject renewal = renewal(req, "year_code");
        JsonObject user = req.user();
        JsonObject dept = user.getAsJsonObject("main_dept");
        boolean male = user.get("gender").getAsString().equals("M");
        JsonObject row = new JsonObject();
        row.addProperty("employee_id", user.get("user_id").getAsString());
        row.addProperty("email", user.get("email_id").getAsString() + "@uqu.edu.sa");
        row.add("employee_name", user.get("name_ar"));
        row.add("employee_name_e", user.get("name_en"));
        row.add("dept_parent_name", dept.get("main_dept_name_ar"));
        row.add("dept_parent_name_e", dept.get("main_dept_name_en"));
        row.add("scientific_rank_desc", renewal.getAsJsonObject("scientific_rank").get("ar"));
        row.add("scientific_rank_desc_e", renewal.getAsJsonObject("scientific_rank").get("en"));
        row.addProperty("gender", male ? 1 : 2);
        row.addProperty("gender_desc", male ? "ذكر" : "أنثى");
        row.addProperty("gender_desc_e", male ? "Male" : "Female");
        JsonArray rows = new JsonArray();
        rows.add(row);
        return Envelope.ok(rows);
    }

    /** The salary offered with the renewal, line by line, in the user's language. */
    static Object renewalOffer(Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : renewal(req, "year_code").getAsJsonArray("offer")) {
            JsonObject row = new JsonObject();
            row.add("description", req.local(e.getAsJsonArray().get(0)));
            row.add("val", req.local(e.getAsJsonArray().get(1)));
            row.addProperty("order_flag", rows.size() + 1);
            row.addProperty("row_num", rows.size() + 1);
            rows.add(row);
        }
        return Envelope.ok(rows);
    }

    /** The steps of the renewal: opened, the dean's recommendation, the member's request, the offer's acceptance. */
    static Object renewalStatus(Req req) {
        JsonObject renewal = renewal(req, "year_code");
        int request = flag(renewal, "is_renew_count") == 1 ? 1 : flag(renewal, "is_not_renew_count") == 1 ? 2 : 0;
        int[] codes = {1, flag(renewal, "approved_by_dean"), request, flag(renewal, "confirm_status")};
        String[] dates = {"opened_date", "dean_date", "request_date", "confirm_date"};
        JsonArray steps = data(req).getAsJsonArray("renewal_steps");
        JsonArray rows = new JsonArray();
        for (int i = 0; i < steps.size(); i++) {
            JsonObject step = steps.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("action_code", codes[i]);
            row.add("action", step.getAsJsonObject("action").get("ar"));
            row.add("action_e", step.getAsJsonObject("action").get("en"));
            row.add("postion", step.getAsJsonObject("postion").get("ar"));
            row.add("postion_e", step.getAsJsonObject("postion").get("en"));
            row.add("action_date", codes[i] == 0 ? null : renewal.get(dates[i]));
            row.add("year_code", renewal.get("year_code"));
            rows.add(row);
        }
        return Envelope.ok(rows);
    }

    /** The member renews (is_renew 1) or declines (0, with a reason), once. */
    static Object renewalRequest(Req req) {
        JsonObject renewal = renewal(req, "year_code");
        JsonObject body = req.json().getAsJsonObject();
        boolean renew = req.pathInt("is_renew") == 1;
        String reason = body.has("refuse_reason") ? body.get("refuse_reason").getAsString().trim() : "";
        if (flag(renewal, "is_renew_count") + flag(renewal, "is_not_renew_count") > 0) {
            return payload("error", "A request was already sent");
        }
        if (!renew && reason.isEmpty()) {
            return payload("error", "A reason is required");
        }
        renewal.addProperty(renew ? "is_renew_count" : "is_not_renew_count", 1);
        renewal.addProperty("is_exceptional_promo", body.get("is_exceptional_promo").getAsInt());
        renewal.addProperty("refuse_reason", reason);
        renewal.addProperty("request_date", today());
        return payload("success", "The request was sent");
    }

    /** The member accepts (1) or rejects (2) the offer the dean approved, once. */
    static Object renewalConfirmation(Req req) {
        JsonObject renewal = renewal(req, "year_code");
        int decision = req.pathInt("is_confirm");
        if (flag(renewal, "approved_by_dean") != 1 || flag(renewal, "is_renew_count") != 1
                || flag(renewal, "confirm_status") != 0 || (decision != 1 && decision != 2)) {
            return payload("error", "The offer can't be answered now");
        }
        renewal.addProperty("confirm_status", decision);
        renewal.addProperty("confirm_date", today());
        return payload("success", "The answer was sent");
    }

    /** Oracle's DD-MON-YY date. */
    private static String today() {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.US)).toUpperCase(Locale.US);
    }

    private static JsonObject payload(String status, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", message);
        JsonArray payload = new JsonArray();
        payload.add(result);
        JsonObject envelope = Envelope.of(status, message, null);
        envelope.add("payload", payload);
        return envelope;
    }
}
