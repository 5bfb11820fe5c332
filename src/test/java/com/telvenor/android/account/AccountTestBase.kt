package com.telvenor.android.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.AppTestBase
import com.telvenor.android.presentation.loginsignup.activities.DeviceActivationSelectionActivity
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.myeoapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.Store

/**
 * The steps the start and account jobs share: the launcher, the activation choices it opens for a
 * device the server does not know, typing and tapping, and what the screen answers (toast, alert).
 */
abstract class AccountTestBase : AppTestBase() {

    /** The launcher, as the user opens the app. */
    protected fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** Launcher → the activation choices, which the launcher opens for a device the server does not know. */
    protected fun activationChoices(): DeviceActivationSelectionActivity =
        follow(launch(), DeviceActivationSelectionActivity::class.java)

    /** Taps the activation option in row [position] and opens the screen it starts. */
    protected fun <T : Activity> choose(choices: DeviceActivationSelectionActivity, position: Int, type: Class<T>): T {
        val list = choices.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.llActivationOption).performClick()
        return follow(choices, type)
    }

    /** The intent [from] started last, once it has started one. */
    protected fun started(from: Activity): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    protected fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    protected fun tap(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
    }

    /** The latest toast, once one shows. */
    protected fun toast(): String {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The alert dialog on screen (the progress dialog aside), once one shows. */
    protected fun alert(): AlertDialog {
        waitFor { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
    }

    protected fun AlertDialog.message(): String = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The agent the server holds under this phone. */
    protected fun agent(phone: String): Store.Row? = Store.find(server.store().agents, "agent_phone", phone)

    /** The agent id the server holds this device under, or null while it is unknown. */
    protected fun deviceAgent(): String? = Store.find(server.store().devices, "agdevice_imei", DEVICE_ID)?.s("agent_id")

    protected fun text(id: Int) = app.getString(id)
}
