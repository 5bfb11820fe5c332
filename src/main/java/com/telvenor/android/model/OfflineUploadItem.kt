/*
 * Requires type and formId; location fields are optional, with items defaulting to null and id
 * strings to empty.
 */
package com.telvenor.android.model

data class OfflineUploadItem(
    val type: String,
    val formId: String,
    val ward_item: WardItem? = null,
    val city_item: CityItem? = null,
    val state_id: String? = "",
    val lga_id: String? = "",
    val ward_id: String? = ""
)
