/*
 * Shows the student summaries from the activity-shared StudentViewModel in reversed order,
 * switching between the list and a no-data message. onCreateView inflates the binding.
 * onActivityCreated then starts observing, builds the RecyclerView and hides the manual-backup
 * button. Each emission replaces the adapter's whole contents and then recomputes which of the two
 * views is visible.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvenor.android.binding.FragmentBackupBinding
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.adapter.ImageListAdapter
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmptyFragment : BaseFragment() {

    private val studentViewModel: StudentViewModel by sharedViewModel()
    private lateinit var binding: FragmentBackupBinding

    /**
     * Null until setupRecyclerView runs, and every use goes through ?. so calls made earlier do
     * nothing.
     */
    private var adapter: ImageListAdapter? = null

    private fun observeStudents() {
        studentViewModel.getStudentSummariesLive().observe(viewLifecycleOwner) {
            it?.let {
                // reversed() returns a new list, so the list held by the LiveData is left
                // untouched.
                submitItems(it.reversed())
            }
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items, so the no-data text is shown.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.llNoDataFound.tvNoDataFound.makeGone()
            binding.recyclerView.makeVisible()
        } else {
            binding.llNoDataFound.tvNoDataFound.makeVisible()
            binding.recyclerView.makeGone()
        }
    }

    override fun getViewModel(): StudentViewModel {
        return studentViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUi()
    }

    private fun setupUi() {
        // Observing starts before the adapter is created. LiveData only delivers to observers
        // whose lifecycle is at least started, so the adapter already exists by the first
        // delivery.
        observeStudents()
        setupRecyclerView()
        binding.btnManualBackup.makeGone()
    }

    private fun submitItems(items: List<StudentItemUploaded>?) {
        // Clearing first makes each emission a full replacement, and a null list leaves the
        // adapter empty.
        adapter?.clearItems()
        adapter?.addItems(items ?: emptyList())
        updateEmptyState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentBackupBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupRecyclerView() {
        adapter = ImageListAdapter()
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val divider = DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)
        val drawable: Drawable? =
            ContextCompat.getDrawable(activity!!, R.drawable.divider_line)
        // This throws if the divider drawable cannot be resolved.
        divider.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(divider)
    }


}
