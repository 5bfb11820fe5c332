/*
 * Shows a searchable list for choosing a state, LGA, ward, city, school or school pupil, or
 * downloads that list instead, depending on the integer screenType extra. readIntentExtras reads
 * the extras and registers the LiveData observers that match screenType. It then sets up the list,
 * search box and toolbar, and finally calls loadData to start the matching view model fetch.
 * Results come back through the on…Result handlers, which fill the adapter. In download mode they
 * instead drive a progress view and, for paged school and pupil lists, ask for page after page
 * until the rows collected reach totalRows. Picking a school (50061) or pupil (50062) returns it
 * via setResult and finishes; picking a state opens a nested 5006 screen.
 */
package com.telvenor.android.presentation.home.common

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvenor.android.binding.ActivityCommonSelectionBinding
import com.telvenor.android.model.CityItemListRS
import com.telvenor.android.model.LgaItemListRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.SchoolPupil
import com.telvenor.android.model.SchoolPupilListResponse
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.StateItemListRS
import com.telvenor.android.model.WardItemListRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.home.HomeCallback
import com.telvenor.android.presentation.home.adapter.SearchableListAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.launchForResult
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showNoInternetDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the screen on BottomNavActivity; getErrorViewModel overrides its hook and hands back the
 * same injected view model used for every fetch here.
 */
class CommonSelectionActivity : BottomNavActivity() {

    /**
     * Koin resolves this lazily on first access and scopes it to this activity, so all fetches and
     * observed LiveData share one instance.
     */
    private val selectionViewModel by viewModel<CommonSelectionViewModel>()

    private lateinit var binding: ActivityCommonSelectionBinding

    /**
     * When true, every fetch is passed downloading = true, the search box is hidden, the progress
     * view is shown and each result handler takes its download branch rather than only filling the
     * list.
     */
    private var downloading = false
    /**
     * Only chooses the toolbar title wording for screen types 5002 to 5006, for example "state"
     * instead of "select state".
     */
    private var downloaded = false
    private var adapter: SearchableListAdapter? = null

    /**
     * Zero-based page index sent as a string to the paged fetches; it is reset to 0 only by
     * startDownload.
     */
    private var page = 0
    /**
     * Total row count reported by paged responses or taken from the school_count extra; 0 means
     * unknown and makes updateListVisibility fall back to the adapter count.
     */
    private var totalRows = 0
    // 5002 state, 5003 LGA, 5004 ward, 5005 city, 5006 school,
    // 50061 finalized school, 50062 school for pupils
    private var screenType: Int = 0
    /**
     * These stay "" unless the extra key is present; a present key whose getString yields null
     * leaves them null, which is why every call site applies ?: "".
     */
    private var state: String? = ""
    private var lga: String? = ""
    private var ward: String? = ""
    private var city: String? = ""

    /**
     * Pages collected during a 5006 school download; the loop in loadNextSchoolPage compares its
     * size with totalRows.
     */
    private val schoolItems = mutableListOf<SchoolItem>()
    /**
     * Pupil rows collected for 50062, across pages when downloading; loadNextPupilPage compares
     * its size with totalRows.
     */
    private val pupilItems = mutableListOf<SchoolPupil>()

    companion object {}

