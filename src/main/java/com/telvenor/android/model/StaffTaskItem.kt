/*
 * Plain pair of a task name and its count, with no JSON mapping.
 */
package com.telvenor.android.model

data class StaffTaskItem(
    val taskName: String,
    val count: Int
)
