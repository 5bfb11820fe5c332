package com.telvenor.android.faq

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.AppTestBase
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.importantmessages.ImportantMessageListFragment
import com.telvenor.android.presentation.home.schooldownload.DifferenceDialog
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.android.presentation.workmanager.DeviceUpdateService
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store

/**
 * J37: Home's start schedules job_call_home; its worker starts DeviceUpdateService, which posts the
 * device state, stores the messages, tells Home of the new ones (J36's popup) and schedules itself.
 */
@RunWith(RobolectricTestRunner::class)
class CallHomeTest : AppTestBase() {

    private val dao get() = GlobalContext.get().koin.get<AppDatabase>().getAppDao()

    @Test
    fun callHomePostsTheDeviceStoresTheMessagesAndShowsThePopup() {
        val home = startHomeAsTheDeviceRunsIt()
        runService(followWorker())
        waitFor { dao.getAllImportantMessages().isNotEmpty() }
        val beat = server.store().heartbeats.single()
        assertEquals(listOf(DEVICE_ID, "DV000001", "2.1"), listOf(beat.s("IMEI"), beat.s("DeviceCode"), beat.s("AppVer")))

        // the seed's interval (60 minutes) schedules the next run
        waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("job_call_home").get().single().state == WorkInfo.State.ENQUEUED }

        // the new message pops up on Home; Cancel opens the message list too
        popup(home).requireView().findViewById<View>(R.id.btnCancel).performClick()
        waitFor { top(home) is ImportantMessageListFragment }
    }

    @Test
    fun onlyMessagesNotStoredBeforePopUp() {
        val home = startHomeAsTheDeviceRunsIt()
        val service = followWorker()
        // the message list's own call-home has stored the seed message
        val list = openMore(home, R.string.important_msgs).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 1 }
        home.onBackPressed()
        runService(service)
        waitFor { dao.getAllImportantMessages().firstOrNull()?.messageRead == "1" }
        assertTrue(home.supportFragmentManager.fragments.none { it is DifferenceDialog })

        server.store().messages.add(Store.Row(server.store().messages[0]).with("message_id", 2))
        runService(service)
        val popup = popup(home)
        assertEquals("1", popup.difference)
        popup.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { top(home) is ImportantMessageListFragment }
    }

    /** Splash (its device check stores the device code) and Home, with WorkManager running as on a device. */
    private fun startHomeAsTheDeviceRunsIt(): HomeActivity {
        registerDevice()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { Prefs.getString("device_check", "").isNotEmpty() }
        // WorkManager runs work at once only in the app's main process, named as on a device; its
        // network constraint wants a validated network, its battery one the sticky battery broadcast
        app.applicationInfo.processName = app.packageName
        val network = app.getSystemService(ConnectivityManager::class.java)
        val caps = network.getNetworkCapabilities(network.activeNetwork)!!
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, caps)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        return startHome()
    }

    /** The service the call-home worker started. */
    private fun followWorker(): Intent {
        waitFor { shadowOf(app).peekNextStartedService()?.component?.className == DeviceUpdateService::class.java.name }
        return shadowOf(app).nextStartedService
    }

    private fun runService(intent: Intent) {
        val beats = server.store().heartbeats.size
        Robolectric.buildService(DeviceUpdateService::class.java, intent).create().startCommand(0, 1)
        waitFor { server.store().heartbeats.size > beats }
    }

    private fun popup(home: HomeActivity): DifferenceDialog {
        waitFor { home.supportFragmentManager.fragments.any { it is DifferenceDialog } }
        return home.supportFragmentManager.fragments.first { it is DifferenceDialog } as DifferenceDialog
    }
}
