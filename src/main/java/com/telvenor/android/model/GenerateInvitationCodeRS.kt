/*
 * Holds the account id, invitation code and pin read from a response.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Strings default to empty, but any of them may still be null.
 */
data class GenerateInvitationCodeRS(
    @SerializedName("inv_accountId")
    val invAccountId: String? = "",
    @SerializedName("agent_invitation_invitationcode")
    val agentInvitationInvitationcode: String? = "",
    @SerializedName("agent_invitation_pin")
    val agentInvitationPin: String? = ""
) : BaseResponse()
