// Part of the stand-in for the app's backend: the geography and school lists of service_api
// (SchoolAdminApi: states, LGAs, wards, cities, schools, counts, adding wards and cities) and the
// add-school calls of main_api (ApiService: levels, categories, owners, add_school).
package stubs.server;

import stubs.server.Store.Row;

import java.util.List;
import java.util.Map;

/** Lists filtered and counted by the ids the app sends; added wards, cities and schools. */
final class Geography extends Area {

    Geography(Store st) { super(st); }

    @Override
    void routes(Map<String, StubServer.Handler> m) {
        m.put(SERVICE + "list_state_counter", this::states);
        m.put(SERVICE + "list_lga_counter", this::lgas);
        m.put(SERVICE + "list_ward_counter", this::wards);
        m.put(SERVICE + "list_city_counter", this::cities);
        m.put(SERVICE + "list_school_counter", this::schoolsByPlace);
        m.put(SERVICE + "list_school_by_state", this::schoolsByState);
        m.put(SERVICE + "final_school_list", this::finalSchools);
        m.put(SERVICE + "internet_nocoverage_school", this::noCoverage);
        m.put(SERVICE + "get_total_pupilSchool", this::totalPupils);
        m.put(SERVICE + "get_fingerprint_status", this::fingerprint);
        m.put(SERVICE + "add_city", this::addCity);
        m.put(SERVICE + "add_city_woward", this::addCityNoWard);
        m.put(SERVICE + "add_ward_city", this::addWardCity);
        m.put(MAIN + "school_level", r -> ok("School levels.").with("List", st.levels));
        m.put(MAIN + "school_cate", r -> ok("School categories.").with("List", st.categories));
        m.put(MAIN + "school_owner", r -> ok("School owners.").with("List", st.owners));
        m.put(MAIN + "add_school", this::addSchool);
    }

    /** true when the id was not sent ("", "0", "null") or equals the row's value. */
    private static boolean match(Row row, String key, String id) { return id.isEmpty() || row.s(key).equals(id); }

    private List<Row> schoolsIn(String state, String lga, String ward, String city) {
        return Store.filter(st.schools, s -> match(s, "school_state", state) && match(s, "school_lga", lga)
                && match(s, "school_ward", ward) && match(s, "school_city", city));
    }

    private int count(String key, Object id) {
        return Store.filter(st.schools, s -> s.s(key).equals(String.valueOf(id))).size();
    }

    /** The answer of the state, LGA, ward and city lists; the school total is a string here. */
    private Row placeList(String what, List<Row> rows, String countKey, String schoolKey, String... keys) {
        int total = 0;
        List<Row> out = pick(rows, keys);
        for (int i = 0; i < rows.size(); i++) {
            int n = count(schoolKey, rows.get(i).s(keys[0]));
            out.get(i).put(keys[0], rows.get(i).get(keys[0]));
            out.get(i).put(countKey, String.valueOf(n));
            total += n;
        }
        return ok(rows.size() + " " + what + ".").with("total_rows_in_list", rows.size())
                .with("total_school_count", String.valueOf(total)).with("List", out);
    }

    private Object states(Request r) {
        return placeList("states", st.states, "state_total_count", "school_state", "state_id", "state_title", "state_abbrv_title");
    }

    private Object lgas(Request r) {
        String state = r.id("state");
        return placeList("LGAs", Store.filter(st.lgas, l -> match(l, "state_id", state)), "lga_total_count",
                "school_lga", "lga_id", "lga_title");
    }

    private Object wards(Request r) {
        String state = r.id("state"), lga = r.id("lga");
        return placeList("wards", Store.filter(st.wards, w -> match(w, "state_id", state) && match(w, "lga_id", lga)),
                "ward_total_count", "school_ward", "ward_id", "ward_title", "state_id", "lga_id");
    }

    private Object cities(Request r) {
        String state = r.id("state"), lga = r.id("lga"), ward = r.id("ward");
        return placeList("cities", Store.filter(st.cities, c -> match(c, "state_id", state) && match(c, "lga_id", lga)
                && match(c, "ward_id", ward)), "city_total_count", "school_city", "city_id", "city_title", "lga_id", "ward_id");
    }

