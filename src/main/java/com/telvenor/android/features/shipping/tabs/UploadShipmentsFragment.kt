/*
 * Shows the shipment schools held in a shared ShippingViewModel as a list and lets the user send
 * one of them for upload. Each emission of the schools LiveData is copied into the view model's
 * shipmentSchools, then loaded into the adapter in reverse order, and the empty-state message is
 * updated. A row's upload button calls the adapter callback, which opens a confirmation dialog
 * only when the network is connected. Confirming puts the school in a Bundle and hands it to the
 * hosting HomeActivity. Setup runs in onActivityCreated, after onCreateView has assigned the
 * binding.
 */
package com.telvenor.android.features.shipping.tabs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemSchoolBinding
import com.telvenor.android.binding.ShippingUploadBinding
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.shipping.ShippingViewModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showConfirmDialog
import com.telvenor.android.presentation.utility.showNoInternetDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UploadShipmentsFragment : BaseFragment() {
    private lateinit var binding: ShippingUploadBinding
    /**
     * Koin's sharedViewModel scopes this instance to the activity, so other fragments in the same
     * activity read and write the same school list.
     */
    private val shippingViewModel by sharedViewModel<ShippingViewModel>()
    /**
     * Stays null until setupRecyclerView runs, and every use goes through ?. so earlier calls do
     * nothing.
     */
    private var adapter: UploadSchoolAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must follow onCreateView because it uses the binding, and it needs viewLifecycleOwner
        // for the observer.
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShippingUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): ShippingViewModel = shippingViewModel

    private fun initViews() {
        Logger.logDebug("ViewModel : ${UploadShipmentsFragment::class.java.simpleName} : $shippingViewModel")

        setupRecyclerView()
        observeSchools()
    }

    private fun setupRecyclerView() {
        context?.let {
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            val itemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            // The !! throws if the drawable cannot be loaded. The divider is added only when a
            // context is present, but the adapter is attached either way.
            itemDecoration.setDrawable(ContextCompat.getDrawable(it, R.drawable.divider_line)!!)
            binding.recyclerView.addItemDecoration(itemDecoration)
        }

        adapter = UploadSchoolAdapter { showUploadConfirmation(it) }
        binding.recyclerView.adapter = adapter
    }

    private fun observeSchools() {
        shippingViewModel.getShipmentSchoolsLiveData().observe(viewLifecycleOwner) { schools ->
            schools?.let {
                // Keeps a mutable copy in the view model. A null emission is skipped and leaves
                // both the stored list and the screen unchanged.
                shippingViewModel.shipmentSchools = it.toMutableList()

                updateList(it)
            }
        }
    }

    private fun updateList(schools: List<ShipmentSchool>) {
        // Clearing first makes each emission replace the rows instead of appending to them.
        adapter?.clearItems()
        // The newest entry ends up at the top: an emission of [A, B, C] is shown as C, B, A.
        adapter?.addItems(schools.reversed())
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // A missing adapter counts as zero items, which shows the no-data message.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.makeVisible()
            binding.noDataFound.tvNoDataFound.makeGone()
        } else {
            binding.noDataFound.tvNoDataFound.makeVisible()
        }
    }


    private fun showUploadConfirmation(shipmentSchool: ShipmentSchool) {
        context?.let { context ->
            if (isNetworkConnected(context)) {
                showConfirmDialog(
                    context,
                    getString(R.string.app_name),
                    getString(R.string.are_you_sure_upload_shipment),
                    getString(R.string.str_upload),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // Only the positive button continues to HomeActivity; cancel just closes
                        // the dialog.
                        sendSchoolToHome(shipmentSchool)
                    },
                    getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    }
                )
            } else {
                showNoInternetDialog(context)
            }
        }

    }

    private fun sendSchoolToHome(shipmentSchool: ShipmentSchool) {
        // Send the uploading school data back to HomeActivity
        val bundle = Bundle()
        // The key is the class's simple name, so the receiver has to read the parcelable back with
        // that same key.
        bundle.putParcelable(ShipmentSchool::class.simpleName, shipmentSchool)

        (activity as HomeActivity).showFragmentById(5035, bundle)
    }


    inner class UploadSchoolAdapter(val uploadSchool: (ShipmentSchool) -> Unit) :
        BaseListAdapter<ShipmentSchool>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemSchoolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UploadSchoolViewHolder(binding)
        }

        /**
         * Null holders or items are skipped. The cast assumes the holder came from
         * createItemViewHolder.
         */
        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ShipmentSchool?, position: Int) {
            holder?.let {
                item?.let {
                    (holder as UploadSchoolViewHolder).bind(item)
                }
            }
        }

        inner class UploadSchoolViewHolder(private val binding: ItemSchoolBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The listener is set once per holder, not in bind. The position is read at click
             * time, so a recycled holder always reports the row it is showing now.
             */
            init {
                binding.btnUpload.setOnClickListener {
                    // NO_POSITION, for example while a row is being removed, is ignored so no item
                    // is looked up.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { uploadSchool.invoke(getItem(it)) }
                }
            }

            /**
             * Values are inserted into fixed label text exactly as they appear on the school.
             */
            fun bind(school: ShipmentSchool) {
                binding.tvAwbRef.text = "AWB Ref. : ${school.awbRef}"
                binding.tvSchoolTitle.text = "School : ${school.schoolTitle}"
                binding.tvSchoolCode.text = "School Code : ${school.schoolCode}"
                binding.tvFormType.text = "Form Type : ${school.formType}"
                binding.tvFormCount.text = "Form Count : ${school.formCount}"
            }

        }

    }

}
