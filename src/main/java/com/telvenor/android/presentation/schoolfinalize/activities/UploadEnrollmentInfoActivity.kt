/*
 * Runs the final upload screen for a drafted school. Six sections (school detail, head teacher,
 * school rep, SBMC, cooks, comments) each pair a label that starts the view model upload with an
 * observer that turns the result into a done or retry state. On first creation, draft entries
 * whose ward or city hold 7-character values are sent through uploadWardCityList, and the ids that
 * come back are written into viewModel.draftSchool. A successful comments upload leads to
 * finishUpload, which clears saved preference keys, deletes files under filesDir, deletes wards
 * and cities through the view model and animates the completion bar from a background thread via
 * handler. The uploadFinished flag, seeded from isCommentsDone, keeps that one-time cleanup and
 * animation from running a second time.
 */
package com.telvenor.android.presentation.schoolfinalize.activities

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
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
 * Holds no upload state of its own apart from uploadFinished; each section's done flag lives in
 * the view model, so it outlasts activity recreation.
 */
class UploadEnrollmentInfoActivity : BottomNavActivity() {

    private lateinit var binding: ActivityUploadEnrollmentInfoBinding

    /**
     * Injected through Koin's viewModel delegate. The same instance is returned from
     * getErrorViewModel and is observed in observeViewModel.
     */
    private val viewModel: EnrollmentViewModel by viewModel()

    /**
     * Becomes true the first time finishUpload runs, or at creation when comments were already
     * done. Once true, finishUpload skips the toast, the animation and the cleanup, and only sets
     * progress to 100.
     */
    private var uploadFinished = false

    /**
     * Gives the base activity the same view model instance that this screen observes.
     */
    override fun getErrorViewModel(): EnrollmentViewModel = viewModel

