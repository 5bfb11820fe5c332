/*
 * Lists the pupils of the draft student's school for one date, which is read from the "date"
 * argument. Each row shows a photo and form id, and a header shows the total. A restore button
 * asks for a yes/no confirmation and then moves on with the same date. initialize reads the date,
 * loads the draft student from preferences, subscribes to the pupils LiveData, builds the list and
 * sends getPupils. Results return through the observer to applyPupils, which replaces the adapter
 * contents and updates the total and the empty-state text. The date and draftStudent fields are
 * shared state, so both are set before requestPupils and setupRestoreButton run.
 */
package com.telvenor.android.presentation.students.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.ImageItemBinding
import com.telvenor.android.binding.RestorePupilsBinding
import com.telvenor.android.model.RestorePupilData
import com.telvenor.android.model.RestorePupilRS
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.faq2.FaqViewModel
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.loadRoundedImage
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showConfirmDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestorePupilsFragment : BaseFragment() {

    private lateinit var binding: RestorePupilsBinding
    /**
     * Decoded from preferences in loadDraftStudent; its schoolId is sent with the request.
     */
    private var draftStudent : SchoolItem? = null
    private val faqViewModel: FaqViewModel by viewModel()
    private var adapter: PupilAdapter? = null

    /**
     * Starts as an empty string and is replaced from the arguments only when the "date" key is
     * present; getString may then yield null.
     */
    private var date: String? = ""
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = CustomLinearLayoutManager(this@RestorePupilsFragment.context)
            addItemDecoration(
                DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(activity!!, R.drawable.divider_line)!!)
                }
            )
            // The field is set through this@RestorePupilsFragment because inside apply, adapter
            // means the RecyclerView's own property.
            adapter = PupilAdapter().also { this@RestorePupilsFragment.adapter = it }
        }
    }

    private fun setupRestoreButton() {
        // The bundle is built once, when the button is set up, so it carries the date as it is at
        // that moment; a later change to date would not reach it.
        val bundle = Bundle()
        bundle.putString("date", date)
        binding.restoreButton.setOnClickListener {
            // A click made while there is no context does nothing.
            context?.let { ctx ->
                val appName = getString(R.string.app_name)
                val message = getString(R.string.restore_pupil)
                // Yes dismisses the dialog and navigates with the bundle; No only dismisses it.
                showConfirmDialog(ctx, appName, message, getString(R.string.yes),
                    { dialog, _ ->
                        dialog.dismiss()
                        (activity as HomeActivity).showFragmentById(5032, bundle)
                    }, getString(R.string.no),
                    { dialog, _ ->
                        dialog.dismiss()
                    })
            }
        }
    }

    private fun setupToolbar() {
        binding.headerView.tvTitle.text = getString(R.string.restore_pupils)
        binding.headerView.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.headerView.toolbar.setNavigationOnClickListener { onNavigateBack(it) }
    }

    private fun onNavigateBack(view: View) {
        activity?.onBackPressed()
    }

    private fun observePupils() {
        // Bound to viewLifecycleOwner so that results stop arriving once the view is gone.
        faqViewModel.pupils.observe(viewLifecycleOwner) {
            applyPupils(it)
        }
    }

    private fun applyPupils(it: RestorePupilRS?) {
        // A null response is ignored; the progress indicator stays up and the old rows remain.
        if (it != null){
            hideProgress()
            adapter?.clearItems()
            adapter?.addItems(it.records ?: emptyList())
            // The total is read from itemCount after addItems, so it equals the number of records
            // received; for example, 12 records put "12" into the pupils_count format.
            binding.pupilsCount.text = String.format(getString(R.string.pupils_count), adapter?.itemCount.toString())
            updateEmptyState()
        }
    }

    private fun loadDraftStudent() {
        // stored JSON of the draft student, empty if there is none
        val draftFinalizeStudent = Prefs.getString("draft_finalize_student", "")
        Logger.logDebug("draftFinalizeStudent : $draftFinalizeStudent")
        // An empty string leaves draftStudent null and the school header at its layout values.
        if (draftFinalizeStudent.isNotEmpty()) {
            draftStudent = Gson().fromJson(draftFinalizeStudent, SchoolItem::class.java)

            draftStudent?.apply {
                binding.schoolTitle.text = schoolTitle
                binding.schoolCodeType.text = String.format(getString(R.string.school_code),schoolCode)

            }
        }
    }

    private fun updateEmptyState() {
        // A null adapter counts as zero items.
        if ((adapter?.itemCount ?: 0) > 0) {
            makeVisible(binding.recyclerView)
            makeInvisible(binding.llNoDataFound.tvNoDataFound)
        } else {
            makeVisible(binding.llNoDataFound.tvNoDataFound)
        }
    }

    private fun requestPupils() {
        showProgress()
        // A null date is sent as an empty string; the response arrives through pupils rather than
        // as a return value.
        faqViewModel.getPupils(draftStudent?.schoolId.toString(), date ?: "")
    }

    override fun getViewModel()  = faqViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    /**
     * date and draftStudent are set before requestPupils runs, and setupRestoreButton runs last so
     * that its bundle captures the final date.
     */
    private fun initialize() {
        setupToolbar()

        // Without the key, date stays an empty string and restoreDate keeps its layout text.
        if (arguments?.containsKey("date") == true) {
            date = arguments?.getString("date")
            binding.restoreDate.text = date?.let {
                DateFormatter.formatDate(
                    it,
                    "yyyy-MM-dd",
                    "dd MMMMM yyyy"
                )
            }
        }
        loadDraftStudent()
        observePupils()
        setupRecyclerView()
        requestPupils()
        setupRestoreButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the root itself.
        binding = RestorePupilsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This adapter has no click handler, so its rows are for display only.
     */
    inner class PupilAdapter :  BaseListAdapter<RestorePupilData>() {
        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return PupilViewHolder(
                ImageItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun bindViewHolder(
            holder: RecyclerView.ViewHolder?,
            data: RestorePupilData?,
            position: Int
        ) {
            if (holder != null && data != null) {
                (holder as PupilViewHolder).bind(data)
            }
        }

        inner class PupilViewHolder(private val itemBinding: ImageItemBinding): RecyclerView.ViewHolder(itemBinding.root){
            fun bind(item: RestorePupilData) {
                // A missing photo is passed as an empty string, together with the placeholder
                // drawable.
                itemBinding.ivImage.loadRoundedImage(item.pupilsPhoto ?: "", R.drawable.ic_user_placeholder)
                // The form id is shown exactly as received.
                itemBinding.tvQrcode.text = item.pupilsFormId
            }
        }
    }
}
