// Part of the stand-in for the app's backend (main_api, standard_api, service_api, info_api,
// portal): what the handler groups share, the envelope of every answer and route registration.
package stubs.server;

import stubs.server.Store.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Base of the handler groups: the store, the answer envelope and paging. */
abstract class Area {
    static final String MAIN = "/main_api/", STANDARD = "/standard_api/", SERVICE = "/service_api/",
            INFO = "/info_api/", PORTAL = "/portal/";

    final Store st;

    Area(Store st) { this.st = st; }

    /** Adds this group's endpoints: full path to handler. */
    abstract void routes(Map<String, StubServer.Handler> routes);

    /** Success: {"Status": true, "Message": message}, with the extra keys put after. */
    static Row ok(String message) { return new Row().with("Status", true).with("Message", message); }

    /** Failure, still sent as HTTP 200: {"Status": false, "Message": message}. */
    static Row fail(String message) { return new Row().with("Status", false).with("Message", message); }

    /** Thrown to refuse a request; the server answers HTTP 200 with fail(message). */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) { super(message, null, false, false); }
    }

    /** The value, or a refusal with the message when it is null. */
    static <T> T need(T value, String message) {
        if (value == null) throw new Refused(message);
        return value;
    }

    static void check(boolean condition, String message) {
        if (!condition) throw new Refused(message);
    }

    /** Rows [from, from+size) of a 0-based page; an empty list past the end. */
    static <T> List<T> page(List<T> all, String page, int size) {
        int p;
        try { p = Math.max(0, Integer.parseInt(page.trim())); } catch (NumberFormatException e) { p = 0; }
        long from = (long) p * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** Copies of rows holding only the given keys. */
    static List<Row> pick(List<Row> rows, String... keys) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows) out.add(r.pick(keys));
        return out;
    }

    /** The User object of login and profile answers (the app's model keys only). */
    static Row user(Row agent) {
        return agent.pick("agent_id", "agent_surname", "agent_fname", "agent_gender", "agent_dob", "agent_phone",
                "agent_image", "agent_accountid", "agent_invitationcode", "agent_datetime", "agent_type",
                "agent_login_expdate", "agent_email", "agent_adminconsole", "agent_addschool",
                "agent_createinvitation", "agent_manage_eo", "agent_manage_device", "agent_cloud_restore",
                "agent_addqr");
    }

    /** A request row: every text field sent, plus the upload time. */
    Row keep(Request r) {
        Row row = new Row(r.fields);
        row.put("received", st.now(Store.DATETIME));
        return row;
    }

    /** A request row with its file parts stored: each part's URL under the part's name. */
    Row keepAll(Request r) {
        Row row = keep(r);
        for (Request.Part p : r.files.values()) row.put(p.name, st.saveFile(p));
        return row;
    }
}
