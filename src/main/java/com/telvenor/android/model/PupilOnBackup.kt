/*
 * Describes one backed-up pupil as both a Room row in backup_pupils and a record parsed from JSON
 * by Gson, because each property uses the same name for its column and its JSON key. Three
 * computed properties turn the stored strings into display text and a gender flag. They have no
 * backing field, so neither Room nor Gson stores them.
 */
package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * pupils_id is the primary key and Room does not generate it, so each inserted row must bring its
 * own id, and ids must be unique in the table.
 */
@Entity(tableName = "backup_pupils")
data class PupilOnBackup(

        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "pupils_id")
        @SerializedName("pupils_id")
        val pupilsId: Int,

        @ColumnInfo(name = "pupils_school_id")
        @SerializedName("pupils_school_id")
        val pupilsSchoolId: String,

        @ColumnInfo(name = "pupils_fname")
        @SerializedName("pupils_fname")
        val pupilsFname: String? = "",

        @ColumnInfo(name = "pupils_surname")
        @SerializedName("pupils_surname")
        val pupilsSurname: String? = "",

        @ColumnInfo(name = "pupils_gender")
        @SerializedName("pupils_gender")
        val pupilsGender: String? = "",

        @ColumnInfo(name = "pupils_class")
        @SerializedName("pupils_class")
        val pupilsClass: String? = "",

        @ColumnInfo(name = "pupils_dob")
        @SerializedName("pupils_dob")
        val pupilsDob: String? = "",

        @ColumnInfo(name = "pupils_form_id")
        @SerializedName("pupils_form_id")
        val pupilsFormId: String? = "",

        @ColumnInfo(name = "pupils_photo")
        @SerializedName("pupils_photo")
        val pupilsPhoto: String? = "",

        @ColumnInfo(name = "pupils_L_thumb")
        @SerializedName("pupils_L_thumb")
        val pupilsLThumb: String? = "",

        @ColumnInfo(name = "pupils_R_thumb")
        @SerializedName("pupils_R_thumb")
        val pupilsRThumb: String? = "",

        @ColumnInfo(name = "extra1")
        @SerializedName("extra1")
        val extra1: String? = "",

        @ColumnInfo(name = "extra2")
        @SerializedName("extra2")
        val extra2: String? = "",

        ) {

    // Surname comes first, then first name, then form id, so surname "Banda", first name "Ana" and
    // form "F12" give "Banda Ana | F12"; a null part prints as "null".
    val summary: String
        get() = "$pupilsSurname $pupilsFname | $pupilsFormId"

    val details: String
        get() {
            // Only an exact, case-sensitive "M" counts as male, so null, "m", "F" or an empty
            // value all produce "Female".
            val gender = if (pupilsGender != null && pupilsGender.contentEquals("M")) "Male" else "Female"
            return "$pupilsDob | $gender | $pupilsClass"
        }

    // Uses the same test as details, so isMale is false exactly when details shows "Female".
    val isMale: Boolean
        get() = pupilsGender != null && pupilsGender.contentEquals("M")

}
