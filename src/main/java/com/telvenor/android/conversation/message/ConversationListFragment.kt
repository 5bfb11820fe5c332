/*
 * Shows one tab of conversations, chosen by the integer "page" argument. setupViews reads that
 * argument once, and the value then decides both which HelpDeskViewModel LiveData is observed and
 * which load call is made. A load starts from setupViews, from setMenuVisibility when the tab
 * becomes visible, and from pull-to-refresh. Each result arrives through the observed LiveData,
 * replaces the adapter's contents, asks the parent ConversationsFragment to update its tab titles
 * and sets the empty-state message. Tapping a row passes its id and code to HomeActivity, which
 * opens another screen.
 */
package com.telvenor.android.conversation.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvenor.android.binding.ConversationMsgItemBinding
import com.telvenor.android.binding.FragmentConversationListBinding
import com.telvenor.android.model.ConversationMessage
import com.telvenor.android.model.ConversationMessageListRS
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.loadRoundedImage
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.helpdesk.HelpDeskViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that displays a list of conversations for a specific status.
 *
 * Lists awaiting/pending/completed conversation depending on the "page" argument.
 */
class ConversationListFragment : BaseFragment() {

    private val viewModelLazy by viewModel<HelpDeskViewModel>()

    /**
     * Stays 0 when the "page" argument is missing, so such a fragment observes and loads the
     * completed list.
     */
    private var pageType: Int = 0
    /**
     * Null until setupRecyclerView runs. Every use goes through a safe call, so a result handled
     * before then changes nothing.
     */
    private var adapter: ConversationAdapter? = null
    private lateinit var binding: FragmentConversationListBinding

    override fun getViewModel(): HelpDeskViewModel {
        return getConversationViewModel()
    }

    /**
     * setupViews runs here, after onCreateView has assigned binding, because it reads binding and
     * registers observers on viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConversationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reloads the conversations list if the fragment is currently the visible fragment.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        Logger.logDebug("Visibility change : ConversationListFragment : $menuVisible for page :  $pageType")
        // Only a tab that becomes visible reloads, with progress shown. This path does not touch
        // binding, so it also works before the view exists, using whatever pageType holds at that
        // moment.
        if (menuVisible) {
            reloadCurrentPage()
        }
    }

    private fun setupViews() {
        val args: Bundle? = arguments
        if (args?.containsKey("page") == true) {
            pageType = args.getInt("page")
        }
        // pageType must be read before this point, because observeConversations and
        // reloadCurrentPage both branch on it. The observer is registered before the first load so
        // that the load's result reaches onX handlers.
        observeConversations()
        setupRecyclerView()
        reloadCurrentPage()

        // Because of the safe call, no listener is set when the binding has no swipeRefresh view.
        binding.swipeRefresh?.setOnRefreshListener { onSwipeRefresh() }
    }

    /**
     * Refresh the conversations list.
     *
     * Executed when user pulls to refresh.
     */
    private fun onSwipeRefresh() {
        // Unlike reloadCurrentPage, this does not call showProgress, since the swipe indicator is
        // already spinning. The result handlers clear both indicators.
        loadCurrentPage()
    }

    private fun openConversation(conversationMetadata: ConversationMessage) {
        val bundle = Bundle()
        // Both values are sent under these keys to the screen HomeActivity shows for id 5027, and
        // that screen must read the same keys.
        bundle.putString("ConversationId", conversationMetadata.conversationId)
        bundle.putString("ConversationCode", conversationMetadata.conversationCode)
        (activity as HomeActivity).showFragmentById(5027, bundle)
    }

    inner class ConversationAdapter(val click: (ConversationMessage) -> Unit) : BaseListAdapter<ConversationMessage>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ConversationViewHolder(ConversationMsgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ConversationMessage?, position: Int) {
            item?.let {
                (holder as ConversationViewHolder?)?.bind(it)
            }
        }

