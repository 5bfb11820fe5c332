/*
 * Hosts three conversation lists (pending, awaiting and closed) in a tabbed pager. Each list is a
 * ConversationListFragment that learns its index from a "page" argument. The inner adapter keeps a
 * reference to each page fragment, which the host uses to put item counts in the tab titles and to
 * reload only the visible page. An optional "ConversationStatus" argument picks the starting tab.
 * updateTabTitles and refreshCurrentTab are public and read whatever page fragments the adapter
 * currently holds.
 */
package com.telvenor.android.conversation.message

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvenor.android.binding.FragmentConversationsBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.myeoapp.R

class ConversationsFragment : BaseFragment() {

    private var conversationStatus = 1000
    private lateinit var binding: FragmentConversationsBinding
    private var pagerAdapter: ConversationsPagerAdapter? = null

    override fun getViewModel(): Nothing? = null

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        selectInitialTab()
    }

    /**
     * The toolbar and pager must exist before a tab is chosen. Only statuses 0, 1 and 2 move the
     * pager. Any other value, for example 5, is still stored in conversationStatus but leaves the
     * pager on its default first page.
     */
    private fun selectInitialTab() {
        setupToolbar()
        setupViewPager()
        arguments?.let {
            if (it.containsKey("ConversationStatus")) {
                when (it.getInt("ConversationStatus").also { status ->
                    conversationStatus = status
                }) {
                    0 -> binding.viewPager.currentItem = 0
                    1 -> binding.viewPager.currentItem = 1
                    2 -> binding.viewPager.currentItem = 2
                }
            }
        }
    }

    private fun setupViewPager() {
        val context = context!!
        pagerAdapter = ConversationsPagerAdapter(context, childFragmentManager)
        binding.viewPager.apply {
            adapter = pagerAdapter
            // With three pages, a limit of 3 keeps every page alive once created, so the adapter's
            // references and counts stay usable for all tabs.
            offscreenPageLimit = 3
        }
        // setupWithViewPager builds one tab per adapter page. The adapter supplies no page titles,
        // so tab text comes only from updateTabTitles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        updateTabTitles()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupToolbar() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.conversations)
        binding.layoutToolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_white)
            setNavigationOnClickListener { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Counts are read from each page's list adapter. A page fragment not yet created, or one with
     * no adapter, shows 0; for example, right after setupViewPager the first tab can read "PEND
     * (0)".
     */
    fun updateTabTitles() {
        Logger.logDebug("Visibility change Called from backpress and updating")
        binding.tabLayout.getTabAt(0)?.text = "PEND (${pagerAdapter?.pendingFragment?.getAdapter()?.itemCount ?: 0})"
        binding.tabLayout.getTabAt(1)?.text = "AWYR (${pagerAdapter?.awaitingFragment?.getAdapter()?.itemCount ?: 0})"
        binding.tabLayout.getTabAt(2)?.text = "CLOSED (${pagerAdapter?.closedFragment?.getAdapter()?.itemCount ?: 0})"
    }

    /**
     * Only the page currently shown is reloaded. A page whose fragment reference is still null is
     * skipped.
     */
    fun refreshCurrentTab() {
        Logger.logDebug("Visibility change Called from backpress and updating")
        when (binding.viewPager.currentItem) {
            0 -> pagerAdapter?.pendingFragment?.reloadCurrentPage()
            1 -> pagerAdapter?.awaitingFragment?.reloadCurrentPage()
            2 -> pagerAdapter?.closedFragment?.reloadCurrentPage()
        }
    }

    inner class ConversationsPagerAdapter(
        context: Context,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, 1) {

        var pendingFragment: ConversationListFragment? = null
            private set
        var awaitingFragment: ConversationListFragment? = null
            private set
        var closedFragment: ConversationListFragment? = null
            private set
        /**
         * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
         * position. Each call records the new fragment in the matching field. Positions outside 0
         * to 2 throw.
         */
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("page", position)
            return when (position) {
                0 -> {
                    pendingFragment = ConversationListFragment()
                    pendingFragment?.arguments = bundle
                    pendingFragment!!
                }
                1 -> {
                    awaitingFragment = ConversationListFragment()
                    awaitingFragment?.arguments = bundle
                    awaitingFragment!!
                }
                2 -> {
                    closedFragment = ConversationListFragment()
                    closedFragment?.arguments = bundle
                    closedFragment!!
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }

        /**
         * After recreation, the FragmentManager restores existing page fragments without calling
         * getItem. The fields are therefore refreshed here from whatever super returns, and a
         * fragment of another type sets the field to null.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (position) {
                0 -> pendingFragment = fragment as? ConversationListFragment
                1 -> awaitingFragment = fragment as? ConversationListFragment
                2 -> closedFragment = fragment as? ConversationListFragment
            }
            return fragment
        }

        override fun getCount(): Int {
            // Must match the three cases in getItem and the three tab titles.
            return 3
        }
    }
}
