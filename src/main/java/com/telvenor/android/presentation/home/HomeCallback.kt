/*
 * Declares a callback with success and error methods taking untyped payloads.
 */
package com.telvenor.android.presentation.home

interface HomeCallback {
    fun onSuccess(data: Any?)
    fun onError(error: Any?)
}
