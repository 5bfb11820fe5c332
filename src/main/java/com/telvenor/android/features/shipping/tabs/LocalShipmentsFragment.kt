/*
 * Shows the locally stored school shipments from the activity-shared ShippingViewModel in a
 * vertical list with dividers. The view binding is inflated first. initialize then builds the list
 * and its adapter and subscribes to the school LiveData. Each list it emits replaces the adapter
 * contents in reverse order and then switches the empty-state message. Rows come from the inner
 * SchoolAdapter, whose view holders fill five labelled text fields and keep their upload button
 * invisible.
 */
package com.telvenor.android.features.shipping.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemSchoolBinding
import com.telvenor.android.binding.ShippingUploadBinding
import com.telvenor.android.model.ShipmentSchoolLocal
import com.telvenor.android.shipping.ShippingViewModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LocalShipmentsFragment : BaseFragment() {
    /**
     * Set in onCreateView, and every later method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: ShippingUploadBinding

    // Shared with the host activity
    private val shippingViewModel by sharedViewModel<ShippingViewModel>()
    /**
     * Null until setupRecyclerView runs; callers use safe calls, so updates made before then are
     * dropped and count as zero items.
     */
    private var adapter: SchoolAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShippingUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set when initialize touches the views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    /**
     * Hands the shared instance to BaseFragment, so the base class works with the same view model
     * as this screen.
     */
    override fun getViewModel(): ShippingViewModel {
        return shippingViewModel
    }

    private fun initialize() {
        Logger.logDebug("ViewModel : ${LocalShipmentsFragment::class.java.simpleName} : $shippingViewModel")

        // The adapter is created here, ahead of the observer, so the first delivered list has an
        // adapter to fill.
        setupRecyclerView()
        observeSchools()
    }

    private fun observeSchools() {
        shippingViewModel.getSchoolListItemsLiveData().observe(viewLifecycleOwner, ::onSchoolsChanged)
    }

    /**
     * A null emission is ignored and leaves the current rows as they are.
     */
    private fun onSchoolsChanged(schools: List<ShipmentSchoolLocal>?) {
        schools?.also(::showSchools)
    }

    private fun showSchools(schools: List<ShipmentSchoolLocal>) {
        // Clearing first makes each emission a full replace rather than an append. Reversing puts
        // the last element first: [A, B, C] shows as C, B, A.
        adapter?.clearItems()
        adapter?.addItems(schools.reversed())
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // The elvis operator binds tighter than the comparison, so a null adapter counts as 0
        // items and takes the else branch, which only shows the message.
        if (adapter?.itemCount ?: 0 > 0) {
            binding.recyclerView.makeVisible()
            binding.noDataFound.tvNoDataFound.makeGone()
        } else {
            binding.noDataFound.tvNoDataFound.makeVisible()
        }
    }

    private fun setupRecyclerView() {
        // Without a context no layout manager or divider is set, but the adapter is still attached
        // below.
        context?.also { context ->
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(
                    ContextCompat.getDrawable(context, R.drawable.divider_line)!!
            )
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }

        // The upload callback is an empty lambda, so button clicks have no effect on this screen.
        adapter = SchoolAdapter { }
        binding.recyclerView.adapter = adapter
    }

    inner class SchoolAdapter(
            val uploadSchool: (ShipmentSchoolLocal) -> Unit
    ) : BaseListAdapter<ShipmentSchoolLocal>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemSchoolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SchoolViewHolder(binding)
        }

        /**
         * A null holder or item skips binding; the cast relies on createItemViewHolder creating
         * only SchoolViewHolder instances.
         */
        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ShipmentSchoolLocal?, position: Int) {
            val school = item

            if (holder != null && school != null) {
                (holder as SchoolViewHolder).bind(school)
            }
        }

        inner class SchoolViewHolder(
                private val itemBinding: ItemSchoolBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            init {
                // Invisible keeps the button's space in the row layout, unlike gone.
                itemBinding.btnUpload.makeInvisible()
                itemBinding.btnUpload.setOnClickListener {
                    // NO_POSITION is skipped, as happens while a row is being removed or layout is
                    // pending; otherwise the item at that position is passed to uploadSchool.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { uploadSchool(getItem(it)) }
                }
            }

            fun bind(item: ShipmentSchoolLocal) {
                // Each field gets a fixed label prefix in front of the model value.
                itemBinding.tvAwbRef.text = "AWB Ref. : ${item.awbRef}"
                itemBinding.tvSchoolTitle.text = "School : ${item.schoolTitle}"
                itemBinding.tvSchoolCode.text = "School Code : ${item.schoolCode}"
                itemBinding.tvFormType.text = "Form Type : ${item.formType}"
                itemBinding.tvFormCount.text = "Form Count : ${item.formCount}"
            }
        }
    }
}
