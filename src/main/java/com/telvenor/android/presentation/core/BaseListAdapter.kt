/*
 * Keeps the list behind a RecyclerView and pairs each change with the matching notify call, so the
 * view updates only the affected rows instead of rebinding everything. Subclasses supply holder
 * creation and binding. The list passed to the constructor is used directly, not copied.
 */
package com.telvenor.android.presentation.core

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.presentation.utility.Logger

abstract class BaseListAdapter<T>(mList: ArrayList<T> = arrayListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemsList = mList

    fun addItems(list: List<T>) {
        val oldSize = itemsList.size
        itemsList.addAll(list)
        // Appending 2 items to a list of 3 notifies start 3, count 2, which covers positions 3 and
        // 4.
        notifyItemRangeInserted(oldSize, list.size)
    }

    /**
     * Returns the backing list itself, so later changes show through.
     */
    fun getItems(): List<T> = itemsList

    fun addItem(item: T) {
        val lastIndex = itemsList.size - 1
        itemsList.add(item)
        // An empty list gives lastIndex -1, so the new item is reported at position 0.
        notifyItemInserted(lastIndex + 1)
    }

    fun clearItems() {
        Logger.logDebug("Adapter : clear called")
        val oldSize = itemsList.size
        itemsList.clear()
        notifyItemRangeRemoved(0, oldSize)
        Logger.logDebug("Adapter : Old size : ${oldSize} , new size : ${itemCount}")
    }

    fun removeItem(index: Int) {
        // An index out of range throws before any notify call.
        itemsList.removeAt(index)
        notifyItemRemoved(index)
    }

    fun getItem(index: Int): T {
        return itemsList[index]
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.adapterPosition >= itemsList.size) {
            // Subclasses must accept a null item here.
            bindViewHolder(holder, null, position)
        } else {
            bindViewHolder(holder, itemsList[position], position)
        }
    }

    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: T?, position: Int)

}
