/*
 * Plain holder pairing a student list with uploaded-student records.
 */
package com.telvenor.android.model

data class StudentItemList(
    val studentList: List<Student>,
    val studentListUploaded: List<StudentItemUploaded>
)
