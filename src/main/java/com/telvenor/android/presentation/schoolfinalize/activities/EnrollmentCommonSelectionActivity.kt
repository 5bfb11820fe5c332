/*
 * Shows a searchable list of states, LGAs, wards, cities or schools for selection, or, in download
 * mode, fetches that data behind a progress bar and then closes itself. The integer screen type
 * and filters come from the launching intent. readIntentExtras registers the matching LiveData
 * observer, builds the adapter and toolbar, then calls fetchData. Each load handler either appends
 * rows to the adapter and shows a count, or, when downloading, reports success and finishes after
 * one second. An item reported through the adapter callback's onError is returned with RESULT_OK,
 * and school downloads page through results until the server's total row count is held.
 */
package com.telvenor.android.presentation.schoolfinalize.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvenor.android.binding.ActivityCommonSelectionBinding
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.CityItemListRS
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.LgaItemListRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolItemListResponse
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.StateItemListRS
import com.telvenor.android.model.WardItem
import com.telvenor.android.model.WardItemListRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.home.HomeCallback
import com.telvenor.android.presentation.home.adapter.SearchableListAdapter
import com.telvenor.android.presentation.home.common.CommonSelectionViewModel
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnrollmentCommonSelectionActivity : BottomNavActivity() {
    private lateinit var binding: ActivityCommonSelectionBinding
    /**
     * Only affects titles: when true the toolbar shows the plain item name instead of the "select"
     * prompt.
     */
    private var isDownloaded = false
    /**
     * Switches between selection mode (list, search, pending dialog) and download mode (percentage
     * view, auto-finish); read from extras before fetchData runs.
     */
    private var isDownloading = false
    private var adapter: SearchableListAdapter? = null
    /**
     * Stays 0 when the extra is absent, which matches no branch below, so nothing is observed or
     * fetched.
     */
    private var screenType = 0
    /**
     * Zero-based page index, sent to the view model as a string and incremented once per school
     * page in download mode.
     */
    private var page = 0
    /**
     * Total school rows reported by the latest page response, or 0 when the response omits it.
     */
    private var totalRowsInList = 0
    private val viewModel: CommonSelectionViewModel by viewModel()

    /**
     * Filters forwarded to the view model fetches; a null from the extras is replaced with an
     * empty string at each call.
     */
    private var state: String? = ""
    private var lga: String? = ""
    private var ward: String? = ""

    // Screen types: 5002 state, 5003 LGA, 5004 ward, 5005 city, 5006 school
    private fun observeViewModel() {
        // Only the LiveData for the current screen type is observed, so the handlers for other
        // types never run.
        when (screenType) {
            5002 -> viewModel.states.observe(this) { onStatesLoaded(it) }
            5003 -> viewModel.lgaList.observe(this) { onLgaListLoaded(it) }
            5004 -> viewModel.wardList.observe(this) { onWardListLoaded(it) }
            5005 -> viewModel.cityList.observe(this) { onCityListLoaded(it) }
            5006 -> {
                // The school screen observes two streams, and either one can complete the screen.
                viewModel.finalizedSchoolList.observe(this) { onFinalizedSchoolListLoaded(it) }
                // For pagination, observe schoolListByState
                viewModel.schoolListByState.observe(this) { onSchoolPageLoaded(it) }
            }
        }
    }

    private fun onStatesLoaded(states: StateItemListRS?) {
        // A null emission is ignored and leaves the progress dialog showing.
        states ?: return  // Safe null-check
        dismissProgressDialog()

        // In download mode no rows are shown; the first state result counts as a finished
        // download.
        if (isDownloading) showDownloadSuccess()
        else {
            adapter?.addItems(states.list ?: emptyList())
            updateResultsCount()
        }
    }

    private fun onSchoolPageLoaded(response: SchoolItemListResponse?) {
        response ?: return
        dismissProgressDialog()
        Logger.logDebug("SchoolDownload Response schoolItemListRSPagiLiveData")

        // Download mode appends each successful page to schoolList and lets handleSchoolPage
        // decide whether another page is needed.
        if (isDownloading) {
            if (response.isStatus()) {
                schoolList.addAll(response.list ?: emptyList())
                totalRowsInList = response.totalRowsInList ?: 0
                handleSchoolPage()
            } else {
                showDownloadSuccess()
            }
        } else {
            // Selection mode shows rows directly, and each emitted page is appended to whatever
            // the adapter already holds.
            adapter?.addItems(response.list ?: emptyList())
            updateResultsCount()
        }
    }

    private fun onLgaListLoaded(lgas: LgaItemListRS?) {
        lgas ?: return
        dismissProgressDialog()

        if (isDownloading) showDownloadSuccess()
        else {
            adapter?.addItems(lgas.list ?: emptyList())
            updateResultsCount()
        }
    }

    private fun onWardListLoaded(wards: WardItemListRS?) {
        wards ?: return
        dismissProgressDialog()
        if (isDownloading) showDownloadSuccess()
        else {
            adapter?.addItems(wards.list ?: emptyList())
            updateResultsCount()
        }
    }

    private fun onCityListLoaded(cities: CityItemListRS?) {
        cities ?: return
        dismissProgressDialog()
        if (isDownloading) showDownloadSuccess()
        else {
            adapter?.addItems(cities.list ?: emptyList())
            updateResultsCount()
        }
    }

    private fun onFinalizedSchoolListLoaded(schools: SchoolItemListResponse?) {
        schools ?: return
        Logger.logDebug("SchoolDownload Response schoolItemListRSLiveData")
        dismissProgressDialog()
        if (isDownloading) showDownloadSuccess()
        else {
            adapter?.addItems(schools.list ?: emptyList())
            updateResultsCount()
        }
    }

    private fun updateResultsCount() {
        // A missing adapter counts as zero items.
        if ((adapter?.itemCount?:0) > 0) {
            makeVisible(binding.recyclerView)
            binding.tvDataFound.text = String.format(
                getString(R.string.data_found),
                adapter?.itemCount?.toString())
        } else {
            // With no rows, the no-data text is made visible.
            makeVisible(binding.llNoDataFound.tvNoDataFound)
        }
    }

    private fun showDownloadSuccess() {
        showAlertToast(this, getString(R.string.download_successfully))
        binding.percentageView.setProgress(100.0, 100.0)
        // The toast and the full bar remain on screen for 1000 ms before the activity closes.
        Handler().postDelayed({ this.finishActivity() }, 1000)
    }

    private fun finishActivity() {
        finish()
    }

    private fun fetchData() {
        // Download mode resets the percentage view to 0 of 100; selection mode shows the pending
        // dialog instead.
        if (isDownloading) {
            makeVisible(binding.percentageView)
            binding.percentageView.setProgress(0.0, 100.0)
            binding.percentageView.invalidate()
        } else showPendingDialog()

        when (screenType) {
            5002 -> {
                viewModel.fetchStateList(isDownloading)
            }

            // LGAs are fetched with the local call, filtered only by state.
            5003 -> viewModel.fetchLgaListLocal(state ?: "")
            5004 -> viewModel.fetchWardList(state ?: "", lga ?: "", false)
            5005 -> viewModel.fetchCityList(
                state ?: "",
                lga ?: "", ward ?: "", false
            )
            // Starts from page 0; later pages are requested only from handleSchoolPage.
            5006 -> viewModel.fetchSchoolListByState(state ?: "", page.toString(), isDownloading)
        }
    }

    /**
     * Accumulates school rows across pages during download; its size drives both the progress bar
     * and the stop test.
     */
    private var schoolList = mutableListOf<SchoolItem>()
    private fun handleSchoolPage() {
        updateProgress()
        Logger.logDebug("SchoolDownload :  Page: $page >   total_rows_in_list: $totalRowsInList")
        // Example: the response reports 250 total rows and 100 are held, so page goes from 0 to 1
        // and the next page is requested. Once 250 rows are held, success is shown instead.
        if (totalRowsInList > schoolList.size) {
            page++
            viewModel.fetchSchoolListByState(state?:"", page.toString(), isDownloading)
            updateProgress()
        } else {
            Logger.logDebug("SchoolDownload completed")
            showDownloadSuccess()
        }
    }


    private fun readIntentExtras() {
        val bundleExtra = intent?.extras
        // Each extra is read only if present; otherwise the field defaults declared above remain.
        if (bundleExtra != null && bundleExtra.containsKey("screenType")) {
            screenType = bundleExtra.getInt("screenType")
        }
        if (bundleExtra != null && bundleExtra.containsKey("downloading")) {
            isDownloading = bundleExtra.getBoolean("downloading")
        }
        if (bundleExtra != null && bundleExtra.containsKey("downloaded")) {
            isDownloaded = bundleExtra.getBoolean("downloaded")
        }

        // Must come after screenType is read, because the observer set is chosen from it, and
        // before fetchData issues requests.
        observeViewModel()

        if (bundleExtra != null && bundleExtra.containsKey("state")) {
            state = bundleExtra.getString("state")
        }
        if (bundleExtra != null && bundleExtra.containsKey("lga")) {
            lga = bundleExtra.getString("lga")
        }
        if (bundleExtra != null && bundleExtra.containsKey("ward")) {
            ward = bundleExtra.getString("ward")
        }
        if (bundleExtra != null && bundleExtra.containsKey("city")) {
            bundleExtra.getString("city")
        }
        setupRecyclerView()
        setupBottomNavigation(binding.navigation)
        // Every text change passes the full query to the adapter's filter.
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.let {
                    (it?.filter(s.toString()))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The app name stays as the title when screenType matches no branch.
        var screenTitle = getString(R.string.app_name)
        when (screenType) {
            5002 -> {
                binding.tvTitle.text = "${getString(R.string.state)}"
                screenTitle = if (isDownloaded) "${getString(R.string.state)}"
                else getString(R.string.select_state)
            }
            5003 -> {
                binding.tvTitle.text = "${getString(R.string.lga)}"
                screenTitle = if (isDownloaded) "${getString(R.string.lga)}"
                else getString(R.string.select_lga)
            }
            5004 -> {
                binding.tvTitle.text = "${getString(R.string.ward)}"
                screenTitle = if (isDownloaded) "${getString(R.string.ward)}"
                else getString(R.string.select_ward)
            }
            5005 -> {
                binding.tvTitle.text = "${getString(R.string.city)}"
                screenTitle = if (isDownloaded) "${getString(R.string.city)}"
                else getString(R.string.select_city)
            }
            5006 -> {
                binding.tvTitle.text = "${getString(R.string.school)}"
                screenTitle = if (isDownloaded) "${getString(R.string.school)}"
                else getString(R.string.select_school)
            }
        }

        setupToolbar(
            binding.llToolbarMain.toolbar, screenTitle, true, -1,
            ContextCompat.getColor(this, R.color.colorPrimary)
        )

        // Download mode hides the search field, since no rows are added to the adapter in that
        // mode.
        if (isDownloading) {
            makeGone(binding.edtSearch)
        }
        // Runs last so the adapter, observers and filters are all in place before results arrive.
        fetchData()
    }

    private fun setupRecyclerView() {
        // The adapter starts empty; the load handlers append to it.
        adapter = SearchableListAdapter(arrayListOf(), object : HomeCallback {
            override fun onSuccess(item: Any?) {}
            // The item is stored under its class's simple name as the key; any other type leaves
            // the bundle empty but still returns RESULT_OK.
            override fun onError(item: Any?) {
                val bundle = Bundle()
                if (item is StateItem) {
                    bundle.putParcelable(StateItem::class.simpleName, item)
                } else if (item is LgaItem) {
                    bundle.putParcelable(LgaItem::class.simpleName, item)
                } else if (item is WardItem) {
                    bundle.putParcelable(WardItem::class.simpleName, item)
                } else if (item is CityItem) {
                    bundle.putParcelable(CityItem::class.simpleName, item)
                } else if (item is SchoolItem) {
                    bundle.putParcelable(SchoolItem::class.simpleName, item)
                }
                val intent = Intent().putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.divider_line)!!
        )
        binding.recyclerView.addItemDecoration(divider)
    }

    private fun updateProgress() {
        // Rows loaded so far
        val totalLengthAfterCalc = schoolList.size
        // The text shows the server's total, not the loaded count.
        binding.tvDataFound.text =
            String.format(getString(R.string.data_found), totalRowsInList.toString())
        // The bar receives loaded and total counts, for example 100 and 250.
        binding.percentageView.setProgress(
            totalLengthAfterCalc.toDouble(),
            totalRowsInList.toDouble()
        )
    }

    /**
     * Supplies the same screen view model to the base class through this hook.
     */
    override fun getErrorViewModel(): CommonSelectionViewModel? = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonSelectionBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Called after setContentView because it reads views through the binding.
        readIntentExtras()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home arrow is routed to back handling, and the superclass result is still
        // returned.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
