/*
 * Builds the device-activation body that Gson serialises. It combines the api credentials, IP,
 * phone and branch code with whichever activation data the caller has: account id, invitation
 * code, pin or QR code.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * accountId, invitationCode, verificationPin and invQrcode are nullable vars that default to
 * empty, so they can be set after construction. invAllcode is also a var but has no default.
 */
data class DeviceActivationRequest(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("api_pass")
    val apiPass: String,
    @SerializedName("account_id")
    var accountId: String? = "",
    @SerializedName("invitation_code")
    var invitationCode: String? = "",
    @SerializedName("verification_pin")
    var verificationPin: String? = "",
    @SerializedName("inv_qrcode")
    var invQrcode: String? = "",
    @SerializedName("current_ip")
    val currentIp: String,
    @SerializedName("zele_phone")
    val zelePhone: String,
    @SerializedName("branch_code")
    val branchCode: String,
    @SerializedName("inv_allcode")
    var invAllcode: String
) {
    /**
     * zele_phone is printed under the label phone, not its JSON key.
     */
    override fun toString(): String =
        "DeviceActivationPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, account_id=$accountId" +
            ", invitation_code=$invitationCode, verification_pin=$verificationPin, inv_qrcode=$invQrcode" +
            ", current_ip=$currentIp, phone=$zelePhone, branch_code=$branchCode, inv_allcode=$invAllcode)"
}
