/*
 * Pairs a title with an optional Int image that defaults to null when omitted.
 */
package com.telvenor.android.model

data class FingerprintTutorial(
    val title: String,
    val image: Int? = null
)
