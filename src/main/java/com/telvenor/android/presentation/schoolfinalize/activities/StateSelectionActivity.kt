/*
 * Shows a searchable list of states loaded through CommonSelectionViewModel and returns the item
 * handed back by the adapter's callback to the calling screen as an activity result. onCreate
 * inflates the binding, then setupViews registers the LiveData observer and builds the adapter
 * before loadStates starts the fetch. Each non-null emission closes the progress dialog, adds its
 * items to the adapter and updates the empty state. Text typed in the search field is passed to
 * the adapter's filter.
 */
package com.telvenor.android.presentation.schoolfinalize.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvenor.android.binding.ActivityCommonSelectionBinding
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.StateItemListRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.home.HomeCallback
import com.telvenor.android.presentation.home.adapter.SearchableListAdapter
import com.telvenor.android.presentation.home.common.CommonSelectionViewModel
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class StateSelectionActivity : BottomNavActivity() {
    private val viewModel by viewModel<CommonSelectionViewModel>()
    private lateinit var binding: ActivityCommonSelectionBinding
    override fun getErrorViewModel() = getStateViewModel()
    /**
     * Null until setupRecyclerView runs; every use goes through a safe call, so an update arriving
     * before then would be dropped silently.
     */
    private var adapter: SearchableListAdapter? = null

    private fun getStateViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommonSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {
        // The observer and the adapter are set up before loadStates at the end of this method, so
        // the fetched list has an adapter to land in.
        observeStates()
        setupRecyclerView()

        val navigation = binding.navigation
        setupBottomNavigation(navigation)

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.filter(text.toString())
            }
        })

        val title = getString(R.string.select_state)
        val toolbar = binding.llToolbarMain.toolbar
        setupToolbar(
            toolbar,
            title,
            true,
            -1,
            ContextCompat.getColor(this, R.color.colorPrimary)
        )

        loadStates()
    }

    private fun setupRecyclerView() {
        adapter = SearchableListAdapter(arrayListOf(), listener = object : HomeCallback {
            // Returns the picked state to the calling screen
            override fun onError(it: Any?) {
                val args = Bundle()
                val data = it
                // A non-StateItem value still finishes with RESULT_OK, but with empty extras; the
                // caller reads the item under the key "StateItem".
                if (data is StateItem) {
                    args.putParcelable(StateItem::class.simpleName, data)
                }
                val intent = Intent().putExtras(args)
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onSuccess(item: Any?) {
            }
        })
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        val decorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(decorator)

    }


    private fun observeStates() {
        // The activity is the lifecycle owner, so updates are delivered only while it is started.
        getStateViewModel().states.observe(this) { onStatesChanged(this, it) }
    }

    private fun onStatesChanged(
        activity: StateSelectionActivity,
        it: StateItemListRS?
    ) {
        // A null emission is ignored, so the progress dialog stays up and nothing is added.
        if (it != null) {
            activity.dismissProgressDialog()
            // A null list counts as empty, so the shown count stays at what the adapter already
            // holds.
            activity.adapter?.addItems(it.list ?: listOf())
            activity.updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        val itemCount = this.adapter?.itemCount ?: 0
        // The count is read after addItems; with 12 items the list is shown and data_found is
        // formatted with "12", and with 0 only the no-data view is made visible.
        if (itemCount > 0) {
            binding.recyclerView.makeVisible()
            binding.tvDataFound.text =
                String.format(getString(R.string.data_found), adapter?.itemCount?.toString())
        } else {
            binding.llNoDataFound.tvNoDataFound.makeVisible()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back key, and the event is still passed
                // to super afterwards.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadStates() {
        // The dialog shown here is closed in onStatesChanged once a non-null list arrives.
        showPendingDialog()
        getStateViewModel().fetchStateList(true)
    }
}
