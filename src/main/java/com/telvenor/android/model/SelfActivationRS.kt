/*
 * Activation response with a "Records" string and the user returned under the "return" key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SelfActivationRS(

    @SerializedName("Records")
    val Records: String? = "",

    @SerializedName("return")
    val user: User? = null,

) : BaseResponse()
