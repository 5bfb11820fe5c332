// Part of the stand-in for the app's backend (main_api, standard_api, service_api, info_api,
// portal): the in-memory store, seeded from seed.json, that every answer is read from.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Everything the server knows. Rows are plain maps keyed by the wire names (ids may be numbers
 * or strings; compare them with {@link Row#s}). Keys the app never reads (an agent's "pin",
 * "password", "auth_key", "otp") stay inside the store. Tests may read and change any of it.
 */
public final class Store {

    /** One record: wire keys to values. */
    public static final class Row extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;

        public Row() { }

        public Row(Map<String, ?> m) { if (m != null) putAll(m); }

        /** The value as a string; "" when missing. Whole numbers print without ".0". */
        public String s(String key) {
            Object v = get(key);
            if (v == null) return "";
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return String.valueOf(v);
        }

        public Row with(String key, Object value) { put(key, value); return this; }

        /** A copy holding only the given keys, each as its string value ("" when missing). */
        public Row pick(String... keys) {
            Row r = new Row();
            for (String k : keys) r.put(k, s(k));
            return r;
        }
    }

    /** A file the server hands out under /files/. */
    public static final class StoredFile {
        public final String name, type;
        public final byte[] bytes;

        StoredFile(String name, String type, byte[] bytes) { this.name = name; this.type = type; this.bytes = bytes; }
    }

    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Absolute origin of the server, e.g. http://127.0.0.1:8080; every file URL starts with it. */
    public final String baseUrl;
    /** The time stamped on uploads; tests may replace it. */
    public Supplier<LocalDateTime> clock = LocalDateTime::now;
    /** Rows per page of list_school_by_state / internet_nocoverage_school, and of schoolpupils. */
    public int schoolPageSize = 250, pupilPageSize = 20;

    // Seeded reference data.
    public final List<Row> states, lgas, wards, cities, schools, agents, invitations, devices;
    public final List<Row> classes, banks, maritalStatuses, occupations, levels, categories, owners;
    public final List<Row> faqs, cmsPages, messages, subjects, conversationStatuses;
    /** maintenance: the Info of app_updateinfo; settings: call_home interval, help-desk names, status titles. */
    public final Row maintenance, settings;

    // Uploads and other things the app sends, kept in arrival order.
    public final List<Row> pupils = new ArrayList<>();        // pupils_info backups
    public final List<Row> students = new ArrayList<>();      // offline_student_add
    public final List<Row> tabs = new ArrayList<>();          // school, person, no-onsite and comment tabs
    public final List<Row> staffRecords = new ArrayList<>();  // update_record
    public final List<Row> shipments = new ArrayList<>();     // awb, one row per form
    public final List<Row> conversations = new ArrayList<>(); // help desk, each with "messages"
    public final List<Row> heartbeats = new ArrayList<>();    // call_home
    public final List<Row> formIds = new ArrayList<>();       // generateFormId
    public final List<Row> outbox = new ArrayList<>();        // SMS the server "sent": phone, text
    public final Map<Integer, StoredFile> files = new LinkedHashMap<>();

    private final Random random = new Random(7);
    private int nextFileId = 1;

    private Store(String baseUrl, Map<String, Object> seed) {
        this.baseUrl = baseUrl;
        states = rows(seed, "states");
        lgas = rows(seed, "lgas");
        wards = rows(seed, "wards");
        cities = rows(seed, "cities");
        schools = rows(seed, "schools");
        agents = rows(seed, "agents");
        invitations = rows(seed, "invitations");
        devices = rows(seed, "devices");
        classes = rows(seed, "classes");
        banks = rows(seed, "banks");
        maritalStatuses = rows(seed, "marital_statuses");
        occupations = rows(seed, "occupations");
        levels = rows(seed, "school_levels");
        categories = rows(seed, "school_categories");
        owners = rows(seed, "school_owners");
        faqs = rows(seed, "faqs");
        cmsPages = rows(seed, "cms_pages");
        messages = rows(seed, "important_messages");
        subjects = rows(seed, "helpdesk_subjects");
        conversationStatuses = rows(seed, "conversation_statuses");
        maintenance = new Row(cast(seed.get("maintenance")));
        settings = new Row(cast(seed.get("settings")));
        // Seed files: a "text" entry is stored as it is, any other is drawn as a small image.
        for (Row f : rows(seed, "files")) {
            String name = f.s("name");
            byte[] bytes = f.containsKey("text") ? f.s("text").getBytes(StandardCharsets.UTF_8) : Png.pattern(name);
            String url = saveFile(name, f.containsKey("type") ? f.s("type") : "image/png", bytes);
            settings.put("file:" + name, url);
        }
        for (Row faq : faqs) {
            faq.put("faq_images", fileUrls(faq.get("faq_images")));
            faq.put("faq_doc", fileUrls(faq.get("faq_doc")));
        }
    }

    /** Reads the seed file; a fresh store for each server start. */
    public static Store load(Path seedFile, String baseUrl) throws IOException {
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        Map<String, Object> seed = gson.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        return new Store(baseUrl, seed);
    }

    // ---- lookups -------------------------------------------------------------------------

    /** The first row whose key holds the value, or null. */
    public static Row find(List<Row> list, String key, String value) {
        for (Row r : list) if (r.s(key).equals(value)) return r;
        return null;
    }

    public static List<Row> filter(List<Row> list, Predicate<Row> p) {
        List<Row> out = new ArrayList<>();
        for (Row r : list) if (p.test(r)) out.add(r);
        return out;
    }

    public Row agentByPhoneAndPin(String phone, String pin) {
        Row a = find(agents, "agent_phone", phone);
        return a != null && a.s("pin").equals(pin) ? a : null;
    }

    public Row school(String id) { return find(schools, "school_id", id); }

    public List<Row> pupilsOfSchool(String schoolId) { return filter(pupils, p -> p.s("pupils_school_id").equals(schoolId)); }

    public List<Row> studentsOfSchool(String schoolId) { return filter(students, p -> p.s("school_id").equals(schoolId)); }

    /** Title of a state, LGA, ward or city by id, "" when unknown. */
    public String title(List<Row> list, String prefix, String id) {
        Row r = find(list, prefix + "_id", id);
        return r == null ? "" : r.s(prefix + "_title");
    }

    // ---- changes -------------------------------------------------------------------------

    /** The next free number for an id key of a list. */
    public int nextId(List<Row> list, String key) {
        long max = 0;
        for (Row r : list) {
            try { max = Math.max(max, Long.parseLong(r.s(key))); } catch (NumberFormatException ignored) { }
        }
        return (int) max + 1;
    }

    /** Registers (or moves) a device: IMEI/Android id to agent; returns its device row. */
    public Row registerDevice(String imei, String agentId) {
        Row d = find(devices, "agdevice_imei", imei);
        if (d == null) {
            int id = nextId(devices, "id");
            d = new Row().with("id", id).with("agdevice_imei", imei).with("agdevice_code", String.format("DV%06d", id));
            devices.add(d);
        }
        d.put("agent_id", agentId == null ? "" : agentId);
        d.put("registered", now(DATETIME));
        return d;
    }

    public void setMaintenance(boolean on, String message) {
        maintenance.put("maintenance_status", on ? "ON" : "OFF");
        if (message != null) maintenance.put("app_message", message);
    }

    /** A number of the given digits, from the store's own random source. */
    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        return sb.toString();
    }

    public String now(DateTimeFormatter f) { return clock.get().format(f); }

    public void sendSms(String phone, String text) {
        outbox.add(new Row().with("phone", phone).with("text", text).with("time", now(DATETIME)));
    }

    // ---- files ---------------------------------------------------------------------------

    /** Keeps the bytes and returns the absolute URL they are served at. */
    public String saveFile(String name, String type, byte[] bytes) {
        int id = nextFileId++;
        String safe = (name == null || name.isEmpty() ? "file" : name).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(id, new StoredFile(safe, type, bytes));
        return baseUrl + "/files/" + id + "_" + safe;
    }

    /** Saves an uploaded part under a unique name, or returns "" when the part was not sent. */
    public String saveFile(Request.Part part) {
        return part == null ? "" : saveFile(part.name + "_" + part.filename, part.contentType, part.bytes);
    }

    /** The file behind a /files/ URL path segment such as "12_photo.jpg", or null. */
    public StoredFile file(String segment) {
        int cut = segment.indexOf('_');
        try {
            StoredFile f = files.get(Integer.parseInt(cut < 0 ? segment : segment.substring(0, cut)));
            return f != null && (cut < 0 || f.name.equals(segment.substring(cut + 1))) ? f : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<String> fileUrls(Object names) {
        List<String> out = new ArrayList<>();
        if (names instanceof List) for (Object n : (List<?>) names) out.add(settings.s("file:" + n));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) { return o instanceof Map ? (Map<String, Object>) o : null; }

    private static List<Row> rows(Map<String, Object> seed, String key) {
        List<Row> out = new ArrayList<>();
        Object list = seed.get(key);
        if (list instanceof List) for (Object o : (List<?>) list) out.add(new Row(cast(o)));
        return out;
    }
}
