package com.telvenor.android.pupils

import android.view.View
import android.widget.TextView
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

    /** Opened again, the pupils' school list comes from the schools held and says how many it lists. */
    @Test
    fun theHeldSchoolListCountsTheSchoolsListed() {
        val home = startHome()
        val hub = studentsTab(home)
        hub.view!!.findViewById<View>(R.id.edStateName).performClick()
        val states = openForResult(home, StateSelectionActivity::class.java)
        tapRow(states.findViewById<RecyclerView>(R.id.recyclerView), "Savanna")
        handBack(home, states)
        hub.view!!.findViewById<View>(R.id.edSchoolTitle).performClick()
        val downloaded = openForResult(home, CommonSelectionActivity::class.java)
        tapRow(downloaded.findViewById<RecyclerView>(R.id.recyclerView), "Stone Gate Community School")
        handBack(home, downloaded)

        hub.view!!.findViewById<View>(R.id.edSchoolTitle).performClick()
        val schools = openForResult(home, CommonSelectionActivity::class.java)
        val list = schools.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.layout(0, 0, 480, 4000); textView(list, "Stone Gate Community School") != null }
        assertEquals(app.getString(R.string.data_found, list.adapter!!.itemCount.toString()),
            schools.findViewById<TextView>(R.id.tvDataFound).text.toString())
    }
}
