/*
 * Maintenance window details held as strings for the server, start and end dates and times, plus a
 * status and an app message; lastSavedTime has no SerializedName, so Gson maps it by its own name,
 * and it stays mutable.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MaintenanceInfo(
        @SerializedName("server_date") val serverDate: String? = "",
        @SerializedName("server_time") val serverTime: String? = "",
        @SerializedName("start_date") val startDate: String? = "",
        @SerializedName("start_time") val startTime: String? = "",
        @SerializedName("end_date") val endDate: String? = "",
        @SerializedName("end_time") val endTime: String? = "",
        @SerializedName("maintenance_status") val maintenanceStatus: String? = "",
        @SerializedName("app_message") val appMessage: String? = "",
        var lastSavedTime: String? = ""
) {
    /**
     * Case-sensitive exact match: "ON" gives true, while "on", "On", an empty string or null give
     * false.
     */
    fun isMaintenanceOn(): Boolean = maintenanceStatus != null && maintenanceStatus.contentEquals("ON")
}
