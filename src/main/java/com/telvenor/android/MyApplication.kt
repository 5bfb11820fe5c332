/*
 * Sets up the process at startup: onCreate first runs initSdks, which starts Koin with four
 * modules, initializes Firebase and Joda-Time and builds the Prefs store, and then registers
 * NetworkChangeReceiver for connectivity broadcasts. The companion object holds process-wide flags
 * kept in memory only.
 */
package com.telvenor.android

import android.app.Application
import android.content.IntentFilter
import com.google.firebase.FirebaseApp
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.network.appModule
import com.telvenor.android.network.networkModule
import com.telvenor.android.network.repositoryModule
import com.telvenor.android.network.viewModelModule
import com.telvenor.android.presentation.students.broadcast.NetworkChangeReceiver
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initSdks()
        // Since Android 7 connectivity changes reach only receivers registered at runtime, not
        // ones declared in the manifest, so NetworkChangeReceiver is registered here for the
        // life of the process.
        registerReceiver(NetworkChangeReceiver(), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    private fun initSdks() {
        // Koin
        startKoin {
            androidContext(applicationContext)
            // The four modules go into one Koin container, and startKoin may run only once per
            // process because it throws if Koin is already started.
            modules(arrayListOf(networkModule, appModule, viewModelModule, repositoryModule))
        }

        // Firebase
        FirebaseApp.initializeApp(this)

        // Jodatime
        JodaTimeAndroid.init(this)

        // Preference storage
        Prefs.Builder().apply {
            setContext(this@MyApplication)
            setMode(0)
            setPrefsName(packageName)
            setUseDefaultSharedPreference(true)
            // build() comes last in the apply block, so the context, mode and name set above are
            // in place when the Prefs store is created.
            build()
        }
    }

    companion object {

        /**
         * These values live in memory only, so each new process starts with false, false and 0.
         */
        var debugMode = false
        var loggedIn = false
        var launchCount = 0

        fun setOptionalFlag(optionalFlag: Boolean) {

        }
    }


}
