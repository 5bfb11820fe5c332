package com.telvenor.android.account

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.presentation.loginsignup.LoginActivity
import com.telvenor.android.presentation.loginsignup.SignupActivity
import com.telvenor.android.presentation.loginsignup.activities.DeviceActivationActivity
import com.telvenor.android.presentation.schoolfinalize.activities.StateSelectionActivity
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.myeoapp.R
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store

/**
 * J6: activation with a new agent's invitation → sign-up, prefilled from the activation; photo by
 * camera and crop, state from the state picker, the PIN twice → the server holds the new agent.
 */
@RunWith(RobolectricTestRunner::class)
class SignupTest : AccountTestBase() {

    private val newPhone = "08030000002"

    @Test
    fun aNewAgentRegistersWithPhotoAndState() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })

        val activation = choose(activationChoices(), 0, DeviceActivationActivity::class.java)
        type(activation, R.id.etMobile, newPhone)
        type(activation, R.id.etAccountId, "ACC2002")
        type(activation, R.id.etInvitationCode, "INV2002")
        type(activation, R.id.etVerificationPin, "8765")
        tap(activation, R.id.btnSubmit)
        val signup = follow(activation, SignupActivity::class.java)
        assertEquals("ACC2002", signup.findViewById<EditText>(R.id.accountId).text.toString())
        assertEquals("8765", signup.findViewById<EditText>(R.id.verificationPin).text.toString())

        takePhoto(signup)
        pickFirstState(signup)
        type(signup, R.id.firstName, "Amina")
        type(signup, R.id.surname, "Bello")
        type(signup, R.id.email, "amina@example.org")
        type(signup, R.id.mobile, newPhone)
        tap(signup, R.id.dob)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(1990, 4, 12)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { signup.findViewById<EditText>(R.id.dob).text.isNotEmpty() }
        signup.findViewById<Spinner>(R.id.gender).setSelection(1)
        type(signup, R.id.pin, "246810")
        type(signup, R.id.pinConfirm, "246801")
        tap(signup, R.id.submit)
        assertEquals(text(R.string.error_pin_conflict), toast())
        assertNull(agent(newPhone))

        type(signup, R.id.pinConfirm, "246810")
        tap(signup, R.id.submit)
        val dialog = alert()
        assertEquals("Registration received; enter the code sent to $newPhone.", dialog.message())
        val agent = agent(newPhone)!!
        assertEquals("Amina", agent.s("agent_fname"))
        assertEquals("1", agent.s("agent_state"))
        assertEquals("246810", agent.s("pin"))
        assertNotEquals("", agent.s("agent_image"))
        assertEquals(agent.s("agent_id"), Store.find(server.store().invitations, "account_id", "ACC2002").s("agent_id"))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        follow(follow(signup, SplashActivity::class.java), LoginActivity::class.java)
    }

    /** A camera closed without a picture leaves the form without a photo: it is refused and nothing is registered. */
    @Test
    fun cancellingTheCameraLeavesNoProfilePhoto() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        val activation = choose(activationChoices(), 0, DeviceActivationActivity::class.java)
        type(activation, R.id.etMobile, newPhone)
        type(activation, R.id.etAccountId, "ACC2002")
        type(activation, R.id.etInvitationCode, "INV2002")
        type(activation, R.id.etVerificationPin, "8765")
        tap(activation, R.id.btnSubmit)
        val signup = follow(activation, SignupActivity::class.java)

        tap(signup, R.id.cameraButton)
        shadowOf(signup).receiveResult(started(signup), Activity.RESULT_CANCELED, null)
        pickFirstState(signup)
        type(signup, R.id.firstName, "Amina")
        type(signup, R.id.surname, "Bello")
        type(signup, R.id.email, "amina@example.org")
        type(signup, R.id.mobile, newPhone)
        tap(signup, R.id.dob)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(1990, 4, 12)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { signup.findViewById<EditText>(R.id.dob).text.isNotEmpty() }
        signup.findViewById<Spinner>(R.id.gender).setSelection(1)
        type(signup, R.id.pin, "246810")
        type(signup, R.id.pinConfirm, "246810")
        tap(signup, R.id.submit)
        assertEquals(text(R.string.validation_profile_image), toast())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(agent(newPhone))
    }

    /** The camera app writes its picture to EXTRA_OUTPUT; the crop screen then runs on it. */
    private fun takePhoto(signup: SignupActivity) {
        tap(signup, R.id.cameraButton)
        val camera = started(signup)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(signup).receiveResult(camera, Activity.RESULT_OK, Intent())
        val crop = started(signup)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        shadowOf(signup).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        assertEquals(View.GONE, signup.findViewById<View>(R.id.ivProfilePlus).visibility)
    }

    private fun pickFirstState(signup: SignupActivity) {
        tap(signup, R.id.state)
        val request = started(signup)
        val picker = Robolectric.buildActivity(StateSelectionActivity::class.java, request).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvTitle).performClick()
        shadowOf(signup).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("Savanna", signup.findViewById<EditText>(R.id.state).text.toString())
    }
}
