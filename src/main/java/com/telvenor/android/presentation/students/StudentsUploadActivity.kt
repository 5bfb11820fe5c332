/*
 * Shows upload progress for students whose records are pending upload, driven by three LiveData
 * streams on the shared StudentViewModel. onCreate sets up the toolbar, starts observing, and then
 * asks the view model to load the upload list. Once that list arrives, students already reported
 * as uploaded are removed by qrcode, the remaining count becomes the progress maximum, and
 * uploadStudents is started. Count updates move the percentage indicator. A successful status
 * swaps the indicator for a completion layout that animates from 0 to 100 through a worker thread
 * and a main-thread Handler.
 */
package com.telvenor.android.presentation.students

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.StudentsUploadBinding
import com.telvenor.android.model.Student
import com.telvenor.android.model.StudentItemList
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.model.UploadStudentItemRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.core.FormIdViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.startScreen
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudentsUploadActivity : BottomNavActivity()
{
    private lateinit var binding : StudentsUploadBinding
    /**
     * Doubles because the percentage indicator takes Double values for both progress and maximum.
     */
    private var totalStudents : Double = 0.0
    private var currentProgress : Double = 0.0
    // Lazily resolved StudentViewModel
    private val viewModelLazy : Lazy<StudentViewModel> = viewModel(StudentViewModel::class)
    private val uploadViewModel get() = viewModelLazy.value
    override fun getErrorViewModel(): FormIdViewModel = uploadViewModel

    /**
     * Pending students still to upload, after removing those already uploaded.
     */
    private var students: List<Student> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StudentsUploadBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupViews()
    }

    private fun observeViewModel()
    {
        // Observers are registered before the load call in setupViews, and each is bound to this
        // activity's lifecycle.
        uploadViewModel.uploadResult.observe(this){
            onUploadedStudentsChanged(it)
        }
        uploadViewModel.uploadCount.observe(this){
            onUploadProgressChanged(it)
        }
        uploadViewModel.uploadProgress.observe(this){
            onUploadStatusChanged(it)
        }
    }

    private fun onUploadedStudentsChanged(result: StudentItemList?)
    {
        if (result != null) {
            val uploadedStudents = result.studentListUploaded

            Logger.logDebug("StudentUpload total already uploaded : ${uploadedStudents.size}")
            // The view model gets the full list, while the local field keeps only the pending
            // ones.
            uploadViewModel.students = result.studentList

            students = result.studentList.filter { it.isUploadPending }

            Logger.logDebug("StudentUpload total in DB : ${students.size}")

            // Example: 5 pending students, 2 of whose qrcodes appear in the uploaded list, leave
            // 3, so totalStudents becomes 3.0.
            if (uploadedStudents.isNotEmpty()) {
                students = filterNewStudents(uploadedStudents, students)
            }

            totalStudents = students.size.toDouble()
            binding.totalText.text = "Total : $totalStudents"
            // This call also starts uploadStudents, so each load result triggers an upload run.
            updateTotalProgress()
        }
    }

    private fun onUploadProgressChanged(progress: Int?)
    {
        if (progress != null) {
            Logger.logDebug("StudentUpload Progress : $progress")
            // The emitted count is used directly as the current progress against totalStudents.
            currentProgress = progress.toDouble()
            updateProgressView()
        }
    }

    private fun onUploadStatusChanged(status: UploadStudentItemRS?)
    {
        if (status != null) {
            // On failure, the toast shows the status message, or an empty string when it is null.
            if (status.isStatus())
            {
                binding.uploadCompleteLayout.makeVisible()
                binding.percentageIndicator.makeGone()
                showUploadComplete()
            }else{
                showCustomToast(this, status.message ?: "")
            }
        }
    }

    /**
     * Created on the main thread, so it receives the messages posted by the background thread and
     * updates the view there; each message carries the percentage as an Int in obj.
     */
    private val handler = Handler { message ->

        val percentage = message.obj as Int
        // Skips view updates once the activity is finishing.
        if (!isFinishing)
        {
            binding.downloadView.upDateProgress(percentage)
            if (message.what == 100)
            {
            }
        }
        return@Handler true
    }

    private fun setupViews() {
        val toolbar = binding.toolbarMain.toolbar
        val title = getString(R.string.students_upload)
        setupToolbar(toolbar, title, true ,-1, ContextCompat.getColor(this, R.color.colorPrimary), R.drawable.ic_arrow_back_white)
        observeViewModel()
        uploadViewModel.loadStudentItemListUpload()
        binding.proceedButton.setOnClickListener{ onUploadClicked(it) }
    }

    private fun onUploadClicked(view: View)
    {
        // Sets the application-wide launchCount before opening the home screen.
        MyApplication.launchCount = 2
        startScreen(this, ScreenNavigator.createHomeIntent(this, true))
    }

    private fun showUploadComplete() {
        Logger.logDebug("manageUploadComplete >>>>>> Start")
        binding.uploadCompleteLayout.makeVisible()

        // Posts percentages 0..100 to the handler, one every 50 ms
        Thread {
            var percentage = 0
            // Sends 101 messages, for 0 through 100 inclusive, taking about 5 seconds in total.
            while (true) {
                Thread.sleep(50)
                val msg = Message.obtain()
                msg.obj = percentage
                handler.sendMessage(msg)
                percentage++
                if (percentage > 100) {
                    break
                }
            }
        }.start()
        Logger.logDebug("manageUploadComplete >>>>>>>>>>>> DONE")
    }

    private fun updateTotalProgress()
    {
        binding.percentageIndicator.setMaxProgress(totalStudents)
        Logger.logDebug("StudentUpload currentProgress : $currentProgress , maxProgress : $totalStudents")
        binding.percentageIndicator.setProgress(currentProgress, totalStudents)
        uploadViewModel.uploadStudents()
    }

    private fun updateProgressView()
    {
        Logger.logDebug("StudentUpload currentProgress : $currentProgress , maxProgress : $totalStudents")
        binding.percentageIndicator.setProgress(currentProgress, totalStudents)
    }

    /**
     * Keeps the prefStudents whose qrcode matches no entry in studentsList, preserving their
     * order; the scan is nested, so its cost grows with the product of the two list sizes.
     */
    fun filterNewStudents(studentsList: List<StudentItemUploaded>, prefStudents: List<Student>): List<Student> {
        val filteredStudents = mutableListOf<Student>()
        for (student in prefStudents) {
            var isDuplicate = false
            for (existingStudent in studentsList) {
                if (student.qrcode == existingStudent.qrcode) {
                    isDuplicate = true
                    break
                }
            }
            if (!isDuplicate) {
                filteredStudents.add(student)
            }
        }
        return filteredStudents
    }

    /**
     * No items are handled here, so every selection goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        else -> super.onOptionsItemSelected(item)
    }
}
