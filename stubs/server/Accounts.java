// Part of the stand-in for the app's backend: agents, invitations, devices and sessions of
// main_api (AgentAccountApi, generate_inv_code), the profile and call_home of service_api, the CMS
// pages of service_api/api/get_pages, and info_api/app_updateinfo.
package stubs.server;

import stubs.server.Store.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Login, activation, signup, OTP and PIN flows, device checks, profile, maintenance, heartbeat. */
final class Accounts extends Area {

    Accounts(Store st) { super(st); }

    @Override
    void routes(Map<String, StubServer.Handler> m) {
        m.put(MAIN + "get_agent_info", this::agentInfo);
        m.put(SERVICE + "get_agent_info", this::agentInfo);
        m.put(MAIN + "agent_login", this::login);
        m.put(MAIN + "self_activation", this::selfActivation);
        m.put(MAIN + "device_check", this::deviceCheck);
        m.put(MAIN + "self_device_check", this::selfDeviceCheck);
        m.put(MAIN + "device_activation2", this::activate);
        m.put(MAIN + "deliver_accby_sms", this::deliverBySms);
        m.put(MAIN + "agent_registration", this::register);
        m.put(MAIN + "api/verify_otp", this::verifyOtp);
        m.put(MAIN + "api/resend_otp", this::resendOtp);
        m.put(MAIN + "sms_to_repin", this::repin);
        m.put(MAIN + "api/reset_password", this::resetPassword);
        m.put(MAIN + "api/change_password", this::changePassword);
        m.put(MAIN + "generate_inv_code", this::inviteCode);
        m.put(INFO + "app_updateinfo", this::maintenance);
        m.put(SERVICE + "call_home", this::callHome);
        m.put(SERVICE + "api/get_pages", this::cmsPage);
    }

    /** By agent_id; the phone is accepted too, as one caller passes the phone there. */
    private Object agentInfo(Request r) {
        String id = r.get("agent_id");
        Row a = Store.find(st.agents, "agent_id", id);
        if (a == null && !id.isEmpty()) a = Store.find(st.agents, "agent_phone", id);
        return a == null ? fail("No agent with this id.") : ok("Agent profile.").with("Records", user(a));
    }

    /** The agent with this phone and the six PIN fields; a wrong PIN is refused. */
    private Row checkPin(Request r) {
        String phone = r.get("agent_phone");
        check(!phone.isEmpty(), "Enter the mobile number.");
        Row a = need(Store.find(st.agents, "agent_phone", phone), "No agent is registered with this mobile number.");
        check(a.s("pin").equals(r.pin()), "Wrong PIN.");
        return a;
    }

    private Object login(Request r) {
        Row agent = checkPin(r);
        agent.put("last_login", keep(r));
        return ok("Login successful.").with("Records", user(agent));
    }

    /** Phone and PIN prove the agent; this device (current_ip holds the device id) is registered for them. */
    private Object selfActivation(Request r) {
        Row agent = checkPin(r);
        if (!r.get("current_ip").isEmpty()) st.registerDevice(r.get("current_ip"), agent.s("agent_id"));
        return ok("Account activated.").with("Records", agent.s("agent_id")).with("return", user(agent));
    }

    private Object deviceCheck(Request r) {
        String imei = r.get("agdevice_imei");
        Row d = need(imei.isEmpty() ? null : Store.find(st.devices, "agdevice_imei", imei), "This device is not activated.");
        return ok("Device is active.").with("agdevice_code", d.s("agdevice_code")).with("Records", d.s("agent_id"));
    }

    /** Login-issue screen: phone and PIN prove the agent, and this device is (re)registered for them. */
    private Object selfDeviceCheck(Request r) {
        Row a = checkPin(r);
        String imei = r.get("agdevice_imei");
        check(!imei.isEmpty(), "The device id is missing.");
        Row d = st.registerDevice(imei, a.s("agent_id"));
        return ok("Device registered, code " + d.s("agdevice_code") + ".");
    }

