/*
 * Holds the status flag and message that response bodies share, and gives the status back as a
 * plain Boolean.
 */
package com.telvenor.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse(
        @Expose
        @SerializedName(value = "Status") private var status: Boolean? = false,

        @Expose
        @SerializedName(value = "Message", alternate = ["msg"]) var message: String? = ""
) {

    /**
     * To get status value of false or true
     */

    fun isStatus(): Boolean {
        // Only an explicit true passes, so a null or false status both read as false.
        return status == true
    }

    fun setStatus(status: Boolean?) {
        this.status = status
    }

}
