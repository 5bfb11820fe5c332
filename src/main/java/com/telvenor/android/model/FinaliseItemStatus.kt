/*
 * Immutable set of five upload status flags, each false by default; change one flag through copy.
 */
package com.telvenor.android.model

data class FinaliseItemStatus(
    val uploadStatusSC: Boolean = false,
    val uploadStatusHT: Boolean = false,
    val uploadStatusSR: Boolean = false,
    val uploadStatusSM: Boolean = false,
    val uploadStatusCK: Boolean = false
)
