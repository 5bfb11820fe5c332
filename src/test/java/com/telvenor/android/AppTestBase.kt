package com.telvenor.android

import android.Manifest
import android.os.Looper
import android.provider.Settings
import androidx.work.impl.WorkManagerImpl
import com.telvenor.android.presentation.core.BottomNavActivity
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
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
        BottomNavActivity.isShowing = false
        System.clearProperty("myeo.server")
        server.stop()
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

    companion object {
        const val DEVICE_ID = "a1b2c3d4e5f60718"
        const val AGENT_PHONE = "08030000001"
        const val AGENT_PIN = "123456"
    }
}
