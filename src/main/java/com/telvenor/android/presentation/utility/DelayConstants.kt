/*
 * Holds two shared delay lengths in milliseconds: 2000 and 3000.
 */
package com.telvenor.android.presentation.utility

class DelayConstants {
    companion object {
        val shortDelayMillis= 2000L
        val longDelayMillis= 3000L
    }
}
