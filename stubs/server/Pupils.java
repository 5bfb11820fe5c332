// Part of the stand-in for the app's backend: the pupil backup, restore and FAQ calls of main_api
// (PupilApi), its shipments (ShipmentApi) and its form-id generator (FormIdApi).
package stubs.server;

import stubs.server.Store.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Backups kept per school and served back as lists, date counts, restore lists and a restore PIN. */
final class Pupils extends Area {

    private static final Map<String, String> FORM_PREFIX = Map.of("school", "SC", "hteach", "HT", "sch_rep", "SR",
            "sbmc_rep", "SM", "cooks", "CK", "student", "ST");

    Pupils(Store st) { super(st); }

    @Override
    void routes(Map<String, StubServer.Handler> m) {
        m.put(MAIN + "pupils_info", this::backup);
        m.put(MAIN + "schoolpupils", this::backupList);
        m.put(MAIN + "pupilsCount", r -> dateCounts(r, st.pupilsOfSchool(r.get("school_id")), "pupils_datetime"));
        m.put(MAIN + "tpupilsCount", r -> dateCounts(r, st.studentsOfSchool(r.get("school_id")), "received"));
        m.put(MAIN + "pupils", this::restoreList);
        m.put(MAIN + "getrpin", this::restorePin);
        m.put(MAIN + "faq", r -> new Row().with("records", st.faqs));
        m.put(MAIN + "shipment", this::shipments);
        m.put(MAIN + "awb", this::awb);
        m.put(MAIN + "generateFormId", this::formId);
    }

    /**
     * One pupil's backup with photo and thumbs. A repeat of the same form id replaces the row but
     * keeps its id and key. The school's restore PIN is made on its first backup.
     */
    private Object backup(Request r) {
        String formId = r.get("pupils_form_id"), schoolId = r.get("pupils_school_id");
        check(!formId.isEmpty(), "The form id is missing.");
        check(!schoolId.isEmpty(), "The school id is missing.");
        Row row = keepAll(r).with("pupils_datetime", st.now(Store.DATETIME));
        Row old = Store.find(st.pupils, "pupils_form_id", formId);
        if (old != null) {
            row.with("pupils_id", old.get("pupils_id")).with("skey", old.s("skey"));
            st.pupils.set(st.pupils.indexOf(old), row);
        } else {
            row.with("pupils_id", st.nextId(st.pupils, "pupils_id")).with("skey", "PK" + st.digits(10));
            st.pupils.add(row);
        }
        Row school = st.school(schoolId);
        if (school != null && school.s("restore_pin").isEmpty()) school.put("restore_pin", st.digits(6));
        return ok("Backup received.").with("form_id", formId).with("skey", row.s("skey"));
    }

    private Object backupList(Request r) {
        List<Row> all = st.pupilsOfSchool(r.get("school_id"));
        List<Row> records = new ArrayList<>();
        for (Row p : page(all, r.get("page"), st.pupilPageSize)) {
            records.add(p.pick("pupils_school_id", "pupils_fname", "pupils_surname", "pupils_gender", "pupils_class",
                    "pupils_dob", "pupils_form_id", "pupils_photo", "pupils_L_thumb", "pupils_R_thumb", "extra1", "extra2")
                    .with("pupils_id", p.get("pupils_id")));
        }
        return ok(all.size() + " pupils backed up.").with("total_rows_in_list", all.size()).with("records", records);
    }

    /** Uploads of one school counted per day, oldest first. */
    private Object dateCounts(Request r, List<Row> rows, String timeKey) {
        Map<String, Integer> perDay = new TreeMap<>();
        for (Row p : rows) perDay.merge(p.s(timeKey).length() >= 10 ? p.s(timeKey).substring(0, 10) : p.s(timeKey), 1, Integer::sum);
        List<Row> records = new ArrayList<>();
        perDay.forEach((d, n) -> records.add(new Row().with("date", d).with("count", String.valueOf(n))));
        return ok(rows.size() + " pupils.").with("records", records).with("school_id", r.get("school_id"));
    }

    /** The backups of one school made on one day (all days when no date is sent). */
    private Object restoreList(Request r) {
        String date = r.get("date");
        List<Row> records = new ArrayList<>();
        for (Row p : st.pupilsOfSchool(r.get("school_id"))) {
            if (!date.isEmpty() && !p.s("pupils_datetime").startsWith(date)) continue;
            records.add(p.pick("pupils_datetime", "pupils_school_id", "pupils_device_code", "pupils_EO_id", "pupils_form_id",
                    "pupils_photo", "pupils_L_thumb", "pupils_R_thumb", "pupils_lat", "pupils_lon"));
        }
        return ok(records.size() + " pupils to restore.").with("Records", records);
    }

    private Object restorePin(Request r) {
        Row s = need(st.school(r.get("school_id")), "School not found.");
        check(s.s("school_code").equalsIgnoreCase(r.get("school_code")), "The school code does not match.");
        check(!s.s("restore_pin").isEmpty(), "This school has no backup to restore.");
        return ok("Restore PIN.").with("school_id", s.s("school_id")).with("school_code", s.s("school_code"))
                .with("restore_pin", s.s("restore_pin"));
    }

    /** The agent's shipments: the forms sent with one AWB reference make one shipment. */
    private Object shipments(Request r) {
        Map<String, Row> byRef = new java.util.LinkedHashMap<>();
        for (Row f : st.shipments) {
            if (!f.s("eo_id").equals(r.get("eo_id"))) continue;
            byRef.computeIfAbsent(f.s("awb_ref_code"), k -> f.pick("awb_ref_code", "fo_type", "school_code", "school_name",
                    "qty", "eo_id", "eo_telephone").with("awb_date", f.s("received").substring(0, 10))
                    .with("awb_status", st.settings.s("shipment_status")).with("status_title", st.settings.s("shipment_status_title")));
        }
        return ok(byRef.size() + " shipments.").with("records", new ArrayList<>(byRef.values()));
    }

    /** One form of a shipment; the same form under the same reference replaces the earlier row. */
    private Object awb(Request r) {
        String formId = r.get("form_id"), ref = r.get("awb_ref_code");
        check(!formId.isEmpty(), "The form id is missing.");
        st.shipments.removeIf(f -> f.s("form_id").equals(formId) && f.s("awb_ref_code").equals(ref));
        st.shipments.add(keep(r));
        return ok("Form added to shipment.").with("studentId", formId);
    }

    /** A new form id of the type (prefix + "0" + 8 digits) and its code image. */
    private Object formId(Request r) {
        String prefix = need(FORM_PREFIX.get(r.get("batch_formtype")), "Choose the form type.");
        String code;
        do code = prefix + "0" + st.digits(8); while (Store.find(st.formIds, "code_qrcode", code) != null);
        String batch = "B" + st.now(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd")) + "-" + (st.formIds.size() + 1);
        String image = st.saveFile(code + ".png", "image/png", Png.pattern(code));
        Row row = new Row().with("code_qrcode", code).with("code_qrimage", image).with("batch_code", batch);
        st.formIds.add(new Row(row).with("batch_formtype", r.get("batch_formtype")));
        return ok("Form id generated.").with("code_qrcode", code).with("code_qrimage", image).with("batch_code", batch);
    }
}
