package com.telvenor.android.pupils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.AppTestBase
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.SchoolClass
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.Student
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.schooldownload.StudentFragment
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.myeoapp.R
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File

/** What the pupil jobs share: Home on the Students tab, rows picked from lists, results handed back. */
abstract class PupilsTestBase : AppTestBase() {

    /** The school of the seed that the pupils' tests enrol in (no fingerprints required). */
    protected val school = SchoolItem(schoolId = 503, schoolTitle = "Stone Gate Community School", schoolState = "",
        stateTitle = "", schoolLga = "", schoolWard = "", schoolCity = "", schoolCode = "SV12001")

    /** The backed-up form ids the view models share for the whole process: this test's app starts with none. */
    @org.junit.Before fun forgetUploadedNames() { (StudentViewModel.getUploadedNames() as MutableList).clear() }

    /** The state J24 leaves: the pupils' school chosen and validated. */
    protected fun keepSchoolDraft() {
        Prefs.putString("draft_finalize_student", Gson().toJson(school))
    }

    /** A pupil as J25 leaves it in Room, its photo and thumbs in filesDir/student. */
    protected fun keepPupil(qr: String, firstName: String = "Musa"): Student {
        val dir = File(app.filesDir, "student").apply { mkdirs() }
        val image = { name: String -> File(dir, name).apply { writeBytes(png()) }.absolutePath }
        dao.insertStudent(Student(0, qr, agentId = "101", photoPath = image("image_$qr.png"), leftThumbPath = image("fingerprint_l_$qr.png"),
            rightThumbPath = image("fingerprint_r_$qr.png"), firstName = firstName, surname = "Danladi", dob = "02-05-2016",
            studentClass = "2", classTitle = "Primary 2", gender = "Male", latitude = "9.08", longitude = "7.49"))
        return dao.getStudentsByQrCode(qr)!!.single()
    }

    /** A pupil of [school] as a backup (J27) leaves it on the server, made on [day]; the school gets its restore PIN. */
    protected fun backedUp(qr: String, firstName: String, day: String = "2026-12-10") {
        val store = server.store()
        val file = { name: String -> store.saveFile("${name}_$qr.png", "image/png", png()) }
        store.pupils.add(stubs.server.Store.Row().with("pupils_id", store.pupils.size + 1).with("pupils_school_id", "503")
            .with("pupils_form_id", qr).with("pupils_fname", firstName).with("pupils_surname", "Danladi").with("pupils_gender", "M")
            .with("pupils_class", "2").with("pupils_dob", "2016-05-02").with("pupils_datetime", "$day 10:00:00")
            .with("pupils_photo", file("photo")).with("pupils_L_thumb", file("left")).with("pupils_R_thumb", file("right"))
            .with("pupils_lat", "9.08").with("pupils_lon", "7.49").with("skey", "PK000000000$qr".takeLast(12)))
        store.school("503").put("restore_pin", "246810")
    }

    /** The pupils' marker folder (Documents/<app>/Students): one <qrcode>.txt per pupil backed up. */
    protected val markers get() = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), app.getString(R.string.app_name) + "/Students")

    protected fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    protected fun studentsTab(home: HomeActivity): StudentFragment {
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bottom_nav_astudent
        waitFor { home.supportFragmentManager.findFragmentById(R.id.container) is StudentFragment }
        return home.supportFragmentManager.findFragmentById(R.id.container) as StudentFragment
    }

    /** Taps [text] in a row of [list], once the list shows it. */
    protected fun tapRow(list: RecyclerView, text: String) {
        waitFor { list.layout(0, 0, 480, 4000); textView(list, text) != null }
        textView(list, text)!!.performClick()
    }

    protected fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The next start of [host] for a result that [wanted] matches (earlier starts are passed over). */
    protected fun request(host: Activity, wanted: (Intent) -> Boolean): Intent {
        waitFor {
            while (shadowOf(host).peekNextStartedActivityForResult()?.intent?.let { !wanted(it) } == true)
                shadowOf(host).nextStartedActivityForResult
            shadowOf(host).peekNextStartedActivityForResult() != null
        }
        return shadowOf(host).peekNextStartedActivityForResult().intent
    }

    /** Starts the activity of [type] that [host] asked for a result from. */
    protected fun <T : Activity> openForResult(host: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, request(host) { it.component?.className == type.name }).setup().get()

    /** Plays the camera app and the crop screen: a picture for the camera request of [host], then its crop. */
    protected fun takePhoto(host: Activity) {
        val camera = request(host) { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        app.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(png()) }
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        handBack(host, openForResult(host, CropImageActivity::class.java))
    }

    /** The device's camera app, for the app's ACTION_IMAGE_CAPTURE. */
    protected fun installCamera() {
        val camera = ComponentName("com.example.camera", "com.example.camera.Camera")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** A fix from the GPS provider. */
    protected fun locate(lat: Double = 9.08, lon: Double = 7.49) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }

    protected val dao: AppDao get() = GlobalContext.get().koin.get()

    /** The classes as the utility-list download (J16) leaves them in Room. */
    protected fun keepClasses() {
        dao.insertSchoolClasses(listOf(SchoolClass(1, "Primary 1", "PRY1"), SchoolClass(2, "Primary 2", "PRY2"), SchoolClass(3, "Primary 3", "PRY3")))
    }

    /** Hands the result [done] finished with back to [host], which started it for a result. */
    protected fun handBack(host: Activity, done: Activity) {
        val request = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(request.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }

    /** Answers the app's latest dialog with its [button] (DialogInterface.BUTTON_POSITIVE …). */
    protected fun answerDialog(button: Int = DialogInterface.BUTTON_POSITIVE) {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