    /**
     * Manual (account id, invitation code, PIN), QR (inv_qrcode) or advanced QR (inv_allcode).
     * The PIN comes in verification_pin, the phone in zele_phone (kept as activated_phone). The
     * device (agdevice_imei, or current_ip, where the caller puts the device id) is registered.
     * An invitation is accepted once: a second activation with it is refused.
     */
    private Object activate(Request r) {
        Row inv;
        if (!r.get("inv_allcode").isEmpty()) inv = Store.find(st.invitations, "allcode", r.get("inv_allcode"));
        else if (!r.get("inv_qrcode").isEmpty()) inv = Store.find(st.invitations, "qrcode", r.get("inv_qrcode"));
        else {
            inv = Store.filter(st.invitations, i -> i.s("account_id").equals(r.get("account_id"))
                    && i.s("invitation_code").equals(r.get("invitation_code"))).stream().findFirst().orElse(null);
            if (inv != null && !inv.s("pin").equals(r.get("verification_pin")))
                return fail("Wrong verification PIN.");
        }
        if (inv == null) return fail("Invitation not found.");
        if (!inv.s("activated").isEmpty()) return fail("This invitation has already been used.");
        String device = r.first("agdevice_imei", "current_ip");
        String code = "";
        if (!device.isEmpty()) code = st.registerDevice(device, inv.s("agent_id")).s("agdevice_code");
        inv.put("activated", st.now(Store.DATETIME));
        inv.put("activated_phone", r.get("zele_phone"));
        int agentId = inv.s("agent_id").isEmpty() ? 0 : Integer.parseInt(inv.s("agent_id"));
        return ok(agentId == 0 ? "Invitation accepted, please sign up." : "Device activated.")
                .with("agent_agentid", agentId).with("account_id", inv.s("account_id"))
                .with("invitation_code", inv.s("invitation_code")).with("verification_pin", inv.s("pin"))
                .with("current_ip", r.get("current_ip")).with("Records", code);
    }

    private Object deliverBySms(Request r) {
        String phone = r.get("agent_phone");
        Row inv = null;
        for (Row i : st.invitations) if (i.s("phone").equals(phone)) inv = i;
        if (inv == null) return fail("No invitation for this mobile number.");
        st.sendSms(phone, "Account ID " + inv.s("account_id") + ", invitation code " + inv.s("invitation_code")
                + ", PIN " + inv.s("pin"));
        return ok("The activation details were sent to " + phone + ".");
    }

    /** Signup after activation: the invitation becomes a new agent, with an OTP sent by SMS. */
    private Object register(Request r) {
        Row inv = Store.filter(st.invitations, i -> i.s("account_id").equals(r.get("account_id"))
                && i.s("invitation_code").equals(r.get("invitation_code"))).stream().findFirst().orElse(null);
        if (inv == null) return fail("Invitation not found.");
        if (!inv.s("pin").equals(r.get("verification_pin"))) return fail("Wrong verification PIN.");
        if (!inv.s("agent_id").isEmpty()) return fail("This invitation has already been used.");
        String phone = r.get("agent_phone");
        if (phone.isEmpty() || r.get("agent_fname").isEmpty()) return fail("Name and mobile number are required.");
        if (Store.find(st.agents, "agent_phone", phone) != null) return fail("This mobile number is already registered.");
        if (!r.pin().matches("\\d{6}")) return fail("The PIN must have six digits.");
        String id = String.valueOf(st.nextId(st.agents, "agent_id"));
        Row a = new Row().with("agent_id", id).with("agent_fname", r.get("agent_fname"))
                .with("agent_surname", r.get("agent_surname")).with("agent_gender", r.get("agent_gender"))
                .with("agent_dob", r.get("agent_dob")).with("agent_phone", phone).with("agent_email", r.get("agent_email"))
                .with("agent_image", st.saveFile(r.files.get("agent_image")))
                .with("agent_accountid", inv.s("account_id")).with("agent_invitationcode", inv.s("invitation_code"))
                .with("agent_datetime", st.now(Store.DATETIME)).with("agent_type", "2").with("agent_login_expdate", "")
                .with("agent_state", r.get("agent_state"));
        for (String flag : new String[] {"agent_adminconsole", "agent_addschool", "agent_createinvitation",
                "agent_manage_eo", "agent_manage_device", "agent_cloud_restore", "agent_addqr"}) a.put(flag, "0");
        a.with("pin", r.pin()).with("password", "").with("auth_key", "AUTH-" + id).with("otp", st.digits(6))
                .with("verified", "0");
        st.agents.add(a);
        inv.put("agent_id", id);
        if (!r.get("agdevice_imei").isEmpty()) st.registerDevice(r.get("agdevice_imei"), id);
        st.sendSms(phone, "Your verification code is " + a.s("otp"));
        String msg = "Registration received; enter the code sent to " + phone + ".";
        return ok(msg).with("successMessage", msg).with("user", user(a));
    }

    /** The agent an api/ call means: by auth_key, else (the app sends it empty) by a pending OTP. */
    private Row byAuthKey(Request r) {
        String key = r.get("auth_key");
        if (!key.isEmpty()) return Store.find(st.agents, "auth_key", key);
        String otp = r.get("otp");
        if (!otp.isEmpty()) return Store.find(st.agents, "otp", otp);
        Row last = null;
        for (Row a : st.agents) if (a.s("verified").equals("0")) last = a;
        return last;
    }

    private Object verifyOtp(Request r) {
        Row a = byAuthKey(r);
        if (a == null || r.get("otp").isEmpty() || !a.s("otp").equals(r.get("otp"))) return fail("Wrong verification code.");
        a.put("otp", "");
        a.put("verified", "1");
        return ok("Mobile number verified.").with("successMessage", "Mobile number verified.").with("user", user(a));
    }

