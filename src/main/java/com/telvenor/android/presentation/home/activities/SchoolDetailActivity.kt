/*
 * Shows one school passed in the intent extras and lets the user start its submission. The school
 * is read from the extras under SchoolItem's simple class name, and then the toolbar, the detail
 * text and the button listener are set up. Tapping the button checks the "draft_finalize_school"
 * preference. Once finalizeSchool has stored a draft there, later taps only show the draft
 * warning. finalizeSchool saves the request and the school as JSON in Prefs and then starts the
 * home screen.
 */
package com.telvenor.android.presentation.home.activities

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.ActivitySchoolDetailBinding
import com.telvenor.android.model.FinalizeSchoolRequest
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.startScreen
import com.telvenor.myeoapp.R
import com.pixplicity.easyprefs.library.Prefs

class SchoolDetailActivity : BottomNavActivity() {

    private var school: SchoolItem? = null
    private val binding by lazy { ActivitySchoolDetailBinding.inflate(layoutInflater) }

    /**
     * No view model is handed to BottomNavActivity here.
     */
    override fun getErrorViewModel() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initFromIntent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initFromIntent() {
        val bundle = intent?.extras
        if (bundle != null) {
            // Without this extra, school stays null and bindSchoolDetails leaves the views
            // untouched. A later finalize then sends the text "null" as the school id.
            if (bundle.containsKey(SchoolItem::class.java.simpleName)) {
                school = bundle.getParcelable(SchoolItem::class.java.simpleName)
            }
        }
        binding.apply {
            setupToolbar(
                llToolbarMain.toolbar,
                title = getString(R.string.app_name),
                withBackButton = true,
                textColor = Color.WHITE,
                backgroundColor = ContextCompat.getColor(
                    this@SchoolDetailActivity,
                    R.color.colorPrimary
                )
            )
            bindSchoolDetails()
            setupClickListeners()
        }
    }


    private fun setupClickListeners() {
        binding.apply {
            btnStartSubmission.setOnClickListener {
                onSubmitClicked()
            }
        }
    }

    private fun onSubmitClicked() {
        // If Prefs holds an empty string for "draft_finalize_school", the user is asked to
        // confirm. Any other value shows only the draft warning, and finalizeSchool is never
        // reached from here.
        val finalizedSchool = Prefs.getString("draft_finalize_school", "")
        if (finalizedSchool.isEmpty()) {
            showAlertDialog(
                title = getString(R.string.app_name),
                message = getString(R.string.school_confirmation),
                positiveText = getString(R.string.str_continue),
                onClick = this::finalizeSchool,
                negativeText = getString(R.string.cancel),
                onNegative = this::cancelDialog
            )
        } else {
            showAlertDialog(
                title = getString(R.string.app_name),
                message = getString(R.string.draft_warning),
                positiveText = getString(R.string.ok),
                onClick = this::dismissWarning
            )
        }
    }

    /**
     * Takes the (dialog, which) pair of a dialog click callback so it can be passed as
     * this::finalizeSchool; which is not used.
     */
    private fun finalizeSchool(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        // school?.schoolId.toString() yields the string "null" when school is null, because
        // Kotlin's toString accepts a null receiver.
        val request = FinalizeSchoolRequest(
            "",
            "YOUR_SCHOOL_FORM_ID",
            "YOUR_SCHOOL_FORM_KEY",
            school?.schoolId.toString()
        )
        request.schoolItem = school
        val bundle = Bundle()
        bundle.putParcelable(FinalizeSchoolRequest::class.simpleName, request)
        // Storing the request makes "draft_finalize_school" non-empty, which sends every later
        // submit tap in onSubmitClicked to the draft warning.
        Prefs.putString("draft_finalize_school", Gson().toJson(request))
        // The school itself is kept as JSON under its own key, next to the request.
        Prefs.putString("draft_finalize_school_student", Gson().toJson(school))

        MyApplication.launchCount = 3

        // Both drafts are already in Prefs when the home screen is started.
        val intent = ScreenNavigator.createHomeIntent(this, true)
        startScreen(intent)
    }


    /**
     * Both dismiss-only callbacks keep the (dialog, which) shape that showAlertDialog's handlers
     * expect; which is unused.
     */
    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun dismissWarning(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Fills the views only when a school was read from the intent; otherwise the layout keeps its
     * defaults.
     */
    private fun bindSchoolDetails() {
        school?.let {
            binding.apply {
                tvSchoolName.text = it.schoolTitle
                // The school_code and school_status resources are used as format strings, with the
                // code and the status text as their arguments.
                tvSchoolCode.text = String.format(getString(R.string.school_code), it.schoolCode)
                tvSchoolStatus.text =
                    String.format(getString(R.string.school_status), it.getStatusText())


                // Builds the location line from state, LGA, ward and city, in that order, skipping
                // null or empty parts. For example, state "Kano", LGA null, ward "Ward 3" and city
                // "" give "Kano, Ward 3". When every part is missing, the line is empty.
                val addresses = mutableListOf<String>()

                if (!it.stateTitle.isNullOrEmpty()) {
                    addresses.add(it.stateTitle.orEmpty())
                }

                if (!it.lgaTitle.isNullOrEmpty()) {
                    addresses.add(it.lgaTitle.orEmpty())
                }

                if (!it.wardTitle.isNullOrEmpty()) {
                    addresses.add(it.wardTitle.orEmpty())
                }

                if (!it.cityTitle.isNullOrEmpty()) {
                    addresses.add(it.cityTitle.orEmpty())
                }

                tvStateName.text = addresses.joinToString(", ")

            }
        }
    }

}
