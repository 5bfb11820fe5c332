package com.telvenor.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.core.fingerprint.FingerprintReader
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.myeoapp.R
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * What every test of the app shares: the app as the manifest starts it (MyApplication with Koin),
 * pointed at a fresh stub server, on a device with an id and the runtime permissions granted.
 */
abstract class AppTestBase {

    protected lateinit var server: StubServer
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("myeo.server", server.baseUrl())
        // the host's part: androidx.startup's provider initialises WorkManager on a device, not here
        WorkManager.initialize(app, Configuration.Builder().build())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    @After
    fun stopApp() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        // FileProvider keeps each authority's roots in a static cache: the next test has other dirs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // initialize keeps its first instance (the first test's app) unless this one is cleared too
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // its constraint trackers too watch the first app that ran work (its network, its battery)
        androidx.work.impl.constraints.trackers.Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        BottomNavActivity.isShowing = false
        System.clearProperty("myeo.server")
        server.stop()
    }

    /** The device as an activation leaves it: known to the server under this agent. */
    protected fun registerDevice() {
        server.store().registerDevice(DEVICE_ID, "101")
    }

    /** Signs the seed agent in through the login screen; returns the intent it starts (Home). */
    protected fun signIn(): Intent {
        registerDevice()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etMobile).setText(AGENT_PHONE)
        login.findViewById<EditText>(R.id.etPin).setText(AGENT_PIN)
        login.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        return shadowOf(login).nextStartedActivity
    }

    /** Signs in and opens Home as the login screen does. */
    protected fun startHome(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, signIn()).setup().get()

    /** The activity that [from] started last, started in turn. */
    protected fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity
        check(next.component?.className == type.name) { "started ${next.component?.className}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Runs the main looper until [done] holds, while the app's background work goes on. */
    protected fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Home's More tab, then the menu item titled [title]; returns the screen it opens. */
    protected fun openMore(home: HomeActivity, title: Int): Fragment {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_more
        waitFor { (home.findViewById<RecyclerView?>(R.id.menuList)?.childCount ?: 0) > 0 }
        val menu = home.findViewById<RecyclerView>(R.id.menuList)
        val items = (0 until menu.childCount).map { menu.getChildAt(it) }
        items.first { it.findViewById<TextView>(R.id.tvTitle).text == home.getString(title) }
            .findViewById<View>(R.id.container).performClick()
        waitFor { top(home).view != null && top(home).javaClass.simpleName != "HomeMenuFragment" }
        return top(home)
    }

    /** Until the older driver's reader has ended: it runs until the finger is lifted, and a connect meanwhile starts no new scan. */
    protected fun waitForReaderToEnd() =
        waitFor { Thread.getAllStackTraces().keys.none { t -> t.stackTrace.any { it.className == FingerprintReader::class.java.name } } }

    /** The screen on top of Home's container, if any yet. */
    protected fun screen(home: HomeActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.container)

    /** The screen on top of Home's container. */
    protected fun top(home: HomeActivity): Fragment = screen(home)!!

    companion object {
        const val DEVICE_ID = "a1b2c3d4e5f60718"
        const val AGENT_PHONE = "08030000001"
        const val AGENT_PIN = "123456"
    }
}
