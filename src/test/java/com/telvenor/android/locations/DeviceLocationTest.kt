package com.telvenor.android.locations

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * J34: More → Location shows the device's fix. The map (SupportMapFragment) inflates but never
 * becomes ready without Play services, so the fix is read from the latitude and longitude texts.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceLocationTest : LocationsTestBase() {

    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Test
    fun showsTheFixOfTheLocationManager() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = startHome()
        home.tab(R.id.bottom_nav_more)
        clickText(home, "Location")
        assertEquals("Fetching your location", ShadowToast.getTextOfLatestToast())

        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 9.0765
            longitude = 7.3986
        })
        idleFor(50)

        val shown = texts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Latitude: 9.0765", "Longitude: 7.3986")))
    }

    @Test
    fun gpsOffSendsToTheLocationSettings() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val home = startHome()
        home.tab(R.id.bottom_nav_more)
        clickText(home, "Location")

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(50)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }
}
