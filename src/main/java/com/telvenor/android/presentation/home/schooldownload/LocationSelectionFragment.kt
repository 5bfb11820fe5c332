/*
 * Lists one level of a location hierarchy (state, LGA, ward, city or school), chosen by the
 * screenType and extra_id fragment arguments. The type decides which ViewModel LiveData gets an
 * observer and which fetch starts. Results are loaded into a SearchableListAdapter, and the search
 * box filters it. Tapping an item reopens fragment id 5001 on the host HomeActivity one level
 * down, with the tapped id as extra_id. Tapping a state first checks the local school list for
 * that state, then either goes down to LGAs or opens the download screen for a result, after which
 * the current list is fetched again.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeCallback
import com.telvenor.android.presentation.home.adapter.SearchableListAdapter
import com.telvenor.android.presentation.home.common.CommonSelectionViewModel
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.launchActivity
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.startFragmentOptionally
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationSelectionFragment : BaseFragment() {

    // 5002 state, 5003 LGA, 5004 ward, 5005 city, 5006 school
    private var screenType: Int = 0
    private lateinit var binding: ActivityCommonSelectionBinding
    /**
     * Id of the parent level, read from arguments and passed to the local fetch for screens 5003
     * to 5006. Stays empty when the argument is absent.
     */
    private var extraId = ""
    private var adapter: SearchableListAdapter? = null
    private val listData: MutableList<Any> = mutableListOf()
    /**
     * Last state tapped. It is kept because the stateId is needed again in onLocalStatesLoaded,
     * after the local school lookup returns asynchronously.
     */
    private var selectedItem: StateItem? = null

    companion object

    private val lazyViewModel: CommonSelectionViewModel by viewModel()

    override fun getViewModel(): CommonSelectionViewModel {
        return lazyViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityCommonSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()
    }

    /**
     * Decides visibility from the adapter's item count. A missing adapter counts as zero, so the
     * no-data text shows and the list hides.
     */
    private fun updateEmptyState() {
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.makeVisible()
            binding.llNoDataFound.tvNoDataFound.makeGone()
        } else {
            binding.llNoDataFound.tvNoDataFound.makeVisible()
            binding.recyclerView.makeGone()
        }
    }

    private fun initView() {
        // Missing keys keep the defaults 0 and "". With screenType 0, no observer is registered,
        // no fetch starts and the title stays the app name.
        if (arguments?.containsKey("screenType") == true)
            screenType = arguments?.getInt("screenType") ?: 0

        if (arguments?.containsKey("extra_id") == true)
            extraId = arguments?.getString("extra_id") ?: ""

        val downloading = if (arguments?.containsKey("downloading") == true)
            arguments?.getBoolean("downloading") ?: false
        else
            false

        setupToolbar()

        // Observers for this screenType are registered before fetchData starts the request, and
        // they are bound to viewLifecycleOwner.
        observeData()
        setupRecyclerView()

        fetchData()

        binding.navigation.makeGone()

        // Only the state screen offers a redownload button.
        if (screenType == 5002) {
            binding.ivRedownload.makeVisible()
            binding.ivRedownload.setOnClickListener { reload() }
        }

        // On every text change the adapter gets the full current text, not just the edit, so
        // filtering always starts from the whole query.
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.filter(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun reload() {
        showProgress()
        // Calls the same state fetch as fetchData, with explicit arguments instead of the
        // defaults. The result arrives through the states observer, which replaces the list.
        lazyViewModel.fetchStateListNew(false, true)
    }

    private fun setupRecyclerView() {
        // The callback names don't describe outcomes here. onError handles the drill-down for
        // every item type, while onSuccess only opens the download screen for a state.
        adapter = SearchableListAdapter(mutableListOf(), object : HomeCallback {
            override fun onSuccess(item: Any?) {
                when (item) {
                    is StateItem -> {
                        selectedItem = item
                        Logger.logDebug("checkSchoolItemListLiveData getCommonSelectionScreenIntent Common screen opening for download")
                        // Request code 5006 is checked in onActivityResult, which refetches the
                        // current list when that screen returns.
                        startFragmentOptionally(
                            this@LocationSelectionFragment,
                            ScreenNavigator.createCommonSelectionIntent(
                                activity!!,
                                5006,
                                selectedItem?.stateId?.toString() ?: "",
                                null,
                                null,
                                null,
                                true
                            ), 5006
                        )
                    }
                }
            }

            override fun onError(item: Any?) {
                val bundle = Bundle()
                when (item) {
                    is StateItem -> {
                        // A state tap doesn't navigate yet. It loads the locally stored schools
                        // for the state, and onLocalStatesLoaded chooses the next screen from that
                        // result.
                        selectedItem = item
                        bundle.putInt("screenType", 5003)
                        bundle.putString("extra_id", item.stateId.toString())

                        showProgress()
                        lazyViewModel.fetchSchoolListLocalForState(item.stateId.toString())
                    }

                    is LgaItem -> {
                        // Every lower level reopens the same fragment id 5001 with the next
                        // screenType. For example, tapping an LGA with lgaId 12 opens screenType
                        // 5004 with extra_id "12". The cast throws ClassCastException if the host
                        // is not a HomeActivity.
                        bundle.putInt("screenType", 5004)
                        bundle.putString("extra_id", item.lgaId.toString())
                        (activity as HomeActivity).showFragmentById(
                            5001,
                            bundle
                        )
                    }

                    is WardItem -> {
                        bundle.putInt("screenType", 5005)
                        bundle.putString("extra_id", item.wardId.toString())
                        (activity as HomeActivity).showFragmentById(
                            5001,
                            bundle
                        )
                    }

                    is CityItem -> {
                        bundle.putInt("screenType", 5006)
                        bundle.putString("extra_id", item.cityId.toString())
                        (activity as HomeActivity).showFragmentById(
                            5001,
                            bundle
                        )
                    }

                    is SchoolItem -> {
                        // Schools are the last level, so a tap opens the detail activity instead
                        // of another list.
                        openSchoolDetail(item)
                    }
                }
            }
        })
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val decoration = DividerItemDecoration(
            activity!!, DividerItemDecoration.VERTICAL
        )
        decoration.setDrawable(
            ContextCompat.getDrawable(
                activity!!, R.drawable.divider_line
            )!!
        )
        binding.recyclerView.addItemDecoration(decoration)
    }

    private fun fetchData() {
        showProgress()
        // Each level passes extraId in a different position, with empty strings before it. For
        // example, a city screen calls fetchCityListLocal("", "", extraId). The state list needs
        // no parent id.
        when (screenType) {
            5002 -> {
                lazyViewModel.fetchStateListNew()
            }

            5003 -> {
                lazyViewModel.fetchLgaListLocal(extraId)
            }

            5004 -> {
                lazyViewModel.fetchWardListLocal("", extraId)
            }

            5005 -> {
                lazyViewModel.fetchCityListLocal("", "", extraId)
            }

            5006 -> {
                lazyViewModel.fetchCitySchoolListLocal("", "", "", extraId)
            }
        }
    }

    private fun setupToolbar() {
        // The inner title follows screenType and falls back to the app name for unknown types; the
        // main toolbar always shows the app name.
        var title = getString(R.string.app_name)
        when (screenType) {
            5002 -> title = getString(R.string.state)
            5003 -> title = getString(R.string.lga)
            5004 -> title = getString(R.string.ward)
            5005 -> title = getString(R.string.city)
            5006 -> title = getString(R.string.school)
        }
        binding.tvTitle.text = title
        binding.llToolbarMain.tvTitle.text = getString(R.string.app_name)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun openSchoolDetail(schoolItem: SchoolItem) {
        val bundle = Bundle()
        // The parcel is stored under the class's simple name, "SchoolItem", so the detail screen
        // must read the same key.
        bundle.putParcelable(SchoolItem::class.simpleName, schoolItem)
        val intent = ScreenNavigator.createSchoolDetailIntent(activity!!)
        intent.putExtras(bundle)
        launchActivity(intent)
    }

    private fun observeData() {
        // Only the streams for the current screenType are observed. The state screen also observes
        // schoolListForState, which drives the download-or-drill-down decision.
        when (screenType) {
            5002 -> {
                lazyViewModel.states.observe(viewLifecycleOwner) {
                    onStatesLoaded(it)
                }

                lazyViewModel.schoolListForState.observe(viewLifecycleOwner) {
                    onLocalStatesLoaded(it)
                }
            }

            5003 -> {
                lazyViewModel.lgaList.observe(viewLifecycleOwner) { onLgasLoaded(it) }
            }

            5004 -> {
                lazyViewModel.wardList.observe(viewLifecycleOwner) { onWardsLoaded(it) }
            }

            5005 -> {
                lazyViewModel.cityList.observe(viewLifecycleOwner) { onCitiesLoaded(it) }
            }

            5006 -> {
                lazyViewModel.schoolListByState.observe(viewLifecycleOwner) {
                    onSchoolsLoaded(it)
                }
            }
        }
    }

    private fun onCitiesLoaded(cityItemListRS: CityItemListRS?) {
        cityItemListRS?.let {
            hideProgress()
            // Lower levels call addItems, while the state screen calls replaceItems; how adding
            // combines with existing rows is up to the adapter.
            adapter?.addItems(it.list ?: emptyList())
            updateEmptyState()
            // A null totalSchoolCount is formatted as an empty string into the data_schools text.
            binding.tvDataFound.text =
                getString(R.string.data_schools).format(cityItemListRS.totalSchoolCount ?: "")

        }
    }

    private fun onSchoolsLoaded(schoolItemListResponse: SchoolItemListResponse?) {
        schoolItemListResponse?.let {
            Logger.logDebug("SchoolDownload Response schoolItemListRSLiveData")
            hideProgress()
            adapter?.addItems(it.list ?: emptyList())
            updateEmptyState()
            binding.tvDataFound.text =
                getString(R.string.data_schools).format(adapter?.itemCount.toString())
        }
    }

    private fun onStatesLoaded(stateItemListRS: StateItemListRS?) {
        stateItemListRS?.let {
            hideProgress()
            adapter?.replaceItems(it.list ?: emptyList())
            updateEmptyState()
            binding.tvDataFound.text =
                getString(R.string.data_schools).format(stateItemListRS.totalSchoolCount ?: "")

        }
    }

    private fun onLocalStatesLoaded(items: List<*>?) {
        items?.let {
            Logger.logDebug("getSchoolListLocalForState checkSchoolItemListLiveData")
            hideProgress()
            // A non-empty local list means schools for this state are already stored, so the LGA
            // level opens with the stateId. An empty list opens the download screen with request
            // code 5006.
            if (items.isNotEmpty()) {
                Logger.logDebug("checkSchoolItemListLiveData schools downloaded for state")
                val bundle = Bundle()
                bundle.putInt("screenType", 5003)
                // If selectedItem were null, toString on the null stateId would pass the text
                // "null". selectedItem is set in onError before the lookup starts.
                bundle.putString("extra_id", selectedItem?.stateId.toString())
                (activity as HomeActivity).showFragmentById(
                    5001,
                    bundle
                )
            } else {
                Logger.logDebug("checkSchoolItemListLiveData getCommonSelectionScreenIntent Common screen opening for download")
                startFragmentOptionally(
                    this,
                    ScreenNavigator.createCommonSelectionIntent(
                        activity!!,
                        5006,
                        selectedItem?.stateId?.toString() ?: "",
                        null,
                        null,
                        null,
                        true
                    ), 5006
                )
            }
        }
    }

    private fun onLgasLoaded(lgaItemListRS: LgaItemListRS?) {
        lgaItemListRS?.let {
            hideProgress()
            adapter?.addItems(it.list ?: emptyList())
            updateEmptyState()
            binding.tvDataFound.text =
                getString(R.string.data_schools).format(lgaItemListRS.totalSchoolCount ?: "")

        }
    }

    private fun onWardsLoaded(wardItemListRS: WardItemListRS?) {
        wardItemListRS?.let {
            hideProgress()
            adapter?.addItems(it.list ?: emptyList())
            updateEmptyState()
            binding.tvDataFound.text =
                getString(R.string.data_schools).format(it.totalSchoolCount?.toString() ?: "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refetch runs for request 5006 whatever the resultCode. It reloads the list for this
        // fragment's own screenType, so a state screen calls fetchStateListNew again.
        if (requestCode == 5006) {
            fetchData()
        }
    }
}
