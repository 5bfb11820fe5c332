/*
 * Backs the school finalisation screens. It holds a school draft stored as JSON in preferences,
 * runs repository calls in coroutines started by launch, and passes each result to postResult
 * along with the LiveData that observers read. The draft is restored in init and reloaded after
 * every saveDraft, so the section uploads send whatever draftSchool holds at the moment they are
 * called. Of the six is...Done flags, only uploadComments reads any, and it packs five of them
 * into a FinaliseItemStatus. The finalised check, the state school list and the second profile use
 * SingleLiveEvent, while the section results use MutableLiveData.
 */
package com.telvenor.android.presentation.schoolfinalize

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.data.contract.UserApi
import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.CheckSchoolIsFinaliseOrNotPRQ
import com.telvenor.android.model.CheckSchoolIsFinaliseOrNotRS
import com.telvenor.android.model.FinaliseItemStatus
import com.telvenor.android.model.FinalizeSchoolInfoRS
import com.telvenor.android.model.FinalizeSchoolRequest
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.model.OfflineUploadItem
import com.telvenor.android.model.SchoolClassListRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.SingleLiveEvent
import kotlinx.coroutines.launch
import com.pixplicity.easyprefs.library.Prefs

class EnrollmentViewModel(
    private val enrollmentRepo: UserApi,
    private val homeRepo: CatalogApi
) : FormIdViewModel() {

    val bankList = MutableLiveData<BankListRS>()
    val schoolClassList = MutableLiveData<SchoolClassListRS>()
    val schoolDetailResult = MutableLiveData<FinalizeSchoolInfoRS>()
    val headTeacherResult = MutableLiveData<FinalizeSchoolInfoRS>()
    val schoolRepResult = MutableLiveData<FinalizeSchoolInfoRS>()
    val sbmcResult = MutableLiveData<FinalizeSchoolInfoRS>()
    val cooksResult = MutableLiveData<FinalizeSchoolInfoRS>()
    val commentsResult = MutableLiveData<FinalizeSchoolInfoRS>()
    val wardCityList = MutableLiveData<List<OfflineUploadItem>>()

    /**
     * Changed only through loadDraft in this class. It is null when no JSON is stored, and the
     * upload methods do not accept a null draft.
     */
    var draftSchool: FinalizeSchoolRequest? = null
        private set

    val userProfile2 = SingleLiveEvent<LoginUserResponse>()
    val finalisedStatus = SingleLiveEvent<CheckSchoolIsFinaliseOrNotRS>()
    val stateSchoolList = SingleLiveEvent<List<SchoolItem>>()

    /**
     * These flags are set from outside. uploadComments reads all of them except isCommentsDone.
     */
    var isHeadTeacherDone: Boolean = false
    var isCooksDone: Boolean = false
    var isSbmcDone: Boolean = false
    var isCommentsDone: Boolean = false
    var isSchoolRepDone: Boolean = false
    var isSchoolDetailDone: Boolean = false

    init {

        // The saved draft is restored as soon as the view model is created, so an upload can run
        // without a prior saveDraft call.
        loadDraft()
    }

    fun loadSchoolClassList() {
        launch {
            val result = enrollmentRepo.getSchoolClassList()
            postResult(result, schoolClassList)
        }
    }



    fun loadSchoolListForState(stateId:String) {
        Logger.logDebug("getSchoolListLocalForState")
        launch {
            val result = homeRepo.getSchoolListLocalByState(stateId)
            postResult(result, stateSchoolList)
        }
    }

    fun loadUserProfile2() {
        // When there is no profile, no request is made and userProfile2 emits nothing.
        if (userProfile != null) {
            launch {
                // userProfile is read again inside the coroutine, so the empty-string fallback
                // covers it becoming null after the check above.
                val agentId = userProfile?.agentId ?: ""
                val result = homeRepo.getUserProfile(agentId)
                postResult(result, userProfile2)
            }
        }
    }

    fun saveDraft() {
        // Gson writes a null draft as the text null, which is not empty, so loadDraft takes the
        // parse branch and gets null back.
        Prefs.putString("draft_finalize_school", Gson().toJson(draftSchool))
        // Reloading right after the write replaces draftSchool with a copy parsed back from the
        // stored JSON.
        loadDraft()
    }



    fun uploadComments() {
        // The constructor takes the flags in the order detail, head teacher, rep, SBMC, cooks. The
        // tracker is built before launch, so flag changes made after this call do not affect the
        // upload.
        val finaliseTracker = FinaliseItemStatus(isSchoolDetailDone, isHeadTeacherDone, isSchoolRepDone, isSbmcDone, isCooksDone)
        launch {
            // The !! throws a NullPointerException when no draft is loaded, so every upload method
            // needs a saved or restored draft first.
            val result = enrollmentRepo.uploadComments(draftSchool!!, finaliseTracker)
            postResult(result, commentsResult)
        }
    }

    fun uploadCooks() {
        launch {
            val result = enrollmentRepo.uploadCooks(draftSchool!!)
            postResult(result, cooksResult)
        }
    }

    fun uploadHeadTeacher() {
        launch {
            val result = enrollmentRepo.uploadHeadTeacher(draftSchool!!)
            postResult(result, headTeacherResult)
        }
    }

    fun uploadSbmc() {

        launch {
            val result = enrollmentRepo.uploadSbmc(draftSchool!!)
            postResult(result, sbmcResult)
        }
    }

    fun uploadSchoolDetail() {
        launch {
            val result = enrollmentRepo.uploadSchoolDetail(draftSchool!!)
            postResult(result, schoolDetailResult)
        }
    }

    fun uploadSchoolRep() {

        launch {
            val result = enrollmentRepo.uploadSchoolRep(draftSchool!!)
            postResult(result, schoolRepResult)
        }
    }

    fun checkSchoolIsFinalised(schoolId: String) {
        // schoolId is the only value the caller supplies; the other three arguments are the same
        // on every check.
        val prq = CheckSchoolIsFinaliseOrNotPRQ("check_school_final_ornot", "APP_ID_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", schoolId)
        launch {
            val result = enrollmentRepo.checkSchoolIsFinalisedOrNot(prq)
            postResult(result, finalisedStatus)
        }
    }


    fun uploadWardCityList( list: List<OfflineUploadItem>) {
        launch {
            val result = homeRepo.commonWardCityUpload(list)
            postResult(result, wardCityList)
        }
    }

    fun deleteWardAndCities() {
        launch {
            val liveData = MutableLiveData<Any>()
            val result = homeRepo.deleteWardAndCitis()
            postResult(result, liveData)
        }
    }

    fun loadBankList() {
        launch {
            val result = enrollmentRepo.getBankList()
            postResult(result, bankList)
        }
    }


    // Restores the stored draft from preferences, or clears it when nothing is stored.
    fun loadDraft() {
        val jsonModel = Prefs.getString("draft_finalize_school", "")
        if (jsonModel.isNotEmpty()) {
            draftSchool = Gson().fromJson(jsonModel, FinalizeSchoolRequest::class.java)
            // This logs the draft serialised again, not the raw stored string.
            Logger.logDebug("School finalizeSchoolInfo :  ${Gson().toJson(draftSchool)}")
        } else {
            draftSchool = null
        }
    }



}
