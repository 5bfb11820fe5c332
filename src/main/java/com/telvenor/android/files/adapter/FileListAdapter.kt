/*
 * Binds a list of FileRecord items to cells that show a preview chosen by the file's type, plus a
 * play icon for videos. Each view holder resolves its current adapter position on click and looks
 * up the item through the base adapter. When showDelete is true, a tap on the preview passes the
 * item to the delete callback. A tap on the delete icon removes the item from the list itself and
 * does not call that callback.
 */
package com.telvenor.android.files.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.CellFileRecordItemBinding
import com.telvenor.android.model.FileRecord
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.utility.FileUtils
import com.telvenor.android.presentation.utility.FileUtils.FileType
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R

/**
 * showDelete is nullable, and only true turns on delete mode; false and null behave alike.
 */
class FileListAdapter(
    val showDelete: Boolean? = false,
    val delete: (FileRecord) -> Unit
) : BaseListAdapter<FileRecord>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellFileRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: FileRecord?, position: Int) {
        if (holder != null && item != null) {
            (holder as FileViewHolder).bind(item)
        }
    }

    inner class FileViewHolder(
        private val binding: CellFileRecordItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder at creation. They therefore look up the item by
         * position at click time instead of capturing a bound item.
         */
        init {
            if (showDelete == true) {
                binding.ivDelete.makeInvisible()
                // In delete mode a tap on the preview hands the item to the delete callback
                binding.ivImage.setOnClickListener(::onDeleteClick)
            }
            binding.ivDelete.setOnClickListener(::onDeleteItemClick)
        }

        private fun onDeleteClick(view: View) {
            // NO_POSITION occurs while the holder is detached or its item is being removed, and
            // such taps do nothing.
            adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { delete(getItem(it)) }
        }

        private fun onDeleteItemClick(view: View) {
            adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { handleDelete(getItem(it)) }
        }

        private fun handleDelete(item: FileRecord) {
            removeItem(item)
        }

        /**
         * Matches by cMFileId rather than by identity, so only the first record with that id is
         * removed. For example, if two records share an id, the one at the lower index goes. An id
         * not in the list removes nothing.
         */
        private fun removeItem(file: FileRecord) {
            val match = getItems().firstOrNull { it.cMFileId == file.cMFileId }
            if (match != null) {
                this@FileListAdapter.removeItem(getItems().indexOf(match))
            }
        }

        fun bind(item: FileRecord) {
            // The play icon is hidden first; types not listed here leave the image as it was.
            binding.ivPlay.makeInvisible()
            when (FileUtils.getFileTypeFromPath(item.fileName)) {
                FileType.PDF -> loadPdf()
                FileType.IMAGE -> loadImage(item.fileName)
                FileType.VIDEO -> loadVideo(item.fileName)
                FileType.AUDIO -> loadSound()
                FileType.DOC -> loadDoc()
                FileType.EXCEL -> loadExcel()
                else -> {}
            }
        }

        private fun loadDoc() {
            binding.ivImage.setImageResource(R.drawable.doc)
        }

        private fun loadExcel() {
            binding.ivImage.setImageResource(R.drawable.excel)
        }

        private fun loadSound() {
            binding.ivImage.setImageResource(R.drawable.mp3)
        }

        /**
         * Shows the image loader's result for the path along with the play icon. If loading
         * throws, the generic video drawable is shown and the play icon stays hidden, as bind left
         * it.
         */
        private fun loadVideo(filePath: String?) {
            try {
                binding.ivImage.loadImageNoPlaceholder(filePath ?: "")
                binding.ivPlay.makeVisible()
            } catch (e: Exception) {
                binding.ivImage.setImageResource(R.drawable.mp4)
                e.printStackTrace()
            }
        }

        private fun loadPdf() {
            binding.ivImage.setImageResource(R.drawable.pdf)
        }

        private fun loadImage(filePath: String?) {
            binding.ivImage.loadImageNoPlaceholder(filePath ?: "")
        }

    }
}
