package com.telvenor.android.presentation.core.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.utility.Logger

/**
 * Location fixes from the GPS and network providers, each handed to the callback until
 * stopLocationUpdates. Callers ask for the location permission before starting.
 */
class LocationHelper(context: Context) : LocationListener {

    companion object {
        /**
         * The last fix any helper received, kept under the preference keys SessionStore reads.
         * Empty until the first fix.
         */
        var latitude: String
            get() = Prefs.getString("latitude", "")
            set(value) = Prefs.putString("latitude", value)

        var longitude: String
            get() = Prefs.getString("longitude", "")
            set(value) = Prefs.putString("longitude", value)
    }

    private val locationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var callback: LocationCallback? = null

    fun setLocationCallback(callback: LocationCallback) {
        this.callback = callback
    }

    /**
     * Listens on each enabled provider; with none enabled no fix arrives.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, this)
            }
        }
    }

    fun stopLocationUpdates() {
        locationManager.removeUpdates(this)
    }

    // The screens call the same members by these names too.
    fun setCallback(callback: LocationCallback) = setLocationCallback(callback)
    fun start() = startLocationUpdates()
    fun startUpdates() = startLocationUpdates()
    fun stop() = stopLocationUpdates()
    fun stopUpdates() = stopLocationUpdates()

    override fun onLocationChanged(location: Location) {
        Logger.logDebug("LocationHelper : ${location.latitude},${location.longitude}")
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()
        callback?.onLocation(location)
    }
}
