/*
 * Shows the device location on a map and as latitude and longitude text. After the activity is
 * created it sets up the toolbar and requests the map asynchronously. It then checks GPS: when GPS
 * is off it offers the system location settings, and when it is on it requests coarse and fine
 * location permission. Once both are granted, a `LocationHelper` runs until the first fix, which
 * is stored and drawn as text, a marker and a camera move. `googleMap` is set only in
 * `onMapReady`, so a fix that arrives earlier updates the text but not the map.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.telvenor.android.binding.LocationBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.location.LocationCallback
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken

class LocationFragment : BaseFragment(), OnMapReadyCallback {

    private lateinit var binding: LocationBinding

    /**
     * Holds the latest fix that `updateLocationUi` draws, and stays null until the helper reports
     * one.
     */
    private var lastLocation: Location? = null
    /**
     * While this is null, the marker and camera calls in `updateLocationUi` are skipped.
     */
    private var googleMap: GoogleMap? = null
    private var locationHelper: LocationHelper? = null

    private val locationCallback = object : LocationCallback {
        override fun onLocation(location: Location) {

            // "%f" prints six decimal places using the default locale.
            val locationString = String.format("%f,%f", location.latitude, location.longitude)
            Logger.logDebug("Location received : $locationString")

            // Stopping after the first fix makes each run a single reading.
            locationHelper?.stop()

            lastLocation = location

            // The fix is kept even when there is no view, but the UI is updated only while a view
            // exists.
            if (view != null) {

                updateLocationUi()
            }

        }
    }

    private fun requestLocationPermission() {

        // `activity!!` throws if the fragment is not attached when this runs.
        Mayi.withActivity(activity!!)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .onRationale(::permissionRationaleMultiLocation)
            .onResult(::permissionResultMultiLocation)
            .onErrorListener(::inCaseOfErrorLocation)
            .check()

    }

    private fun permissionRationaleMultiLocation(permissions: Array<PermissionBean>, token: PermissionToken) {

        activity?.showDialog(
            getString(R.string.app_name),
            getString(R.string.permission_location),
            getString(R.string.ok),
            { dialog, _ ->
                dialog.dismiss()
                // The permission request goes on only after the user taps OK in the rationale
                // dialog.
                token.continuePermissionRequest()
            })

    }

    private fun permissionResultMultiLocation(permissions: Array<PermissionBean>) {

        // With both permissions permanently denied, the user can open the app settings or leave
        // the screen.
        if (permissions.all { it.isPermanentlyDenied }) {
            activity?.showDialog(
                getString(R.string.app_name),
                getString(R.string.permission_always_denied),
                getString(R.string.settings),
                { dialog, _ ->
                    dialog.dismiss()
                    activity?.openAppDetailsSettings()
                },
                getString(R.string.cancel),
                { dialog, _ ->
                    dialog.dismiss()
                    activity?.onBackPressed()
                })
            return
        }

        // A mixed result, such as coarse granted and fine denied, passes neither check, so
        // fetching does not start.
        if (permissions.all { it.isGranted }) {
            startLocationFetch()
        }

        //Nothing for in-between code
    }

    private fun startLocationFetch() {
        activity?.showAlertToast(getString(R.string.str_location_fetching))

        // Each call creates a new helper bound to the shared `locationCallback`.
        locationHelper = LocationHelper(activity!!)
        locationHelper?.setCallback(locationCallback)
        locationHelper?.start()
    }

    private fun inCaseOfErrorLocation(e: Exception) {
        activity?.showDialog(
            getString(R.string.app_name),
            "Error for permission : ${e.message}",
            getString(R.string.ok),
            { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * The `Nothing?` return type means this can only ever return null, so the screen has no view
     * model.
     */
    override fun getViewModel(): Nothing? {
        return null
    }

    override fun onMapReady(googleMap: GoogleMap) {

        this.googleMap = googleMap

    }

    private fun updateLocationUi() {
        // `isVisible` also requires the fragment to be added and not hidden, so a fix received
        // while hidden is only stored.
        if (view != null && isVisible) {

            lastLocation?.run {
                binding.latitude.text = String.format(getString(R.string.latitude_v), latitude)
                binding.longitude.text = String.format(getString(R.string.longitude_v), longitude)

                val latLng = LatLng(latitude, longitude)

                // Each call adds another marker. Because the helper stops after one fix, a single
                // run adds one.
                this@LocationFragment.googleMap?.addMarker(
                    MarkerOptions().apply {
                        position(latLng)
                        title(getString(R.string.location))
                    })

                // Zoom 17 shows street level, bearing 90 points the camera east, and tilt 30
                // angles the view 30 degrees from straight down.
                val cameraPosition = CameraPosition.Builder()
                    .target(latLng)
                    .zoom(17f)
                    .bearing(90f)
                    .tilt(30f)
                    .build()

                this@LocationFragment.googleMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        cameraPosition
                    )
                )

            }

        }
    }

    private fun initMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun checkLocationEnabled() {

        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with network location alone still gets the
        // GPS dialog.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            requestLocationPermission()
        else
            showGpsDialog()


    }

    private fun showGpsDialog() {
        activity?.showDialog(
            getString(R.string.app_name),
            getString(R.string.gps_permission_msg),
            getString(R.string.yes),
            { dialog, _ ->
                dialog.dismiss()
                // Opens the system location settings screen.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            getString(R.string.cancel),
            { dialog, _ ->
                dialog.dismiss()
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs after `onCreateView`, so `binding` is already set when `setupViews` uses it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
    }

    override fun onDestroyView() {
        // Stopping the helper before the view goes away ends further location callbacks from it.
        locationHelper?.stop()
        locationHelper = null
        super.onDestroyView()
    }

    private fun setupViews() {

        setupToolbar()

        initMap()

        checkLocationEnabled()

    }

    private fun setupToolbar() {

        binding.toolbarLayout.run {

            tvTitle.text = getString(R.string.location)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
            toolbar.setNavigationOnClickListener(::onToolbarNavigate)
        }

    }

    private fun onToolbarNavigate(view: View) {
        activity?.onBackPressed()
    }
}
