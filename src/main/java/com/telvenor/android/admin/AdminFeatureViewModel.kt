/*
 * Exposes admin actions to the UI. Each public method starts a coroutine through launch, calls one
 * repository method and hands the result to postResult together with its own SingleLiveEvent.
 * Adding a school, creating an invitation code and loading the add-school utility data go through
 * adminRepo, while the school list for a state comes from homeRepo. Screens observe the four
 * events, and each call fills only the event it is paired with.
 */
package com.telvenor.android.admin

import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.data.contract.RemoteService
import com.telvenor.android.model.AddSchoolRequest
import com.telvenor.android.model.AddSchoolResponse
import com.telvenor.android.model.GenerateInvitationCodeRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolUtilityApiRS
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SingleLiveEvent
import kotlinx.coroutines.launch

class AdminFeatureViewModel(private val adminRepo: RemoteService, private val homeRepo: CatalogApi) : FormIdViewModel() {
    val addSchoolUtilityData: SingleLiveEvent<SchoolUtilityApiRS> = SingleLiveEvent()
    /**
     * The list type and its elements are nullable, so observers must handle a missing list and
     * missing entries.
     */
    val schoolList: SingleLiveEvent<List<SchoolItem?>?> = SingleLiveEvent()
    val addSchoolResult: SingleLiveEvent<AddSchoolResponse> = SingleLiveEvent()
    val invitationCodeResult: SingleLiveEvent<GenerateInvitationCodeRS> = SingleLiveEvent()

    fun addSchool(addSchoolPRQ: AddSchoolRequest) {
        launch {
            val result = adminRepo.addSchool(addSchoolPRQ)
            postResult(result, addSchoolResult)
        }
    }

    fun generateInvitationCode() {
        launch {
            // With no profile or no agent id, an empty string is sent; the request is still made.
            val result = adminRepo.generateInvitationCode(userProfile?.agentId ?: "")
            postResult(result, invitationCodeResult)
        }
    }

    fun loadAddSchoolUtilityData() {
        launch {
            val result = adminRepo.getAddSchoolUtilityData()
            postResult(result, addSchoolUtilityData)
        }
    }

    fun loadSchoolListForState(stateId: String) {
        Logger.logDebug("getSchoolListLocalForState")
        launch {
            val result = homeRepo.getSchoolListLocalByState(stateId)
            postResult(result, schoolList)
        }
    }
}
