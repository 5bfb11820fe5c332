/*
 * Lists FAQ entries with a text search. `mList` holds the full set, while `filteredItems` holds
 * the shown rows, and every position refers to `filteredItems`. `setItems` replaces both lists,
 * and `filter` rebuilds the shown list from `mList`. `downloadingFaq` marks the one row whose
 * progress indicator is visible, and each assignment to it rebinds all rows.
 */
package com.telvenor.android.presentation.home.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FaqItemBinding
import com.telvenor.android.model.FaqModel
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible

class FaqListAdapter(private val mList: MutableList<FaqModel>, val listener: (FaqModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * "-1" means no download is in progress, as long as no `faqCode` equals it. The setter rebinds
     * every row so each one rechecks its progress visibility.
     */
    var downloadingFaq: String = "-1"
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Starts empty, so nothing is shown until `setItems` or `filter` runs, even if `mList` was
     * passed in non-empty.
     */
    val filteredItems = mutableListOf<FaqModel>()

    inner class FaqViewHolder(private val itemBinding: FaqItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.cardView.setOnClickListener { view -> handleClick(this, view) }
        }

        private fun handleClick(holder: FaqViewHolder, view: View) {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // Indexes `filteredItems`, so the reported FAQ matches the visible row even while a
            // search is active.
            listener(filteredItems[position])
        }

        fun bind(item: FaqModel) {

            itemBinding.title.text = item.faqCode.toString()
            itemBinding.question.text = item.faqQuestion.toString()
            // Progress is shown only for the FAQ currently being downloaded
            if (downloadingFaq.contentEquals(item.faqCode ?: "")) {
                itemBinding.progress.makeVisible()
            } else {
                itemBinding.progress.makeGone()
            }
        }
    }

    fun filter(search: String) {

        filteredItems.clear()

        // An empty query restores the full list.
        if (search.isEmpty()) {
            filteredItems.addAll(mList)
        } else {
            mList.filter {

                // The match is case-insensitive on either the question or the code, and a null
                // field never matches. For example, "abc" matches the code "ABC-1".
                it.faqQuestion?.contains(search, true) == true || it.faqCode?.contains(
                    search,
                    true
                ) == true

            }.let {
                filteredItems.addAll(it)
            }
        }

        // Membership can change anywhere in the list, so all rows are rebound.
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    fun setItems(list: List<FaqModel>) {

        // Reports removal of the old count before inserting the new rows, so RecyclerView's item
        // counts stay consistent at each step.
        val prevSize = filteredItems.size
        filteredItems.clear()
        notifyItemRangeRemoved(0, prevSize)
        // The shown list becomes the whole new list whatever search text was last applied.
        filteredItems.addAll(list)
        notifyItemRangeInserted(0, filteredItems.size)

        // `mList` is the list passed to the constructor, so clearing and refilling it changes that
        // caller's list too.
        mList.clear()
        mList.addAll(list)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        filteredItems[position]?.let {
            (holder as FaqViewHolder).bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }
}
