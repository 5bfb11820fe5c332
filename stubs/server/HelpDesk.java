// Part of the stand-in for the app's backend: the help desk of portal/iResponse2.php
// (ConversationApi), one path whose "act" picks the operation.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.server.Store.Row;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Tickets kept per agent: subjects, a summary by status, lists, details, closing and posts. */
final class HelpDesk extends Area {

    HelpDesk(Store st) { super(st); }

    @Override
    void routes(Map<String, StubServer.Handler> m) {
        m.put(PORTAL + "iResponse2.php", this::dispatch);
    }

    private Object dispatch(Request r) {
        switch (r.get("act")) {
            case "eo-conversation-subject-list":
                return ok("Subjects.").with("Records", pick(st.subjects, "CSubjectId", "Subject"));
            case "eo-conversation-summary": return summary(r);
            case "eo-conversation-list": return r.get("ConversationId").isEmpty() ? list(r) : detail(r);
            case "eo-conversation-status-update": return updateStatus(r);
            case "eo-conversation-post": return post(r);
            default: return fail("Unknown act: " + r.get("act"));
        }
    }

    private List<Row> ofAgent(String agentId) { return Store.filter(st.conversations, c -> c.s("EOAgentId").equals(agentId)); }

    private static int status(Row c) { return Integer.parseInt(c.s("ConversationStatus")); }

    /**
     * One row per status of the store with the agent's count, in the app's order: 0 pending,
     * 1 awaiting the agent's reply, 2 closed (the app's tabs and its close request, which sends 2).
     */
    private Object summary(Request r) {
        List<Row> mine = ofAgent(r.get("EOAgentId"));
        List<Row> rows = new ArrayList<>();
        for (Row s : st.conversationStatuses) {
            long n = mine.stream().filter(c -> c.s("ConversationStatus").equals(s.s("ItemStatus"))).count();
            rows.add(new Row().with("ItemTitle", s.s("ItemTitle")).with("ItemStatus", s.get("ItemStatus"))
                    .with("ItemCount", String.valueOf(n)));
        }
        return ok("Summary.").with("Records", rows);
    }

    private Object list(Request r) {
        List<Row> out = new ArrayList<>();
        for (Row c : ofAgent(r.get("EOAgentId"))) {
            if (r.get("ConversationStatus").isEmpty() || c.s("ConversationStatus").equals(r.get("ConversationStatus"))) out.add(view(c));
        }
        return ok(out.size() + " conversations.").with("Records", out);
    }

    private Row conversation(String id) { return need(Store.find(st.conversations, "ConversationId", id), "Conversation not found."); }

    private Object detail(Request r) {
        Row c = conversation(r.get("ConversationId"));
        check(r.get("EOAgentId").isEmpty() || c.s("EOAgentId").equals(r.get("EOAgentId")), "Conversation not found.");
        Row v = view(c);
        return ok("Conversation.").with("Record", v).with("Records", List.of(v));
    }

    /** Closing a ticket: EOAdminId carries the agent id; the status and place are kept. */
    private Object updateStatus(Request r) {
        Row c = conversation(r.get("ConversationId"));
        check(r.get("EOAdminId").isEmpty() || c.s("EOAgentId").equals(r.get("EOAdminId")), "Conversation not found.");
        try {
            c.put("ConversationStatus", Integer.parseInt(r.get("ConversationStatus")));
        } catch (NumberFormatException e) {
            throw new Refused("Unknown status.");
        }
        c.put("closed_at", keep(r));
        return ok("Status updated.").with("Record", view(c));
    }

