/*
 * Lists important messages, highest id first, and opens one when it is tapped. onActivityCreated
 * sets up the toolbar, subscribes to HomeViewModel.importantMessages and builds the adapter. Each
 * onResume shows progress and then either sends a device update with the Android id and battery
 * level when online, or loads messages locally when offline. Each non-null emission hides
 * progress, replaces the adapter's items on a successful status and toggles the empty-state view
 * by item count.
 */
package com.telvenor.android.presentation.home.importantmessages

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.telvenor.android.binding.ImportantMessageListBinding
import com.telvenor.android.model.DeviceUpdatesRS
import com.telvenor.android.model.ImportantMessage
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.importantmessages.adapter.MessageListAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImportantMessageListFragment : BaseFragment() {
    private val homeViewModel: HomeViewModel by viewModel()
    override fun getViewModel(): HomeViewModel = homeViewModel
    private lateinit var binding: ImportantMessageListBinding
    /**
     * Null until setupRecyclerView runs, which happens after observeMessages; later uses go
     * through safe calls.
     */
    private var adapter: MessageListAdapter? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImportantMessageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun observeMessages() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // re-added with a new view.
        homeViewModel.importantMessages.observe(viewLifecycleOwner, Observer {
            onMessagesLoaded(it)
        })
    }

    /**
     * A null emission is ignored entirely, which leaves any shown progress visible.
     */
    private fun onMessagesLoaded(deviceUpdate: DeviceUpdatesRS?) {
        deviceUpdate?.let {
            // Hidden for every non-null response, whether or not its status reports success.
            hideProgress()
            if (it.isStatus()) {
                val messageList: List<ImportantMessage>? = deviceUpdate.importantMsgs
                // Sorts by messageId from high to low; for example, ids 3, 7, 5 are shown as 7, 5,
                // 3. A null list becomes empty below.
                val sortedMessageList = messageList?.sortedWith(compareByDescending { message ->
                    message.messageId
                })
                adapter?.let {
                    // Clearing first makes each response replace the list instead of appending to
                    // it.
                    it.clearItems()
                    it.addItems(sortedMessageList ?: emptyList())
                }
            }
            // Also runs on a failed status, and then reflects whatever items the adapter already
            // held.
            updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        // A missing adapter counts as zero items and shows the no-data text.
        if (adapter?.itemCount ?: 0 > 0) {
            makeVisible(binding.recyclerView)
            makeGone(binding.llNoDataFound.tvNoDataFound)
        } else {
            makeVisible(binding.llNoDataFound.tvNoDataFound)
            makeGone(binding.recyclerView)
        }
    }

    private fun setupViews() {
        setupToolbar()
        observeMessages()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The tapped message goes into the Bundle under the class simple name, which the detail
        // fragment reads back.
        adapter = MessageListAdapter(onMessageClick = {
            val data = Bundle()
            data.putParcelable(
                ImportantMessage::class.simpleName,
                it
            )
            // 5023 opens the message detail screen
            (activity as HomeActivity).showFragmentById(
                5023,
                data
            )
        })

        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

    }

    private fun setupToolbar() {
        binding.layTitle.tvTitle.text = getString(R.string.important_msgs)
        binding.layTitle.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.layTitle.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun sendDeviceInfo() {
        showProgress()
        // A null context or no connection takes the offline branch.
        if (context?.isNetworkConnected() == true) {
            val batteryManager =
                context?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // the capacity property needs Lollipop, older devices send a fixed level
            val batLevel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Reports the capacity percentage as a string, for example 85 becomes "85".
                    val batteryLevel =
                        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    batteryLevel.toString()
                } else "50"

            homeViewModel.sendDeviceUpdate(
                activity?.getAndroidId() ?: "", batLevel
            )
        } else {
            homeViewModel.getImportantMessagesLocal()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.logDebug("OnResume Mmessage list")
        // Runs on every resume, including the return from the detail screen, so the list is
        // fetched again each time.
        sendDeviceInfo()
    }

    fun refreshData() {
        // Does nothing unless the view exists and the fragment is visible, so it is safe to call
        // while the screen is hidden.
        if (view == null || !isVisible) return
        showProgress()
        homeViewModel.getImportantMessagesLocal()
    }
}
