/*
 * Lists students with photo, name and class details, QR code and SKey, and passes delete and
 * backup taps to the constructor callbacks. createItemViewHolder inflates each row and
 * StudentViewHolder.bind fills it. Click listeners are set once per holder in its init block and
 * look up the student from the holder's current adapter position when tapped. Each row's backup
 * state comes from the list returned by StudentViewModel.getUploadedNames.
 */
package com.telvenor.android.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ItemStudentBinding
import com.telvenor.android.model.Student
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.utility.loadRoundedImage
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.myeoapp.R

class StudentAdapter(val showDelete: Boolean, val onStudentDeleteClick: (Student)->Unit,  val onStudentBackupClick: (Student)->Unit) : BaseListAdapter<Student>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemStudentBinding
                = ItemStudentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StudentViewHolder(binding)
    }

    /**
     * A null holder or item leaves the row unbound. The cast relies on createItemViewHolder only
     * producing StudentViewHolder.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: Student?, position: Int) {
        holder?.let { studentHolder ->
            item?.let {
                (studentHolder as StudentViewHolder).bind(it)
            }
        }
    }

    inner class StudentViewHolder(private val binding: ItemStudentBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Listeners are attached only when showDelete is true, so with it false neither
            // tvDelete nor tvBackup responds to taps, and tvDelete's visibility is left as
            // inflated.
            if (showDelete) {
                binding.tvDelete.makeVisible()
                binding.tvDelete.setOnClickListener {
                    // NO_POSITION means the holder no longer matches an adapter row, for example
                    // while it is being removed; the tap is then ignored instead of looking up an
                    // item.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onStudentDeleteClick(getItem(it)) }
                }
                binding.tvBackup.setOnClickListener {
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onStudentBackupClick(getItem(it)) }
                }
            }
        }

        fun bind(item: Student) {
            binding.ivImage.loadRoundedImage(item.photoPath?:"", R.drawable.ic_user_placeholder)
            val schoolName = item.surname
            // Stays null when the first name is missing
            val details = item.firstName?.plus(" ")?.plus(item.middleName)?.plus("\n")?.plus(schoolName)?.plus(" | ")?.plus(item.classTitle)
            // Only the first name is null-checked, because String.plus writes any later null as
            // the text "null". For example, firstName "Ana" with a null middleName gives "Ana
            // null" on the first line.
            binding.tvDetails.text = details
            binding.tvCode.text = item.qrcode
            binding.tvSkey.text = "SKey : " + item.skey

            // A student whose qrcode is in the uploaded list shows ivBackup and hides tvBackup,
            // and any other student gets the reverse. Both branches set both views because holders
            // are recycled.
            if(StudentViewModel.getUploadedNames().contains(item.qrcode)) {
                binding.ivBackup.makeVisible()
                binding.tvBackup.makeGone()
            } else {
                binding.ivBackup.makeGone()
                binding.tvBackup.makeVisible()
            }
        }
    }
}
