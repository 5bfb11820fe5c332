/*
 * Shows update records in a RecyclerView list, one row per record with its photo, phone, summary
 * and SKey. Each StudentViewHolder wires its click listeners once, when it is created, and only if
 * showActions is set. At click time it looks up the current item from its adapter position and
 * passes it to the Listener. bind runs on every (re)use of a holder and swaps the backup indicator
 * according to whether the record already has an SKey.
 */
package com.telvenor.android.presentation.home.studentbackup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemStudentBinding
import com.telvenor.android.model.UpdateRecordItem
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.loadRoundedImage
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R

/**
 * showActions is read in each holder's init block, so it decides for every row this adapter builds
 * whether the delete, backup and row taps reach the listener.
 */
class StudentBackupAdapter(showActions :Boolean, val listener: Listener) :
    BaseListAdapter<UpdateRecordItem>() {

    val showActions : Boolean = showActions

    interface Listener {
        fun onItemClick(item: UpdateRecordItem)
        fun onDeleteClick(item: UpdateRecordItem)
        fun onBackupClick(item: UpdateRecordItem)
    }

    /**
     * Declared inner so the holder can reach the adapter's showActions, listener and getItem.
     */
    inner class StudentViewHolder(private val binding: ItemStudentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so the listeners capture no item: each tap resolves the item from
         * adapterPosition at that moment. Taps arriving while the holder has no position
         * (NO_POSITION) are ignored.
         */
        init {
            binding.tvBackup.text = binding.tvBackup.context.getString(R.string.upload)
            if(showActions){
                binding.tvDelete.makeVisible()
                binding.tvDelete.setOnClickListener {
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onDeleteClick(getItem(it)) }
                }
                binding.tvBackup.setOnClickListener {
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onBackupClick(getItem(it)) }
                }
                // Tapping the photo behaves like tapping the row
                binding.ivImage.setOnClickListener {
                    binding.layoutDetails.performClick()
                }
                binding.layoutDetails.setOnClickListener {
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onItemClick(getItem(it)) }
                }
            }
        }

        /**
         * Runs for each item a holder shows. A null photo path or telephone falls back to an empty
         * string, and the placeholder drawable is used for the image. A record with an SKey shows
         * ivBackup and hides the Upload text; one without an SKey shows the Upload text instead.
         */
        fun bind(item: UpdateRecordItem) {
            loadRoundedImage(binding.ivImage, item.studentPhoto ?: "", R.drawable.ic_user_placeholder)
            binding.tvMobile.text = item.telephone ?: ""
            binding.tvSummary.text = item.getThumbSummary()
            binding.tvSkey.text = "SKey : ${item.skey}"

            if (item.hasSkey()) {
                binding.ivBackup.makeVisible()
                binding.tvBackup.makeGone()
            } else {
                binding.ivBackup.makeGone()
                binding.tvBackup.makeVisible()
            }
        }
    }

    /**
     * Does nothing when either argument is null; the cast holds because createItemViewHolder only
     * ever returns StudentViewHolder.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: UpdateRecordItem?, position: Int) {
        if (holder != null && item != null) {
            (holder as StudentViewHolder).bind(item)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStudentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StudentViewHolder(binding)
    }
}
