/*
 * Hosts a four-tab form for editing an existing student. Once the activity is created, it starts
 * observing the view model, sets the view model's base directory, and, if a "student_qr" argument
 * is present, shows progress and asks the view model to load that student. When a non-null student
 * arrives, it is stored as currentStudent and only then is the tab pager built. Leaving is tracked
 * through exitConfirmed, which the confirm dialog or a successful update sets to true just before
 * calling onBackPressed; isExitConfirmed exposes this flag.
 */
package com.telvenor.android.presentation.students.addstudent

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.telvenor.android.binding.StudentTabsBinding
import com.telvenor.android.model.Student
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showConfirmDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class EditStudentBaseFragment : BaseFragment() {

    private lateinit var binding: StudentTabsBinding
    val studentViewModel by viewModel<StudentViewModel>()
    private var adapter: FormPagerAdapter? = null
    /**
     * Starts false. It is set to true by confirming the exit dialog or by a successful update, and
     * set back to false when the dialog is cancelled.
     */
    private var exitConfirmed = false

    private fun setupViewPager() {
        // This runs on every non-null student emission, so each one replaces the previous adapter.
        // The !! on context throws if the fragment is detached.
        adapter = FormPagerAdapter(context!!, childFragmentManager)
        binding.viewPager.adapter = adapter
        // A limit of 4 covers every other tab of the four, so all tab fragments stay created while
        // the user switches between them.
        binding.viewPager.offscreenPageLimit = 4

        // The tab labels come from FormPagerAdapter.getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupToolbar() {
        binding.includedToolbar.tvTitle.text = getString(R.string.update_student)
        binding.includedToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.includedToolbar.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }

    private fun onNavigationClick(view: View) {
        // The toolbar back arrow goes through the activity's normal back handling, the same path
        // as the system back button.
        activity?.onBackPressed()
    }

    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        // The flag is set before onBackPressed so that isExitConfirmed already returns true while
        // that back press is handled.
        setExitConfirmed(true)
        activity?.onBackPressed()
    }

    private fun onExitCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        setExitConfirmed(false)
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they stop receiving data when the
        // fragment's view is destroyed.
        getViewModel().studentByQr.observe(viewLifecycleOwner, Observer { data ->
            onStudentChanged(data)
        })

        getViewModel().insertStatus.observe(viewLifecycleOwner, Observer { data ->
            onUpdateResult(data)
        })
    }

    private fun onStudentChanged(student: Student?) {
        // A null student is ignored, and the progress indicator stays visible.
        if (student == null) return

        hideProgress()
        studentViewModel.currentStudent = student

        Logger.logDebug("StudentItem Base : ${Gson().toJson(studentViewModel.currentStudent!!)}")

        setupViewPager()
    }

    private fun onUpdateResult(status: Boolean?) {
        hideProgress()

        // Only true continues. For null, status?.not() is null and ?: true makes it return. For
        // false, not() gives true and it returns. For true, not() gives false and execution
        // continues.
        if (status?.not() ?: true) return

        activity?.let {
            showAlertToast(it, getString(R.string.update_student_success))
        }

        setExitConfirmed(true)
        activity?.onBackPressed()
    }

    private fun initialize() {
        observeViewModel()

        // Both branches build the same path: a folder named after the app inside the app-specific
        // external Documents directory.
        val dir =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                File(activity!!.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    getString(R.string.app_name))
            else File(activity!!.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                getString(R.string.app_name))

        // mkdir creates only this last folder; its parent comes from getExternalFilesDir.
        if (!dir.exists()) dir.mkdir()

        Logger.logDebug("StudentItem Student dir created : ${dir.absolutePath}")

        studentViewModel.baseDir = dir

        // Without this argument nothing here starts a load, so the pager is not built from this
        // path.
        if (arguments?.containsKey("student_qr") == true) {
            val qr = arguments?.getString("student_qr")
            showProgress()
            // A null QR value is passed as an empty string.
            studentViewModel.loadStudentByQr(qr ?: "")
        }

        setupToolbar()
    }

    fun setExitConfirmed(confirmed: Boolean) {
        this.exitConfirmed = confirmed
    }

    /**
     * OK leads to onExitConfirmed, which confirms the exit and presses back; Cancel leads to
     * onExitCancelled, which dismisses the dialog and clears the flag.
     */
    fun showBackPressDialog() {
        activity?.let {
            showConfirmDialog(
                context = it,
                title = getString(R.string.app_name),
                message = getString(R.string.back_press_validation),
                positiveText = getString(R.string.ok),
                positiveListener = {dialog, which -> onExitConfirmed(dialog, which) },
                negativeText = getString(R.string.cancel),
                negativeListener = {dialog, which -> onExitCancelled(dialog, which) }
            )
        }
    }

    /**
     * initialize runs here because by now onCreateView has set up the binding and
     * viewLifecycleOwner exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StudentTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Logger.logDebug("FragmentDestroy : onDestroy")
        forceGarbageCollect()
        super.onDestroy()
    }

    override fun getViewModel() = studentViewModel

    fun isExitConfirmed() = exitConfirmed

    /**
     * This is an inner class so that its getString calls resolve through the enclosing fragment.
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED.
     */
    inner class FormPagerAdapter(private val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getPageTitle(position: Int): CharSequence? {
            // Any position outside 0 to 3 falls back to the app name as its title.
            var title = context.getString(R.string.app_name)
            var tabTitle = when (position) {
                0 -> {
                    getString(R.string.step1_basic_info)
                }

                1 -> {
                    getString(R.string.step2_badic_bio)
                }

                2 -> {
                    getString(R.string.step3_primary_care_first)
                }

                3 -> {
                    getString(R.string.step4_primary_care_second)
                }
                else -> {title}
            }
            return tabTitle
        }

        override fun getItem(position: Int): Fragment {
            // Positions 0 to 3 each create a new tab fragment. Any other position leaves this
            // null, and the !! below throws.
            var fragment: BaseFragment?= null
            when (position) {
                0 -> {
                    fragment = StudentFormFragment()
                }
                1 -> {
                    fragment = EditStudentBioFragment()
                }
                2 -> {
                    fragment = EditStudentBioFragment2()
                }
                3 -> {
                    fragment = StudentBioFragment()
                }
                else -> {}
            }
            return fragment!!
        }

        override fun getCount(): Int {
            // This count must match the cases handled in getPageTitle and getItem.
            return 4
        }
    }
}
