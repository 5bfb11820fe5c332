/*
 * Shows the dates on which the draft student's school has pupils (only dates whose count is above
 * zero) and opens a further screen for the tapped date. initialize runs after the activity is
 * created. It subscribes to the view model's pupilsCount LiveData, decodes the draft student from
 * preferences to get the school id, builds the list and adapter, and only then sends the request.
 * The response comes back through the observer into applyDates, which replaces the adapter
 * contents and switches the empty-state text. A tap hands the row's date to HomeActivity under the
 * "date" key.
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
import com.telvenor.android.binding.ItemRestoreDateBinding
import com.telvenor.android.binding.RestoreDatesBinding
import com.telvenor.android.model.DateWiseRestorePupil
import com.telvenor.android.model.DateWiseRestorePupilResponse
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.faq2.FaqViewModel
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestoreDatesFragment : BaseFragment() {

    private lateinit var binding: RestoreDatesBinding
    /**
     * Assigned in setupRecyclerView and null until then, so the ?. calls in applyDates and
     * updateEmptyState do nothing before the list exists.
     */
    private var adapter: DateAdapter? = null
    /**
     * Decoded from preferences by loadDraftStudent; its schoolId decides whether requestPupils
     * sends anything.
     */
    private var draftStudent : SchoolItem? = null
    private val faqViewModel: FaqViewModel by viewModel()

    private fun observeDates() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // once the view is destroyed and binding is not touched afterwards.
        faqViewModel.pupilsCount.observe(viewLifecycleOwner) {
            applyDates(it)
        }
    }

    private fun applyDates(response: DateWiseRestorePupilResponse?) {
        // A null response is ignored entirely: the progress indicator stays up and the list keeps
        // its previous rows.
        if (response != null){
            hideProgress()
            // Clearing first makes each response replace the list rather than append to it.
            adapter?.clearItems()
            // keep only dates with a positive count
            adapter?.addItems(response.records?.filter { (it.count?.toInt() ?: 0) > 0} ?: emptyList())
            // Runs after addItems so that itemCount reflects the filtered list.
            updateEmptyState()
        }
    }

    private fun loadDraftStudent() {
        // stored JSON of the draft student, empty if there is none
        val draftFinalizeStudent = Prefs.getString("draft_finalize_student", "")
        Logger.logDebug("draftFinalizeStudent : $draftFinalizeStudent")
        // An empty string means there is no draft student; draftStudent then stays null and the
        // header texts keep their layout values.
        if (draftFinalizeStudent.isNotEmpty()) {
            draftStudent = Gson().fromJson(draftFinalizeStudent, SchoolItem::class.java)

            draftStudent?.apply {
                binding.schoolName.text = schoolTitle
                // school_code is a format string into which schoolCode is substituted.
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
        // With no draft student there is no school id, so no request is sent and the empty state
        // is shown.
        val schoolId = draftStudent?.schoolId
        if (schoolId == null) {
            updateEmptyState()
            return
        }
        showProgress()
        // The result is not returned here; it arrives later through pupilsCount and applyDates.
        faqViewModel.getPupilsCount(schoolId.toString())
    }

    override fun getViewModel()  = faqViewModel

    /**
     * Order matters: loadDraftStudent must run before requestPupils because the school id comes
     * from draftStudent, and setupRecyclerView must run first so that applyDates has an adapter to
     * fill.
     */
    private fun initialize() {
        setupToolbar()
        observeDates()
        loadDraftStudent()
        setupRecyclerView()
        requestPupils()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = CustomLinearLayoutManager(this@RestoreDatesFragment.context)
            addItemDecoration(
                DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(activity!!, R.drawable.divider_line)!!)
                }
            )
            // The lambda receives the tapped record; a null date is sent as an empty string.
            adapter = DateAdapter{ item ->
                val args = Bundle()
                args.putString("date", item.date?:"")
                (activity as HomeActivity).showFragmentById(5031, args)
            }.also { this@RestoreDatesFragment.adapter = it }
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = RestoreDatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup waits until here because binding is created in onCreateView and the activity is needed
     * for the divider.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    inner class DateAdapter(val click: (DateWiseRestorePupil) -> Unit) :
        BaseListAdapter<DateWiseRestorePupil>() {

        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return DateViewHolder(
                ItemRestoreDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun bindViewHolder(
            holder: RecyclerView.ViewHolder?,
            data: DateWiseRestorePupil?,
            position: Int
        ) {
            // A null holder or null data leaves the row unbound.
            if (holder != null && data != null) {
                (holder as DateViewHolder).bind(data)
            }
        }

        inner class DateViewHolder(private val itemBinding: ItemRestoreDateBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            init {
                itemBinding.root.setOnClickListener {
                    // adapterPosition is NO_POSITION while a row is being removed or laid out
                    // again; such clicks are dropped rather than passed to getItem.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { click(getItem(it)) }
                }
            }

            fun bind(item: DateWiseRestorePupil) {
                // Converts the date from the yyyy-MM-dd form to the dd MMMMM yyyy pattern; a null
                // date sets null text, so the field shows nothing.
                itemBinding.date.text = item.date?.let {
                    DateFormatter.formatDate(
                        it,
                        "yyyy-MM-dd",
                        "dd MMMMM yyyy"
                    )
                }
                // The count is shown exactly as received, without parsing.
                itemBinding.count.text = item.count ?: ""
            }
        }
    }
}