        inner class ConversationViewHolder(private val itemBinding: ConversationMsgItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            init {
                itemBinding.root.setOnClickListener { onItemClicked(it) }
            }

            private fun onItemClicked(view: View) {
                // NO_POSITION is reported while a row is being removed or has not been laid out
                // yet. In that case the tap is ignored instead of calling getItem with an invalid
                // index.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { click(getItem(it)) }
            }

            fun bind(item: ConversationMessage) {
                itemBinding.tvTitle.text = "#${item.conversationCode}"

                // The preview shows the first message record's content, or an empty string if that
                // content is null. The subject is used only when there are no records at all.
                if (!item.messageRecords.isNullOrEmpty()) {
                    itemBinding.tvMsg.text = item.messageRecords?.get(0)?.content ?: ""
                } else {
                    itemBinding.tvMsg.text = item.subject
                }

                // The timestamp is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown as
                // day/month/two-digit year with a 12-hour clock and an AM/PM marker. A null
                // entryDateTime sets the text to null.
                itemBinding.tvSubject.text = item.entryDateTime?.let {
                    DateFormatter.format(it, "yyyy-MM-dd HH:mm:ss", "dd/MM/yy hh:mm a")
                }
                // A missing thumbnail name is passed on as an empty string, together with the
                // launcher icon resource.
                itemBinding.ivImage.loadRoundedImage(item.customerPhotoThumbFileName ?: "", com.telvenor.myeoapp.R.mipmap.ic_launcher_round)
            }
        }
    }

    private fun getConversationViewModel(): HelpDeskViewModel {
        return viewModelLazy
    }

    private fun setupRecyclerView() {
        // The layout manager and divider are set only when context is non-null. The adapter is
        // created and attached in either case.
        context?.let {
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            binding.recyclerView.addItemDecoration(DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
                    .apply {
                        // The !! throws if the divider drawable cannot be resolved.
                        setDrawable(ContextCompat.getDrawable(it, com.telvenor.myeoapp.R.drawable.divider_line)!!)
                    })
        }

        adapter = ConversationAdapter { openConversation(it) }

        binding.recyclerView.adapter = adapter
    }

    fun getAdapter(): ConversationAdapter? {
        return adapter
    }

    private fun observeConversations() {
        // pageType 0 observes the completed list, 1 the pending list and 2 the awaiting list. Any
        // other value registers no observer. Using viewLifecycleOwner removes the observer when
        // the view is destroyed.
        when (pageType) {
            0 -> {
                getConversationViewModel().getCompletedLiveData().observe(viewLifecycleOwner, Observer {
                    onAllConversationsLoaded(it)
                })
            }
            1 -> {
                getConversationViewModel().getPendingLiveData().observe(viewLifecycleOwner, Observer {
                    onPendingConversationsLoaded(it)
                })
            }
            2 -> {
                getConversationViewModel().getAwaitingLiveData().observe(viewLifecycleOwner, Observer {
                    onClosedConversationsLoaded(it)
                })
            }
        }
    }

    /**
     * All three handlers do the same work. A null response is ignored. Otherwise both progress
     * indicators are cleared, the list is replaced in full (null records become an empty list) and
     * the tab titles are updated. The cast requires the parent fragment to be a
     * ConversationsFragment, or it throws ClassCastException.
     */
    private fun onAllConversationsLoaded(rs: ConversationMessageListRS?) {
        rs?.let {
            hideRefreshing()
            hideProgress()
            getAdapter()?.clearItems()
            getAdapter()?.addItems(it.records ?: listOf())
            (parentFragment as ConversationsFragment).updateTabTitles()
            updateEmptyState()
        }
    }

    private fun onPendingConversationsLoaded(rs: ConversationMessageListRS?) {
        rs?.let {
            hideRefreshing()
            hideProgress()
            getAdapter()?.clearItems()
            getAdapter()?.addItems(it.records ?: listOf())
            (parentFragment as ConversationsFragment).updateTabTitles()
            updateEmptyState()
        }
    }

    private fun onClosedConversationsLoaded(rs: ConversationMessageListRS?) {
        rs?.let {
            hideRefreshing()
            hideProgress()
            getAdapter()?.clearItems()
            getAdapter()?.addItems(it.records ?: listOf())
            (parentFragment as ConversationsFragment).updateTabTitles()
            updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        (adapter?.itemCount ?: 0).let {
            if (it > 0) {
                binding.recyclerView.makeVisible()
                binding.llNoDataFound.tvNoDataFound.makeInvisible()
            } else {
                binding.llNoDataFound.tvNoDataFound.makeVisible()
            }
        }
    }

    private fun hideRefreshing() {
        binding.swipeRefresh?.isRefreshing = false
    }

    /**
     * Shows the progress indicator and then loads. loadCurrentPage loads without showing progress.
     */
    fun reloadCurrentPage() {
        showProgress()
        loadCurrentPage()
    }

    fun loadCurrentPage() {
        // Each request receives its own page index as a string: "0", "1" or "2". Any other
        // pageType sends no request.
        when (pageType) {
            0 -> {
                getConversationViewModel().getConversationListCompleted("0")
            }
            1 -> {
                getConversationViewModel().getConversationListPending("1")
            }
            2 -> {
                getConversationViewModel().getConversationListAwaiting("2")
            }
        }
    }
}
