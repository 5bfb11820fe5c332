/*
 * Shows one list of update records, either pending records (empty skey) or completed records
 * (filled skey), depending on the "status" argument. onViewCreated runs initView, which first
 * settles the mode and then builds the adapter with it and subscribes to the view model's records
 * LiveData. Each time that LiveData emits, the list is filtered, reversed and loaded into the
 * adapter. The empty-state view and the parent UpdateRecordFragment's tab titles are then
 * refreshed. Tapping a pending item opens a detail screen, delete asks for confirmation first, and
 * backup is passed to the parent fragment.
 */
package com.telvenor.android.presentation.home.updaterecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FragmentBackupBinding
import com.telvenor.android.model.UpdateRecordItem
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.studentbackup.StudentBackupAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecordListFragment : BaseFragment() {

    private lateinit var binding: FragmentBackupBinding
    private val recordViewModel: UpdateRecordViewModel by viewModel()

    /**
     * Stays null until setupRecyclerView runs. Other classes can read it, but only this fragment
     * assigns it.
     */
    var adapter: StudentBackupAdapter? = null
        private set
    /**
     * Defaults to pending when there is no "status" argument. It must be settled before
     * setupRecyclerView, because the adapter receives it only when it is constructed.
     */
    private var showingPending: Boolean = true

    /**
     * A record whose skey is null fails both filters and so appears in neither list. Reversing the
     * list shows the last record from the LiveData first.
     */
    private fun showRecords(records: List<UpdateRecordItem>) {
        // The pending list keeps records with an empty skey, the other list those with a filled one
        val filteredRecords = records.filter { record ->
            if (showingPending) record.skey?.isEmpty() == true else record.skey?.isNotEmpty() == true
        }.reversed()
        // The adapter is cleared before adding so each emission replaces the list instead of
        // appending to it.
        adapter?.clearItems()
        adapter?.addItems(filteredRecords)
        // Has to run after addItems because it reads the adapter's item count.
        updateEmptyState()

        (parentFragment as UpdateRecordFragment).updateTabTitles()
    }

    private fun setupRecyclerView() {
        adapter = StudentBackupAdapter(showingPending,
            object : StudentBackupAdapter.Listener {
                override fun onItemClick(staffRecordItem: UpdateRecordItem) {
                    // Only pending records open the detail screen, and taps on completed records
                    // do nothing. The record is passed under its class's simple name as the bundle
                    // key.
                    if (showingPending) {
                        val bundle = Bundle().apply {
                            this.putParcelable(
                                UpdateRecordItem::class.java.simpleName,
                                staffRecordItem
                            )
                        }
                        (activity as HomeActivity).showFragmentById(
                            5053,
                            bundle
                        )
                    }
                }

                override fun onDeleteClick(upr: UpdateRecordItem) {
                    showDeleteDialog(upr)
                }

                override fun onBackupClick(upr: UpdateRecordItem) {
                    // Uploading needs the hosting UpdateRecordFragment; without one the click
                    // is ignored.
                    if (parentFragment != null && parentFragment is UpdateRecordFragment) {
                        (parentFragment as UpdateRecordFragment).uploadRecord(upr)
                    }
                }
            })

        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(activity, RecyclerView.VERTICAL)
        var drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun observeRecords() {
        recordViewModel.records.observe(viewLifecycleOwner) { records ->
            if (records != null) {
                hideProgress()
                showRecords(records)
            }
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items, which shows the no-data view.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.llNoDataFound.tvNoDataFound.makeGone()
            binding.recyclerView.makeVisible()
        } else {
            binding.llNoDataFound.tvNoDataFound.makeVisible()
            binding.recyclerView.makeGone()
        }
    }

    private fun showDeleteDialog(record: UpdateRecordItem) {
        activity?.showDialog(
            getString(R.string.app_name),
            getString(R.string.are_you_sure_delete_staff),
            getString(R.string.delete),
            { dialog, which: Int ->
                dialog.dismiss()
                // Progress is hidden again only when the records observer receives its next
                // non-null list.
                showProgress()
                recordViewModel.deleteUpdateRecord(record)
                Unit
            }, getString(R.string.cancel),
            { dialog, _: Int ->
                dialog.dismiss()
            }
        )
    }

    // region Fragment lifecycle methods
    private fun initView() {
        if (arguments != null) {
            if (arguments?.containsKey("status") == true) {
                // Only "0" selects the pending list. Any other value, or a missing string, selects
                // the completed list.
                showingPending = arguments?.getString("status").contentEquals("0")
            }
        }
        binding.btnManualBackup.makeGone()

        setupRecyclerView()
        observeRecords()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBackupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in onViewCreated because binding was set in onCreateView and viewLifecycleOwner is
        // available by now.
        initView()
    }

    /**
     * Hands BaseFragment the same Koin-provided instance this fragment observes.
     */
    override fun getViewModel(): UpdateRecordViewModel {
        return recordViewModel
    }
    //endregion
}
