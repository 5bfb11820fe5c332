/*
 * Gson response model with a bank list under the "List" key, defaulting to empty.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BankListRS(
    @SerializedName("List")
    var list: List<Bank>? = emptyList()
) : BaseResponse()