    /** One SchoolItem, with the place titles beside the ids. */
    private Row schoolItem(Row s) {
        Row out = s.pick("school_id", "school_title", "school_state", "school_abbreviation", "school_lga", "school_ward",
                "school_city", "school_code", "school_datetime", "school_status", "school_final");
        out.put("school_id", s.get("school_id"));
        out.put("state_title", st.title(st.states, "state", s.s("school_state")));
        out.put("lga_title", st.title(st.lgas, "lga", s.s("school_lga")));
        out.put("ward_title", st.title(st.wards, "ward", s.s("school_ward")));
        out.put("city_title", st.title(st.cities, "city", s.s("school_city")));
        return out;
    }

    /** The object form of total_school_count: "0" pending, "2" blocked, anything else complete. */
    private static Row statusCounts(List<Row> schools) {
        int pending = 0, block = 0;
        for (Row s : schools) {
            if (s.s("school_status").equals("0")) pending++;
            else if (s.s("school_status").equals("2")) block++;
        }
        return new Row().with("pending_count", String.valueOf(pending))
                .with("complete_count", String.valueOf(schools.size() - pending - block)).with("block_count", String.valueOf(block));
    }

    /** All matching schools counted; the List holds one page of them (or all, with page null). */
    private Row schoolList(List<Row> all, String page) {
        List<Row> shown = page == null ? all : page(all, page, st.schoolPageSize);
        List<Row> items = new java.util.ArrayList<>();
        for (Row s : shown) items.add(schoolItem(s));
        return ok(all.size() + " schools.").with("total_rows_in_list", all.size())
                .with("total_school_count", statusCounts(all)).with("List", items);
    }

    private Object schoolsByPlace(Request r) {
        return schoolList(schoolsIn(r.id("state"), r.id("lga"), r.id("ward"), r.id("city")), null);
    }

    private Object schoolsByState(Request r) {
        return schoolList(schoolsIn(r.id("state"), "", "", ""), r.get("page"));
    }

    private Object finalSchools(Request r) {
        return schoolList(Store.filter(st.schools, s -> s.s("school_final").equals("1")), null);
    }

    private int pupilsIn(String schoolId) { return st.pupilsOfSchool(schoolId).size() + st.studentsOfSchool(schoolId).size(); }

    /** Schools of the state marked as having no internet coverage, with their pupil counts. */
    private Object noCoverage(Request r) {
        String state = r.id("state_id");
        List<Row> all = Store.filter(st.schools, s -> match(s, "school_state", state) && s.s("no_coverage").equals("1"));
        List<Row> records = new java.util.ArrayList<>();
        for (Row s : page(all, r.get("page"), st.schoolPageSize)) {
            records.add(new Row().with("school_id", s.get("school_id")).with("school_title", s.s("school_title"))
                    .with("school_code", s.s("school_code")).with("student_in_school", String.valueOf(pupilsIn(s.s("school_id"))))
                    .with("state_id", s.s("school_state")));
        }
        return ok(all.size() + " schools.").with("total_rows_in_list", all.size())
                .with("total_school_count", statusCounts(all)).with("Records", records);
    }

    /** Pupils the server holds for the school: backups (pupils_info) and enrolled students. */
    private Object totalPupils(Request r) {
        Row s = need(st.school(r.get("school_id")), "School not found.");
        return ok("Pupils in school.").with("total_student", String.valueOf(pupilsIn(s.s("school_id"))));
    }

    /** detail "1": the school takes no fingerprints. */
    private Object fingerprint(Request r) {
        Row s = need(st.school(r.get("school_id")), "School not found.");
        boolean none = s.s("no_fingerprint").equals("1");
        return ok(none ? "This school takes no fingerprints." : "Fingerprints are taken in this school.")
                .with("detail", none ? "1" : "0");
    }

    private Row newCity(String title, Row lga, String wardId) {
        Row c = Store.filter(st.cities, x -> x.s("lga_id").equals(lga.s("lga_id")) && x.s("ward_id").equals(wardId)
                && x.s("city_title").equalsIgnoreCase(title)).stream().findFirst().orElse(null);
        if (c != null) return c;
        c = new Row().with("city_id", st.nextId(st.cities, "city_id")).with("state_id", lga.s("state_id"))
                .with("lga_id", lga.s("lga_id")).with("ward_id", wardId).with("city_title", title);
        st.cities.add(c);
        return c;
    }

