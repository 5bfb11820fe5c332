package com.telvenor.android.pupils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.android.presentation.schoolfinalize.activities.StateSelectionActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24: Students tab → state → school for pupils → Validate keeps the school as the pupils' draft. */
@RunWith(RobolectricTestRunner::class)
class PickSchoolTest : PupilsTestBase() {

    @Test
    fun pickThePupilsSchool() {
        val home = startHome()
        val hub = studentsTab(home)
        hub.view!!.findViewById<View>(R.id.edStateName).performClick()
        val states = openForResult(home, StateSelectionActivity::class.java)
        tapRow(states.findViewById<RecyclerView>(R.id.recyclerView), "Savanna")
        handBack(home, states)

        hub.view!!.findViewById<View>(R.id.edSchoolTitle).performClick()
        val schools = openForResult(home, CommonSelectionActivity::class.java)
        tapRow(schools.findViewById<RecyclerView>(R.id.recyclerView), "Stone Gate Community School")
        handBack(home, schools)

        hub.view!!.findViewById<View>(R.id.btnValidate).performClick()
        answerDialog()
        waitFor { Prefs.getString("draft_finalize_student", "").isNotEmpty() }
        assertEquals("SV12001", Gson().fromJson(Prefs.getString("draft_finalize_student", ""), SchoolItem::class.java).schoolCode)
        assertEquals(View.VISIBLE, hub.view!!.findViewById<View>(R.id.nlStudentContent).visibility)
    }
}
