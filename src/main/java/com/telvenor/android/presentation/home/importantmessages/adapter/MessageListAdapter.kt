/*
 * Renders ImportantMessage items as cards and reports taps through onMessageClick.
 * createItemViewHolder inflates one MessageItemBinding per holder. bindViewHolder passes non-null
 * data to MessageViewHolder.bind. The holder sets its click listener once in init and looks up the
 * item by adapter position at tap time, so a recycled holder reports the item it shows now.
 */
package com.telvenor.android.presentation.home.importantmessages.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.MessageItemBinding
import com.telvenor.android.model.ImportantMessage
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.DateFormatter

class MessageListAdapter(val onMessageClick: (ImportantMessage) -> Unit) :
    BaseListAdapter<ImportantMessage>() {
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        data: ImportantMessage?,
        position: Int
    ) {
        // With a null holder or null data, binding is skipped and a recycled holder keeps its
        // previous contents.
        if (holder != null && data != null) {
            (holder as MessageViewHolder).bind(data)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolder(
            MessageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MessageViewHolder(private val itemBinding: MessageItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.itemRoot.setOnClickListener {
                // Taps that arrive while the holder has no position, such as during removal, are
                // ignored.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onMessageClick(getItem(it)) }
            }
        }

        fun bind(item: ImportantMessage) {
            itemBinding.tvTitle.text = item.messageTitle
            itemBinding.tvDesc.text = item.messageDesc
            // A null datetime sets the date text to null.
            itemBinding.tvDate.text = item.messageDatetime?.let { dateTime ->
                DateFormatter.format(dateTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yy hh:mm a")
            }
            // Only an exact "1" counts as read; null or any other value gets grey. Because both
            // branches set a colour, a recycled card never keeps its old one.
            if (item.messageRead?.contentEquals("1") == true) {
                itemBinding.itemRoot.setCardBackgroundColor(Color.WHITE)
            } else {
                itemBinding.itemRoot.setCardBackgroundColor(Color.LTGRAY)
            }
        }

    }

}
