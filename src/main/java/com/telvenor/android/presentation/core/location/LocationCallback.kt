/*
 * Declares a one-method callback that receives a single Location.
 */
package com.telvenor.android.presentation.core.location

import android.location.Location

interface LocationCallback {
    fun onLocation(location: Location)
}
