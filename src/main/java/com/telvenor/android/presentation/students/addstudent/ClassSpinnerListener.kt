/*
 * Drives the class spinner on the student form: a picked position is looked up in the same list
 * the adapter shows, and the form's selectedClass changes only when that entry has a non-empty
 * manageClassStatus.
 */
package com.telvenor.android.presentation.students.addstudent

import android.view.View
import android.widget.AdapterView
import com.telvenor.android.model.SchoolClass

class ClassSpinnerListener(private val classes: List<SchoolClass>,
                           private val fragment: StudentFormFragment?) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
        val schoolClass = classes[pos]
        // An entry whose status is null or empty leaves the earlier selectedClass in place.
        if (!schoolClass.manageClassStatus.isNullOrEmpty()) {
            fragment?.selectedClass = schoolClass
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
