/*
 * Model of twenty nullable String properties read by Gson from agent_ keys, each defaulting to an
 * empty string, plus a derived fullName; flag-like fields such as agent_addschool stay plain
 * strings, so callers compare text.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * agent_cloud_restore keeps its snake_case name as the Kotlin property, while every other field is
 * camelCase.
 */
data class User(
    @SerializedName("agent_id")
    val agentId: String? = "",
    @SerializedName("agent_surname")
    val agentSurname: String? = "",
    @SerializedName("agent_fname")
    val agentFname: String? = "",
    @SerializedName("agent_gender")
    val agentGender: String? = "",
    @SerializedName("agent_dob")
    val agentDob: String? = "",
    @SerializedName("agent_phone")
    val agentPhone: String? = "",
    @SerializedName("agent_image")
    val agentImage: String? = "",
    @SerializedName("agent_accountid")
    val agentAccountid: String? = "",
    @SerializedName("agent_invitationcode")
    val agentInvitationcode: String? = "",
    @SerializedName("agent_datetime")
    val agentDatetime: String? = "",
    @SerializedName("agent_type")
    val agentType: String? = "",
    @SerializedName("agent_login_expdate")
    val agentLoginExpdate: String? = "",
    @SerializedName("agent_email")
    val agentEmail: String? = "",
    @SerializedName("agent_adminconsole")
    val agentAdminconsole: String? = "",
    @SerializedName("agent_addschool")
    val agentAddschool: String? = "",
    @SerializedName("agent_createinvitation")
    val agentCreateinvitation: String? = "",
    @SerializedName("agent_manage_eo")
    val agentManageEo: String? = "",
    @SerializedName("agent_manage_device")
    val agentManageDevice: String? = "",
    @SerializedName("agent_cloud_restore")
    val agent_cloud_restore: String? = "",
    @SerializedName("agent_addqr")
    val agentAddqr: String? = ""
) {

    // Rebuilt on each read by joining agentFname and agentSurname with one space; a null part
    // prints as the text null, so Ada and null give "Ada null", and two empty strings give a
    // single space.
    val fullName: String
        get() = "${agentFname} ${agentSurname}"

}
