package com.telvenor.android.pupils

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.AppTestBase
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.schooldownload.StudentFragment
import com.telvenor.myeoapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the pupil jobs share: Home on the Students tab, rows picked from lists, results handed back. */
abstract class PupilsTestBase : AppTestBase() {

    /** The school of the seed that the pupils' tests enrol in (no fingerprints required). */
    protected val school = SchoolItem(schoolId = 503, schoolTitle = "Stone Gate Community School", schoolState = "",
        stateTitle = "", schoolLga = "", schoolWard = "", schoolCity = "", schoolCode = "SV12001")

    /** The state J24 leaves: the pupils' school chosen and validated. */
    @org.junit.Before fun logs() { org.robolectric.shadows.ShadowLog.stream = System.out }

    protected fun keepSchoolDraft() {
        Prefs.putString("draft_finalize_student", Gson().toJson(school))
    }

    protected fun studentsTab(home: HomeActivity): StudentFragment {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_astudent
        waitFor { home.supportFragmentManager.findFragmentById(R.id.container) is StudentFragment }
        return home.supportFragmentManager.findFragmentById(R.id.container) as StudentFragment
    }

    /** Taps [text] in a row of [list], once the list shows it. */
    protected fun tapRow(list: RecyclerView, text: String) {
        waitFor { list.layout(0, 0, 480, 4000); textView(list, text) != null }
        textView(list, text)!!.performClick()
    }

    protected fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** Starts the activity of [type] that [host] asked for a result from (earlier starts are passed over). */
    protected fun <T : Activity> openForResult(host: Activity, type: Class<T>): T {
        waitFor {
            while (shadowOf(host).peekNextStartedActivityForResult()?.intent?.component?.className.let { it != null && it != type.name })
                shadowOf(host).nextStartedActivityForResult
            shadowOf(host).peekNextStartedActivityForResult() != null
        }
        return Robolectric.buildActivity(type, shadowOf(host).peekNextStartedActivityForResult().intent).setup().get()
    }

    /** Hands the result [done] finished with back to [host], which started it for a result. */
    protected fun handBack(host: Activity, done: Activity) {
        val request = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(request.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }

    /** Answers the app's latest dialog with its [button] (DialogInterface.BUTTON_POSITIVE …). */
    protected fun answerDialog(button: Int = DialogInterface.BUTTON_POSITIVE) {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
