/*
 * Models one school's registration form as a Gson-mapped record whose JSON keys come from
 * SerializedName, and lets it pass between Android components as a Parcelable. The three
 * validation methods build on each other: isRequiredFieldsFilled picks the base field set, reading
 * a shared preference on each call to decide whether thumbprints count, and the cook and SCFP
 * checks both require it first. The noOnsite flag makes the base and SCFP checks return true at
 * once. equals, hashCode, toString, writeToParcel and createFromParcel each go through every
 * property, so a new property must be added to all five, with the parcel read order matching the
 * write order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.pixplicity.easyprefs.library.Prefs

/**
 * Every property defaults to an empty string except cookInfo, which is null, and noOnsite, which
 * is false, so a fresh instance fails the base check; website is the only read-only property.
 */
class UploadSchoolInfoItem(
    @SerializedName("st_surname") var surname: String? = "",
    @SerializedName("st_firstname") var firstname: String? = "",
    @SerializedName("st_phone") var phone: String? = "",
    @SerializedName("st_state") var state: String? = "",
    @SerializedName("st_lga") var lga: String? = "",
    @SerializedName("st_city") var city: String? = "",
    @SerializedName("st_address") var address: String? = "",
    @SerializedName("st_email") var email: String? = "",
    @SerializedName("st_website") val website: String? = "",
    @SerializedName("st_bankid") var bankId: String? = "",
    @SerializedName("st_accountnumber") var accountNumber: String? = "",
    @SerializedName("st_formid") var formId: String? = "",
    @SerializedName("st_photo") var photo: String? = "",
    @SerializedName("school_doc") var schoolDoc: String? = "",
    @SerializedName("st_state_title") var stateTitle: String? = "",
    @SerializedName("st_lga_title") var lgaTitle: String? = "",
    @SerializedName("st_city_title") var cityTitle: String? = "",
    @SerializedName("st_bank") var bank: String? = "",
    @SerializedName("st_leftthumb") var leftThumb: String? = "",
    @SerializedName("st_rightthumb") var rightThumb: String? = "",
    @SerializedName("st_nin") var nin: String? = "",
    @SerializedName("st_scfp_benifit") var scfpBenefit: String? = "",
    @SerializedName("st_scfp_hmanytime_month") var scfpHowManyTimesMonth: String? = "",
    @SerializedName("st_hgsf_lname") var hgsfLname: String? = "",
    @SerializedName("st_hgsf_fname") var hgsfFname: String? = "",
    @SerializedName("st_hgsf_phone") var hgsfPhone: String? = "",
    @SerializedName("st_hgsf_position") var hgsfPosition: String? = "",
    @SerializedName("st_cook_info") var cookInfo: CookInfo? = null,
    @SerializedName("st_ward") var ward: String? = "",
    @SerializedName("st_ward_title") var wardTitle: String? = "",
    @SerializedName("no_onsite") var noOnsite: Boolean = false
) : Parcelable {

    // Thumbprints are only required unless the school is flagged as having no fingerprint capture.
    fun isRequiredFieldsFilled(): Boolean {
        // An off-site record counts as complete with no field set, which also lets isCookInfoValid
        // go straight on to its cook check.
        if(noOnsite) return true
        // Read through the Prefs wrapper on every call, with an empty string when the key is
        // absent, so a changed flag takes effect on the next check without rebuilding this object.
        val noFingerPrint = Prefs.getString("no_fingerprint_school","")
        // Only the exact value "1" drops the two thumbprints; null, empty, "0" or any other text
        // keep all twelve fields. For example, with the flag "1" and leftThumb empty the result
        // can still be true, while with "0" it is false.
        val list = if (noFingerPrint.isNullOrEmpty() || noFingerPrint.contentEquals("1").not())
            listOf(surname, firstname, phone, state, lga, city, address, formId, photo, schoolDoc, leftThumb, rightThumb)
        else
            listOf(surname, firstname, phone, state, lga, city, address, formId, photo, schoolDoc)
        // A null or empty string in any listed field fails the whole check; email, website,
        // bankId, accountNumber, nin and the title fields are never required here.
        return list.all { it.isNullOrEmpty().not() }
    }

    fun isCookInfoValid(): Boolean {
        // A null cookInfo makes the ?. call yield null, which is not equal to true, so a missing
        // cook block fails; there is no noOnsite shortcut here, so an off-site record still needs
        // complete cook info.
        return isRequiredFieldsFilled() && cookInfo?.isComplete() == true
    }

    fun isScfpBenefitValid(): Boolean {
        // Off-site records pass without a benefit answer or any base field.
        if(noOnsite) return true
        // Beyond the base fields only scfpBenefit is checked, so scfpHowManyTimesMonth may stay
        // empty.
        return isRequiredFieldsFilled() && scfpBenefit.isNullOrEmpty().not()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadSchoolInfoItem) return false

        // Compares all 31 properties in declaration order, with the nested cookInfo compared
        // through its own equals; a property left out here must also be left out of hashCode so
        // that equal objects still hash alike.
        if (surname != other.surname) return false
        if (firstname != other.firstname) return false
        if (phone != other.phone) return false
        if (state != other.state) return false
        if (lga != other.lga) return false
        if (city != other.city) return false
        if (address != other.address) return false
        if (email != other.email) return false
        if (website != other.website) return false
        if (bankId != other.bankId) return false
        if (accountNumber != other.accountNumber) return false
        if (formId != other.formId) return false
        if (photo != other.photo) return false
        if (schoolDoc != other.schoolDoc) return false
        if (stateTitle != other.stateTitle) return false
        if (lgaTitle != other.lgaTitle) return false
        if (cityTitle != other.cityTitle) return false
        if (bank != other.bank) return false
        if (leftThumb != other.leftThumb) return false
        if (rightThumb != other.rightThumb) return false
        if (nin != other.nin) return false
        if (scfpBenefit != other.scfpBenefit) return false
        if (scfpHowManyTimesMonth != other.scfpHowManyTimesMonth) return false
        if (hgsfLname != other.hgsfLname) return false
        if (hgsfFname != other.hgsfFname) return false
        if (hgsfPhone != other.hgsfPhone) return false
        if (hgsfPosition != other.hgsfPosition) return false
        if (cookInfo != other.cookInfo) return false
        if (ward != other.ward) return false
        if (wardTitle != other.wardTitle) return false
        if (noOnsite != other.noOnsite) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property as result = 31 * result + hash, with 0 for null, in the same order
        // equals uses; Int overflow simply wraps around.
        var result = surname?.hashCode() ?: 0
        result = 31 * result + (firstname?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (lga?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + (bankId?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (formId?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (schoolDoc?.hashCode() ?: 0)
        result = 31 * result + (stateTitle?.hashCode() ?: 0)
        result = 31 * result + (lgaTitle?.hashCode() ?: 0)
        result = 31 * result + (cityTitle?.hashCode() ?: 0)
        result = 31 * result + (bank?.hashCode() ?: 0)
        result = 31 * result + (leftThumb?.hashCode() ?: 0)
        result = 31 * result + (rightThumb?.hashCode() ?: 0)
        result = 31 * result + (nin?.hashCode() ?: 0)
        result = 31 * result + (scfpBenefit?.hashCode() ?: 0)
        result = 31 * result + (scfpHowManyTimesMonth?.hashCode() ?: 0)
        result = 31 * result + (hgsfLname?.hashCode() ?: 0)
        result = 31 * result + (hgsfFname?.hashCode() ?: 0)
        result = 31 * result + (hgsfPhone?.hashCode() ?: 0)
        result = 31 * result + (hgsfPosition?.hashCode() ?: 0)
        result = 31 * result + (cookInfo?.hashCode() ?: 0)
        result = 31 * result + (ward?.hashCode() ?: 0)
        result = 31 * result + (wardTitle?.hashCode() ?: 0)
        // The Boolean is folded in as 1 or 0 because it has no nullable hash to take.
        result = 31 * result + (if (noOnsite) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UploadSchoolInfoItem(st_surname=$surname, st_firstname=$firstname, st_phone=$phone, st_state=$state, " +
                "st_lga=$lga, st_city=$city, st_address=$address, st_email=$email, st_website=$website, " +
                "st_bankid=$bankId, st_accountnumber=$accountNumber, st_formid=$formId, st_photo=$photo, " +
                "school_doc=$schoolDoc, school_state_title=$stateTitle, school_lga_title=$lgaTitle, " +
                "school_city_title=$cityTitle, st_bank=$bank, st_leftthumb=$leftThumb, st_rightthumb=$rightThumb, " +
                "st_nin=$nin, st_scfp_benifit=$scfpBenefit, st_scfp_hmanytime_month=$scfpHowManyTimesMonth, " +
                "st_hgsf_lname=$hgsfLname, st_hgsf_fname=$hgsfFname, st_hgsf_phone=$hgsfPhone, st_hgsf_position=$hgsfPosition, " +
                "cook_info=$cookInfo, st_ward=$ward, st_ward_title=$wardTitle, no_onsite=$noOnsite)"
    }

    // Returns 0 because only strings, ints and the nested cookInfo are written, with no file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Fields are written in strict positional order, and createFromParcel reads them back into the
    // constructor by position, so adding, removing or reordering a write without the matching read
    // shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(surname)
        out.writeString(firstname)
        out.writeString(phone)
        out.writeString(state)
        out.writeString(lga)
        out.writeString(city)
        out.writeString(address)
        out.writeString(email)
        out.writeString(website)
        out.writeString(bankId)
        out.writeString(accountNumber)
        out.writeString(formId)
        out.writeString(photo)
        out.writeString(schoolDoc)
        out.writeString(stateTitle)
        out.writeString(lgaTitle)
        out.writeString(cityTitle)
        out.writeString(bank)
        out.writeString(leftThumb)
        out.writeString(rightThumb)
        out.writeString(nin)
        out.writeString(scfpBenefit)
        out.writeString(scfpHowManyTimesMonth)
        out.writeString(hgsfLname)
        out.writeString(hgsfFname)
        out.writeString(hgsfPhone)
        out.writeString(hgsfPosition)
        // A 0 or 1 marker comes before cookInfo so the reader knows whether nested cook data
        // follows; without it a null cookInfo could not be told apart from the next string.
        out.writeInt(if (cookInfo == null) 0 else 1)
        // The nested fields are written straight into this same parcel right after the marker, and
        // CookInfo.CREATOR must consume exactly what this writes.
        cookInfo?.writeToParcel(out, flags)
        out.writeString(ward)
        out.writeString(wardTitle)
        // The Boolean is stored as an int and read back as true when nonzero.
        out.writeInt(if (noOnsite) 1 else 0)
    }

    // Named CREATOR so Kotlin exposes a static CREATOR field on the class, which Android looks up
    // when it rebuilds this object from a parcel.
    companion object CREATOR : Parcelable.Creator<UploadSchoolInfoItem> {
        override fun createFromParcel(parcel: Parcel): UploadSchoolInfoItem {
            // Arguments map to constructor parameters by position: 27 strings from surname to
            // hgsfPosition, then the cookInfo marker and body, ward, wardTitle and noOnsite, in
            // the same order as writeToParcel.
            return UploadSchoolInfoItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CookInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for use when a parcel holds an
         * array of these items.
         */
        override fun newArray(size: Int): Array<UploadSchoolInfoItem?> {
            return arrayOfNulls(size)
        }
    }

}