    // ─── Setup ────────────────────────────────────────────────────────────────

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.app_name)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        // The toolbar arrow goes through onBackPressed, so it behaves the same as the system back
        // action.
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    // ─── Observers ────────────────────────────────────────────────────────────

    private fun observeViewModel() {

        // School detail
        viewModel.schoolDetailResult.observe(this) { result ->
            if (result == null) return@observe
            // The flag is stored before updateDetailStatus runs, because that method reads the
            // flag and not the result. A null message yields an empty toast on the next line.
            viewModel.isSchoolDetailDone = result.isStatus()
            if (!result.isStatus()) showCustomToast(this, result.message ?: "")
            updateDetailStatus()
        }

        // Head teacher
        viewModel.headTeacherResult.observe(this) { result ->
            if (result == null) return@observe
            // Same pattern as the school detail observer: store the flag first, then redraw from
            // it.
            viewModel.isHeadTeacherDone = result.isStatus()
            if (!result.isStatus()) showCustomToast(this, result.message ?: "")
            updateHeadTeacherStatus()
        }

        // School rep
        viewModel.schoolRepResult.observe(this) { result ->
            if (result == null) return@observe
            // Same pattern, with the flag and views for the school rep section.
            viewModel.isSchoolRepDone = result.isStatus()
            if (!result.isStatus()) showCustomToast(this, result.message ?: "")
            updateRepInfoStatus()
        }

        // SBMC
        viewModel.sbmcResult.observe(this) { result ->
            if (result == null) return@observe
            // Same pattern, with the flag and views for the SBMC section.
            viewModel.isSbmcDone = result.isStatus()
            if (!result.isStatus()) showCustomToast(this, result.message ?: "")
            updateSbmcStatus()
        }

        // Cook info
        viewModel.cooksResult.observe(this) { result ->
            if (result == null) return@observe
            // Same pattern, with the flag and views for the cook section.
            viewModel.isCooksDone = result.isStatus()
            if (!result.isStatus()) showCustomToast(this, result.message ?: "")
            updateCookInfoStatus()
        }

        // Comments; a successful upload finishes the whole flow
        viewModel.commentsResult.observe(this) { result ->
            if (result == null) return@observe
            // Only this section's success moves the screen to the completion view; success of the
            // other five sections changes only their own rows.
            viewModel.isCommentsDone = result.isStatus()

            if (result.isStatus()) {
                // LiveData hands its current value to a newly attached observer. After recreation
                // the stored success therefore arrives again, with uploadFinished already true
                // from onCreate. In that case the toast is skipped and finishUpload only fills the
                // bar to 100.
                if (!uploadFinished) showAlertToast(this, "Upload completed")
                finishUpload()
            } else {
                showCustomToast(this, result.message ?: "")
            }
            updateCommentStatus()
        }

        // Offline ward/city upload — writes the returned ids back into the draft
        viewModel.wardCityList.observe(this) { result ->
            if (result == null) return@observe
            Logger.logDebug("SchoolFinalize commonWardCityUploadLiveData complete")
            // Closes the dialog opened by showPendingDialog in buildUploadList. This happens for
            // any non-null result, including an empty list.
            dismissProgressDialog()
            // An empty list leaves the draft unchanged.
            if (result.isNotEmpty()) applyReturnedIds(result)
        }
    }

    // ─── Apply IDs from offline upload back to draft ──────────────────────────

    private fun applyReturnedIds(uploadedItems: List<OfflineUploadItem>) {
        // Mutates the draft object held by the view model in place; nothing is saved here. With no
        // draft, only the log line runs.
        val draftItem = viewModel.draftSchool

        if (draftItem != null) {
            uploadedItems.forEach {
                // The type codes match the ones assigned in buildUploadList. Any other code is
                // ignored.
                when (it.type) {
                    "SC" -> {
                        // With both items present, ward and city are replaced together. With only
                        // city_item present, the ward keeps its existing value. With neither, the
                        // school fields are not touched.
                        if (it.ward_item != null && it.city_item != null) {
                            draftItem.school_ward = it.ward_item?.wardId?.toString()
                            draftItem.school_city = it.city_item?.cityId?.toString()
                        } else if (it.city_item != null) {
                            draftItem.school_city = it.city_item?.cityId?.toString()
                        }
                    }
                    "HT" -> draftItem.schoolHeadTeacher?.city = it.city_item?.cityId?.toString()
                    "SR" -> draftItem.school_rep?.city = it.city_item?.cityId?.toString()
                    "CK" -> {
                        // Cooks are matched by formId, and find takes the first match. With
                        // duplicate formIds only the first cook changes; with no match the item is
                        // skipped.
                        val match = draftItem.school_cooks?.find { ck ->
                            ck.formId == it.formId
                        }
                        if (match != null) {
                            if (it.ward_item != null && it.city_item != null) {
                                match.ward = it.ward_item?.wardId?.toString()
                                match.city = it.city_item?.cityId?.toString()
                            } else if (it.city_item != null) {
                                match.city = it.city_item?.cityId?.toString()
                            }
                        }
                    }
                    "SM" -> draftItem.school_sbmc?.city = it.city_item?.cityId?.toString()
                }
            }
        }

        Logger.logDebug(
            "SchoolFinalize direct After setting return ids 1111111 2222222 : ${Gson().toJson(viewModel.draftSchool)}"
        )
    }

    /**
     * Called when the comments upload succeeds.
     */
    private fun finishUpload() {
        // Failures while reading or parsing the saved school are printed and swallowed, so the
        // completion UI below still appears.
        try {
            // Saved draft school from preferences
            val draftFinalizeSchool = Prefs.getString("draft_finalize_school", "")
            Logger.logDebug("draftFinalizeSchool : $draftFinalizeSchool")
            // When the key was never set, the empty default skips parsing. The key is read here
            // before it is cleared further down.
            if (draftFinalizeSchool.isNotEmpty()) {
                val selectedSchool =
                    Gson().fromJson(draftFinalizeSchool, SchoolItem::class.java)
                logSelectedSchool(selectedSchool.schoolId.toString(), selectedSchool.schoolTitle ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Switches from the per-section rows to the completion panel, whichever branch follows.
        binding.llUploadingContent.makeGone()
        binding.llUploadComplete.makeVisible()

        // Repeat calls, such as a redelivered comments result or a repeated comments upload, jump
        // straight to 100 and start no second animation.
        if (uploadFinished) {
            binding.freshDownload.upDateProgress(100)
        } else {
            // Set before the thread starts and before the cleanup, so any later call takes the
            // branch above.
            uploadFinished = true
            // Animates the completion progress from 0 to 100
            Thread {
                for (i in 0..100) {
                    Thread.sleep(50)
                    val mesg = Message.obtain()
                    mesg.obj = i
                    // The background thread must not touch views; the handler runs its callback on
                    // the main thread.
                    handler.sendMessage(mesg)
                }
            }.start()

            // Both keys are reset to empty after the saved school has been read above.
            Prefs.putString("draft_finalize_school", "")
            Prefs.putString("no_fingerprint_school", "")

            // Runs on the main thread and only in the first-finish branch, together with the view
            // model's ward and city deletion.
            deleteStaleFiles()
            viewModel.deleteWardAndCities()
        }

        // Assigned on every call, and each call replaces the previous listener. Proceed sets
        // launchCount to 1 and opens home with clearTask set.
        binding.btnProceed.setOnClickListener {
            MyApplication.launchCount = 1
            startActivityOptionally(this, ScreenNavigator.createHomeIntent(this, clearTask = true))
        }
    }

    private fun logSelectedSchool(schoolId: String, schoolTitle: String) {
        Logger.logDebug("SchoolFinalize finalised school : $schoolId $schoolTitle")
    }

    /**
     * Looks only at the top level of filesDir. Plain files are always deleted. Directories are
     * deleted recursively unless their name contains "student" or "Faqs", and the match is
     * case-sensitive: "students_a" is kept, "Students" is deleted.
     */
    private fun deleteStaleFiles() {
        try {
            val folder = File(filesDir.absolutePath)
            Logger.logDebug("Delete Files: start : ")
            if (folder.exists()) {
                Logger.logDebug("Delete Files: count : ${folder.listFiles().size}")
                // listFiles can return null, for example on an I/O error; the fallback turns that
                // into an empty loop.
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
        // Shows the linear and circular indicators and hides the status icon before the upload.
        // The result comes back through the schoolDetailResult observer, which hides them again.
        binding.lpiSchoolDetail.makeVisible()
        binding.ivStatusSchoolDetail.makeInvisible()
        binding.lpiSchoolDetailCir.makeVisible()
        viewModel.uploadSchoolDetail()
    }

    /**
     * Driven by isSchoolDetailDone. The success icon also needs the LiveData value to report
     * success. On failure the label reads retry, and because the label is also the upload button,
     * tapping it runs startDetailUpload again.
     */
    private fun updateDetailStatus() {
        val done = viewModel.isSchoolDetailDone
        if (done) {
            binding.lpiSchoolDetail.makeInvisible()
            binding.ivStatusSchoolDetail.makeVisible()
            binding.tvUploadSchoolDetail.isSelected = true
            binding.tvUploadSchoolDetail.text = getString(R.string.str_done)
            // With the flag set only from this same result in the observer, this check agrees with
            // the flag on that path.
            if (viewModel.schoolDetailResult.value?.isStatus() == true)
                binding.ivStatusSchoolDetail.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolDetailCir.makeGone()
        } else {
            binding.lpiSchoolDetailCir.makeGone()
            binding.lpiSchoolDetail.makeInvisible()
            binding.tvUploadSchoolDetail.text = getString(R.string.str_retry)
            binding.ivStatusSchoolDetail.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── School Rep ───────────────────────────────────────────────────────────

    private fun startRepInfoUpload() {
        // Same three steps as startDetailUpload, using the school rep views and uploadSchoolRep.
        binding.lpiSchoolRepInfo.makeVisible()
        binding.ivStatusSchoolRep.makeInvisible()
        binding.lpiSchoolRepInfoCir.makeVisible()
        viewModel.uploadSchoolRep()
    }

    /**
     * Mirrors updateDetailStatus, using isSchoolRepDone and schoolRepResult.
     */
    private fun updateRepInfoStatus() {
        val done = viewModel.isSchoolRepDone
        if (done) {
            binding.lpiSchoolRepInfo.makeInvisible()
            binding.ivStatusSchoolRep.makeVisible()
            binding.tvUploadSR.isSelected = true
            binding.tvUploadSR.text = getString(R.string.str_done)
            if (viewModel.schoolRepResult.value?.isStatus() == true)
                binding.ivStatusSchoolRep.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolRepInfoCir.makeGone()
        } else {
            binding.lpiSchoolRepInfoCir.makeGone()
            binding.lpiSchoolRepInfo.makeInvisible()
            binding.tvUploadSR.text = getString(R.string.str_retry)
            binding.ivStatusSchoolRep.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── SBMC ─────────────────────────────────────────────────────────────────

    private fun startSbmcUpload() {
        // Same three steps, using the SBMC views and uploadSbmc.
        binding.lpiSchoolSbmc.makeVisible()
        binding.ivStatusSchoolSbmc.makeInvisible()
        binding.lpiSchoolSbmcCir.makeVisible()
        viewModel.uploadSbmc()
    }

    /**
     * Mirrors updateDetailStatus, using isSbmcDone and sbmcResult.
     */
    private fun updateSbmcStatus() {
        val done = viewModel.isSbmcDone
        if (done) {
            binding.lpiSchoolSbmc.makeInvisible()
            binding.ivStatusSchoolSbmc.makeVisible()
            binding.tvUploadSM.isSelected = true
            binding.tvUploadSM.text = getString(R.string.str_done)
            if (viewModel.sbmcResult.value?.isStatus() == true)
                binding.ivStatusSchoolSbmc.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolSbmcCir.makeGone()
        } else {
            binding.lpiSchoolSbmcCir.makeGone()
            binding.lpiSchoolSbmc.makeInvisible()
            binding.tvUploadSM.text = getString(R.string.str_retry)
            binding.ivStatusSchoolSbmc.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── Head Teacher ─────────────────────────────────────────────────────────

    private fun startHeadTeacherUpload() {
        // Same three steps, using the head teacher views and uploadHeadTeacher.
        binding.lpiSchoolHeadTeacher.makeVisible()
        binding.ivStatusHeadTeacher.makeInvisible()
        binding.lpiSchoolHeadTeacherCir.makeVisible()
        viewModel.uploadHeadTeacher()
    }

    /**
     * Mirrors updateDetailStatus, using isHeadTeacherDone and headTeacherResult.
     */
    private fun updateHeadTeacherStatus() {
        val done = viewModel.isHeadTeacherDone
        if (done) {
            binding.lpiSchoolHeadTeacher.makeInvisible()
            binding.ivStatusHeadTeacher.makeVisible()
            binding.tvUploadHT.isSelected = true
            binding.tvUploadHT.text = getString(R.string.str_done)
            if (viewModel.headTeacherResult.value?.isStatus() == true)
                binding.ivStatusHeadTeacher.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolHeadTeacherCir.makeGone()
        } else {
            binding.lpiSchoolHeadTeacherCir.makeGone()
            binding.lpiSchoolHeadTeacher.makeInvisible()
            binding.tvUploadHT.text = getString(R.string.str_retry)
            binding.ivStatusHeadTeacher.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── Cook Info ────────────────────────────────────────────────────────────

    private fun startCookInfoUpload() {
        // Same three steps, using the cook views and uploadCooks.
        binding.lpiSchoolCookInfo.makeVisible()
        binding.ivStatusSchoolCooks.makeInvisible()
        binding.lpiSchoolCookInfoCir.makeVisible()
        viewModel.uploadCooks()
    }

    /**
     * Mirrors updateDetailStatus, using isCooksDone and cooksResult.
     */
    private fun updateCookInfoStatus() {
        val done = viewModel.isCooksDone
        if (done) {
            binding.lpiSchoolCookInfo.makeInvisible()
            binding.ivStatusSchoolCooks.makeVisible()
            binding.tvUploadCK.isSelected = true
            binding.tvUploadCK.text = getString(R.string.str_done)
            if (viewModel.cooksResult.value?.isStatus() == true)
                binding.ivStatusSchoolCooks.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolCookInfoCir.makeGone()
        } else {
            binding.lpiSchoolCookInfoCir.makeGone()
            binding.lpiSchoolCookInfo.makeInvisible()
            binding.tvUploadCK.text = getString(R.string.str_retry)
            binding.ivStatusSchoolCooks.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── Comments ─────────────────────────────────────────────────────────────

    private fun startCommentUpload() {
        // Same three steps, using the comment views and uploadComments. A success here ends the
        // flow through finishUpload.
        binding.lpiSchoolComment.makeVisible()
        binding.ivStatusSchoolComment.makeInvisible()
        binding.lpiSchoolCommentCir.makeVisible()
        viewModel.uploadComments()
    }

    /**
     * Mirrors updateDetailStatus, using isCommentsDone and commentsResult. The observer calls it
     * after finishUpload, so this row is redrawn even though its panel is already hidden.
     */
    private fun updateCommentStatus() {
        val isCommentsDone = viewModel.isCommentsDone

        if (isCommentsDone) {
            binding.lpiSchoolComment.makeInvisible()
            binding.ivStatusSchoolComment.makeVisible()
            binding.tvUploadComment.isSelected = true
            binding.tvUploadComment.text = getString(R.string.str_done)
            if (viewModel.commentsResult.value?.isStatus() == true)
                binding.ivStatusSchoolComment.setImageResource(R.drawable.icn_cloud_success)
            binding.lpiSchoolCommentCir.makeGone()

        } else {
            binding.lpiSchoolCommentCir.makeGone()
            binding.lpiSchoolComment.makeInvisible()
            binding.tvUploadComment.text = getString(R.string.str_retry)
            binding.ivStatusSchoolComment.setImageResource(R.drawable.icn_cloud_failed)
        }
    }

    // ─── Button listeners ─────────────────────────────────────────────────────

    private fun setButtonListeners() {
        // Each status label is also its section's start and retry button. Clicks stay enabled
        // after success, so tapping a done label uploads that section again.
        binding.tvUploadSchoolDetail.setOnClickListener { startDetailUpload() }
        binding.tvUploadHT.setOnClickListener { startHeadTeacherUpload() }
        binding.tvUploadSR.setOnClickListener { startRepInfoUpload() }
        binding.tvUploadSM.setOnClickListener { startSbmcUpload() }
        binding.tvUploadCK.setOnClickListener { startCookInfoUpload() }
        binding.tvUploadComment.setOnClickListener { startCommentUpload() }
    }

    // ─── Ward/city upload ─────────────────────────────────────────────────────

    // Collects draft entries whose ward/city still hold 7-character offline values
    private fun buildUploadList() {
        // For each draft part, the entry chosen depends on the lengths of its ward and city. Ward
        // "1234567" with city "7654321" gives both items. Ward "12" with city "7654321" gives a
        // city item plus ward_id "12". Ward "1234567" with city "12", or any empty value, gives
        // nothing.
        val uploadItems = arrayListOf<OfflineUploadItem>()
        val draftItem = viewModel.draftSchool

        if (draftItem != null) {
            // The 7-character values must be digits: toInt throws on anything else, and nothing in
            // this method catches it.
            if (!draftItem.school_ward.isNullOrEmpty() && draftItem.school_ward?.length == 7
                && !draftItem.school_city.isNullOrEmpty() && draftItem.school_city?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "SC",
                        formId = draftItem.st_formid ?: "",
                        ward_item = WardItem(
                            draftItem.school_ward!!.toInt(),
                            draftItem.school_ward_title,
                        ),
                        city_item = CityItem(
                            draftItem.school_city!!.toInt(),
                            draftItem.school_city_title,
                        ),
                        state_id = draftItem.school_state ?: "",
                        lga_id = draftItem.school_lga ?: "",
                    )
                )

            } else if (!draftItem.school_ward.isNullOrEmpty() && draftItem.school_ward?.length != 7
                && !draftItem.school_city.isNullOrEmpty() && draftItem.school_city?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "SC",
                        formId = draftItem.st_formid ?: "",
                        ward_item = null,
                        city_item = CityItem(
                            draftItem.school_city!!.toInt(),
                            draftItem.school_city_title,
                        ),
                        state_id = "",
                        lga_id = "",
                        ward_id = draftItem.school_ward ?: "",
                    )
                )
            }

            // Head teacher, rep and SBMC entries are checked on city alone; the lga comes from the
            // same sub-object.
            if (draftItem.schoolHeadTeacher?.city?.isNotEmpty() == true && draftItem.schoolHeadTeacher?.city?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "HT",
                        formId = draftItem.schoolHeadTeacher?.formId ?: "",
                        ward_item = null,
                        city_item = CityItem(
                            draftItem.schoolHeadTeacher!!.city!!.toInt(),
                            draftItem.schoolHeadTeacher!!.cityTitle,
                        ),
                        state_id = "",
                        lga_id = draftItem.schoolHeadTeacher!!.lga ?: "",
                    )
                )
            }

            if (draftItem.school_rep?.city?.isNotEmpty() == true && draftItem.school_rep?.city?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "SR",
                        formId = draftItem.school_rep?.formId ?: "",
                        ward_item = null,
                        city_item = CityItem(
                            draftItem.school_rep!!.city!!.toInt(),
                            draftItem.school_rep!!.cityTitle,
                        ),
                        state_id = "",
                        lga_id = draftItem.school_rep!!.lga ?: "",
                    )
                )
            }

            if (draftItem.school_sbmc?.city?.isNotEmpty() == true && draftItem.school_sbmc?.city?.length == 7) {
                uploadItems.add(
                    OfflineUploadItem(
                        type = "SM",
                        formId = draftItem.school_sbmc?.formId ?: "",
                        ward_item = null,
                        city_item = CityItem(
                            draftItem.school_sbmc!!.city!!.toInt(),
                            draftItem.school_sbmc!!.cityTitle,
                        ),
                        state_id = "",
                        lga_id = draftItem.school_sbmc!!.lga ?: "",
                    )
                )
            }

            // Each cook is tested on its own with the same two cases as the school, so one draft
            // can yield several "CK" items, each with its own formId.
            if (!draftItem.school_cooks.isNullOrEmpty()) {
                draftItem.school_cooks?.forEach { element ->
                    if (!element.ward.isNullOrEmpty() && element.ward?.length == 7
                        && !element.city.isNullOrEmpty() && element.city?.length == 7) {
                        uploadItems.add(
                            OfflineUploadItem(
                                type = "CK",
                                formId = element.formId ?: "",
                                ward_item = WardItem(
                                    element.ward!!.toInt(),
                                    element.wardTitle,
                                ),
                                city_item = CityItem(
                                    element.city!!.toInt(),
                                    element.cityTitle,
                                ),
                                state_id = element.state ?: "",
                                lga_id = element.lga ?: "",
                            )
                        )
                    } else if (!element.ward.isNullOrEmpty() && element.ward?.length != 7
                        && !element.city.isNullOrEmpty() && element.city?.length == 7) {
                        uploadItems.add(
                            OfflineUploadItem(
                                type = "CK",
                                formId = element.formId ?: "",
                                ward_item = null,
                                city_item = CityItem(
                                    element.city!!.toInt(),
                                    element.cityTitle,
                                ),
                                state_id = "",
                                lga_id = "",
                                ward_id = element.ward ?: "",
                            )
                        )
                    }
                }
            }
        }

        // A single batch carries every qualifying item. Results are applied by applyReturnedIds
        // through the wardCityList observer.
        if (uploadItems.isNotEmpty()) {
            Logger.logDebug("SchoolFinalize 1111111 : ${Gson().toJson(viewModel.draftSchool)}")

            Logger.logDebug("SchoolFinalize Uploading Ward city required : ${uploadItems.size}")
            Logger.logDebug("SchoolFinalize Uploading items : ${Gson().toJson(uploadItems)}")

            // The dialog stays open until the wardCityList observer receives a result.
            showPendingDialog()
            // The per-section uploads are not started here; they begin only from the label taps.
            viewModel.uploadWardCityList(uploadItems)

        } else {
            // No dialog is shown in this branch, so there is nothing for the wardCityList observer
            // to dismiss.
            Logger.logDebug("SchoolFinalize Ward city upload required False ")
            Logger.logDebug("SchoolFinalize direct 1111111 : ${Gson().toJson(viewModel.draftSchool)}")
        }
    }

    /**
     * The binding must exist before setupToolbar and the observers touch views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadEnrollmentInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Seeded before the observers attach, so a redelivered comments success after recreation
        // takes the already-finished path.
        uploadFinished = viewModel.isCommentsDone
        observeViewModel()
        // Runs on the first onCreate only; on recreation the upload queued earlier stays with the
        // view model.
        if (savedInstanceState == null) buildUploadList()
        // Listeners are set on every creation, because views from an earlier instance are gone.
        setButtonListeners()
    }

    /**
     * Created during construction on the main thread, so it handles messages on the main looper.
     * It is a field, so it exists before the animation thread in finishUpload uses it.
     */
    private val handler = Handler { message ->
        val percentage = message.obj as Int
        // Once the activity is finishing, for example after Proceed, the remaining animation
        // messages leave the view untouched.
        if (!isFinishing) {
            binding.freshDownload.upDateProgress(percentage)
            when (message.what) {

            }
        }
        // Returning true marks the message as handled by this callback.
        true
    }
}
