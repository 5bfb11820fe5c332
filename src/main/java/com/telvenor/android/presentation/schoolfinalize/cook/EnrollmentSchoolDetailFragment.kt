package com.telvenor.android.presentation.schoolfinalize.cook

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.EnrollmentSchoolDetailBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentSchoolDetailActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentViewModel
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The finalize hub: the draft school with one card per section, each with its status, and the
 * finalize and clear-draft buttons. HomeActivity shows it on the fourth tab and
 * EnrollmentSchoolDetailActivity as its first screen; both open the sections by the same codes.
 */
class EnrollmentSchoolDetailFragment : BaseFragment() {

    private lateinit var binding: EnrollmentSchoolDetailBinding

    @get:JvmName("viewModelInstance")
    private val viewModel: EnrollmentViewModel by sharedViewModel()

    override fun getViewModel(): EnrollmentViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnrollmentSchoolDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.toolbarMain.tvTitle.text = getString(R.string.fin_finalize_school)

        binding.cvSchoolInfo.setOnClickListener { openSection(1) }
        binding.cvHeadTeacherInfo.setOnClickListener { openSection(2, SchoolInfoFragment.HEAD_TEACHER) }
        binding.cvSchoolRepresentInfo.setOnClickListener { openSection(3, SchoolInfoFragment.SCHOOL_REP) }
        binding.cvSbmcInfo.setOnClickListener { openSection(4, SchoolInfoFragment.SCHOOL_SBMC) }
        binding.cvCookInfo.setOnClickListener { openSection(5) }
        binding.cvComments.setOnClickListener { showCommentDialog() }
        binding.btnFinalize.setOnClickListener { finalizeSchool() }
        binding.btnClearDraft.setOnClickListener { confirmClearDraft() }

        refreshOnResume()
    }

    /**
     * Reads the draft again and shows each section's status. The hosts call this when a section
     * screen above it is popped.
     */
    fun refreshOnResume() {
        viewModel.loadDraft()
        val draft = viewModel.draftSchool

        // The binding hands out the llNoDataFound view under this field; it tells that no school
        // draft has been started.
        if (draft == null) {
            makeVisible(binding.llControlBeforeStart)
            makeGone(binding.schoolContent)
            return
        }
        makeGone(binding.llControlBeforeStart)
        makeVisible(binding.schoolContent)

        binding.tvSchoolName.text = draft.schoolItem?.schoolTitle ?: ""
        binding.tvSchoolCode.text = String.format(getString(R.string.fin_school_code), draft.schoolItem?.schoolCode ?: "")
        binding.tvSchoolStatus.text = String.format(getString(R.string.fin_school_status), draft.schoolItem?.schoolStatus ?: "")
        binding.tvStateName.text = draft.schoolItem?.stateTitle ?: ""

        showStatus(binding.ivStatusSchoolDetail, draft.hasRequiredFields())
        showStatus(binding.ivStatusHeadTeacher, draft.schoolHeadTeacher?.isScfpBenefitValid() == true)
        showStatus(binding.ivStatusSchoolRep, draft.school_rep?.isRequiredFieldsFilled() == true)
        showStatus(binding.ivStatusSchoolSbmc, draft.school_sbmc?.isRequiredFieldsFilled() == true)
        showStatus(binding.ivStatusSchoolCooks, draft.areCooksValid())
        showStatus(binding.ivStatusSchoolComment, !draft.school_comments.isNullOrEmpty())
    }

    private fun isDraftComplete(): Boolean {
        val draft = viewModel.draftSchool ?: return false
        return draft.hasRequiredFields() &&
                draft.schoolHeadTeacher?.isScfpBenefitValid() == true &&
                draft.school_rep?.isRequiredFieldsFilled() == true &&
                draft.school_sbmc?.isRequiredFieldsFilled() == true &&
                draft.areCooksValid() &&
                !draft.school_comments.isNullOrEmpty()
    }

    private fun showStatus(view: AppCompatImageView, complete: Boolean) {
        view.setImageResource(if (complete) R.drawable.ic_status_complete else R.drawable.ic_status_error)
    }

    /**
     * Codes as HomeActivity.showFragment and EnrollmentSchoolDetailActivity.showScreen read them;
     * the person screens (2, 3, 4) learn which person they edit from screen_type.
     */
    private fun openSection(code: Int, screenType: String? = null) {
        val bundle = Bundle()
        if (screenType != null) bundle.putString("screen_type", screenType)
        when (activity) {
            is HomeActivity -> (activity as HomeActivity).showFragment(code, bundle)
            is EnrollmentSchoolDetailActivity -> (activity as EnrollmentSchoolDetailActivity).showScreen(code, bundle)
        }
    }

    private fun showCommentDialog() {
        val dialog = SchoolCommentDialog { refreshOnResume() }
        val bundle = Bundle()
        bundle.putString("school_comments", viewModel.draftSchool?.school_comments ?: "")
        dialog.arguments = bundle
        dialog.show(parentFragmentManager, SchoolCommentDialog::class.java.simpleName)
    }

    /**
     * Every section must be complete before the upload screen opens.
     */
    private fun finalizeSchool() {
        if (!isDraftComplete()) {
            activity?.showCustomToast(getString(R.string.fin_complete_all_sections))
            return
        }
        startFragmentOptionally(ScreenNavigator.createUploadEnrollmentInfoIntent(activity!!))
    }

    private fun confirmClearDraft() {
        activity?.showDialog(getString(R.string.app_name), getString(R.string.fin_clear_draft_warning),
            getString(R.string.ok), DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                Prefs.putString("draft_finalize_school", "")
                Prefs.putString("no_fingerprint_school", "")
                refreshOnResume()
            },
            getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }
}
