package com.telvenor.android.presentation.schoolfinalize.activities

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.ActivityUploadEnrollmentInfoBinding
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.OfflineUploadItem
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.WardItem
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.deleteRecursively
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startActivityOptionally
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Screen that uploads each section of the school draft separately, and first uploads any ward and
 * city entries still held as offline values. Its success, retry and completion states depend on
 * view-model flags.
 */
class UploadEnrollmentInfoActivity : BottomNavActivity() {

    private lateinit var binding: ActivityUploadEnrollmentInfoBinding

    private val viewModel: EnrollmentViewModel by viewModel()

    override fun getErrorViewModel(): EnrollmentViewModel = viewModel

    // ─── Setup ────────────────────────────────────────────────────────────────

    private fun setupToolbar() {
        binding.toolbar.tvToolbarTitle.text = getString(R.string.app_name)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    // ─── Observers ────────────────────────────────────────────────────────────

    private fun observeViewModel() {

        // School detail
        viewModel.schoolDetailResult.observe(this) { result ->
            if (result == null) return@observe
            // The done flag must be set before updateDetailStatus(), which reads it to choose the
            // success or retry state. A null message shows an empty toast rather than skipping the
            // toast.
            viewModel.setSchoolDetailDone(result.isStatus)
            if (!result.isStatus) showCustomToast(this, result.message ?: "")
            updateDetailStatus()
        }

        // Head teacher
        viewModel.headTeacherResult.observe(this) { result ->
            if (result == null) return@observe
            viewModel.setHeadTeacherDone(result.isStatus)
            if (!result.isStatus) showCustomToast(this, result.message ?: "")
            updateHeadTeacherStatus()
        }

        // School rep
        viewModel.repInfoResult.observe(this) { result ->
            if (result == null) return@observe
            viewModel.setRepInfoDone(result.isStatus)
            if (!result.isStatus) showCustomToast(this, result.message ?: "")
            updateRepInfoStatus()
        }

        // SBMC
        viewModel.sbmcResult.observe(this) { result ->
            if (result == null) return@observe
            viewModel.setSbmcDone(result.isStatus)
            if (!result.isStatus) showCustomToast(this, result.message ?: "")
            updateSbmcStatus()
        }

        // Cook info
        viewModel.cookInfoResult.observe(this) { result ->
            if (result == null) return@observe
            viewModel.setCookInfoDone(result.isStatus)
            if (!result.isStatus) showCustomToast(this, result.message ?: "")
            updateCookInfoStatus()
        }

        // Comments; a successful upload finishes the whole flow
        viewModel.commentsResult.observe(this) { result ->
            if (result == null) return@observe
            // Completion depends only on the comments result; the other section flags are not
            // checked here.
            viewModel.setCommentsDone(result.isStatus)

            if (result.isStatus) {
                showAlertToast(this, "Upload completed")
                // finishUpload() runs before updateCommentStatus(), so the status row is refreshed
                // after the completion screen has replaced the uploading content.
                finishUpload()
            } else {
                showCustomToast(this, result.message ?: "")
            }
            updateCommentStatus()
        }

        // Offline ward/city upload — writes the returned ids back into the draft
        viewModel.wardCityPendingDraft.observe(this) { result ->
            if (result == null) return@observe
            Logger.logDebug("SchoolFinalize commonWardCityUploadLiveData complete")
            // Closes the dialog opened by showPendingDialog() in buildUploadList(). An empty
            // result list closes it without changing the draft.
            dismissProgressDialog()
            if (result.isNotEmpty()) applyReturnedIds(result)
        }
    }

    // ─── Apply IDs from offline upload back to draft ──────────────────────────

    private fun applyReturnedIds(uploadedItems: List<OfflineUploadItem>) {
        // If the view model has no draft, nothing is applied, but the draft is still logged below.
        val draftItem = viewModel.getDraft()

        if (draftItem != null) {
            uploadedItems.forEach {
                // The type codes match those set in buildUploadList(). Items with any other type
                // are ignored.
                when (it.type) {
                    "SC" -> {
                        // Both ids are written only when both were uploaded. A city-only item came
                        // from a draft whose ward was not a 7-character offline value, so the
                        // existing ward is left as it is.
                        if (it.wardItem != null && it.cityItem != null) {
                            draftItem.setSchoolWard(it.wardItem?.wardId?.toString())
                            draftItem.setSchoolCity(it.cityItem?.cityId?.toString())
                        } else if (it.cityItem != null) {
                            draftItem.setSchoolCity(it.cityItem?.cityId?.toString())
                        }
                    }
                    "HT" -> draftItem.headTeacher?.setCity(it.cityItem?.cityId?.toString())
                    "SR" -> draftItem.schoolRep?.setCity(it.cityItem?.cityId?.toString())
                    "CK" -> {
                        // A draft can hold several cooks, so the returned item is matched by the
                        // cook's formId, which was sent as tempId. An item with no matching cook
                        // is dropped.
                        val match = draftItem.schoolCooks?.find { ck ->
                            ck.formId == it.tempId
                        }
                        if (match != null) {
                            if (it.wardItem != null && it.cityItem != null) {
                                match.setWard(it.wardItem?.wardId?.toString())
                                match.setCity(it.cityItem?.cityId?.toString())
                            } else if (it.cityItem != null) {
                                match.setCity(it.cityItem?.cityId?.toString())
                            }
                        }
                    }
                    "SM" -> draftItem.schoolSbmc?.setCity(it.cityItem?.cityId?.toString())
                }
            }
        }

        Logger.logDebug(
            "SchoolFinalize direct After setting return ids 1111111 2222222 : ${Gson().toJson(viewModel.getDraft())}"
        )
    }

    /**
     * Called when the comments upload succeeds.
     */
    private fun finishUpload() {
        try {
            // Saved draft school from preferences
            val draftFinalizeSchool = c.c.a.a.a.c("draft_finalize_school", "")
            Logger.logDebug("draftFinalizeSchool : $draftFinalizeSchool")
            if (draftFinalizeSchool.isNotEmpty()) {
                val selectedSchool =
                    Gson().fromJson(draftFinalizeSchool, SchoolItem::class.java)
                logSelectedSchool(selectedSchool.schoolId.toString(), selectedSchool.schoolTitle ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.llUploadingContent.makeGone()
        binding.llUploadComplete.makeVisible()

        // Animates the completion progress from 0 to 100
        Thread {
            for (i in 0..100) {
                Thread.sleep(50)
                val mesg = Message.obtain()
                mesg.obj = i
                handler.sendMessage(mesg)
            }
        }.start()

        // The saved draft and fingerprint entries are reset to "" once the upload is complete, so
        // the same draft is not offered again.
        c.c.a.a.a.e("draft_finalize_school", "")
        c.c.a.a.a.e("no_fingerprint_school", "")

        // Local files are removed before the stored ward and city entries, and both happen while
        // the progress animation is still running.
        deleteStaleFiles()
        viewModel.deleteWardAndCities()

        binding.btnProceed.setOnClickListener {
            // launchCount is reset to 1 before going home, and home is asked to refresh its data.
            MyApplication.launchCount = 1
            startActivityOptionally(this, ScreenNavigator.createHomeIntent(this, clearTask = true))
        }
    }

    /**
     * Deletes every top-level file in filesDir and every directory whose name does not contain
     * "student" or "Faqs". The match is case-sensitive and may be anywhere in the name.
     */
    private fun deleteStaleFiles() {
        try {
            val folder = File(filesDir.absolutePath)
            Logger.logDebug("Delete Files: start : ")
            if (folder.exists()) {
                Logger.logDebug("Delete Files: count : ${folder.listFiles().size}")
                // listFiles() can return null, so the loop falls back to an empty array.
                for (file in folder.listFiles() ?: emptyArray()) {
                    if (file.isDirectory) {
                        if (!file.name.contains("student") && !file.name.contains("Faqs")) {
                            Logger.logDebug("Delete Files: isDirectory true : ${file.absolutePath}")
                            file.deleteRecursively()
                        } else {
                            Logger.logDebug("Delete Files : students info found or FAQ info found. Not deleting >> ")
                        }
                    } else {
                        Logger.logDebug("Delete Files: isDirectory false : ${file.absolutePath}")
                        file.delete()
                    }
                }
            }
            Logger.logDebug("Delete Files: completed")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ─── School Detail ────────────────────────────────────────────────────────

    private fun startDetailUpload() {
        binding.lpiSchoolDetail.makeVisible()
        binding.ivStatusSchoolDetail.makeInvisible()
        // Both the linear and the circular indicator are shown while uploading.
        // updateDetailStatus() hides them again whichever way the upload ends.
        binding.lpiSchoolDetailCir.makeVisible()
        viewModel.uploadSchoolDetail()
    }

    private fun updateDetailStatus() {
        val done = viewModel.isSchoolDetailDone()
        if (done) {
            binding.lpiSchoolDetail.makeInvisible()
            binding.ivStatusSchoolDetail.makeVisible()
            binding.uploadSchoolDetailButton.isSelected = true
            binding.uploadSchoolDetailButton.text = getString(R.string.str_done)
            // The success icon is set only when the latest result succeeded, so a stale icon is
            // not replaced from an older result.
            if (viewModel.schoolDetailResult.value?.isStatus == true)
                binding.ivStatusSchoolDetail.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolDetailCir.makeGone()
        } else {
            binding.lpiSchoolDetailCir.makeGone()
            binding.lpiSchoolDetail.makeInvisible()
            // On failure the same button reads "retry", and clicking it calls startDetailUpload()
            // again.
            binding.uploadSchoolDetailButton.text = getString(R.string.str_retry)
            binding.ivStatusSchoolDetail.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── School Rep ───────────────────────────────────────────────────────────

    private fun startRepInfoUpload() {
        binding.lpiSchoolRepInfo.makeVisible()
        binding.ivStatusSchoolRep.makeInvisible()
        binding.lpiSchoolRepInfoCir.makeVisible()
        viewModel.uploadRepInfo()
    }

    private fun updateRepInfoStatus() {
        val done = viewModel.isRepInfoDone()
        if (done) {
            binding.lpiSchoolRepInfo.makeInvisible()
            binding.ivStatusSchoolRep.makeVisible()
            binding.uploadSrButton.isSelected = true
            binding.uploadSrButton.text = getString(R.string.str_done)
            if (viewModel.repInfoResult.value?.isStatus == true)
                binding.ivStatusSchoolRep.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolRepInfoCir.makeGone()
        } else {
            binding.lpiSchoolRepInfoCir.makeGone()
            binding.lpiSchoolRepInfo.makeInvisible()
            binding.uploadSrButton.text = getString(R.string.str_retry)
            binding.ivStatusSchoolRep.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── SBMC ─────────────────────────────────────────────────────────────────

    private fun startSbmcUpload() {
        binding.lpiSchoolSbmc.makeVisible()
        binding.ivStatusSchoolSbmc.makeInvisible()
        binding.lpiSchoolSbmcCir.makeVisible()
        viewModel.uploadSbmc()
    }

    private fun updateSbmcStatus() {
        val done = viewModel.isSbmcDone()
        if (done) {
            binding.lpiSchoolSbmc.makeInvisible()
            binding.ivStatusSchoolSbmc.makeVisible()
            binding.uploadSmButton.isSelected = true
            binding.uploadSmButton.text = getString(R.string.str_done)
            if (viewModel.sbmcResult.value?.isStatus == true)
                binding.ivStatusSchoolSbmc.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolSbmcCir.makeGone()
        } else {
            binding.lpiSchoolSbmcCir.makeGone()
            binding.lpiSchoolSbmc.makeInvisible()
            binding.uploadSmButton.text = getString(R.string.str_retry)
            binding.ivStatusSchoolSbmc.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── Head Teacher ─────────────────────────────────────────────────────────

    private fun startHeadTeacherUpload() {
        binding.lpiSchoolHeadTeacher.makeVisible()
        binding.ivStatusHeadTeacher.makeInvisible()
        binding.lpiSchoolHeadTeacherCir.makeVisible()
        viewModel.uploadHeadTeacher()
    }

    private fun updateHeadTeacherStatus() {
        val done = viewModel.isHeadTeacherDone()
        if (done) {
            binding.lpiSchoolHeadTeacher.makeInvisible()
            binding.ivStatusHeadTeacher.makeVisible()
            binding.uploadHeadTeacherButton.isSelected = true
            binding.uploadHeadTeacherButton.text = getString(R.string.str_done)
            if (viewModel.headTeacherResult.value?.isStatus == true)
                binding.ivStatusHeadTeacher.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolHeadTeacherCir.makeGone()
        } else {
            binding.lpiSchoolHeadTeacherCir.makeGone()
            binding.lpiSchoolHeadTeacher.makeInvisible()
            binding.uploadHeadTeacherButton.text = getString(R.string.str_retry)
            binding.ivStatusHeadTeacher.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── Cook Info ────────────────────────────────────────────────────────────

    private fun startCookInfoUpload() {
        binding.lpiSchoolCookInfo.makeVisible()
        binding.ivStatusSchoolCooks.makeInvisible()
        binding.lpiSchoolCookInfoCir.makeVisible()
        viewModel.uploadCookInfo()
    }

    private fun updateCookInfoStatus() {
        val done = viewModel.isCookInfoDone()
        if (done) {
            binding.lpiSchoolCookInfo.makeInvisible()
            binding.ivStatusSchoolCooks.makeVisible()
            binding.uploadCkButton.isSelected = true
            binding.uploadCkButton.text = getString(R.string.str_done)
            if (viewModel.cookInfoResult.value?.isStatus == true)
                binding.ivStatusSchoolCooks.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolCookInfoCir.makeGone()
        } else {
            binding.lpiSchoolCookInfoCir.makeGone()
            binding.lpiSchoolCookInfo.makeInvisible()
            binding.uploadCkButton.text = getString(R.string.str_retry)
            binding.ivStatusSchoolCooks.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── Comments ─────────────────────────────────────────────────────────────

    private fun startCommentUpload() {
        binding.lpiSchoolComment.makeVisible()
        binding.ivStatusSchoolComment.makeInvisible()
        binding.lpiSchoolCommentCir.makeVisible()
        viewModel.uploadComments()
    }

    private fun updateCommentStatus() {
        val isCommentsDone = viewModel.isCommentsDone()

        if (isCommentsDone) {
            binding.lpiSchoolComment.makeInvisible()
            binding.ivStatusSchoolComment.makeVisible()
            binding.uploadCommentButton.isSelected = true
            binding.uploadCommentButton.text = getString(R.string.str_done)
            if (viewModel.commentsResult.value?.isStatus == true)
                binding.ivStatusSchoolComment.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolCommentCir.makeGone()

        } else {
            binding.lpiSchoolCommentCir.makeGone()
            binding.lpiSchoolComment.makeInvisible()
            binding.uploadCommentButton.text = getString(R.string.str_retry)
            binding.ivStatusSchoolComment.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── Button listeners ─────────────────────────────────────────────────────

    private fun setButtonListeners() {
        // Each button starts only its own section, so sections can be retried one at a time and in
        // any order.
        binding.uploadSchoolDetailButton.setOnClickListener { startDetailUpload() }
        binding.uploadHeadTeacherButton.setOnClickListener { startHeadTeacherUpload() }
        binding.uploadSrButton.setOnClickListener { startRepInfoUpload() }
        binding.uploadSmButton.setOnClickListener { startSbmcUpload() }
        binding.uploadCkButton.setOnClickListener { startCookInfoUpload() }
        binding.uploadCommentButton.setOnClickListener { startCommentUpload() }
    }

    // ─── Ward/city upload ─────────────────────────────────────────────────────

    // Collects draft entries whose ward/city still hold 7-character offline values
    private fun buildUploadList() {
        val uploadItems = arrayListOf<OfflineUploadItem>()
        val draftItem = viewModel.getDraft()

        if (draftItem != null) {
            // The school's ward and city are both sent only when both are 7 characters long.
            // Example: city "1234567" becomes CityItem(1234567, title).
            if (!draftItem.schoolWard.isNullOrEmpty() && draftItem.schoolWard?.length == 7
                && !draftItem.schoolCity.isNullOrEmpty() && draftItem.schoolCity?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "SC",
                        tempId = draftItem.stFormId ?: "",
                        wardItem = WardItem(
                            draftItem.schoolWard!!.toInt(),
                            draftItem.schoolWardTitle,
                        ),
                        cityItem = CityItem(
                            draftItem.schoolCity!!.toInt(),
                            draftItem.schoolCityTitle,
                        ),
                        state = draftItem.schoolState ?: "",
                        lga = draftItem.schoolLga ?: "",
                    )
                )

            } else if (!draftItem.schoolWard.isNullOrEmpty() && draftItem.schoolWard?.length != 7
                && !draftItem.schoolCity.isNullOrEmpty() && draftItem.schoolCity?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "SC",
                        tempId = draftItem.stFormId ?: "",
                        wardItem = null,
                        cityItem = CityItem(
                            draftItem.schoolCity!!.toInt(),
                            draftItem.schoolCityTitle,
                        ),
                        state = "",
                        lga = "",
                        wardRaw = draftItem.schoolWard ?: "",
                    )
                )
            }

            // The head teacher, rep and SBMC entries carry only a city, so they are queued
            // whenever that city is 7 characters long.
            if (draftItem.headTeacher?.city?.isNotEmpty() == true && draftItem.headTeacher?.city?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "HT",
                        tempId = draftItem.headTeacher?.formId ?: "",
                        wardItem = null,
                        cityItem = CityItem(
                            draftItem.headTeacher!!.city!!.toInt(),
                            draftItem.headTeacher!!.cityTitle,
                        ),
                        state = "",
                        lga = draftItem.headTeacher!!.lga ?: "",
                    )
                )
            }

            if (draftItem.schoolRep?.city?.isNotEmpty() == true && draftItem.schoolRep?.city?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "SR",
                        tempId = draftItem.schoolRep?.formId ?: "",
                        wardItem = null,
                        cityItem = CityItem(
                            draftItem.schoolRep!!.city!!.toInt(),
                            draftItem.schoolRep!!.cityTitle,
                        ),
                        state = "",
                        lga = draftItem.schoolRep!!.lga ?: "",
                    )
                )
            }

            if (draftItem.schoolSbmc?.city?.isNotEmpty() == true && draftItem.schoolSbmc?.city?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "SM",
                        tempId = draftItem.schoolSbmc?.formId ?: "",
                        wardItem = null,
                        cityItem = CityItem(
                            draftItem.schoolSbmc!!.city!!.toInt(),
                            draftItem.schoolSbmc!!.cityTitle,
                        ),
                        state = "",
                        lga = draftItem.schoolSbmc!!.lga ?: "",
                    )
                )
            }

            // Each cook follows the same two cases as the school, and formId identifies the cook
            // when the ids come back.
            if (!draftItem.schoolCooks.isNullOrEmpty()) {
                draftItem.schoolCooks?.forEach { element ->
                    if (!element.ward.isNullOrEmpty() && element.ward?.length == 7
                        && !element.city.isNullOrEmpty() && element.city?.length == 7) {
                        uploadItems.add(
                            OfflineUploadItem(
                                type = "CK",
                                tempId = element.formId ?: "",
                                wardItem = WardItem(
                                    element.ward!!.toInt(),
                                    element.wardTitle,
                                ),
                                cityItem = CityItem(
                                    element.city!!.toInt(),
                                    element.cityTitle,
                                ),
                                state = element.state ?: "",
                                lga = element.lga ?: "",
                            )
                        )
                    } else if (!element.ward.isNullOrEmpty() && element.ward?.length != 7
                        && !element.city.isNullOrEmpty() && element.city?.length == 7) {
                        uploadItems.add(
                            OfflineUploadItem(
                                type = "CK",
                                tempId = element.formId ?: "",
                                wardItem = null,
                                cityItem = CityItem(
                                    element.city!!.toInt(),
                                    element.cityTitle,
                                ),
                                state = "",
                                lga = "",
                                wardRaw = element.ward ?: "",
                            )
                        )
                    }
                }
            }
        }

        if (uploadItems.isNotEmpty()) {
            Logger.logDebug("SchoolFinalize 1111111 : ${Gson().toJson(viewModel.getDraft())}")

            Logger.logDebug("SchoolFinalize Uploading Ward city required : ${uploadItems.size}")
            Logger.logDebug("SchoolFinalize Uploading items : ${Gson().toJson(uploadItems)}")

            // The dialog stays open until the wardCityPendingDraft observer receives a result.
            showPendingDialog()
            viewModel.uploadWardCityList(uploadItems)

        } else {
            Logger.logDebug("SchoolFinalize Ward city upload required False ")
            Logger.logDebug("SchoolFinalize direct 1111111 : ${Gson().toJson(viewModel.getDraft())}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadEnrollmentInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Observers are registered before buildUploadList(), so the ward and city upload has a
        // listener before it starts.
        observeViewModel()
        // Runs on every onCreate, including recreation, so any draft values still 7 characters
        // long are queued again.
        buildUploadList()
        setButtonListeners()
    }

    /**
     * Created during construction on the main thread, so messages are handled on the main looper.
     * Each obj is the boxed Int sent by finishUpload().
     */
    private val handler = Handler { message ->
        val percentage = message.obj as Int
        // Progress updates are dropped once the activity is finishing.
        if (!isFinishing) {
            binding.freshDownload.upDateProgress(percentage)
            when (message.what) {

            }
        }
        // Returning true marks the message as handled.
        true
    }
}