    private Row cityItem(Row c) {
        return c.pick("city_id", "city_title", "lga_id", "ward_id")
                .with("city_total_count", String.valueOf(count("school_city", c.s("city_id"))));
    }

    private Row cityAnswer(Row c) {
        return ok("City added.").with("city", cityItem(c)).with("city_id", c.s("city_id")).with("city_title", c.s("city_title"));
    }

    private Object addCity(Request r) {
        Row ward = need(Store.find(st.wards, "ward_id", r.id("ward_id")), "Ward not found.");
        check(!r.get("new_city").isEmpty(), "Enter the city name.");
        Row lga = need(Store.find(st.lgas, "lga_id", ward.s("lga_id")), "LGA not found.");
        return cityAnswer(newCity(r.get("new_city"), lga, ward.s("ward_id")));
    }

    private Object addCityNoWard(Request r) {
        Row lga = need(Store.find(st.lgas, "lga_id", r.id("lga_id")), "LGA not found.");
        check(!r.get("new_city").isEmpty(), "Enter the city name.");
        return cityAnswer(newCity(r.get("new_city"), lga, "0"));
    }

    private Object addWardCity(Request r) {
        Row lga = need(Store.find(st.lgas, "lga_id", r.id("lga_id")), "LGA not found.");
        check(match(lga, "state_id", r.id("state_id")), "The LGA is not in this state.");
        String title = r.get("new_ward");
        check(!title.isEmpty(), "Enter the ward name.");
        Row w = Store.filter(st.wards, x -> x.s("lga_id").equals(lga.s("lga_id")) && x.s("ward_title").equalsIgnoreCase(title))
                .stream().findFirst().orElse(null);
        if (w == null) {
            w = new Row().with("ward_id", st.nextId(st.wards, "ward_id")).with("state_id", lga.s("state_id"))
                    .with("lga_id", lga.s("lga_id")).with("ward_title", title);
            st.wards.add(w);
        }
        Row out = ok("Ward added.").with("ward", w.pick("ward_id", "ward_title", "state_id", "lga_id")
                .with("ward_total_count", String.valueOf(count("school_ward", w.s("ward_id")))))
                .with("ward_id", w.s("ward_id")).with("ward_title", title);
        if (r.get("new_city").isEmpty()) return out.with("city_id", "").with("city_title", "");
        Row c = newCity(r.get("new_city"), lga, w.s("ward_id"));
        return out.with("Message", "Ward and city added.").with("city", cityItem(c))
                .with("city_id", c.s("city_id")).with("city_title", c.s("city_title"));
    }

    /** A new school, pending, with a code made from the state abbreviation and its id. */
    private Object addSchool(Request r) {
        check(!r.get("school_title").isEmpty(), "Enter the school name.");
        Row state = need(Store.find(st.states, "state_id", r.id("school_state")), "State not found.");
        Row lga = need(Store.find(st.lgas, "lga_id", r.id("school_lga")), "LGA not found.");
        check(lga.s("state_id").equals(state.s("state_id")), "The LGA is not in this state.");
        check(r.id("school_ward").isEmpty() || Store.find(st.wards, "ward_id", r.id("school_ward")) != null, "Ward not found.");
        check(r.id("school_city").isEmpty() || Store.find(st.cities, "city_id", r.id("school_city")) != null, "City not found.");
        int id = st.nextId(st.schools, "school_id");
        String code = state.s("state_abbrv_title") + String.format("%05d", id);
        Row s = keep(r).with("school_id", id).with("school_code", code).with("school_abbreviation", "")
                .with("school_ward", r.id("school_ward")).with("school_city", r.id("school_city"))
                .with("school_datetime", st.now(Store.DATETIME)).with("school_status", "0").with("school_final", "0")
                .with("no_fingerprint", "0").with("no_coverage", "0");
        st.schools.add(s);
        return ok("School added with code " + code + ".").with("act", r.get("act")).with("school_code", code);
    }
}
