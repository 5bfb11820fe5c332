/*
 * Parses the logged-in user from the Records key, or from agent_List when the reply uses that key
 * instead.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoginUserResponse(
    @SerializedName(value = "Records", alternate = ["agent_List"])
    val user: User? = null
) : BaseResponse() {
    override fun toString(): String = "LoginUserRS(user=$user)"
}
