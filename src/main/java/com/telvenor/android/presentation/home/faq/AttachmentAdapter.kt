/*
 * Shows attachment strings as thumbnail rows in a list and reports the adapter position of each
 * tapped thumbnail to `listener`. Entries containing ".pdf" get a fixed-size PDF icon. Other
 * entries load from the network when connected. Offline, they load from a file with the same name
 * in a "Faqs" folder under the app's external downloads directory, which is created when the
 * adapter is constructed.
 */
package com.telvenor.android.presentation.home.faq

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.AttachmentItemBinding
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.loadImage
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.myeoapp.R
import java.io.File

class AttachmentAdapter(val context: Context,
                        val listener: (Int) -> Unit) :
    BaseListAdapter<String>() {

    /**
     * Offline images are read from this folder in `bind`, so the files must already have been
     * saved here under their path's file name.
     */
    val directory: File = File(
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        "Faqs"
    )

    init {
        // `mkdir` creates only the "Faqs" level, so this relies on the parent directory already
        // existing.
        if (!directory.exists()) {
            directory.mkdir()
        }
    }

    inner class AttachmentViewHolder(private val itemBinding: AttachmentItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Keeps the inflated layout params so image rows can restore them after a recycled holder
         * was shrunk to 150x150 for a PDF.
         */
        private val defaultImageLayoutParams = itemBinding.ivImage.layoutParams

        init {
            // `adapterPosition` is `NO_POSITION` while the row is being removed or laid out, so
            // the tap is dropped instead of passing -1.
            itemBinding.ivImage.setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener(it) } }
        }

        fun bind(item: String) {
            // This is a substring test, so "a.pdf.jpg" also takes the PDF branch.
            if (item.contains(".pdf")) {
                // These sizes are raw pixels, not dp.
                val layoutParams =
                    ConstraintLayout.LayoutParams(150, 150)
                itemBinding.ivImage.layoutParams = layoutParams
                itemBinding.ivImage.setImageResource(R.drawable.icn_pdf_type)
            } else {
                itemBinding.ivImage.layoutParams = defaultImageLayoutParams
                if (context.isNetworkConnected()) {
                    itemBinding.ivImage.loadImage(item)
                } else {
                    // Offline: show the copy stored in the downloads folder
                    val fileName = item.getFileNameFromPath()
                    // The lookup uses the file name alone, so two attachments with the same name
                    // from different paths resolve to the same local file.
                    val file = File(directory, fileName)
                    itemBinding.ivImage.loadImageNoPlaceholder(
                        file.absolutePath,
                        R.drawable.icn_placeholder_square
                    )
                }
            }
        }

    }


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            AttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding)
    }

    /**
     * The cast assumes every holder came from `createItemViewHolder`, and null holders or items
     * are skipped without binding.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: String?, position: Int) {
        if (holder != null && item != null) {
            (holder as AttachmentViewHolder).bind(item)
        }
    }
}
