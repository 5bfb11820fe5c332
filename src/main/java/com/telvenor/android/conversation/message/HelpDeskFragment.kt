/*
 * Builds the help-desk landing list: a fixed first row for opening a new ticket, followed by the
 * summary records from HelpDeskViewModel. setupScreen sets up the toolbar, registers the summary
 * observer, creates the adapter and requests the summary, in that order. Each response that
 * arrives rebuilds the whole list. Selecting the first row opens screen 5028, and any other row
 * opens screen 5026 with the row's status in the bundle.
 */
package com.telvenor.android.conversation.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FragmentHelpDeskBinding
import com.telvenor.android.binding.ItemHelpDeskBinding
import com.telvenor.android.model.ConversationSummaryRS
import com.telvenor.android.model.ConversationSummary as HelpDesk
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.android.helpdesk.HelpDeskViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpDeskFragment : BaseFragment() {

    private val viewModelLazy by viewModel<HelpDeskViewModel>()

    private lateinit var binding: FragmentHelpDeskBinding
    private var adapter: HelpDeskAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelpDeskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): HelpDeskViewModel {
        return getTicketViewModel()
    }

    private fun setupToolbar() {
        binding.layoutToolbar.tvTitle.text = getString(com.telvenor.myeoapp.R.string.help_desk)

        binding.layoutToolbar.toolbar.setNavigationIcon(com.telvenor.myeoapp.R.drawable.ic_arrow_back_white)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onNavigateBack() }
    }

    private fun onNavigateBack() {
        activity?.onBackPressed()
    }

    private fun observeTickets() {

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and registered again on the next setupScreen.
        getTicketViewModel().getSummaryLiveData().observe(viewLifecycleOwner, Observer { onTicketsLoaded(it) })
    }

    private fun onTicketsLoaded(it: ConversationSummaryRS?) {
        // A null response is ignored. Otherwise both the progress indicator and the swipe spinner
        // are cleared before the list is rebuilt.
        it?.let {
            hideProgress()
            binding.swipeRefresh.isRefreshing = false

            adapter?.clearItems()

            // The new-ticket row comes first, so every record appears one adapter position below
            // its index in the response.
            val items = mutableListOf<HelpDesk>()

            // First entry opens a new ticket
            items.add(HelpDesk(getString(com.telvenor.myeoapp.R.string.new_ticket), 1000, "", com.telvenor.myeoapp.R.drawable.ic_support_chat))


            // Icons are set from each record's position in the response, and the record objects
            // are changed in place. Index 0 gets the pending icon, 1 the progress icon and 2 the
            // complete icon. Records from index 3 on keep the icon they already carry.
            it.records?.forEachIndexed { index, record ->
                when (index) {
                    0 -> record.icon = com.telvenor.myeoapp.R.drawable.ic_status_pending
                    1 -> record.icon = com.telvenor.myeoapp.R.drawable.ic_status_progress
                    2 -> record.icon = com.telvenor.myeoapp.R.drawable.ic_status_complete
                }
            }

            // A null records field adds nothing, which leaves only the new-ticket row.
            items.addAll(it.records ?: listOf())

            adapter?.addItems(items)
        }
    }

    private fun getTicketViewModel(): HelpDeskViewModel {
        return viewModelLazy
    }

    private fun setupScreen() {
        setupToolbar()
        observeTickets()
        setupAdapter()
        reloadTickets()
        // Pull-to-refresh requests the summary without calling showProgress. onTicketsLoaded stops
        // the spinner when the response arrives.
        binding.swipeRefresh.setOnRefreshListener {
            onRefreshTickets()
        }
    }

    private fun onRefreshTickets() {
        getTicketViewModel().getConversationSummary()
    }

    private fun setupAdapter() {
        adapter = HelpDeskAdapter { onItemSelected(it) }
        binding.recyclerView.let {
            it.layoutManager = CustomLinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    private fun onItemSelected(it: HelpDesk) {
        // 1000 is the value passed when the first row is built in onTicketsLoaded, so that row
        // opens the new-ticket screen.
        if (it.itemStatus == 1000) {
            (activity as HomeActivity).showFragmentById(5028)
        } else {
            val bundle = Bundle()
            // A null status is sent as 1000.
            bundle.putInt("ConversationStatus", it.itemStatus ?: 1000)
            (activity as HomeActivity).showFragmentById(5026, bundle)
        }
    }

    /**
     * Shows progress and then requests the summary. The result reaches the list only through the
     * observer registered in observeTickets.
     */
    fun reloadTickets() {
        showProgress()
        getTicketViewModel().getConversationSummary()
    }

    inner class HelpDeskAdapter(val click: (HelpDesk) -> Unit) : BaseListAdapter<HelpDesk>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return HelpDeskViewHolder(ItemHelpDeskBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: HelpDesk?, position: Int) {
            item?.let {
                (holder as HelpDeskViewHolder?)?.bind(it)
            }
        }

        inner class HelpDeskViewHolder(private val itemBinding: ItemHelpDeskBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            init {
                itemBinding.container.setOnClickListener { onItemClicked(it) }
            }

            private fun onItemClicked(view: View?) {
                // Taps made while the row has no adapter position (NO_POSITION) are ignored.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { click(getItem(it)) }
            }

            fun bind(item: HelpDesk) {
                itemBinding.tvTitle.text = item.itemTitle
                itemBinding.tvSubject.text = item.itemCount
                // The !! means every row must have an icon. onTicketsLoaded sets one for the
                // new-ticket row and for the first three records.
                itemBinding.ivImage.loadImageNoPlaceholder(item.icon!!)

            }
        }
    }

    /**
     * Unlike ConversationListFragment, this fragment only logs visibility changes and does not
     * reload.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        Logger.logDebug("Visibility change : HelpDeskFragment : $menuVisible")
    }
}
