/*
 * Models one shipment entry parsed from JSON and keeps every field as a nullable string, quantity
 * included. Equality, hash and toString cover all ten fields, including the three private ones
 * that callers cannot read directly.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class MyShipment(
        @SerializedName("awb_date") val awbDate: String? = "",
        @SerializedName("awb_ref_code") val awbRefCode: String? = "",
        @SerializedName("fo_type") val foType: String? = "",
        @SerializedName("school_code") val schoolCode: String? = "",
        @SerializedName("school_name") val schoolName: String? = "",
        @SerializedName("qty") val qty: String? = "",
        @SerializedName("eo_id") private val eoId: String? = "",
        @SerializedName("eo_telephone") private val eoTelephone: String? = "",
        @SerializedName("awb_status") private val awbStatus: String? = "",
        @SerializedName("status_title") val statusTitle: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyShipment) return false

        if (awbDate != other.awbDate) return false
        if (awbRefCode != other.awbRefCode) return false
        if (foType != other.foType) return false
        if (schoolCode != other.schoolCode) return false
        if (schoolName != other.schoolName) return false
        if (qty != other.qty) return false
        if (eoId != other.eoId) return false
        if (eoTelephone != other.eoTelephone) return false
        if (awbStatus != other.awbStatus) return false
        if (statusTitle != other.statusTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order, and a null adds 0 before the next multiply by
        // 31. With only awbRefCode set, the result is its hash times 31^8, wrapping on Int
        // overflow as usual.
        var result = awbDate?.hashCode() ?: 0
        result = 31 * result + (awbRefCode?.hashCode() ?: 0)
        result = 31 * result + (foType?.hashCode() ?: 0)
        result = 31 * result + (schoolCode?.hashCode() ?: 0)
        result = 31 * result + (schoolName?.hashCode() ?: 0)
        result = 31 * result + (qty?.hashCode() ?: 0)
        result = 31 * result + (eoId?.hashCode() ?: 0)
        result = 31 * result + (eoTelephone?.hashCode() ?: 0)
        result = 31 * result + (awbStatus?.hashCode() ?: 0)
        result = 31 * result + (statusTitle?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "MyShipment(awbDate=$awbDate, awbRefCode=$awbRefCode, foType=$foType, schoolCode=$schoolCode, schoolName=$schoolName, qty=$qty, eoId=$eoId, eoTelephone=$eoTelephone, awb_status=$awbStatus, status_title=$statusTitle)"
    }
}
