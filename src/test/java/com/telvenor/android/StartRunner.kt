package com.telvenor.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvenor.android.presentation.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host of the app's start (not a test of a job): Robolectric creates MyApplication from the
 * manifest, the launcher activity starts against the stub server, and each activity it goes on to
 * start is started in turn. Every screen's class and the texts it shows are printed.
 * Run: mvn -B -q test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner::class)
class StartRunner : AppTestBase() {

    @Test
    fun startFromTheLauncher() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        for (step in 1..10) {
            val next = try {
                waitFor(15_000) { shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing }
                shadowOf(activity).nextStartedActivity
            } catch (e: IllegalStateException) {
                null
            }
            println("[start] ${activity.javaClass.name}: ${texts(activity.window.decorView).joinToString(" | ")}")
            if (next == null) break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
