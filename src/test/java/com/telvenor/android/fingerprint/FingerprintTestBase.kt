package com.telvenor.android.fingerprint

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.AppTestBase
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.schooldownload.StudentFragment
import com.telvenor.android.presentation.students.StudentsFragment
import com.telvenor.android.presentation.students.addstudent.AddStudentFragment
import com.telvenor.myeoapp.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbManager
import stubs.device.FingerprintReaderStandIn
import stubs.device.ShadowReaderConnection
import stubs.device.ShadowReaderRequest
import java.io.File

/** What the fingerprint jobs share: the reader stand-in, the pupil form that captures thumbs, the thumbs it keeps. */
@Config(shadows = [ShadowReaderConnection::class, ShadowReaderRequest::class])
abstract class FingerprintTestBase : AppTestBase() {

    /** The pupils' school as J24 leaves it (validated on the Students tab). */
    protected fun keepPupilSchool() {
        val school = SchoolItem(schoolId = 503, schoolTitle = "Stone Gate Community School", schoolState = "",
            stateTitle = "", schoolLga = "", schoolWard = "", schoolCity = "", schoolCode = "SV12001")
        Prefs.putString("draft_finalize_student", Gson().toJson(school))
    }

    /** Plugs the reader in with the user's permission refused (needs [ShadowUsbPermission]). */
    protected fun attachWithoutPermission() {
        val reader = FingerprintReaderStandIn.attach(app)
        shadowOf(app.getSystemService(UsbManager::class.java)).revokePermission(reader.device, app.packageName)
    }

    /** Students tab → Add → the school code → the add form (5011), as a user reaches it. */
    protected fun openPupilForm(home: HomeActivity): View {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_astudent
        waitFor { screen(home) is StudentFragment && screen(home)!!.isResumed }
        val hub = screen(home) as StudentFragment
        hub.requireView().findViewById<View>(R.id.btnAdd).performClick()
        waitFor { hub.childFragmentManager.fragments.any { it is DialogFragment && it.isResumed } }
        val dialog = hub.childFragmentManager.fragments.first { it is DialogFragment }.requireView()
        dialog.findViewById<TextView>(R.id.etSchoolCode).text = "SV12001"
        dialog.findViewById<View>(R.id.btnVerify).performClick()
        waitFor { (screen(home) as? StudentsFragment)?.childFragmentManager?.fragments?.firstOrNull()?.isResumed == true }
        return (screen(home) as StudentsFragment).childFragmentManager.fragments.first { it is AddStudentFragment }.requireView()
    }

    /** The thumb images the forms saved, in filesDir/student where the pupil's paths point. */
    protected fun thumbs(): List<File> =
        File(app.filesDir, "student").listFiles { f -> f.name.startsWith("fingerprint_student_") }?.toList() ?: emptyList()

    protected fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}

/**
 * The platform's UsbManager.openDevice: without the user's permission for the device it opens
 * nothing (null), where Robolectric's opens it all the same.
 */
@Implements(UsbManager::class)
class ShadowUsbPermission : ShadowUsbManager() {
    @Implementation
    override fun openDevice(device: UsbDevice): UsbDeviceConnection? =
        if (hasPermission(device)) super.openDevice(device) else null
}
