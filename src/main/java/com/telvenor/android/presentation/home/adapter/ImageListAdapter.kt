/*
 * Shows uploaded student items as rows with a rounded photo and the QR code text. BaseListAdapter
 * calls createItemViewHolder to inflate each row and bindViewHolder to fill it, and bindViewHolder
 * hands the item to ImageViewHolder.bind.
 */
package com.telvenor.android.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ImageItemBinding
import com.telvenor.android.model.StudentItemUploaded
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.loadRoundedImage
import com.telvenor.myeoapp.R

class ImageListAdapter : BaseListAdapter<StudentItemUploaded>()  {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ImageItemBinding
                = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    /**
     * A null holder or item leaves the row unbound. The cast relies on createItemViewHolder only
     * producing ImageViewHolder, so a new view type also needs a matching branch here.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: StudentItemUploaded?, position: Int) {
        holder?.let { imageHolder ->
            item?.let {
                (imageHolder as ImageViewHolder).bind(it)
            }
        }
    }

    inner class ImageViewHolder(private val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StudentItemUploaded) {
            // A null studentPhoto is passed as an empty string, with ic_user_placeholder given
            // alongside it.
            binding.ivImage.loadRoundedImage(item.studentPhoto ?: "", R.drawable.ic_user_placeholder)
            binding.tvQrcode.text = item.qrcode
        }
    }
}