    /** A new ticket (no ConversationId) or a reply; files file0…fileN typed by the FilesJson list. */
    private Object post(Request r) {
        String agent = r.get("EOAgentId");
        check(!agent.isEmpty(), "The agent id is missing.");
        check(!r.get("Content").isEmpty() || !r.files.isEmpty(), "Write a message.");
        Row c;
        if (r.get("ConversationId").isEmpty()) {
            Row subject = need(Store.find(st.subjects, "CSubjectId", r.get("CSubjectId")), "Choose a subject.");
            int id = st.nextId(st.conversations, "ConversationId");
            c = new Row().with("ConversationId", id).with("ConversationCode", String.format("HD%05d", id))
                    .with("CSubjectId", subject.s("CSubjectId")).with("Subject", subject.s("Subject"))
                    .with("EOAgentId", agent).with("ConversationStatus", 0).with("EntryDateTime", st.now(Store.DATETIME))
                    .with("messages", new ArrayList<Row>());
            st.conversations.add(c);
        } else {
            c = conversation(r.get("ConversationId"));
            check(c.s("EOAgentId").equals(agent), "Conversation not found.");
        }
        Map<String, String> types = new HashMap<>();
        try {
            JsonElement manifest = JsonParser.parseString(r.get("FilesJson").isEmpty() ? "{}" : r.get("FilesJson"));
            JsonObject root = manifest.isJsonObject() ? manifest.getAsJsonObject() : new JsonObject();
            if (root.has("Records")) for (JsonElement e : root.getAsJsonArray("Records")) {
                JsonObject f = e.getAsJsonObject();
                types.put(f.has("FileName") ? f.get("FileName").getAsString() : "", f.has("FileType") ? f.get("FileType").getAsString() : "");
            }
        } catch (RuntimeException e) {
            throw new Refused("FilesJson is not valid JSON.");
        }
        List<Row> files = new ArrayList<>();
        for (Request.Part p : r.files.values()) {
            files.add(new Row().with("CMFileId", String.valueOf(st.files.size() + 1))
                    .with("FileType", types.getOrDefault(p.name, p.contentType)).with("FileName", st.saveFile(p)));
        }
        messages(c).add(keep(r).with("CMessageId", String.valueOf(c.s("ConversationId") + "-" + (messages(c).size() + 1)))
                .with("files", files));
        return ok("Message sent.").with("ConversationId", c.s("ConversationId"));
    }

    @SuppressWarnings("unchecked")
    private static List<Row> messages(Row c) { return (List<Row>) c.get("messages"); }

    /** A ConversationMessage as the app reads it. */
    private Row view(Row c) {
        Row agent = Store.find(st.agents, "agent_id", c.s("EOAgentId"));
        String photo = agent == null ? "" : agent.s("agent_image");
        String supportPhoto = st.settings.s("file:" + st.settings.s("support_photo"));
        Row status = Store.find(st.conversationStatuses, "ItemStatus", c.s("ConversationStatus"));
        List<Row> msgs = new ArrayList<>();
        for (Row m : messages(c)) {
            msgs.add(new Row().with("CMessageId", m.s("CMessageId")).with("CustomerId", m.s("EOAgentId"))
                    .with("EOAgentId", m.s("EOAgentId")).with("ProfileId", m.s("EOAgentId")).with("Content", m.s("Content"))
                    .with("EntryDateTime", m.s("received")).with("FileRecords", m.get("files"))
                    .with("FileRecords1", List.of()).with("FileRecords2", List.of()).with("FileRecords3", List.of())
                    .with("FileRecords4", List.of()));
        }
        return c.pick("ConversationId", "CSubjectId", "Subject", "ConversationCode", "EntryDateTime")
                .with("ProfileId", c.s("EOAgentId")).with("ProfileTitle", st.settings.s("support_title"))
                .with("ProfileHeader", c.s("Subject")).with("ProfileFileName", supportPhoto).with("ProfileThumbFileName", supportPhoto)
                .with("CustomerId", c.s("EOAgentId")).with("CustomerFirstName", agent == null ? "" : agent.s("agent_fname"))
                .with("CustomerLastName", agent == null ? "" : agent.s("agent_surname")).with("CustomerPhoto", photo)
                .with("CustomerPhotoThumbFileName", photo.isEmpty() ? supportPhoto : photo)
                .with("AppSupportTitle", st.settings.s("support_title")).with("AppSupportPhoto", supportPhoto)
                .with("ConversationStatus", status(c)).with("ConversationStatusTitle", status == null ? "" : status.s("ItemTitle"))
                .with("MessageRecords", msgs);
    }
}
