/*
 * Drives a shipment workflow: it keeps the selected shipment school in memory, builds student form
 * records from it, and saves or deletes those records through the repositories. The selected
 * school is stored as JSON in the "shipment_school" preference, and the `shipmentSchool` field is
 * refilled from that preference. Methods that reset or replace the school first empty the
 * preference and then reload it. Each new `ShippingStudent` combines the school fields with the
 * agent profile, device code, location and `currentShipmentRef`. Writes and remote calls run
 * inside `launch`, and their results go to the event fields through `postResult`.
 */
package com.telvenor.android.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pixplicity.easyprefs.library.Prefs
import com.google.gson.Gson
import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.data.contract.ImportantMessageRepository
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.MyShipmentResponse
import com.telvenor.android.model.SchoolPupilListResponse
import com.telvenor.android.model.ShipmentRequest
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.model.ShipmentSchoolLocal
import com.telvenor.android.model.ShippingStudent
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SingleLiveEvent
import kotlinx.coroutines.launch

class ShippingViewModel(
    private val shippingRepo: ImportantMessageRepository,
    private val homeRepo: CatalogApi
) : FormIdViewModel() {
    /**
     * Only this class sets this field, and it holds the parsed preference value. When it is null,
     * every school-derived field of a new student becomes an empty string.
     */
    var shipmentSchool: ShipmentSchool? = null
        private set

    /**
     * Holds the device code read from the "device_check" preference. It stays empty when that
     * preference or its code is missing.
     */
    private var deviceId : String=""
    /**
     * The caller sets this, and it is copied into every student record built afterwards.
     */
    var currentShipmentRef:String = ""

    val schoolResult = SingleLiveEvent<ShipmentSchool>()
    var shipmentSchools: MutableList<ShipmentSchool> = mutableListOf()
    val saveResult = SingleLiveEvent<SchoolPupilListResponse>()
    var shippingStudentList : MutableList<ShippingStudent> = mutableListOf()
    val studentSavedResult = SingleLiveEvent<Boolean>()

    val formGenerationResult = SingleLiveEvent<Boolean>()

    /**
     * Unlike the other result fields, this is a plain `MutableLiveData`, so it keeps its latest
     * value for observers that attach later.
     */
    val myShipmentsResult = MutableLiveData<MyShipmentResponse>()

    /**
     * Both preferences are read when the object is built, so the school and device code are
     * already present before any form is created.
     */
    init {
        loadShipmentSchoolPref()
        loadDeviceCheck()
    }

    private fun loadDeviceCheck() {
        val jsonDeviceCheck = Prefs.getString("device_check", "")
        if (jsonDeviceCheck.isNotEmpty()){
            val rs = Gson().fromJson(jsonDeviceCheck, DeviceCheckRS::class.java)
            if (rs != null) {
                deviceId = rs.agdeviceCode ?: ""
            }
        }
    }

    fun getShipmentSchoolsLiveData(): LiveData<List<ShipmentSchool>> {
        return this.shippingRepo.observeShippingSchools()
    }

    fun getSchoolListItemsLiveData(): LiveData<List<ShipmentSchoolLocal>> {
        return this.shippingRepo.observeLocalShippingSchools()
    }

    /**
     * Fetches the school list for a state ID from `homeRepo` and posts the outcome to
     * `saveResult`.
     */
    fun getSchoolListForPupilForCheck(stateId: String) {
        launch {
            val result = this@ShippingViewModel.homeRepo.getSchoolListForPupilCheck(stateId)
            postResult(result, saveResult)
        }
    }

    /**
     * A non-empty preference string is parsed into `shipmentSchool` and returned. An empty string
     * sets the field to null and returns null.
     */
    fun loadShipmentSchoolPref(): ShipmentSchool? {
        Logger.logDebug("Shipment > Shipment getShipmentSchoolPref")

        val json = Prefs.getString("shipment_school", "")

        return if(json.isNotEmpty()) {
            shipmentSchool = Gson().fromJson(json, ShipmentSchool::class.java)
            shipmentSchool
        }else {
            shipmentSchool = null
            Logger.logDebug("Shipment > Shipment shipmentSchool : $shipmentSchool")
            null
        }
    }

    fun getShippingStudentsLiveData(shipmentTimeStamp:String): LiveData<List<ShippingStudent>> {
        return this.shippingRepo.observeShippingStudentsByTimestamp(shipmentTimeStamp)
    }


    /**
     * Clears only in-memory state and leaves the preferences and stored rows untouched.
     * `shippingStudentList` is emptied in place, but `shipmentSchools` is replaced with a new
     * list.
     */
    fun clearAllData() {
        shipmentSchool = null
        shippingStudentList.clear()
        shipmentSchools = mutableListOf()
        Logger.logDebug("ViewModel : nullAllViewModelData${ShippingViewModel::class.java.simpleName}clear all : ")
    }

    /**
     * Returns true at once, without waiting for the launched deletion to finish.
     */
    fun resetShipment(): Boolean {

        Prefs.putString("shipment_school", "")
        shipmentSchool = null

        loadShipmentSchoolPref()

        // The list is copied before the clear because the deletion runs later in a coroutine.
        // Passing `shippingStudentList` itself would hand the repository a list that has already
        // been emptied.
        val list = mutableListOf<ShippingStudent>()
        list.addAll(shippingStudentList)
        shippingStudentList.clear()
        Logger.logDebug("Shipment Detail shippingStudentList size : ${shippingStudentList.size}")
        Logger.logDebug("Shipment Detail list size : ${list.size}")

        deleteShippingStudents(list)
        return true
    }

    /**
     * Builds all records first and then inserts them in one call, posting the outcome to
     * `formGenerationResult`. The count is `formCount`, or 5 when there is no school or count. A
     * count of 0 gives the empty range 1..0, so no records are created.
     */
    fun tempGenerateForms(){
        val list = arrayListOf<ShippingStudent>()
        val numForms = shipmentSchool?.formCount ?: 5
        for (i in 1..numForms) {
            val prefix="ST"
            // The range is inclusive and every value in it has nine digits, so each code looks
            // like ST482913057.
            val random = (100_000_000..900_000_000).random()
            Logger.logDebug("Prefix : $prefix , random : $random")
            val fullCode = prefix + random
            val shippingStudent = ShippingStudent(
                0,
                shipmentSchool?.formType ?:"",
                "",
                fullCode,
                userProfile?.agentId ?:"",
                userProfile?.agentPhone ?:"",
                deviceId ,
                shipmentSchool?.schoolId ?: "",
                shipmentSchool?.schoolTitle ?:"" ,
                shipmentSchool?.schoolCode ?:"" ,
                shipmentSchool?.formCount?.toString() ?: "",
                "2.1",
                LocationHelper.latitude,
                LocationHelper.longitude,
                currentShipmentRef,
                shipmentSchool?.timestamp ?:"",
                "",
                "",
                ""
            )

            list.add(shippingStudent)
        }

        launch {
            val result = shippingRepo.insertShippingStudentList(list)
            postResult(result, formGenerationResult)

        }
    }

    /**
     * Only emits the given school on `schoolResult`; it neither stores the school nor replaces
     * `shipmentSchool`.
     */
    fun addShipmentSchool(shipmentSchool: ShipmentSchool) {
        loadShipmentSchoolPref()

        launch {
            schoolResult.postValue(shipmentSchool)
        }
    }

    /**
     * When this finishes, the preference is empty and `shipmentSchool` is null.
     */
    fun addShipmentSchoolToDb(shipmentSchool1: ShipmentSchool) {

        Prefs.putString("shipment_school", "")
        this.shipmentSchool = null
        shippingStudentList.clear()
        loadShipmentSchoolPref()

        // AWB code: agent id + last 6 digits of the current time + 3 generated characters
        val current = System.currentTimeMillis().toString()
            .takeLast(6)
        val randomNum = generateRandomString(3)
        // With agentId A12 and a current time ending in 734519, the code is "A12734519" followed
        // by the three generated characters. Without a profile, the agent part is empty.
        val awbCode = (userProfile?.agentId ?: "") + current + randomNum
        Logger.logDebug("AWB Code : $awbCode")

        // Sets the reference on the caller's own object before it is inserted.
        shipmentSchool1.awbRef = awbCode

        val resultLiveData = SingleLiveEvent<Boolean>()
        launch {

            val result = shippingRepo.insertShipmentSchool(shipmentSchool1)
            postResult(result, resultLiveData)
            // Posts null after the insert, so observers of `schoolResult` must accept a null
            // value.
            schoolResult.postValue(null)
        }
    }

    /**
     * Uses the same field layout as `tempGenerateForms`, but takes the form ID from the caller.
     * The insert outcome goes to `studentSavedResult`.
     */
    fun addShippingStudent(formId: String) {
        val shippingStudent = ShippingStudent(
            0,
            shipmentSchool?.formType ?:"",
            "",
            formId,
            userProfile?.agentId ?:"",
            userProfile?.agentPhone ?:"",
            deviceId ,
            shipmentSchool?.schoolId ?: "",
            shipmentSchool?.schoolTitle ?:"" ,
            shipmentSchool?.schoolCode ?:"" ,
            shipmentSchool?.formCount?.toString() ?: "",
            "2.1",
            LocationHelper.latitude,
            LocationHelper.longitude,
            currentShipmentRef,
            shipmentSchool?.timestamp ?:"",
            "",
            "",
            ""
        )
        launch {
            val result = shippingRepo.insertShippingStudent(shippingStudent)
            postResult(result, studentSavedResult)

        }
    }

    /**
     * The delete runs in a coroutine, and the method returns before it completes.
     */
    fun deleteShippingStudent(shippingStudent: ShippingStudent) {
        val deleteResult = SingleLiveEvent<Boolean>()
        launch {
            val result = shippingRepo.deleteShippingStudent(shippingStudent)

            postResult(result, deleteResult)
        }
    }

    fun deleteShippingStudents(shippingStudents: MutableList<ShippingStudent>) {
        val deleteResult = SingleLiveEvent<Boolean>()
        launch {
            val result = shippingRepo.deleteShippingStudents(shippingStudents)
            postResult(result, deleteResult)
        }
    }

    /**
     * The request carries the agent ID (empty without a profile) and the action "shipment". The
     * response goes to `myShipmentsResult`.
     */
    fun getMyShipments() {
        val shipmentRequest = ShipmentRequest(
            agent_id = userProfile?.agentId ?: "",
            act = "shipment",
            apiKey = "SCHOOL_CODE_PLACEHOLDER",
            apiPassword = "STUDENT_CODE_PLACEHOLDER"
        )
        launch {
            val result = shippingRepo.getMyShipments(shipmentRequest)
            postResult(result, myShipmentsResult)
        }

    }


}
