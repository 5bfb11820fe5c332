/*
 * Lists the user's shipments fetched through the activity-shared ShippingViewModel, with
 * pull-to-refresh. initialize subscribes to myShipmentsResult, builds the list and adapter, and
 * requests data once; it requests again on every swipe. Offline requests skip the fetch and only
 * check the empty state again. Each non-null response hides the progress indicator and replaces
 * the rows with its shipments in reverse order. Rows come from the inner FormAdapter, whose
 * holders show the shipment fields and a formatted AWB date and keep the upload button gone.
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
import com.telvenor.android.binding.FragmentFormListBinding
import com.telvenor.android.binding.ItemFormBinding
import com.telvenor.android.model.MyShipment
import com.telvenor.android.model.MyShipmentResponse
import com.telvenor.android.shipping.ShippingViewModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ShipmentsFragment : BaseFragment() {
    /**
     * Set in onCreateView and read by all view work afterwards.
     */
    private lateinit var binding: FragmentFormListBinding

    // Shared with the host activity
    private val shippingViewModel by sharedViewModel<ShippingViewModel>()
    /**
     * Stays null until setupRecyclerView runs; the safe calls drop any results that arrive
     * earlier.
     */
    private var adapter: FormAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFormListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initialize needs binding, which onCreateView has set by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    /**
     * Gives BaseFragment the same activity-scoped instance that LocalShipmentsFragment also uses.
     */
    override fun getViewModel(): ShippingViewModel {
        return shippingViewModel
    }

    private fun initialize() {
        Logger.logDebug("ViewModel : ${ShipmentsFragment::class.java.simpleName} : $shippingViewModel")

        observeForms()
        // Must run before refreshData so the adapter exists by the time a response reaches
        // onFormsChanged.
        setupRecyclerView()
        refreshData()

        // Every swipe goes through the same online check as the first load.
        binding.swipeRefresh.setOnRefreshListener { refreshData() }
    }

    private fun observeForms() {
        shippingViewModel.myShipmentsResult.observe(viewLifecycleOwner, ::onFormsChanged)
    }

    private fun onFormsChanged(response: MyShipmentResponse?) {
        // A null response is ignored, so the progress shown by refreshData stays until a non-null
        // one arrives. A null shipments list becomes empty, which clears the rows and shows the
        // no-data message.
        response?.also {
            hideProgress()
            showForms(it.shipments.orEmpty())
        }
    }

    // Loads from the server only when online, otherwise just refreshes the empty state
    private fun refreshData() {
        // A null context makes the comparison false and takes the offline branch.
        if (context?.isNetworkConnected() == true) {
            // The swipe spinner is turned off at once in both branches. During the load the
            // fragment's own indicator from showProgress is shown instead, and onFormsChanged
            // hides it.
            binding.swipeRefresh.isRefreshing = false
            showProgress()
            shippingViewModel.getMyShipments()
        } else {
            binding.swipeRefresh.isRefreshing = false
            // With no fetch, the current rows stay and only the message visibility is worked out
            // again.
            updateEmptyState()
        }
    }

    private fun showForms(schools: List<MyShipment>) {
        adapter?.clearItems()
        // Full replace in reverse order: shipments [S1, S2, S3] display as S3, S2, S1.
        adapter?.addItems(schools.reversed())
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items; the else branch only makes the message visible.
        if (adapter?.itemCount ?: 0 > 0) {
            binding.recyclerView.makeVisible()
            binding.llNoDataFound.tvNoDataFound.makeGone()
        } else {
            binding.llNoDataFound.tvNoDataFound.makeVisible()
        }
    }

    private fun setupRecyclerView() {
        context?.also { context ->
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(
                    ContextCompat.getDrawable(context, R.drawable.divider_line)!!
            )
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }

        // The upload callback is empty, and the button is also gone in every row, so there is no
        // upload action here.
        adapter = FormAdapter { }
        binding.recyclerView.adapter = adapter
    }

    inner class FormAdapter(
            val uploadSchool: (MyShipment) -> Unit
    ) : BaseListAdapter<MyShipment>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FormViewHolder(binding)
        }

        /**
         * A null holder or item skips binding; the cast relies on createItemViewHolder creating
         * only FormViewHolder instances.
         */
        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: MyShipment?, position: Int) {
            val school = item

            if (holder != null && school != null) {
                (holder as FormViewHolder).bind(school)
            }
        }

        inner class FormViewHolder(
                private val itemBinding: ItemFormBinding
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            init {
                // Gone removes the button from layout entirely, so it takes no space in the row.
                itemBinding.btnUpload.makeGone()
                itemBinding.btnUpload.setOnClickListener {
                    // Clicks on a row without a valid adapter position are dropped; otherwise the
                    // item at that position goes to uploadSchool.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { uploadSchool(getItem(it)) }
                }
            }

            fun bind(item: MyShipment) {
                itemBinding.tvAwbRefCode.text = item.awbRefCode
                itemBinding.tvSchoolName.text = item.schoolName
                itemBinding.tvSchoolCode.text = item.schoolCode
                itemBinding.tvFoType.text = item.foType
                // qty is turned into its string form before it is assigned as text.
                itemBinding.tvQty.text = item.qty.toString()
                itemBinding.tvStatus.text = item.statusTitle
                // A null awbDate sets null text. Any other value goes to DateFormatter with a
                // yyyy-MM-dd pattern and a dd MMMMM yyyy pattern.
                itemBinding.tvAwbDate.text = item.awbDate?.let {
                    DateFormatter.formatDate(it, "yyyy-MM-dd", "dd MMMMM yyyy")
                }
            }
        }
    }
}