    override fun getErrorViewModel(): CommonSelectionViewModel = selectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before readIntentExtras, because that method wires views and
        // observers immediately.
        binding = ActivityCommonSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
    }

    /**
     * Besides reading extras, this performs the whole screen setup and ends by starting the first
     * fetch.
     */
    private fun readIntentExtras() {
        if (intent?.extras?.containsKey("screenType") == true) {
            screenType = intent?.extras?.getInt("screenType") ?: 0
            Logger.logDebug("ScreenType $screenType")
        }

        if (intent?.extras?.containsKey("downloading") == true) {
            downloading = intent?.extras?.getBoolean("downloading") ?: false
        }

        if (intent?.extras?.containsKey("downloaded") == true) {
            downloaded = intent?.extras?.getBoolean("downloaded") ?: false
        }

        // Needs screenType already read, since it picks which LiveData to observe; the location
        // extras read after it are only needed by loadData at the end.
        observeData()

        if (intent?.extras?.containsKey("state") == true) {
            state = intent?.extras?.getString("state")
        }

        if (intent?.extras?.containsKey("lga") == true) {
            lga = intent?.extras?.getString("lga")
        }

        if (intent?.extras?.containsKey("ward") == true) {
            ward = intent?.extras?.getString("ward")
        }

        if (intent?.extras?.containsKey("city") == true) {
            city = intent?.extras?.getString("city")
        }

        setupRecyclerView()
        setupBottomNavigation(binding.navigation)

        val activity = this
        // Every text change passes the full current text to the adapter filter; the listener is
        // attached for all screen types.
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) { }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                adapter?.filter(p0.toString())
            }
        })

        // Stays the app name if screenType matches no branch; tvTitle is set only for 5002 to
        // 5006, so 50061 and 50062 keep its layout default.
        var title = getString(R.string.app_name)
        when (screenType) {
            5002 -> {
                binding.tvTitle.text = getString(R.string.state)
                title = if (downloaded) {
                    getString(R.string.state)
                } else {
                    getString(R.string.select_state)
                }
            }
            5003 -> {
                binding.tvTitle.text = getString(R.string.lga)
                title = if (downloaded) {
                    getString(R.string.lga)
                } else {
                    getString(R.string.select_lga)
                }
            }
            5004 -> {
                binding.tvTitle.text = getString(R.string.ward)
                title = if (downloaded) {
                    getString(R.string.ward)
                } else {
                    getString(R.string.select_ward)
                }
            }
            5005 -> {
                binding.tvTitle.text = getString(R.string.city)
                title = if (downloaded) {
                    getString(R.string.city)
                } else {
                    getString(R.string.select_city)
                }
            }
            5006 -> {
                binding.tvTitle.text = getString(R.string.school)
                title = if (downloaded) {
                    getString(R.string.school)
                } else {
                    getString(R.string.select_school)
                }
            }
            50061 -> {
                title = getString(R.string.select_school)
            }
            50062 -> {
                title = getString(R.string.select_school)
                // Only the 50062 pupil screen exposes the redownload button and the percentage
                // text.
                makeVisible(binding.ivRedownload)
                makeVisible(binding.tvProgressPercentage)
            }
        }
        setupToolbar(binding.llToolbarMain.toolbar, title, withBackButton = true, textColor = Color.WHITE, backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary))

        // In download mode search is hidden here, though loadData makes it visible again for 50061
        // and 50062.
        if (downloading) {
            makeGone(binding.edtSearch)
        }

        binding.ivRedownload.setOnClickListener {
            onRedownloadClick(activity, it)
        }

        // Runs last so that the observers and the adapter exist before any response can arrive.
        loadData()
    }

    /**
     * The clicked view is not used; the click only triggers startDownload.
     */
    private fun onRedownloadClick(activity: CommonSelectionActivity, it: View) {
        activity.startDownload()
    }

    /**
     * Acts only on the pupil screen; for any other screenType a redownload click does nothing. It
     * resets page to 0 and clears both the collected pupils and the adapter, then fetches page 0
     * with downloading forced to true. The response re-enters onPupilListResult's download branch
     * and the loadNextPupilPage loop. totalRows is not reset here; the first successful response
     * overwrites it.
     */
    private fun startDownload() {
        if (screenType == 50062) {
            //Download school pupils
            if (isNetworkConnected(this)) {
                makeVisible(binding.percentageView)
                binding.percentageView.setProgress(0.0, 100.0)
                binding.percentageView.invalidate()
                downloading = true
                page = 0
                pupilItems.clear()
                adapter?.clearItems()
                selectionViewModel.fetchSchoolListForPupil(state ?: "", page.toString(), true)
            } else {
                showNoInternetDialog(this)
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter reports an item through onError, and the item's runtime type decides what
        // happens; onSuccess carries nothing.
        adapter = SearchableListAdapter(mutableListOf(), object : HomeCallback {
            override fun onSuccess(any: Any?) { }

            override fun onError(any: Any?) {
                val bundle = Bundle()
                when (any) {
                    is StateItem -> {
                        bundle.putParcelable(StateItem::class.java.simpleName, any)
                        // A state opens a nested instance of the selection screen with screen type
                        // 5006 and request code 5006, passing the state id as a string.
                        launchForResult(
                            this@CommonSelectionActivity,
                            ScreenNavigator.createCommonSelectionIntent(this@CommonSelectionActivity, 5006, any.stateId.toString()),
                            5006
                        )
                    }
                    is SchoolItem -> {
                        // A school item is returned only on the 50061 screen; on 5006 this branch
                        // does nothing.
                        if (screenType == 50061) {
                            bundle.putParcelable(SchoolItem::class.java.simpleName, any)
                            // The result extra is keyed by the class simple name "SchoolItem", so
                            // the caller must read it with the same key.
                            val intent = Intent().putExtras(bundle)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    is SchoolPupil -> {
                        // Same pattern for pupils, keyed by "SchoolPupil" and returned only on the
                        // 50062 screen.
                        if (screenType == 50062) {
                            bundle.putParcelable(SchoolPupil::class.java.simpleName, any)
                            val intent = Intent().putExtras(bundle)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        })
        binding.recyclerView.apply {
            layoutManager = CustomLinearLayoutManager(this@CommonSelectionActivity)
            adapter = this@CommonSelectionActivity.adapter
        }

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_line)
        // The !! throws if the divider drawable resource cannot be loaded.
        dividerItemDecoration.setDrawable(dividerDrawable!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * The bar shows fetched rows against totalRows; for example, 150 of 600 fills a quarter. The
     * label shows totalRows, not the fetched count.
     */
    private fun updateProgressAndCount() {
        // Rows fetched so far; a screen fills one of the two lists
        val countValue = schoolItems.size + pupilItems.size

        binding.tvDataFound.text =
            String.format(getString(R.string.data_found), totalRows.toString())

        binding.percentageView.setProgress(countValue.toDouble(), totalRows.toDouble())
    }

    private fun observeData() {
        val activity = this
        // Unknown screen types register no observer, so no result is ever handled for them.
        when (screenType) {
            5002 -> {
                selectionViewModel.states.observe(this) { onStateListResult(activity, it) }
            }
            5003 -> {
                selectionViewModel.lgaList.observe(this) { onLgaListResult(activity, it) }
            }
            5004 -> {
                selectionViewModel.wardList.observe(this) { onWardListResult(activity, it) }
            }
            5005 -> {
                selectionViewModel.cityList.observe(this) { onCityListResult(activity, it) }
            }
            5006 -> {
                // 5006 observes two sources because loadData requests the full school list when
                // city is set and the paged list by state otherwise.
                selectionViewModel.finalizedSchoolList.observe(this) { onSchoolListResult(activity, it) }
                selectionViewModel.schoolListByState.observe(this) { onSchoolPageResult(activity, it) }
            }
            50061 -> {
                selectionViewModel.finalizedSchoolList.observe(this) {
                    onFinalSchoolListResult(
                        activity, it
                    )
                }
            }
            50062 -> {
                selectionViewModel.pupilSchoolList.observe(this) { onPupilListResult(activity, it) }
            }
        }
    }

    /**
     * When downloading, a successful status appends the page, records totalRows and hands off to
     * loadNextPupilPage. A failed status ends the download and shows what was collected. When not
     * downloading, the single fetched page is appended and shown directly.
     */
    private fun onPupilListResult(activity: CommonSelectionActivity, response: SchoolPupilListResponse?) {
        response?.let {
            activity.dismissProgressDialog()
            Logger.logDebug("schoolItemPupilList Response schoolItemPupilListRSLiveData")
            activity.apply {
                if (downloading) {
                    if (it.isStatus()) {
                        pupilItems.addAll(it.list ?: emptyList())
                        totalRows = it.totalRowsInList ?: 0
                        loadNextPupilPage()
                    } else {
                        pupilItems.addAll(it.list ?: emptyList())
                        adapter?.addItems(pupilItems)
                        makeGone(binding.percentageView)
                        updateListVisibility()
                    }
                } else {
                    pupilItems.addAll(it.list ?: emptyList())
                    adapter?.addItems(pupilItems)
                    makeGone(binding.percentageView)
                    updateListVisibility()
                }
            }
        }
    }

    /**
     * Download mode shows none of the states; it only reports success and finishes after a delay.
     * Otherwise the states are added to the list. The LGA, ward and city handlers below follow the
     * same shape.
     */
    private fun onStateListResult(activity: CommonSelectionActivity, response: StateItemListRS?) {
        response?.let {
            activity.dismissProgressDialog()
            activity.apply {
                if (downloading) {
                    showDownloadSuccess()
                } else {
                    adapter?.addItems(it.list ?: emptyList())
                    updateListVisibility()
                }
            }
        }
    }

    private fun onLgaListResult(activity: CommonSelectionActivity, response: LgaItemListRS?) {
        response?.let {
            activity.dismissProgressDialog()
            activity.apply {
                if (downloading) {
                    showDownloadSuccess()
                } else {
                    adapter?.addItems(it.list ?: emptyList())
                    updateListVisibility()
                }
            }
        }
    }

    private fun onWardListResult(activity: CommonSelectionActivity, response: WardItemListRS?) {
        response?.let {
            activity.dismissProgressDialog()
            activity.apply {
                if (downloading) {
                    showDownloadSuccess()
                } else {
                    adapter?.addItems(it.list ?: emptyList())
                    updateListVisibility()
                }
            }
        }
    }

    private fun onCityListResult(activity: CommonSelectionActivity, response: CityItemListRS?) {
        response?.let {
            activity.dismissProgressDialog()
            activity.apply {
                if (downloading) {
                    showDownloadSuccess()
                } else {
                    adapter?.addItems(it.list ?: emptyList())
                    updateListVisibility()
                }
            }
        }
    }

    /**
     * During a paged download, a failed status stops the loop and still reports success.
     * Downloaded schools are collected in schoolItems but never added to the adapter, because the
     * activity finishes afterwards.
     */
    private fun onSchoolPageResult(activity: CommonSelectionActivity, response: SchoolItemListResponse?) {
        response?.let {
            activity.dismissProgressDialog()
            Logger.logDebug("SchoolDownload Response schoolItemListRSPagiLiveData")
            activity.apply {
                if (downloading) {
                    if (it.isStatus()) {
                        schoolItems.addAll(it.list ?: emptyList())
                        totalRows = it.totalRowsInList ?: 0
                        loadNextSchoolPage()
                    } else {
                        showDownloadSuccess()
                    }
                } else {
                    adapter?.addItems(it.list ?: emptyList())
                    updateListVisibility()
                }
            }
        }
    }

    /**
     * Handles the non-paged school list requested when a city is given; in download mode it
     * reports success, and otherwise it adds the schools to the list.
     */
    private fun onSchoolListResult(activity: CommonSelectionActivity, response: SchoolItemListResponse?) {
        response?.let {
            Logger.logDebug("SchoolDownload Response schoolItemListRSLiveData")
            activity.dismissProgressDialog()
            activity.apply {
                if (downloading) {
                    showDownloadSuccess()
                } else {
                    adapter?.addItems(it.list ?: emptyList())
                    updateListVisibility()
                }
            }
        }
    }

    /**
     * The 50061 screen always displays results and ignores the downloading flag.
     */
    private fun onFinalSchoolListResult(activity: CommonSelectionActivity, response: SchoolItemListResponse?) {
        response?.let {
            Logger.logDebug("PageSchoolListFinalized Response schoolItemListRSLiveData")
            activity.dismissProgressDialog()
            activity.apply {
                adapter?.addItems(it.list ?: emptyList())
                updateListVisibility()
            }
        }
    }

    /**
     * A null or empty adapter shows the no-data view and hides the list; tvDataFound is left as it
     * was in that case.
     */
    private fun updateListVisibility() {
        // When totalRows is known, the second assignment below overwrites the first, so the label
        // shows totalRows rather than the adapter count.
        if ((adapter?.itemCount ?: 0) > 0) {
            makeVisible(binding.recyclerView)
            makeGone(binding.llNoDataFound.tvNoDataFound)
            binding.tvDataFound.text =
                String.format(getString(R.string.data_found), adapter?.itemCount?.toString())
            if (totalRows > 0) {
                binding.tvDataFound.text =
                    String.format(getString(R.string.data_found), totalRows.toString())
            }
        } else {
            makeVisible(binding.llNoDataFound.tvNoDataFound)
            makeGone(binding.recyclerView)
        }
    }

    /**
     * The toolbar back arrow triggers back navigation, and the method still returns the superclass
     * result for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a toast, fills the bar to 100 percent, then finishes 1000 ms later. No result is set,
     * so a caller started for a result receives RESULT_CANCELED. The no-argument Handler binds to
     * the calling thread's looper, which is the main thread when called from an observer.
     */
    private fun showDownloadSuccess() {
        val warningText = getString(R.string.download_successfully)
        showAlertToast(this, warningText)
        binding.percentageView.setProgress(100.0, 100.0)

        val activity = this
        Handler().postDelayed({ finishActivity(activity) }, 1000)
    }

    private fun finishActivity(activity: CommonSelectionActivity) {
        activity.finish()
    }

    /**
     * Download mode shows an empty progress bar, while normal mode shows the pending dialog
     * instead; the branch below then issues the screen-specific fetch.
     */
    private fun loadData() {
        if (downloading) {
            makeVisible(binding.percentageView)
            binding.percentageView.setProgress(0.0, 100.0)
            binding.percentageView.invalidate()
        } else {
            showPendingDialog()
        }
        when (screenType) {
            5002 -> {
                selectionViewModel.fetchStateList(downloading)
            }
            5003 -> {
                selectionViewModel.fetchLgaList(state ?: "", downloading)
            }
            5004 -> {
                selectionViewModel.fetchWardList(state ?: "", lga ?: "", downloading)
            }
            5005 -> {
                selectionViewModel.fetchCityList(state ?: "", lga ?: "", ward ?: "", downloading)
            }
            5006 -> {
                schoolItems.clear()
                // A non-empty city selects the full school list; otherwise paging starts by state
                // from the current page, which is 0 on first load.
                if (!city.isNullOrEmpty()) {
                    selectionViewModel.fetchSchoolList(state ?: "", lga ?: "", ward ?: "", city ?: "", downloading)
                } else {
                    //Start the page loading
                    Logger.logDebug("SchoolDownload Started for pagination")
                    selectionViewModel.fetchSchoolListByState(state ?: "", page.toString(), downloading)
                }
            }
            50061 -> {
                // The finalized list always uses the dialog rather than the bar, even if
                // downloading was passed in.
                makeInvisible(binding.percentageView)
                showPendingDialog()
                makeVisible(binding.edtSearch)
                selectionViewModel.fetchFinalizedSchoolList()
            }
            50062 -> {
                pupilItems.clear()

                // school_count arrives as a string; a non-empty value must parse as a decimal
                // integer, or toInt throws NumberFormatException. It presets totalRows and the
                // label before any page arrives.
                if (intent?.extras?.containsKey("school_count") == true) {
                    val count: String = intent?.extras?.getString("school_count") ?: ""
                    if (count.isNotEmpty()) {
                        totalRows = count.toInt()
                        binding.tvDataFound.text = String.format(getString(R.string.data_found), totalRows.toString())
                    }
                }

                makeVisible(binding.edtSearch)

                selectionViewModel.fetchSchoolListForPupil(state ?: "", page.toString(), downloading)
            }
        }
    }

    /**
     * Continues while fewer rows are collected than totalRows. For example, with totalRows 250 and
     * 100 rows per page, sizes go 100, 200 and 300. Pages 1 and 2 are requested, and the third
     * response ends the loop with success.
     */
    private fun loadNextSchoolPage() {
        updateProgressAndCount()
        Logger.logDebug("SchoolDownload :  Page: $page >   total_rows_in_list: $totalRows")
        if (totalRows > schoolItems.size) {
            //Continue the downloading
            page += 1
            selectionViewModel.fetchSchoolListByState(state ?: "", page.toString(), downloading)
            updateProgressAndCount()
        } else {
            Logger.logDebug("SchoolDownload completed")
            showDownloadSuccess()
        }
    }

    /**
     * Uses the same loop as loadNextSchoolPage, but on completion the collected pupils are shown
     * in the list instead of finishing the activity.
     */
    private fun loadNextPupilPage() {
        updateProgressAndCount()
        Logger.logDebug("SchoolDownload :  Page: $page >   total_rows_in_list: $totalRows")
        if (totalRows > pupilItems.size) {
            //Continue the downloading
            page += 1
            selectionViewModel.fetchSchoolListForPupil(state ?: "", page.toString(), downloading)
            updateProgressAndCount()
        } else {
            Logger.logDebug("SchoolDownload completed")
            adapter?.addItems(pupilItems)
            binding.tvDataFound.text =
                String.format(getString(R.string.data_found), totalRows.toString())
            makeGone(binding.percentageView)
            updateListVisibility()
        }
    }
}
