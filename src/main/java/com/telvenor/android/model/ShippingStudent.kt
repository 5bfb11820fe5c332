/*
 * Room entity for the shipping_student table that Gson also serializes, using the same snake_case
 * names, so one row shape serves both the local database and the JSON payload. Room maps each
 * constructor parameter to a column through @ColumnInfo, and toString lists every field.
 */
package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "shipping_student")
data class ShippingStudent(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") @SerializedName("id") val id: Int,
    @ColumnInfo(name = "form_type") @SerializedName("form_type") val formType: String,
    @ColumnInfo(name = "awb_ref") @SerializedName("awb_ref") val awbRef: String? = "",
    @ColumnInfo(name = "qrcode") @SerializedName("qrcode") val qrcode: String,
    @ColumnInfo(name = "agent_id") @SerializedName("agent_id") val agentId: String,
    @ColumnInfo(name = "agent_telephone") @SerializedName("agent_telephone") val agentTelephone: String,
    @ColumnInfo(name = "agent_devicecode") @SerializedName("agent_devicecode") val agentDeviceCode: String,
    @ColumnInfo(name = "school_id") @SerializedName("school_id") val schoolId: String,
    @ColumnInfo(name = "school_title") @SerializedName("school_title") val schoolTitle: String,
    @ColumnInfo(name = "school_code") @SerializedName("school_code") val schoolCode: String,
    @ColumnInfo(name = "qty") @SerializedName("qty") var qty: String,
    @ColumnInfo(name = "app_version") @SerializedName("app_version") val appVersion: String,
    @ColumnInfo(name = "latitude") @SerializedName("latitude") val latitude: String,
    @ColumnInfo(name= "longitude") @SerializedName("longitude") val longitude: String,
    @ColumnInfo(name = "battery_level") @SerializedName("battery_level") val batteryLevel: String,
    @ColumnInfo(name = "timestamp") @SerializedName("timestamp") val timestamp: String,
    @ColumnInfo(name = "extra_1") @SerializedName("extra_1") val extra1: String? = "",
    @ColumnInfo(name = "extra_2") @SerializedName("extra_2") val extra2: String? = "",
    @ColumnInfo(name = "extra_3") @SerializedName("extra_3") val extra3: String? = ""
)
{
    // Labels mix property names and column names, for example agent_id beside schoolId.
    override fun toString(): String {
        return "ShippingStudent(id=$id, formType=$formType, awbRef=$awbRef, qrcode=$qrcode, agent_id=$agentId, agent_telephone=$agentTelephone, agent_devicecode=$agentDeviceCode, schoolId=$schoolId, schoolTitle=$schoolTitle, schoolCode=$schoolCode, qty=$qty, app_version=$appVersion, latitude=$latitude, longitude=$longitude, batteryLevel=$batteryLevel, timestamp=$timestamp, extra_1=$extra1, extra_2=$extra2, extra_3=$extra3)"
    }
}
