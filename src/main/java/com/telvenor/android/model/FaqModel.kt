/*
 * Describes one FAQ entry that is read from JSON, stored as a row in the faqs table keyed by
 * faqId, and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the six fields in the same order and with matching types,
 * because the parcel is read back by position, not by name. The equals, hashCode and toString
 * overrides replace the data class versions, and equals and hashCode use all six fields.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "faqs")
data class FaqModel(
        @SerializedName("faq_id")
        @ColumnInfo(name = "faq_id")
        @PrimaryKey(autoGenerate = false)
        val faqId: Int = 0,

        @SerializedName("faq_code")
        @ColumnInfo(name = "faq_code") val faqCode: String? = "",

        @SerializedName("faq_question")
        @ColumnInfo(name = "faq_question") val faqQuestion: String? = "",

        @SerializedName("faq_answer")
        @ColumnInfo(name = "faq_answer") val faqAnswer: String? = "",

        @SerializedName("faq_images")
        @ColumnInfo(name = "faq_images") val faqImages: List<String>? = arrayListOf(),

        @SerializedName("faq_doc")
        @ColumnInfo(name = "faq_doc") val faqDoc: List<String>? = arrayListOf()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(faqId)
        out.writeString(this.faqCode)
        out.writeString(faqQuestion)
        out.writeString(faqAnswer)
        // writeStringList writes a null list as a -1 length marker, and createStringArrayList
        // turns that marker back into null, so null lists survive the round trip.
        out.writeStringList(faqImages)
        out.writeStringList(faqDoc)
    }

    companion object CREATOR : Parcelable.Creator<FaqModel> {
        override fun createFromParcel(parcel: Parcel): FaqModel {
            return FaqModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<FaqModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqModel) return false

        if (faqId != other.faqId) return false
        if (faqCode != other.faqCode) return false
        if (faqQuestion != other.faqQuestion) return false
        if (faqAnswer != other.faqAnswer) return false
        if (faqImages != other.faqImages) return false
        if (faqDoc != other.faqDoc) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds with faqId itself, so an id of 0 starts at 0; each later field is folded in as 31
        // * result + its hash, with a null field adding 0.
        var result = faqId
        result = 31 * result + (faqCode?.hashCode() ?: 0)
        result = 31 * result + (faqQuestion?.hashCode() ?: 0)
        result = 31 * result + (faqAnswer?.hashCode() ?: 0)
        result = 31 * result + (faqImages?.hashCode() ?: 0)
        result = 31 * result + (faqDoc?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "FaqModel(faq_id=$faqId, faq_code=$faqCode, faq_question=$faqQuestion, faq_answer=$faqAnswer, faq_images=$faqImages, faq_files=$faqDoc)"
    }
}
