/*
 * Models the device-activation reply that Gson parses and lets it pass between Android components
 * as a Parcelable. writeToParcel flattens the six constructor values in a fixed order, and the
 * nested creator, exposed through CREATOR, reads them back in that same order. The two methods
 * must therefore change together.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceActivationResponse(
    @SerializedName("agent_agentid")
    val agentId: Int? = 0,
    @SerializedName("account_id")
    val accountId: String? = "",
    @SerializedName("invitation_code")
    val invitationCode: String? = "",
    @SerializedName("current_ip")
    val currentIp: String? = "",
    @SerializedName("Records")
    val records: String? = "",
    @SerializedName("verification_pin")
    var verificationPin: String? = ""
) : BaseResponse(), Parcelable {

    object DeviceActivationResponseCreator : Parcelable.Creator<DeviceActivationResponse> {
        /**
         * Kotlin evaluates arguments left to right, so the presence flag is read first. An agentId
         * of 7 was written as 1 then 7 and comes back as 7; a null was written as a lone 0 and
         * comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): DeviceActivationResponse =
            DeviceActivationResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<DeviceActivationResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceActivationResponse> = DeviceActivationResponseCreator
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "DeviceActivationRS(agentAgentid=$agentId, accountId=$accountId, invitationCode=$invitationCode, currentIp=" +
            "$currentIp, records=$records, verification_pin=$verificationPin)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 flag marks whether the agent id follows
        when (agentId) {
            null -> {
                out.writeInt(0)
            }
            else -> {
                out.writeInt(1)
                out.writeInt(agentId)
            }
        }
        out.writeString(accountId)
        out.writeString(invitationCode)
        out.writeString(currentIp)
        out.writeString(records)
        out.writeString(verificationPin)
    }
}
