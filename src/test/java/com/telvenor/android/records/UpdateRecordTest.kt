package com.telvenor.android.records

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.AppTestBase
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.model.UpdateRecordItem
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.adapter.SelectableItemAdapter
import com.telvenor.android.presentation.home.schooldownload.HomeMenuFragment
import com.telvenor.android.presentation.home.updaterecord.BackupProgressFragment
import com.telvenor.android.presentation.home.updaterecord.CreateTaskFragment
import com.telvenor.android.presentation.home.updaterecord.StaffRecordFragment
import com.telvenor.android.presentation.home.updaterecord.UpdateRecordFragment
import com.telvenor.android.presentation.home.updaterecord.uploadservice.UpdateRecordUploadWorkerService
import com.telvenor.myeoapp.R
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.device.FingerprintReaderStandIn
import stubs.device.ShadowReaderConnection
import stubs.device.ShadowReaderRequest
import java.io.File
import java.time.Duration

/**
 * J40: More → Update record: start a job, capture a staff record (photo, thumbs), upload it through
 * the upload service, see it completed with its staff key, close the job.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReaderConnection::class, ShadowReaderRequest::class])
class UpdateRecordTest : AppTestBase() {

    private val phone = "08031112222"

    @Test
    fun aStaffRecordIsCapturedUploadedAndTheJobClosed() {
        FingerprintReaderStandIn.attach(app)
        val home = startHome()
        var records = openUpdateRecord(home)
        assertEquals(View.VISIBLE, records.requireView().findViewById<View>(R.id.tvNoJobFound).visibility)

        startJob(home, records, "Task : Stone Gate")
        records = screen(home) as UpdateRecordFragment
        assertEquals("Task : Stone Gate", text(records, R.id.tvJobInfoDetail))

        val form = openForm(home, records)
        takePhoto(home, form)
        form.requireView().findViewById<View>(R.id.tvUsbDeviceStatus).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.fingerprint_success) }
        ShadowToast.reset()
        waitForReaderToEnd()
        form.requireView().findViewById<View>(R.id.btnFingerPrintRight).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.fingerprint_success) }
        form.requireView().findViewById<Spinner>(R.id.spinnerType).setSelection(4)
        form.requireView().findViewById<EditText>(R.id.edtTelephone).setText(phone)
        form.requireView().findViewById<View>(R.id.btnSave).performClick()
        waitFor { screen(home) is UpdateRecordFragment && screen(home)!!.isResumed }
        records = screen(home) as UpdateRecordFragment
        waitFor { tab(records, 0) == "Pending (1)" }
        val pending = dao().getAllUpdateRecords()!!.single()
        assertEquals("Cook", pending.type)
        assertTrue(pending.studentLeftThumbPhoto!!.isNotEmpty() && pending.studentRightThumbPhoto!!.isNotEmpty())

        upload(home, records)
        val held = server.store().staffRecords.single()
        assertEquals(phone, held.s("phone"))
        assertEquals("Cook", held.s("select_group"))
        waitFor { tab(records, 1) == "Completed (1)" && tab(records, 0) == "Pending (0)" }
        assertEquals(held.s("st_skey"), dao().getAllUpdateRecords()!!.single().skey)
        assertEquals("SKey : " + held.s("st_skey"), row(records, "1").findViewById<TextView>(R.id.tvSkey).text.toString())

        records.requireView().findViewById<View>(R.id.btnStartNewJob).performClick()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // closed: no job, no records, no pictures, and the screen to start the next job opens
        waitFor { screen(home) is CreateTaskFragment }
        assertEquals(View.VISIBLE, records.requireView().findViewById<View>(R.id.tvNoJobFound).visibility)
        assertEquals("", Prefs.getString("pref_staff_task", ""))
        assertTrue(dao().getAllUpdateRecords()!!.isEmpty())
        assertTrue(File(app.getExternalFilesDir("Pictures"), "recordupdate").listFiles().isNullOrEmpty())
    }

    @Test
    fun aRecordNeedsPhotoGroupAndPhoneInThatOrderButNoThumbs() {
        val home = startHome()
        val form = openForm(home, openUpdateRecord(home))
        val save = form.requireView().findViewById<View>(R.id.btnSave)
        save.performClick()
        assertEquals(app.getString(R.string.validation_staff_photo), ShadowToast.getTextOfLatestToast())
        takePhoto(home, form)
        save.performClick()
        assertEquals(app.getString(R.string.validation_staff_group), ShadowToast.getTextOfLatestToast())
        form.requireView().findViewById<Spinner>(R.id.spinnerType).setSelection(1)
        for (wrong in listOf("", "0803")) {
            form.requireView().findViewById<EditText>(R.id.edtTelephone).setText(wrong)
            save.performClick()
            assertEquals(wrong, app.getString(R.string.validation_staff_telephone), ShadowToast.getTextOfLatestToast())
        }
        assertTrue(dao().getAllUpdateRecords()!!.isEmpty())

        form.requireView().findViewById<EditText>(R.id.edtTelephone).setText(phone)
        save.performClick()
        waitFor { screen(home) is UpdateRecordFragment && screen(home)!!.isResumed }
        waitFor { tab(screen(home) as UpdateRecordFragment, 0) == "Pending (1)" }
        val saved = dao().getAllUpdateRecords()!!.single()
        assertEquals("Head teacher", saved.type)
        assertEquals("", saved.studentLeftThumbPhoto + saved.studentRightThumbPhoto)
    }

    @Test
    fun aFailedUploadLeavesTheRecordPending() {
        val photo = File(app.filesDir, "staff.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        dao().insertUpdateRecord(UpdateRecordItem(phone, "Cook", photo.path))
        val home = startHome()
        val records = openUpdateRecord(home)
        waitFor { tab(records, 0) == "Pending (1)" }
        server.stop()

        // the row's own Upload sends this record alone
        row(records, "0").findViewById<View>(R.id.tvBackup).performClick()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen(home) is BackupProgressFragment }
        val started = shadowOf(app).nextStartedService
        assertEquals(phone, started.getStringExtra("id"))
        Robolectric.buildService(UpdateRecordUploadWorkerService::class.java, started).create().startCommand(0, 1)
        waitFor { screen(home) is UpdateRecordFragment && screen(home)!!.isResumed }

        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
        assertEquals("", dao().getAllUpdateRecords()!!.single().skey)
        assertEquals("Pending (1)", tab(records, 0))
        assertEquals("Completed (0)", tab(records, 1))
    }

    @Test
    fun aPendingRecordOpensFilledIsSavedInPlaceAndCanBeDeleted() {
        val photo = File(app.filesDir, "staff.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        dao().insertUpdateRecord(UpdateRecordItem(phone, "Cook", photo.path))
        val home = startHome()
        var records = openUpdateRecord(home)
        waitFor { tab(records, 0) == "Pending (1)" }

        // a pending row opens the form filled, its telephone (the row's key) locked
        row(records, "0").findViewById<View>(R.id.layoutDetails).performClick()
        waitFor { screen(home) is StaffRecordFragment && screen(home)!!.isResumed }
        val form = screen(home)!!.requireView()
        assertEquals(phone, form.findViewById<EditText>(R.id.edtTelephone).text.toString())
        assertFalse(form.findViewById<EditText>(R.id.edtTelephone).isEnabled)
        assertEquals("Cook", form.findViewById<Spinner>(R.id.spinnerType).selectedItem)
        form.findViewById<Spinner>(R.id.spinnerType).setSelection(1)
        form.findViewById<View>(R.id.btnSave).performClick()
        waitFor { screen(home) is UpdateRecordFragment && screen(home)!!.isResumed }
        records = screen(home) as UpdateRecordFragment
        waitFor { dao().getAllUpdateRecords()!!.single().type == "Head teacher" }
        assertEquals(photo.path, dao().getAllUpdateRecords()!!.single().studentPhoto)

        row(records, "0").findViewById<View>(R.id.tvDelete).performClick()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { tab(records, 0) == "Pending (0)" }
        assertTrue(dao().getAllUpdateRecords()!!.isEmpty())
    }

    @Test
    fun uploadAllNeedsAPendingRecordAndANetwork() {
        val home = startHome()
        val records = openUpdateRecord(home)
        records.requireView().findViewById<View>(R.id.btnUploadAll).performClick()
        assertEquals(app.getString(R.string.record_not_found), ShadowToast.getTextOfLatestToast())

        val photo = File(app.filesDir, "staff.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        dao().insertUpdateRecord(UpdateRecordItem(phone, "Cook", photo.path))
        waitFor { tab(records, 0) == "Pending (1)" }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        records.requireView().findViewById<View>(R.id.btnUploadAll).performClick()
        assertEquals(app.getString(R.string.exception_error_network), alert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(shadowOf(app).nextStartedService)
    }

    /** More → Update record (5050), tapped as a user does. */
    private fun openUpdateRecord(home: HomeActivity): UpdateRecordFragment {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_more
        waitFor { screen(home) is HomeMenuFragment && screen(home)!!.isResumed }
        val list = screen(home)!!.requireView().findViewById<RecyclerView>(R.id.menuList)
        val position = (list.adapter as SelectableItemAdapter).getItems().indexOfFirst { it.id == 5050 }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { screen(home) is UpdateRecordFragment && screen(home)!!.isResumed }
        return screen(home) as UpdateRecordFragment
    }

    /** Start new job → the task name → Save → OK, back on the update-record screen. */
    private fun startJob(home: HomeActivity, records: UpdateRecordFragment, name: String) {
        records.requireView().findViewById<View>(R.id.btnStartNewJob).performClick()
        waitFor { screen(home) is CreateTaskFragment && screen(home)!!.isResumed }
        screen(home)!!.requireView().findViewById<EditText>(R.id.edtTaskName).setText(name)
        screen(home)!!.requireView().findViewById<View>(R.id.btnSave).performClick()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen(home) is UpdateRecordFragment && screen(home)!!.isResumed }
    }

    private fun openForm(home: HomeActivity, records: UpdateRecordFragment): StaffRecordFragment {
        records.requireView().findViewById<View>(R.id.btnAddStudent).performClick()
        waitFor { screen(home) is StaffRecordFragment && screen(home)!!.isResumed }
        return screen(home) as StaffRecordFragment
    }

    /** The camera app writes its picture to EXTRA_OUTPUT; the crop screen then runs on it. */
    private fun takePhoto(home: HomeActivity, form: StaffRecordFragment) {
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        form.requireView().findViewById<View>(R.id.llProfilePhoto).performClick()
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(home).nextStartedActivityForResult.intent
        app.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, Intent())
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(home).nextStartedActivityForResult.intent
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        shadowOf(home).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitFor { form.requireView().findViewById<View>(R.id.ivProfilePlus).visibility == View.GONE }
    }

    /** Upload all → Yes → the upload service (started as Android would) → progress screen → back. */
    private fun upload(home: HomeActivity, records: UpdateRecordFragment) {
        records.requireView().findViewById<View>(R.id.btnUploadAll).performClick()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen(home) is BackupProgressFragment }
        val started = shadowOf(app).nextStartedService
        assertEquals(UpdateRecordUploadWorkerService::class.java.name, started.component!!.className)
        Robolectric.buildService(UpdateRecordUploadWorkerService::class.java, started).create().startCommand(0, 1)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.manual_backup_completed) }
        // the progress screen shows the full bar for half a second, then goes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { screen(home) is UpdateRecordFragment && screen(home)!!.isResumed }
    }

    /** The first row of the Pending ("0") or Completed ("1") tab. */
    private fun row(records: UpdateRecordFragment, status: String): View {
        val tab = records.childFragmentManager.fragments.first { it.arguments?.getString("status") == status }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun dao() = GlobalContext.get().koin.get<AppDatabase>().getAppDao()

    private fun alert(): AlertDialog {
        waitFor { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
    }

    private fun text(f: Fragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()

    private fun tab(records: UpdateRecordFragment, i: Int) =
        records.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.text.toString()
}
