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
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.activities.SchoolDetailActivity
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J15: More → School download pages a state's schools into Room; its places are then browsed offline. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SchoolDownloadTest : AppTestBase() {

    @Test
    fun downloadsAStateThenBrowsesItsPlacesOffline() {
        server.store().schoolPageSize = 3
        val home = startHome()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_more
        clickText(home, "School download")
        clickText(home, "Savanna")

        // a state with no stored schools opens the download screen, which pages through them
        val download = follow(home, CommonSelectionActivity::class.java)
        waitFor { download.isFinishing || idleFor(1000) }
        assertEquals(4, dao().getSchoolsByState("1").orEmpty().size)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        offline()
        clickText(home, "Savanna")
        assertEquals(listOf("Hilltop 2", "Riverbend 2"), rows(home))
        clickText(home, "Riverbend")
        assertEquals(listOf("Riverbend North 1", "Riverbend South 1"), rows(home))
        clickText(home, "Riverbend North")
        assertEquals(listOf("Mill Town 1"), rows(home))
        clickText(home, "Mill Town")
        assertEquals(listOf("Mill Town Primary School SV11001"), rows(home))
        clickText(home, "Mill Town Primary School")

        val detail = follow(home, SchoolDetailActivity::class.java)
        assertTrue(texts(detail.window.decorView).contains("Mill Town Primary School"))
    }

    private fun dao(): AppDao = GlobalContext.get().koin.get()

    private fun offline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    /** Runs delayed work (the screen closes a second after its toast); false so waitFor goes on. */
    private fun idleFor(ms: Long): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        return false
    }

    /** Title and count of each row of the list screen on top of Home. */
    private fun rows(home: HomeActivity): List<String> {
        val list = home.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
            .findViewById<ViewGroup>(R.id.recyclerView)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /** Taps the shown text (or the row holding it) on the screen on top. */
    private fun clickText(activity: Activity, text: String) {
        lateinit var found: View
        waitFor { idleFor(50); find(activity.window.decorView, text)?.also { found = it } != null }
        var view = found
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

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
