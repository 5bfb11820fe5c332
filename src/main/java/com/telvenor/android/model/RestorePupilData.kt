/*
 * Pupil record that Gson decodes from pupils_* keys, holding datetime, school, device, EO and form
 * ids, photo, left and right thumb, and coordinate strings.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class RestorePupilData(
    @SerializedName("pupils_datetime") private val pupilsDatetime: String? = "",
    @SerializedName("pupils_school_id") private val pupilsSchoolId: String? = "",
    @SerializedName("pupils_device_code") private val pupilsDeviceCode: String? = "",
    @SerializedName("pupils_EO_id") private val pupilsEoId: String? = "",
    @SerializedName("pupils_form_id") val pupilsFormId: String? = "",
    @SerializedName("pupils_photo") val pupilsPhoto: String? = "",
    @SerializedName("pupils_L_thumb") val pupilsLThumb: String? = "",
    @SerializedName("pupils_R_thumb") val pupilsRThumb: String? = "",
    @SerializedName("pupils_lat") val pupilsLat: String? = "",
    @SerializedName("pupils_lon") val pupilsLon: String? = "",
)
{
    /**
     * The label RestorePupil differs from the class name.
     */
    override fun toString(): String {
        return "RestorePupil(pupilsDatetime=$pupilsDatetime, pupilsSchoolId=$pupilsSchoolId, pupilsDeviceCode=$pupilsDeviceCode, pupilsEOId=$pupilsEoId, pupilsFormId=$pupilsFormId, pupilsPhoto=$pupilsPhoto, pupilsLThumb=$pupilsLThumb, pupilsRThumb=$pupilsRThumb, pupilsLat=$pupilsLat, pupilsLon=$pupilsLon)"
    }
}
