/*
 * Listens for spinner selections. It stores the chosen school class on the add-student fragment
 * only when that class's manageClassStatus is non-empty and clears it otherwise, then tells the
 * fragment to update the birth date.
 */
package com.telvenor.android.presentation.students.addstudent

import android.view.View
import android.widget.AdapterView
import com.telvenor.android.model.SchoolClass

class ItemSelectedListener(private val list : List<SchoolClass>, private val fragment: AddStudentFragment) :
    AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // pos indexes list directly, so list must be in the same order as the spinner's items.
        val item = list[pos]
        if (item.manageClassStatus.isNullOrEmpty().not()) {
            fragment.selectedClass = item
        }
        else{
            fragment.selectedClass = null
        }
        fragment.setBirthDateFromClass()
    }
}
