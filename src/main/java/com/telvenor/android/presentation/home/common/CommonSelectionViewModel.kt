/*
 * Runs location and school lookups for a selection screen. Each public method builds a
 * SchoolListPRQ or takes a request object, starts a coroutine with launch, and passes the
 * CatalogApi result and one MutableLiveData field to postResult, inherited from FormIdViewModel.
 * Several methods write to the same field: lgaList, wardList, cityList, states,
 * finalizedSchoolList, schoolListByState and addCityResult each have two writers. No method reads
 * any field, so the class imposes no call order. The screen chooses the sequence, for example
 * requesting wards only once it has an lga.
 */
package com.telvenor.android.presentation.home.common

import androidx.lifecycle.MutableLiveData
import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.model.AddCityRS
import com.telvenor.android.model.AddCityRequest
import com.telvenor.android.model.AddCityWithoutWardRequest
import com.telvenor.android.model.AddWardCityPRQ
import com.telvenor.android.model.AddWardCityRS
import com.telvenor.android.model.CityItemListRS
import com.telvenor.android.model.LgaItemListRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.SchoolListPRQ
import com.telvenor.android.model.SchoolPupilListResponse
import com.telvenor.android.model.StateItemListRS
import com.telvenor.android.model.WardItemListRS
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.utility.Logger
import kotlinx.coroutines.launch

/**
 * Holds no state apart from the LiveData fields. Every result reaches the UI only through
 * postResult, never through a return value.
 */
class CommonSelectionViewModel(private val homeRepo: CatalogApi) : FormIdViewModel() {
    /**
     * Written by both fetchStateList and fetchStateListNew, so one observer receives the results
     * of both.
     */
    val states = MutableLiveData<StateItemListRS>()
    val lgaList = MutableLiveData<LgaItemListRS>()
    val wardList = MutableLiveData<WardItemListRS>()
    val cityList = MutableLiveData<CityItemListRS>()
    /**
     * Shared by fetchSchoolList and fetchFinalizedSchoolList, which send different action strings
     * to different repository calls.
     */
    val finalizedSchoolList = MutableLiveData<SchoolItemListResponse>()
    /**
     * Shared by fetchSchoolListByState (page only) and fetchCitySchoolListLocal (lga, ward and
     * city). Both call getSchoolListByState.
     */
    val schoolListByState = MutableLiveData<SchoolItemListResponse>()
    val pupilSchoolList = MutableLiveData<SchoolPupilListResponse>()
    /**
     * These two fields hold plain lists, unlike the response wrappers above, because
     * getSchoolListLocal and getSchoolListLocalByState supply List<SchoolItem>.
     */
    val schoolListLocal = MutableLiveData<List<SchoolItem>>()
    val schoolListForState = MutableLiveData<List<SchoolItem>>()
    val addWardResult = MutableLiveData<AddWardCityRS>()
    val addCityResult = MutableLiveData<AddCityRS>()

    fun fetchLgaListLocal(agent_id: String) {
        // This request has only four arguments, with agent_id last. It relies on SchoolListPRQ
        // accepting this shorter argument list, as the three- and five-argument calls below also
        // do.
        val localLgaPRQ = SchoolListPRQ("list_lga_counter", "YOUR_APP_ID", "YOUR_APP_SECRET", agent_id)
        launch {
            postResult(homeRepo.getLgaListLocal(localLgaPRQ), lgaList)
        }
    }

    fun fetchSchoolList(
        agent_id: String, lga: String, ward: String, city: String, downloading: Boolean?
    ) {
        // The arguments go in by position: action string, app id and secret strings, agent_id,
        // lga, ward, city, page, then downloading. Swapping two String arguments would still
        // compile but fill the wrong slot.
        val schoolListPRQ =
            SchoolListPRQ("list_city_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                agent_id,
                lga,
                ward,
                city,
                null,
                downloading)
        launch {
            postResult(homeRepo.getSchoolList(schoolListPRQ), finalizedSchoolList)
        }
    }

    fun fetchSchoolListByState(
        agent_id: String, page: String, downloading: Boolean?
    ) {
        // The lga, ward and city slots are null, and page takes the eighth position. The request
        // therefore carries only agent_id, page and downloading.
        val schoolListPRQ =
            SchoolListPRQ("list_city_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                agent_id,
                null,
                null,
                null,
                page,
                downloading)
        launch {
            postResult(homeRepo.getSchoolListByState(schoolListPRQ), schoolListByState)
        }
    }

    fun fetchSchoolListForPupil(
        stateId: String, page: String, downloading: Boolean?
    ) {
        // stateId goes in the fourth slot, which the other methods fill with agent_id.
        val schoolListPRQ =
            SchoolListPRQ("internet_nocoverage_school",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                stateId,
                null,
                null,
                null,
                page,
                downloading)
        launch {
            postResult(homeRepo.getSchoolListForPupil(schoolListPRQ), pupilSchoolList)
        }
    }

    /**
     * Builds no request because getSchoolListLocal takes no arguments.
     */
    fun fetchSchoolListLocal() {
        launch {
            postResult(
                homeRepo.getSchoolListLocal(),
                schoolListLocal
            )
        }
    }

