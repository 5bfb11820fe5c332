/*
 * Shows a fixed list of fingerprint tutorial steps in a RecyclerView. loadTutorialItems builds
 * seven FingerprintTutorial entries from string and drawable resources, in display order, and
 * hands them to TutorialAdapter through addItems. The adapter, built on BaseListAdapter, creates a
 * TutorialViewHolder for each row from the item layout binding, and each holder sets its item's
 * image and title. Steps one to six cycle through three icons twice, and step seven uses the
 * completed icon.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FragmentFingerprintTutorialBinding
import com.telvenor.android.binding.ItemFingerprintTutorialBinding
import com.telvenor.android.model.FingerprintTutorial
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.myeoapp.R

class FingerprintTutorialFragment : BaseFragment() {

    private lateinit var binding: FragmentFingerprintTutorialBinding

    /**
     * Replaced each time loadTutorialItems runs, so each new view gets a fresh adapter and a fresh
     * list.
     */
    private var adapter: TutorialAdapter? = null

    private fun initViews() {
        setupToolbar()
        loadTutorialItems()
    }

    private fun loadTutorialItems() {
        adapter = TutorialAdapter()
        // The adapter is attached before the list is built, and the rows appear once addItems
        // receives the items.
        binding.rvTutorial.layoutManager = CustomLinearLayoutManager(this.context)
        binding.rvTutorial.adapter = adapter

        // The order of the adds is the order on screen, step 1 first.
        val list = mutableListOf<FingerprintTutorial>()
        list.add(FingerprintTutorial(getString(R.string.fin_tutorial_1), R.drawable.icn_fing_tut_thumb))
        list.add(FingerprintTutorial(getString(R.string.fin_tutorial_2), R.drawable.icn_fing_tut_eye))
        list.add(FingerprintTutorial(getString(R.string.fin_tutorial_3), R.drawable.icn_fing_tut_wait_second))
        list.add(FingerprintTutorial(getString(R.string.fin_tutorial_4), R.drawable.icn_fing_tut_thumb))
        list.add(FingerprintTutorial(getString(R.string.fin_tutorial_5), R.drawable.icn_fing_tut_eye))
        list.add(FingerprintTutorial(getString(R.string.fin_tutorial_6), R.drawable.icn_fing_tut_wait_second))
        list.add(FingerprintTutorial(getString(R.string.fin_tutorial_7), R.drawable.icn_fin_tut_completed))

        // adapter was assigned just above, so the safe call always reaches addItems here.
        adapter?.addItems(list)
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.fingerprint_info)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        this.activity?.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFingerprintTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This override method provides view model to the base fragment
     */
    override fun getViewModel(): Nothing? {
        // This screen has no view model.
        return null
    }


    /**
     * As an inner class, each adapter keeps a reference to the fragment that created it.
     */
    inner class TutorialAdapter : BaseListAdapter<FingerprintTutorial>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToParent is false because RecyclerView adds the row view itself.
            val view = ItemFingerprintTutorialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TutorialViewHolder(view)
        }

        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: FingerprintTutorial?, position: Int) {
            // The cast holds because createItemViewHolder only creates TutorialViewHolder. A
            // null holder or item leaves the row unbound.
            if (holder != null && item != null) item.let { (holder as TutorialViewHolder).bind(it) }
        }

        /**
         * Keeps the row's binding so that bind writes straight to that row's views.
         */
        inner class TutorialViewHolder(private val itemBinding: ItemFingerprintTutorialBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(item: FingerprintTutorial) {
                // When image is null, setImageResource is skipped, so a recycled row keeps the
                // drawable it showed last; the title is always set.
                if (item.image != null) {
                    item.image?.let { itemBinding.ivImage.setImageResource(it) }
                }
                itemBinding.tvTitle.text = item.title
            }
        }
    }
}