    private Object resendOtp(Request r) {
        Row a = byAuthKey(r);
        if (a == null) return fail("Nothing to verify.");
        a.put("otp", st.digits(6));
        st.sendSms(a.s("agent_phone"), "Your verification code is " + a.s("otp"));
        return ok("A new code was sent.").with("successMessage", "A new code was sent.").with("user", user(a));
    }

    private Object repin(Request r) {
        Row a = Store.find(st.agents, "agent_phone", r.get("agent_phone"));
        if (a == null) return fail("No agent is registered with this mobile number.");
        a.put("otp", st.digits(6));
        st.sendSms(a.s("agent_phone"), "Your PIN reset code is " + a.s("otp"));
        return ok("A reset code was sent to " + a.s("agent_phone") + ".").with("act", r.get("act"));
    }

    /** Sets the password; a six-digit one becomes the login PIN as well. */
    private static void setPassword(Row a, String password) {
        a.put("password", password);
        if (password.matches("\\d{6}")) a.put("pin", password);
    }

    /** email may hold the e-mail address or the phone. */
    private Object resetPassword(Request r) {
        String who = r.get("email");
        Row a = Store.find(st.agents, "agent_email", who);
        if (a == null) a = Store.find(st.agents, "agent_phone", who);
        if (a == null) return fail("No agent with this e-mail or mobile number.");
        if (r.get("otp").isEmpty() || !a.s("otp").equals(r.get("otp"))) return fail("Wrong reset code.");
        if (r.get("password").isEmpty()) return fail("Enter the new password.");
        setPassword(a, r.get("password"));
        a.put("otp", "");
        return ok("Password changed.").with("data", user(a));
    }

    /** By auth_key; with none sent, the one agent whose password (or PIN) is old_password. */
    private Object changePassword(Request r) {
        String old = r.get("old_password");
        Row a = r.get("auth_key").isEmpty() ? null : Store.find(st.agents, "auth_key", r.get("auth_key"));
        if (a == null && r.get("auth_key").isEmpty()) {
            List<Row> match = Store.filter(st.agents, x -> !old.isEmpty() && (x.s("password").equals(old) || x.s("pin").equals(old)));
            if (match.size() == 1) a = match.get(0);
        }
        if (a == null) return fail("The old password is wrong.");
        if (!a.s("password").equals(old) && !a.s("pin").equals(old)) return fail("The old password is wrong.");
        if (r.get("new_password").isEmpty()) return fail("Enter the new password.");
        setPassword(a, r.get("new_password"));
        return ok("Password changed.");
    }

    private Object inviteCode(Request r) {
        Row a = Store.find(st.agents, "agent_id", r.get("agent_id"));
        if (a == null) return fail("No agent with this id.");
        if (!a.s("agent_createinvitation").equals("1")) return fail("This agent may not create invitations.");
        String account = "ACC" + st.digits(4), code = "INV" + st.digits(4), pin = st.digits(4);
        st.invitations.add(new Row().with("account_id", account).with("invitation_code", code).with("pin", pin)
                .with("qrcode", "QR-" + account + "-" + code).with("allcode", "ALL-" + account + "-" + code + "-" + pin)
                .with("phone", "").with("agent_id", "").with("created_by", a.s("agent_id")));
        return ok("Invitation created.").with("inv_accountId", account)
                .with("agent_invitation_invitationcode", code).with("agent_invitation_pin", pin);
    }

    private Object maintenance(Request r) {
        Row info = new Row(st.maintenance).with("server_date", st.now(Store.DATE))
                .with("server_time", st.now(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        return ok("ON".equals(info.s("maintenance_status")) ? info.s("app_message") : "No maintenance.").with("Info", info);
    }

    /** The heartbeat: kept, answered with the next interval and the important messages. */
    private Object callHome(Request r) {
        st.heartbeats.add(keep(r));
        List<Row> msgs = new ArrayList<>();
        for (Row m : st.messages) if (!m.s("message_status").equals("0")) msgs.add(m.pick("message_id", "message_datetime",
                "message_code", "message_title", "message_desc", "message_notification", "message_status",
                "message_link", "message_read"));
        return ok("Device update received.").with("result", st.settings.pick("time_interval_in", "time_interval"))
                .with("important_msg", msgs);
    }

    private Object cmsPage(Request r) {
        String code = r.get("page_code"), lang = r.get("language");
        List<Row> pages = Store.filter(st.cmsPages, p -> p.s("page_code").equals(code));
        if (pages.isEmpty()) return fail("No such page.");
        Row page = pages.stream().filter(p -> p.s("language").equals(lang)).findFirst().orElse(pages.get(0));
        return ok(page.s("page_title")).with("data", page.pick("page_title", "page_description"));
    }
}
