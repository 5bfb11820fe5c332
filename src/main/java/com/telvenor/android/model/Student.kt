package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One pupil captured on this device, a row of table "students". With autoGenerate, an insert with
 * id 0 lets SQLite assign the next row id; the form id scanned or typed for the pupil is the
 * qrcode. The pupil's own details come first, then the first and the second primary caregiver,
 * then the capture location and the scanned document. Ids of states, LGAs, wards, cities, class,
 * marital status and occupation are kept as text beside their titles.
 */
@Entity(tableName = "students")
data class Student(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int,

    @ColumnInfo(name = "qrcode")
    var qrcode: String,

    @ColumnInfo(name = "agent_id")
    var agentId: String? = "",

    @ColumnInfo(name = "student_photo")
    var photoPath: String? = "",

    @ColumnInfo(name = "student_leftthumbphoto")
    var leftThumbPath: String? = "",

    @ColumnInfo(name = "student_rightthumbphoto")
    var rightThumbPath: String? = "",

    @ColumnInfo(name = "student_fname")
    var firstName: String? = "",

    @ColumnInfo(name = "student_mname")
    var middleName: String? = "",

    @ColumnInfo(name = "student_lname")
    var surname: String? = "",

    @ColumnInfo(name = "student_dob")
    var dob: String? = "",

    @ColumnInfo(name = "student_father_name")
    var fatherName: String? = "",

    @ColumnInfo(name = "student_mother_name")
    var motherName: String? = "",

    @ColumnInfo(name = "student_class")
    var studentClass: String? = "",

    @ColumnInfo(name = "student_class_title")
    var classTitle: String? = "",

    @ColumnInfo(name = "student_gender")
    var gender: String? = "",

    @ColumnInfo(name = "student_position_family")
    var positionFamily: String? = "",

    @ColumnInfo(name = "student_free_meal")
    var freeMeal: String? = "",

    @ColumnInfo(name = "student_originstate")
    var originState: String? = "",

    @ColumnInfo(name = "student_originlga")
    var originLga: String? = "",

    @ColumnInfo(name = "student_originward")
    var originWard: String? = "",

    @ColumnInfo(name = "student_origincity")
    var originCity: String? = "",

    @ColumnInfo(name = "student_originstate_title")
    var originStateTitle: String? = "",

    @ColumnInfo(name = "student_originlga_title")
    var originLgaTitle: String? = "",

    @ColumnInfo(name = "student_originward_title")
    var originWardTitle: String? = "",

    @ColumnInfo(name = "student_origincity_title")
    var originCityTitle: String? = "",

    @ColumnInfo(name = "student_residencestate")
    var residenceState: String? = "",

    @ColumnInfo(name = "student_residencelga")
    var residenceLga: String? = "",

    @ColumnInfo(name = "student_residenceward")
    var residenceWard: String? = "",

    @ColumnInfo(name = "student_residencecity")
    var residenceCity: String? = "",

    @ColumnInfo(name = "student_residencestate_title")
    var residenceStateTitle: String? = "",

    @ColumnInfo(name = "student_residencelga_title")
    var residenceLgaTitle: String? = "",

    @ColumnInfo(name = "student_residenceward_title")
    var residenceWardTitle: String? = "",

    @ColumnInfo(name = "student_residencecity_title")
    var residenceCityTitle: String? = "",

    @ColumnInfo(name = "student_residence_address")
    var residenceAddress: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_relation")
    var firstPcgiverRelation: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_relation_other")
    var firstPcgiverRelationOther: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_fname")
    var firstPcgiverFname: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_mname")
    var firstPcgiverMname: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_lname")
    var firstPcgiverLname: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_dob")
    var firstPcgiverDob: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_originstate")
    var firstPcgiverOriginState: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_originlga")
    var firstPcgiverOriginLga: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_originstate_title")
    var firstPcgiverOriginStateTitle: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_originlga_title")
    var firstPcgiverOriginLgaTitle: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_telephone")
    var firstPcgiverTelephone: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_marital_status")
    var firstPcgiverMaritalStatus: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_marital_status_title")
    var firstPcgiverMaritalStatusTitle: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_occupation")
    var firstPcgiverOccupation: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_occupation_title")
    var firstPcgiverOccupationTitle: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_nin")
    var firstPcgiverNin: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_residencestate")
    var firstPcgiverResidenceState: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_residencelga")
    var firstPcgiverResidenceLga: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_residencestate_title")
    var firstPcgiverResidenceStateTitle: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_residencelga_title")
    var firstPcgiverResidenceLgaTitle: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_address")
    var firstPcgiverAddress: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_how_many_children_rmeal")
    var firstPcgiverChildrenRmeal: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_nsip_benefit")
    var firstPcgiverNsipBenefit: String? = "",

    @ColumnInfo(name = "student_first_pcgiver_nsip_type")
    var firstPcgiverNsipType: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_relation")
    var secondPcgiverRelation: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_relation_other")
    var secondPcgiverRelationOther: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_fname")
    var secondPcgiverFname: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_mname")
    var secondPcgiverMname: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_lname")
    var secondPcgiverLname: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_dob")
    var secondPcgiverDob: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_originstate")
    var secondPcgiverOriginState: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_originlga")
    var secondPcgiverOriginLga: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_originstate_title")
    var secondPcgiverOriginStateTitle: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_originlga_title")
    var secondPcgiverOriginLgaTitle: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_telephone")
    var secondPcgiverTelephone: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_marital_status")
    var secondPcgiverMaritalStatus: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_marital_status_title")
    var secondPcgiverMaritalStatusTitle: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_occupation")
    var secondPcgiverOccupation: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_occupation_title")
    var secondPcgiverOccupationTitle: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_nin")
    var secondPcgiverNin: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_residencestate")
    var secondPcgiverResidenceState: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_residencelga")
    var secondPcgiverResidenceLga: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_residencestate_title")
    var secondPcgiverResidenceStateTitle: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_residencelga_title")
    var secondPcgiverResidenceLgaTitle: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_address")
    var secondPcgiverAddress: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_how_many_children_rmeal")
    var secondPcgiverChildrenRmeal: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_nsip_benefit")
    var secondPcgiverNsipBenefit: String? = "",

    @ColumnInfo(name = "student_second_pcgiver_nsip_type")
    var secondPcgiverNsipType: String? = "",

    @ColumnInfo(name = "student_lat")
    var latitude: String? = "",

    @ColumnInfo(name = "student_lon")
    var longitude: String? = "",

    @ColumnInfo(name = "student_document")
    var document: String? = ""
) {
    /**
     * Kept in memory only: the students table has no column for it, and which pupils are uploaded
     * is recorded in studentsuploaded. An empty status means the pupil still waits for upload.
     */
    @Ignore
    var uploadStatus: String? = ""

    val isUploadPending: Boolean
        get() = uploadStatus.isNullOrEmpty()

    /**
     * Kept in memory only, like uploadStatus: the key the backup server hands back for the pupil
     * (pupils_info) and the second caregiver's e-mail have no column in the students table.
     */
    @Ignore
    var skey: String? = ""

    @Ignore
    var email: String? = ""
}
