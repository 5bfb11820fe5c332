/*
 * Holds one school's location, classes, documents, linked people and cooks, with Gson mapping each
 * property to a JSON key and Parcelable letting Android pass the whole object between components.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them. Each
 * nullable nested object is preceded by a 1/0 presence flag, and the cook list by a flag and then
 * a count. areCooksValid and hasRequiredFields only read state, so callers can run them at any
 * point to check that the form is complete.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FinalizeSchoolRequest(
    @SerializedName("act")
    var act: String,

    @SerializedName("api_key")
    var api_key: String,

    @SerializedName("api_pass")
    var api_pass: String,

    @SerializedName("school_id")
    var school_id: String,

    @SerializedName("schoolItem")
    var schoolItem: SchoolItem? = null,

    @SerializedName("school_state")
    var school_state: String? = "",

    @SerializedName("school_lga")
    var school_lga: String? = "",

    @SerializedName("school_ward")
    var school_ward: String? = "",

    @SerializedName("school_city")
    var school_city: String? = "",

    @SerializedName("school_address")
    var school_address: String? = "",

    @SerializedName("school_lat")
    var school_lat: String? = "",

    @SerializedName("school_lon")
    var school_lon: String? = "",

    @SerializedName("school_class[]")
    var school_classList: List<String>? = ArrayList(),

    @SerializedName("school_image")
    var school_image: String? = "",

    @SerializedName("school_doc")
    var school_doc: String? = "",

    @SerializedName("school_ubebref")
    var school_ubebref: String? = "",

    @SerializedName("st_formid")
    var st_formid: String? = "",

    @SerializedName("school_head_teacher")
    var schoolHeadTeacher: UploadSchoolInfoItem? = null,

    @SerializedName("school_rep")
    var school_rep: UploadSchoolInfoItem? = null,

    @SerializedName("school_sbmc")
    var school_sbmc: UploadSchoolInfoItem? = null,

    @SerializedName("school_cooks")
    var school_cooks: MutableList<UploadSchoolInfoItem>? = ArrayList(),

    @SerializedName("school_cooks_no_")
    var school_cooks_nosite: Boolean = false,

    @SerializedName("school_comments")
    var school_comments: String? = "",

    @SerializedName("final")
    var strfinal: String? = "",

    @SerializedName("school_state_title")
    var school_state_title: String? = "",

    @SerializedName("school_lga_title")
    var school_lga_title: String? = "",

    @SerializedName("school_ward_title")
    var school_ward_title: String? = "",

    @SerializedName("school_city_title")
    var school_city_title: String? = "",

    @SerializedName("school_class_list")
    var school_classListOriginal: List<String>? = ArrayList()
) : Parcelable {

    // Mirrors writeToParcel field by field, so any reordering or added field must change both
    // methods together, or every later read shifts. The first four reads use !! because those
    // properties are non-null, so writeToParcel never writes null for them.
    constructor(parcel: Parcel) : this(
        act = parcel.readString()!!,
        api_key = parcel.readString()!!,
        api_pass = parcel.readString()!!,
        school_id = parcel.readString()!!,
        schoolItem = if (parcel.readInt() == 0) null else SchoolItem.CREATOR.createFromParcel(parcel),
        school_state = parcel.readString(),
        school_lga = parcel.readString(),
        school_ward = parcel.readString(),
        school_city = parcel.readString(),
        school_address = parcel.readString(),
        school_lat = parcel.readString(),
        school_lon = parcel.readString(),
        school_classList = parcel.createStringArrayList(),
        school_image = parcel.readString(),
        school_doc = parcel.readString(),
        school_ubebref = parcel.readString(),
        st_formid = parcel.readString(),
        schoolHeadTeacher = if (parcel.readInt() == 0) null else UploadSchoolInfoItem.CREATOR.createFromParcel(parcel),
        school_rep = if (parcel.readInt() == 0) null else UploadSchoolInfoItem.CREATOR.createFromParcel(parcel),
        school_sbmc = if (parcel.readInt() == 0) null else UploadSchoolInfoItem.CREATOR.createFromParcel(parcel),
        school_cooks = if (parcel.readInt() == 0) null else {
            // The count is only read when the presence flag was 1. For example, two cooks are
            // stored as the ints 1 and 2, followed by two item records.
            val size = parcel.readInt()
            ArrayList<UploadSchoolInfoItem>(size).apply {
                repeat(size) { add(UploadSchoolInfoItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        school_cooks_nosite = parcel.readInt() != 0,
        school_comments = parcel.readString(),
        strfinal = parcel.readString(),
        school_state_title = parcel.readString(),
        school_lga_title = parcel.readString(),
        school_ward_title = parcel.readString(),
        school_city_title = parcel.readString(),
        school_classListOriginal = parcel.createStringArrayList()
    )

    // Valid when the school has no cooks on site, or every listed cook is valid (an empty list is not).
    fun areCooksValid(): Boolean {
        // The no-cooks-on-site flag wins even when the list holds invalid entries.
        if (school_cooks_nosite) return true
        if (school_cooks != null && school_cooks!!.isEmpty()) return false
        // A null list falls through the elvis to true, so an absent list passes while an empty one
        // fails.
        return school_cooks?.all { it.isCookInfoValid() } ?: true
    }

    // Each of the twelve checked values must be non-null and non-empty. A whitespace-only string
    // still passes. Only school_classList is checked, not school_classListOriginal, and cooks are
    // left to areCooksValid.
    fun hasRequiredFields(): Boolean {
        // Comments, the title fields and the linked people are not required.
        return !school_state.isNullOrEmpty() &&
                !school_lga.isNullOrEmpty() &&
                !school_ward.isNullOrEmpty() &&
                !school_city.isNullOrEmpty() &&
                !school_address.isNullOrEmpty() &&
                !school_lat.isNullOrEmpty() &&
                !school_lon.isNullOrEmpty() &&
                !school_ubebref.isNullOrEmpty() &&
                !school_image.isNullOrEmpty() &&
                !school_classList.isNullOrEmpty() &&
                !st_formid.isNullOrEmpty() &&
                !school_doc.isNullOrEmpty()
    }

    // Write order is the wire format that the Parcel constructor depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(act)
        parcel.writeString(api_key)
        parcel.writeString(api_pass)
        parcel.writeString(school_id)
        // The 1/0 int tells the reader whether a nested record follows, so a null schoolItem takes
        // up only one int.
        if (schoolItem != null) {
            parcel.writeInt(1)
            schoolItem!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(school_state)
        parcel.writeString(school_lga)
        parcel.writeString(school_ward)
        parcel.writeString(school_city)
        parcel.writeString(school_address)
        parcel.writeString(school_lat)
        parcel.writeString(school_lon)
        // A null list is written as a -1 length, which createStringArrayList reads back as null,
        // so null and empty class lists stay distinct.
        parcel.writeStringList(school_classList)
        parcel.writeString(school_image)
        parcel.writeString(school_doc)
        parcel.writeString(school_ubebref)
        parcel.writeString(st_formid)

        if (schoolHeadTeacher != null) {
            parcel.writeInt(1)
            schoolHeadTeacher!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (school_rep != null) {
            parcel.writeInt(1)
            school_rep!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (school_sbmc != null) {
            parcel.writeInt(1)
            school_sbmc!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // The size is written before the items so the reader can loop exactly that many times.
        if (school_cooks != null) {
            parcel.writeInt(1)
            parcel.writeInt(school_cooks!!.size)
            school_cooks!!.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }

        // Parcel has no boolean write here, so the flag travels as an int that the reader turns
        // back into a boolean with != 0.
        parcel.writeInt(if (school_cooks_nosite) 1 else 0)
        parcel.writeString(school_comments)
        parcel.writeString(strfinal)
        parcel.writeString(school_state_title)
        parcel.writeString(school_lga_title)
        parcel.writeString(school_ward_title)
        parcel.writeString(school_city_title)
        // This is the last field in the format, and new fields must be appended at the same
        // position in both methods.
        parcel.writeStringList(school_classListOriginal)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // The companion is named CREATOR so that the class exposes the static CREATOR field Android
    // looks up when unparcelling.
    companion object CREATOR : Parcelable.Creator<FinalizeSchoolRequest> {
        override fun createFromParcel(parcel: Parcel): FinalizeSchoolRequest = FinalizeSchoolRequest(parcel)

        /**
         * Array slots start out null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<FinalizeSchoolRequest?> = arrayOfNulls(size)
    }
}
