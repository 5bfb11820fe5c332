/*
 * Shows settings menu entries as rows with an image and a title, built on BaseListAdapter. Tapping
 * a row passes its entry to the onClick lambda given at construction. Holders are created and
 * bound through the base class's createItemViewHolder and bindViewHolder hooks, and clicks look up
 * the item with getItem.
 */
package com.telvenor.android.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ListItemImageBinding
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.myeoapp.R

class SelectableItemAdapter(
    val onClick: (SettingMenuItem) -> Unit
) : BaseListAdapter<SettingMenuItem>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ListItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * A null holder or item leaves the row unbound.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: SettingMenuItem?, position: Int) {
        holder?.let { h ->
            item?.let { data ->
                (h as ViewHolder).bind(data)
            }
        }
    }

    inner class ViewHolder(private val binding: ListItemImageBinding ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.container.setOnClickListener {
                // The item is looked up by the adapter position at tap time, and taps while the
                // position is NO_POSITION are ignored.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick.invoke(getItem(it)) }
            }
        }

        fun bind(data: SettingMenuItem) {
            binding.apply {
                ivImage.loadImageNoPlaceholder(data.icon, R.drawable.ic_user_placeholder)
                tvTitle.text = data.title
            }
        }
    }

}
