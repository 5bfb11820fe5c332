package com.telvenor.android.locations

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvenor.android.AppTestBase
import com.telvenor.android.MyApplication
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.myeoapp.R
import org.junit.After
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * What the location and download tests share: tapping what a screen shows, reading it back, the
 * network switched off, and a state's schools downloaded as More → School download does it.
 * The tall screen keeps every row of the More menu laid out.
 */
@Config(qualifiers = "h2000dp")
abstract class LocationsTestBase : AppTestBase() {

    @After
    fun firstTab() {
        // a started draft leaves the next Home on the enrolment tab
        MyApplication.launchCount = 0
    }

    /** The app's Room DAO, as Koin hands it to the repositories. */
    protected fun dao(): AppDao = GlobalContext.get().koin.get()

    /** Robolectric's network off: no active network, so the app reads Room only. */
    protected fun offline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    /** Runs the main looper's work due within [ms] (delayed closes); false, so waitFor goes on. */
    protected fun idleFor(ms: Long): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        return false
    }

    /** Opens a bottom tab of Home as a tap on it does. */
    protected fun HomeActivity.tab(item: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
        idleFor(50)
    }

    /**
     * More → School download → [state]: a state with no stored schools opens the download screen,
     * which pages its schools into Room and closes; its result goes back to the state list.
     */
    protected fun downloadState(home: HomeActivity, state: String) {
        home.tab(R.id.bottom_nav_more)
        clickText(home, "School download")
        clickText(home, state)
        finishDownload(home)
    }

    /** Lets the download screen Home started run to its close, and hands its result back. */
    protected fun finishDownload(home: HomeActivity) {
        val download = follow(home, CommonSelectionActivity::class.java)
        waitFor { download.isFinishing || idleFor(1000) }
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idleFor(50)
    }

    /** Taps the shown text, or the row holding it, once it shows. */
    protected fun clickText(activity: Activity, text: String) {
        var found: View? = null
        waitFor { idleFor(50); find(activity.window.decorView, text).also { found = it } != null }
        var view = found!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idleFor(50)
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The texts a view and its visible children show, in order. */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Title and count of each row of the list screen on top of Home. */
    protected fun rows(home: HomeActivity): List<String> {
        val list = home.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
            .findViewById<ViewGroup>(R.id.recyclerView)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }
}
