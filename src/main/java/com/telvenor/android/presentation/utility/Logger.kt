package com.telvenor.android.presentation.utility

/**
 * Both methods ignore their message, so nothing passed here is written anywhere.
 */
class Logger {
    companion object {
        // Does nothing with the message.
        fun logError(msg: String) {
        }

        // Does nothing with the message.
        fun logDebug(msg: String) {
        }
    }
}
