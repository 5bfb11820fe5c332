/*
 * Lists states, LGAs, wards, cities, schools or pupils in one RecyclerView and filters them by a
 * search term. mList holds the full data and filteredItems holds what is shown. Every count, bind
 * and click reads filteredItems, so the two lists stay consistent only through the methods here.
 * filter rebuilds filteredItems from mList, replaceItems and addItems change both lists, and
 * clearItems empties both. Taps are reported to HomeCallback: the title or count calls onError
 * with the item, and the refresh icon calls onSuccess.
 */
package com.telvenor.android.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.CellTitleItemBinding
import com.telvenor.android.model.CityItem
import com.telvenor.android.model.LgaItem
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SchoolPupil
import com.telvenor.android.model.StateItem
import com.telvenor.android.model.WardItem
import com.telvenor.android.presentation.home.HomeCallback
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.gone
import com.telvenor.android.presentation.utility.visible
import com.telvenor.myeoapp.R

class SearchableListAdapter(private val mList: MutableList<Any>, val listener: HomeCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Backs the visible rows; positions used in click handling refer to this list, not to mList.
     */
    private val filteredItems = mutableListOf<Any>()
    
    fun getFilteredItems() = filteredItems
    
    fun clearItems() {
        Logger.logDebug("Adapter : clear called")
        // Captured before clearing so that the removal notice covers the rows that were shown.
        val prevSize = filteredItems.size
        mList.clear()
        filteredItems.clear()
        notifyItemRangeRemoved(0, prevSize)
        Logger.logDebug("AdapterClear : Old size : $prevSize , new size : $itemCount")
    }
    
    override fun getItemCount(): Int {
        return filteredItems.size
    }
    
    fun filter(search: String) {
        filteredItems.clear()
        // An empty term restores every item from mList.
        if (search.isEmpty()) {
            filteredItems.addAll(mList)
        } else {
            // Matching is a case-insensitive substring search on the title, and for schools and
            // pupils also on the code. A null field never matches, so "lag" keeps a StateItem
            // titled "Lagos" but drops one with a null title. Any other type is matched on its
            // toString().
            val filtered = mList.filter {
                when (it) {
                    is StateItem -> it.stateTitle?.contains(search, true) ?: false
                    is LgaItem -> it.lgaTitle?.contains(search, true) ?: false
                    is WardItem -> it.wardTitle?.contains(search, true) ?: false
                    is CityItem -> it.cityTitle?.contains(search, true) ?: false
                    is SchoolItem -> (it.schoolTitle?.contains(search, true) ?: false) || (it.schoolCode?.contains(search, true) ?: false)
                    is SchoolPupil -> (it.schoolTitle?.contains(search, true) ?: false) || (it.schoolCode?.contains(search, true) ?: false)
                    else -> it.toString().contains(search, true)
                }
            }
            filteredItems.addAll(filtered)
        }
        // A full refresh is posted because the old and new contents can differ at any position.
        notifyDataSetChanged()
    }
    
    /**
     * The old rows are announced as removed before the new ones are inserted, so each notice
     * matches the size of filteredItems at that moment.
     */
    fun replaceItems(newItems: List<Any>) {
        val size = filteredItems.size
        filteredItems.clear()
        notifyItemRangeRemoved(0, size)
        filteredItems.addAll(newItems)
        notifyItemRangeInserted(0, filteredItems.size)
        mList.clear()
        mList.addAll(newItems)
    }
    
    /**
     * New items are appended to the visible list whatever filter is active.
     */
    fun addItems(newItems: List<Any>) {
        mList.addAll(newItems)
        filteredItems.addAll(newItems)
        // The start index is the old visible size. With 5 rows and 3 added, the size becomes 8 and
        // the insert covers positions 5 to 7.
        notifyItemRangeInserted(filteredItems.size - newItems.size, newItems.size)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        filteredItems[position]?.let {
            (holder as ViewHolder).bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(CellTitleItemBinding.inflate(LayoutInflater.from(parent.context) ,parent, false))
    }

    inner class ViewHolder(private val binding: CellTitleItemBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvTitle.setOnClickListener {
                // The NO_POSITION check ignores taps on a row that is being removed or is not yet
                // laid out.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onError(filteredItems[it]) }
            }
            binding.tvCount.setOnClickListener {
                // A tap on the count acts exactly like a tap on the title.
                binding.tvTitle.performClick()
            }
            binding.icRefresh.setOnClickListener {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onSuccess(filteredItems[it]) }
            }
        }

        fun bind(data: Any) {
            // The refresh icon is hidden first because holders are reused; only StateItem rows
            // show it again.
            binding.icRefresh.gone()
            var title: String? = ""
            when(data) {
                is StateItem -> {
                    binding.tvCount.text = data.stateTotalCount.orEmpty()
                    binding.icRefresh.visible()
                    title = data.stateTitle
                }

                is LgaItem -> {
                    binding.tvCount.text = data.lgaTotalCount.orEmpty()
                    title = data.lgaTitle
                }

                is WardItem -> {
                    binding.tvCount.text = data.wardTotalCount.orEmpty()
                    title = data.wardTitle
                }

                is CityItem -> {
                    binding.tvCount.text = data.cityTotalCount.orEmpty()
                    title = data.cityTitle
                }

                is SchoolItem -> {
                    binding.tvCount.text = data.schoolCode.orEmpty()
                    title = data.schoolTitle
                }

                is SchoolPupil -> {
                    binding.tvCount.text = data.schoolCode.orEmpty()
                    title = data.schoolTitle
                }
            }
            // A null or empty title falls back to the "unknown" string.
            if (title.isNullOrEmpty()) {
                title = binding.root.context?.getString(R.string.unknown)
            }
            binding.tvTitle.text = title
        }
    }

}
