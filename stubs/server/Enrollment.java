// Part of the stand-in for the app's backend: the enrollment calls of standard_api (SchoolSetupApi:
// reference lists, school and staff tabs, comments, finalise, offline students) and the staff
// update of the other standard_api host (RecordApi.update_record).
package stubs.server;

import stubs.server.Store.Row;

import java.util.Map;

/** Tab saves and student uploads kept per school; finalising a school. */
final class Enrollment extends Area {

    Enrollment(Store st) { super(st); }

    @Override
    void routes(Map<String, StubServer.Handler> m) {
        m.put(STANDARD + "class_list", r -> ok("Classes.").with("List", st.classes));
        m.put(STANDARD + "bank_list", r -> ok("Banks.").with("List", st.banks));
        m.put(STANDARD + "marital_list", r -> ok("Marital statuses.").with("List", st.maritalStatuses));
        m.put(STANDARD + "occupation_list", r -> ok("Occupations.").with("List", st.occupations));
        for (String tab : new String[] {"add_edit_school_tab", "add_edit_hteacher_tab", "add_edit_schoolrep_tab",
                "add_edit_sbmcrep_tab", "add_edit_cook_tab", "no_hteach_onsite", "no_schrep_onsite",
                "no_sbmcrep_onsite", "no_cook_onsite", "add_edit_comments_tab"}) {
            m.put(STANDARD + tab, r -> saveTab(tab, r));
        }
        m.put(STANDARD + "finalise", this::finalise);
        m.put(STANDARD + "check_school_final_ornot", this::isFinal);
        m.put(STANDARD + "offline_student_add", this::addStudent);
        m.put(STANDARD + "update_record", this::updateRecord);
    }

    private Row school(Request r) { return need(st.school(r.get("school_id")), "School not found."); }

    /**
     * Keeps one tab of a school (text fields, file URLs) under "tab" = the path. Staff tabs get a
     * staff key, which update_record hands back for the same phone.
     */
    private Object saveTab(String tab, Request r) {
        Row s = school(r);
        Row row = keepAll(r).with("tab", tab);
        if (r.fields.containsKey("st_phone")) row.put("st_skey", "SK" + st.digits(8));
        if (tab.equals("add_edit_comments_tab")) s.put("school_comments", r.get("school_comments"));
        st.tabs.add(row);
        return ok("Saved.").with("act", r.get("act"));
    }

    /** Allowed once the comments tab was saved; marks the school final and complete. */
    private Object finalise(Request r) {
        Row s = school(r);
        check(Store.find(Store.filter(st.tabs, t -> t.s("school_id").equals(s.s("school_id"))), "tab",
                "add_edit_comments_tab") != null, "Save the comments before finalising.");
        s.put("school_final", "1");
        s.put("school_status", "1");
        return ok("School finalised.").with("act", r.get("act"));
    }

    private Object isFinal(Request r) {
        Row s = school(r);
        return ok(s.s("school_final").equals("1") ? "School is final." : "School is not final.")
                .with("final", s.s("school_final").equals("1") ? 1 : 0);
    }

    /** One student; a second upload of the same QR code replaces the first. */
    private Object addStudent(Request r) {
        Row s = school(r);
        check(!r.get("student_fname").isEmpty(), "The student's first name is missing.");
        Row row = keepAll(r).with("school_id", s.s("school_id"));
        String qr = r.get("qrcode");
        if (!qr.isEmpty()) st.students.removeIf(x -> x.s("qrcode").equals(qr));
        st.students.add(row);
        return ok("Student uploaded.").with("act", r.get("act"));
    }

    /** A staff photo/thumb update by phone; answers the staff key of that phone. */
    private Object updateRecord(Request r) {
        String phone = r.get("phone");
        check(!phone.isEmpty(), "The phone number is missing.");
        check(r.files.containsKey("photo"), "The photo is missing.");
        String key = "";
        for (Row t : st.tabs) if (t.s("st_phone").equals(phone)) key = t.s("st_skey");
        for (Row t : st.staffRecords) if (key.isEmpty() && t.s("phone").equals(phone)) key = t.s("st_skey");
        if (key.isEmpty()) key = "SK" + st.digits(8);
        st.staffRecords.add(keepAll(r).with("st_skey", key));
        return ok("Record updated.").with("result", new Row().with("st_phone", phone).with("st_skey", key));
    }
}
