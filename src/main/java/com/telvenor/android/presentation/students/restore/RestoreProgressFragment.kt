/*
 * Drives the pupil restore screen by reading a date argument and the draft school from
 * preferences, then asking FaqViewModel for that school's pupils. Once the pupils arrive, it
 * starts RestorePupilsService with the same school id and date. The pupil count becomes the
 * maximum of the percentage view. Progress comes back through a local broadcast: its page extra
 * moves the current value, and its complete extra swaps in the completion layout. On completion, a
 * worker thread posts 0 to 100 to a Handler that animates completeProgressView.
 */
package com.telvenor.android.presentation.students.restore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.RestoreProgressBinding
import com.telvenor.android.model.RestorePupilData
import com.telvenor.android.model.RestorePupilRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.faq2.FaqViewModel
import com.telvenor.android.presentation.students.restore.service.RestorePupilsService
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R
import com.pixplicity.easyprefs.library.Prefs
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestoreProgressFragment : BaseFragment() {

    private lateinit var binding: RestoreProgressBinding
    override fun getViewModel(): FaqViewModel = faqViewModel
    private val faqViewModel: FaqViewModel by viewModel(FaqViewModel::class)
    private var school: SchoolItem? = null
    /**
     * Set to the pupil count in onPupilsLoaded; currentProgress holds the last page value
     * broadcast, and the two are always passed together to percentageView.
     */
    private var maxProgress = 0.0
    private var currentProgress = 0.0
    private var pupils: List<RestorePupilData> = mutableListOf()
    /**
     * The raw date argument; this same string goes to the pupil request and to the service, while
     * only the text view gets a reformatted form.
     */
    private var date: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RestoreProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupView()
    }

    private fun setupView() {
        setupToolbar()
        arguments?.apply {
            if (containsKey("date")) {
                date = getString("date")
                // The argument is parsed with the yyyy-MM-dd pattern, and only the displayed text
                // is reformatted.
                binding.tvDate.text = if (date != null) DateFormatter.formatDate(date!!, "yyyy-MM-dd", "dd MMMMM yyyy") else null
            }
        }
        // loadDraft must run before loadPupils, because with no school,
        // school?.schoolId.toString() yields the string "null" as the id.
        loadDraft()
        observePupils()
        loadPupils()
        setupListeners()
    }


    private fun setupListeners() {
        binding.apply {
            btnDone.setOnClickListener { onDoneClicked(it) }
        }
    }

    /**
     * context!! throws if the fragment is detached when Done is tapped.
     */
    private fun onDoneClicked(view: View) {
        MyApplication.launchCount = 2
        startActivity(ScreenNavigator.createHomeIntent(context!!, true))
    }

    private fun loadDraft() {
        val json = Prefs.getString("draft_finalize_student", "")
        Logger.logDebug("draftFinalizeStudent : $json")
        if (json.isNotEmpty()) {
            school = Gson().fromJson(json, SchoolItem::class.java)
            school?.apply {
                binding.apply {
                    tvSchoolName.text = schoolTitle
                    tvSchoolCode.text = String.format(getString(R.string.school_code), schoolCode)
                }
            }
        }
    }

    private fun loadPupils() {
        showProgress()
        faqViewModel.getPupils(school?.schoolId.toString(), date ?: "")
    }

    private fun onPupilsLoaded(data: RestorePupilRS?) {
        data?.apply {
            hideProgress()
            // A null records list is treated as zero pupils, giving maxProgress 0.0, and the
            // service is still started.
            pupils = records ?: emptyList()
            maxProgress = pupils.size.toDouble()
            binding.tvTitle.text = String.format(
                getString(R.string.pupils_count),
                pupils.size.toString()
            )

            // Runs on every non-null pupils emission, so a repeated emission sends the same extras
            // to the service again.
            startRestoreService()
        }
    }

    private fun startRestoreService() {
        binding.percentageView.setMaxProgress(maxProgress)
        Logger.logDebug("StudentRestore currentProgress : $currentProgress , maxProgress : $maxProgress")
        // Shows the starting state, which is 0.0 of the pupil count unless a page broadcast has
        // already arrived.
        binding.percentageView.setProgress(currentProgress, maxProgress)
        val bundle = Bundle()
        bundle.putString("date", date ?: "")
        bundle.putString("school_id", school?.schoolId.toString())
        // From Android O, background service starts are restricted, so startForegroundService is
        // used; the started service then has to call startForeground within the platform's time
        // limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.context?.apply {
                val intent = Intent(this, RestorePupilsService::class.java)
                intent.putExtras(bundle)
                startForegroundService(intent)
            }


        } else {
            this.context?.apply {
                val intent = Intent(this, RestorePupilsService::class.java)
                intent.putExtras(bundle)
                startService(intent)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            tvTitle.text = getString(R.string.restore_pupils)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
            toolbar.setNavigationOnClickListener { onToolbarBackClicked(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is matched but does nothing here; back navigation goes through the toolbar
            // listener instead.
            android.R.id.home -> Unit

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles local broadcasts with action intent.action.restoreprogress. For example, a page
     * extra of "5" with 10 pupils sets currentProgress to 5.0 and shows 5 of 10.
     */
    private var progressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val bundle = intent?.extras
            bundle?.apply {
                getString("page")?.let {
                    currentProgress = it.toDouble()
                    updateProgress()
                }
                // Only the presence of the complete key matters, not its value, and the same
                // broadcast may also carry a page.
                if(containsKey("complete")){
                    makeVisible(binding.llUploadComplete)
                    makeGone(binding.percentageView)
                    showRestoreComplete()
                }


            }
        }
    }

    private fun showRestoreComplete() {
        Logger.logDebug("manageRestoreComplete >>>>>> Start")
        makeVisible(binding.llUploadComplete)
        // Runs on a separate thread because runProgressThread sleeps between steps; the handler
        // checks the activity before it touches the view.
        Thread { this@RestoreProgressFragment.runProgressThread() }.start()
        Logger.logDebug("manageRestoreComplete >>>>>>>>>>>> DONE")
    }

    override fun onStart() {
        super.onStart()
        // Unregistering first keeps a single registration even when onStart runs again, and
        // LocalBroadcastManager ignores unregistering a receiver it does not hold.
        unregisterReceiver()
        registerReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts from onStart to onDestroy, so broadcasts still update the binding
        // while the fragment is stopped.
        unregisterReceiver()
    }

    private fun registerReceiver() {
        val lbm = LocalBroadcastManager.getInstance(context!!)
        lbm.registerReceiver(progressReceiver, IntentFilter("intent.action.restoreprogress"))
    }

    /**
     * Built with the looper of the thread that creates the fragment, so messages sent from
     * runProgressThread are handled on that thread and not on the worker thread.
     */
    private val progressHandler: Handler = Handler { msg: Message ->
        val percentage = msg.obj as Int
        if (activity != null && !activity!!.isFinishing) {
            binding.completeProgressView.upDateProgress(percentage)
            when (msg.what) {
                1 -> Unit
            }
        }
        true
    }

    // Posts 0..100 to the handler, one step every 50 ms, to animate the completion view
    private fun runProgressThread() {
        for (percentage in 0..100) {
            // Covers 101 steps at 50 ms each, so the whole animation takes about 5 seconds.
            Thread.sleep(50)
            val message = Message.obtain()
            message.obj = percentage
            progressHandler.sendMessage(message)
        }
    }

    private fun unregisterReceiver() {
        // context!! throws if the fragment is not attached when this runs.
        val lbm = LocalBroadcastManager.getInstance(context!!)
        lbm.unregisterReceiver(progressReceiver)
    }

    private fun updateProgress() {
        Logger.logDebug("StudentRestore currentProgress : $currentProgress , maxProgress : $maxProgress")
        binding.percentageView.setProgress(currentProgress, maxProgress)
    }

    private fun observePupils() {
        // Tied to the view lifecycle, so a recreated view observes afresh and the old observer is
        // removed with its view.
        faqViewModel.pupils.observe(viewLifecycleOwner, { onPupilsLoaded(it) })
    }

    private fun onToolbarBackClicked(view: View) {
        // On back clicked
        activity?.onBackPressed()
    }
}
