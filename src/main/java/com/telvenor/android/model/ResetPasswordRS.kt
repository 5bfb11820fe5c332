/*
 * Wraps an optional User under the JSON key "data" on top of BaseResponse. Equality and the hash
 * look only at that user, never at inherited response fields.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class ResetPasswordRS(
    @SerializedName("data") private var data: User? = null
) : BaseResponse()
{
    override fun toString(): String
    {
        return "ResetPasswordRS(user=$data)"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is ResetPasswordRS) return false

        // Only data is compared and super.equals is not called, so two responses carrying the same
        // user are equal whatever their base fields hold.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int
    {
        return data?.hashCode() ?: 0
    }

}