    fun fetchCitySchoolListLocal(

        agent_id: String, lga: String, ward: String, city: String, downloading: Boolean? = false
    ) {
        // Unlike fetchSchoolList, downloading defaults to false, so callers may omit it.
        val schoolListPRQ =
            SchoolListPRQ("list_city_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                agent_id,
                lga,
                ward,
                city,
                null,
                downloading)
        launch {
            postResult(
                homeRepo.getSchoolListByState(schoolListPRQ),
                schoolListByState
            )
        }
    }

    fun fetchSchoolListLocalForState(stateId: String) {
        // The debug log fires before the coroutine starts, so it shows that the call was made, not
        // that it finished.
        Logger.logDebug("getSchoolListLocalForState")
        launch {
            postResult(
                homeRepo.getSchoolListLocalByState(stateId),
                schoolListForState
            )
        }

    }

    fun fetchStateList(downloading: Boolean?) {
        val stateListPRQ =
            SchoolListPRQ("list_state_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                null,
                null,
                null,
                null,
                null,
                downloading)
        launch {
            postResult(homeRepo.getStateList(stateListPRQ), states)
        }
    }

    /**
     * Only this method passes an eleventh argument, reDownloading. Both flags default to false, so
     * fetchStateListNew() with no arguments sends false for each.
     */
    fun fetchStateListNew(downloading: Boolean? = false, reDownloading: Boolean? = false) {
        val stateListPRQ =
            SchoolListPRQ("list_state_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                null,
                null,
                null,
                null,
                null,
                downloading,
                reDownloading)
        launch {
            postResult(homeRepo.getStateListNew(stateListPRQ), states)
        }
    }

    fun fetchWardList(agent_id: String, lga: String, downloading: Boolean?) {
        // Fills agent_id and lga but leaves ward, city and page null, so the ward lookup is scoped
        // to a single lga.
        val wardListPRQ =
            SchoolListPRQ("list_lga_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                agent_id,
                lga,
                null,
                null,
                null,
                downloading)
        launch {
            postResult(homeRepo.getWardList(wardListPRQ), wardList)
        }
    }

    // The downloading flag is not forwarded for the local lookup.
    fun fetchWardListLocal(agent_id: String, lga: String, downloading: Boolean? = false) {
        // Passes five arguments and stops after lga.
        val wardListPRQ =
            SchoolListPRQ("list_lga_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                agent_id,
                lga)
        launch {
            postResult(homeRepo.getWardListLocal(wardListPRQ), wardList)
        }
    }

    /**
     * Both city-adding methods post to addCityResult, so one observer handles the results with and
     * without a ward.
     */
    fun addNewCity(addCityPRQ: AddCityRequest) {
        launch {
            postResult(homeRepo.addNewCity(addCityPRQ), addCityResult)
        }
    }

    fun addNewCityWithoutWard(addCityWithoutWardPRQ: AddCityWithoutWardRequest) {
        launch {
            postResult(homeRepo.addNewCityWithoutWard(addCityWithoutWardPRQ), addCityResult)
        }
    }

    fun addNewWardCity(addWardCityPRQ: AddWardCityPRQ) {
        // Posts to addWardResult, which no other method writes.
        launch {
            postResult(homeRepo.addNewWardCity(addWardCityPRQ), addWardResult)
        }
    }

    fun fetchCityList(agent_id: String, lga: String, ward: String, downloading: Boolean?) {
        // The ward slot is filled here but the city slot is null, because cities are being listed
        // rather than chosen.
        val cityListPRQ =
            SchoolListPRQ("list_city_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                agent_id,
                lga,
                ward,
                null,
                null,
                downloading)
        launch {
            postResult(homeRepo.getCityList(cityListPRQ), cityList)
        }
    }

    fun fetchCityListLocal(
        agent_id: String, lga: String, ward: String, downloading: Boolean? = false
    ) {
        // Builds the same request as fetchCityList but sends it to getCityListLocal. Both results
        // land in cityList.
        val cityListPRQ =
            SchoolListPRQ("list_city_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                agent_id,
                lga,
                ward,
                null,
                null,
                downloading)
        launch {
            postResult(homeRepo.getCityListLocal(cityListPRQ), cityList)
        }
    }

    fun fetchFinalizedSchoolList() {
        // Three arguments only: no agent, location, page or downloading flag is sent.
        val schoolPRQ =
            SchoolListPRQ("final_school_list",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET")
        launch {
            postResult(homeRepo.getSchoolListFinalized(schoolPRQ), finalizedSchoolList)
        }
    }

    fun fetchLgaList(agent_id: String, downloading: Boolean?) {
        // Uses the same action string as fetchLgaListLocal but also forwards downloading, which
        // the local variant leaves out.
        val lgaListPRQ =
            SchoolListPRQ("list_lga_counter",
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                agent_id,
                null,
                null,
                null,
                null,
                downloading)
        launch {
            postResult(homeRepo.getLgaList(lgaListPRQ), lgaList)
        }
    }
}
