/*
 * Keeps one private student id, and here that id is used only in the toString output.
 */
package com.telvenor.android.model

data class ShippingStudentResponse(private val studentId: String) : BaseResponse() {
    override fun toString(): String = "ShippingStudentRS(id=$studentId)"
}
