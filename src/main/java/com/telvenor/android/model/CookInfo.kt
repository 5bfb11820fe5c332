/*
 * Carries one cook's survey answers as sixteen nullable strings, each bound by Gson to an
 * st_-style JSON key. The same object can travel between Android components through the Parcelable
 * CREATOR and writeToParcel pair, which must agree on field order. Apart from that, isComplete
 * checks whether the answers are filled in, and equals and hashCode treat two instances with the
 * same sixteen values as the same.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to the empty string, but the types stay nullable because a parcel or
 * caller may supply null. A default therefore applies only when an argument is omitted, not when
 * null is passed.
 */
class CookInfo (
    @SerializedName("bank_account_name")
    var bankAccountName: String? = "",
    @SerializedName("st_bvn")
    var bvn: String? = "",
    @SerializedName("st_gender")
    var gender: String? = "",
    @SerializedName("st_childmeals_platebowl")
    var childMealsPlateBowl: String? = "",
    @SerializedName("st_incomeother_source")
    var incomeOtherSource: String? = "",
    @SerializedName("st_other_income_activities")
    var otherIncomeActivities: String? = "",
    @SerializedName("st_howlong_cooking")
    var howLongCooking: String? = "",
    @SerializedName("st_howoften_feedchildmonth")
    var howOftenFeedChildMonth: String? = "",
    @SerializedName("st_howomany_dofeed")
    var howManyDoFeed: String? = "",
    @SerializedName("st_income_fromschoolfeed")
    var incomeFromSchoolFeed: String? = "",
    @SerializedName("st_monthlyincome")
    var monthlyIncome: String? = "",
    @SerializedName("st_childrecieve_nhgsfp")
    var childReceiveNhgsfp: String? = "",
    @SerializedName("st_where_docook_meal")
    var whereDoCookMeal: String? = "",
    @SerializedName("st_recieved_training_mealnhgsfp")
    var receivedTrainingMealNhgsfp: String? = "",
    @SerializedName("st_dohave_contract_foodchildren")
    var doHaveContractFoodChildren: String? = "",
    @SerializedName("st_howfar_livefrom_school")
    var howFarLiveFromSchool: String? = ""
) : Parcelable
{
    // Named CREATOR so the Android Parcelable machinery can find it as the static factory that
    // rebuilds instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<CookInfo>
    {
        override fun createFromParcel(parcel: Parcel): CookInfo
        {
            // Reads the sixteen strings positionally, in exactly the order writeToParcel wrote
            // them. Reordering either side shifts every later answer into the wrong field. A null
            // that was written comes back as null, not as the empty-string default.
            return CookInfo(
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
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<CookInfo?>
        {
            return arrayOfNulls(size)
        }
    }

    // Zero means the parcel carries no file descriptors or other special objects.
    override fun describeContents(): Int
    {
        return 0
    }

    // Writes the fields in declaration order, the same sequence createFromParcel reads. The flag
    // is not consulted.
    override fun writeToParcel(out: Parcel, flag: Int)
    {
        out.writeString(bankAccountName)
        out.writeString(bvn)
        out.writeString(gender)
        out.writeString(childMealsPlateBowl)
        out.writeString(incomeOtherSource)
        out.writeString(otherIncomeActivities)
        out.writeString(howLongCooking)
        out.writeString(howOftenFeedChildMonth)
        out.writeString(howManyDoFeed)
        out.writeString(incomeFromSchoolFeed)
        out.writeString(monthlyIncome)
        out.writeString(childReceiveNhgsfp)
        out.writeString(whereDoCookMeal)
        out.writeString(receivedTrainingMealNhgsfp)
        out.writeString(doHaveContractFoodChildren)
        out.writeString(howFarLiveFromSchool)
    }

    /** True when every checked survey answer is filled in. */
    fun isComplete(): Boolean
    {
        // Null and empty count as missing alike. bankAccountName, bvn and howFarLiveFromSchool are
        // not part of the test. For example, an instance whose only blank answer is
        // howFarLiveFromSchool returns true, while one with monthlyIncome set to "" returns false.
        return !gender.isNullOrEmpty() && !gender.isNullOrEmpty() && !childMealsPlateBowl.isNullOrEmpty()
                && !incomeOtherSource.isNullOrEmpty() && !otherIncomeActivities.isNullOrEmpty()
                && !howLongCooking.isNullOrEmpty() && !howOftenFeedChildMonth.isNullOrEmpty()
                && !howManyDoFeed.isNullOrEmpty() && !incomeFromSchoolFeed.isNullOrEmpty()
                && !monthlyIncome.isNullOrEmpty() && !childReceiveNhgsfp.isNullOrEmpty()
                && !whereDoCookMeal.isNullOrEmpty() && !receivedTrainingMealNhgsfp.isNullOrEmpty()
                && !doHaveContractFoodChildren.isNullOrEmpty()
    }


    override fun toString(): String
    {
        // Labels values with their JSON keys, so logged output can be matched against the server
        // payload.
        return "CookInfo(bank_account_name=$bankAccountName, st_bvn=$bvn, st_gender=$gender," +
                " st_childmeals_platebowl=$childMealsPlateBowl, st_incomeother_source=$incomeOtherSource," +
                " st_other_income_activities=$otherIncomeActivities, st_howlong_cooking=$howLongCooking," +
                " st_howoften_feedchildmonth=$howOftenFeedChildMonth, st_howomany_dofeed=$howManyDoFeed," +
                " st_income_fromschoolfeed=$incomeFromSchoolFeed, st_monthlyincome=$monthlyIncome," +
                " st_childrecieve_nhgsfp=$childReceiveNhgsfp, st_where_docook_meal=$whereDoCookMeal," +
                " st_recieved_training_mealnhgsfp=$receivedTrainingMealNhgsfp," +
                " st_dohave_contract_foodchildren=$doHaveContractFoodChildren," +
                " st_howfar_livefrom_school=$howFarLiveFromSchool)"
    }

    // Compares all sixteen fields, including the three that isComplete ignores, so two complete
    // surveys with different bank details are unequal.
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is CookInfo) return false

        if (bankAccountName != other.bankAccountName) return false
        if (bvn != other.bvn) return false
        if (gender != other.gender) return false
        if (childMealsPlateBowl != other.childMealsPlateBowl) return false
        if (incomeOtherSource != other.incomeOtherSource) return false
        if (otherIncomeActivities != other.otherIncomeActivities) return false
        if (howLongCooking != other.howLongCooking) return false
        if (howOftenFeedChildMonth != other.howOftenFeedChildMonth) return false
        if (howManyDoFeed != other.howManyDoFeed) return false
        if (incomeFromSchoolFeed != other.incomeFromSchoolFeed) return false
        if (monthlyIncome != other.monthlyIncome) return false
        if (childReceiveNhgsfp != other.childReceiveNhgsfp) return false
        if (whereDoCookMeal != other.whereDoCookMeal) return false
        if (receivedTrainingMealNhgsfp != other.receivedTrainingMealNhgsfp) return false
        if (doHaveContractFoodChildren != other.doHaveContractFoodChildren) return false
        if (howFarLiveFromSchool != other.howFarLiveFromSchool) return false

        return true
    }

    override fun hashCode(): Int
    {
        // A null field contributes 0, which is also the hash of an empty string. A null answer and
        // a "" answer hash alike, while equals still tells them apart.
        var result = bankAccountName?.hashCode() ?: 0
        result = 31 * result + (bvn?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (childMealsPlateBowl?.hashCode() ?: 0)
        result = 31 * result + (incomeOtherSource?.hashCode() ?: 0)
        result = 31 * result + (otherIncomeActivities?.hashCode() ?: 0)
        result = 31 * result + (howLongCooking?.hashCode() ?: 0)
        result = 31 * result + (howOftenFeedChildMonth?.hashCode() ?: 0)
        result = 31 * result + (howManyDoFeed?.hashCode() ?: 0)
        result = 31 * result + (incomeFromSchoolFeed?.hashCode() ?: 0)
        result = 31 * result + (monthlyIncome?.hashCode() ?: 0)
        result = 31 * result + (childReceiveNhgsfp?.hashCode() ?: 0)
        result = 31 * result + (whereDoCookMeal?.hashCode() ?: 0)
        result = 31 * result + (receivedTrainingMealNhgsfp?.hashCode() ?: 0)
        result = 31 * result + (doHaveContractFoodChildren?.hashCode() ?: 0)
        result = 31 * result + (howFarLiveFromSchool?.hashCode() ?: 0)
        return result
    }


}
