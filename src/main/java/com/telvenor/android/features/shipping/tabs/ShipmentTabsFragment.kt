/*
 * Hosts a four-page shipping screen and, once it opens, prompts for GPS and location permission to
 * get a single location fix. initAll runs from onActivityCreated, after onCreateView has set
 * binding. It builds the toolbar, the LiveData observers, the pager and the tab labels, then
 * starts the location check. Two list LiveData streams from ShippingViewModel rewrite the counts
 * in the second and third tab labels. Location flows from checkLocationProvider to either the GPS
 * prompt or the permission request, then to startLocationUpdates, and onDestroyView stops any
 * LocationHelper still held.
 */
package com.telvenor.android.features.shipping.tabs

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.thanosfisherman.mayi.Mayi
import com.telvenor.android.binding.ShipmentTabsBinding
import com.telvenor.android.shipping.ShippingViewModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.location.LocationCallback
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShipmentTabsFragment : BaseFragment() {

    private lateinit var binding: ShipmentTabsBinding
    private var pagerAdapter: ShipmentPagerAdapter? = null
    override fun getViewModel(): ShippingViewModel = shipmentViewModel
    /**
     * Koin's viewModel delegate creates this lazily on first access, and the debug log in initAll
     * is its first read here.
     */
    val shipmentViewModel by viewModel<ShippingViewModel>()

    private fun initAll() {
        Logger.logDebug("ViewModel : ${ShipmentTabsFragment::class.java.simpleName} : $shipmentViewModel")
        setupToolbar()
        // Observers are registered before the tabs exist, but LiveData delivers only once the view
        // lifecycle is started, which comes after onActivityCreated, so counts land on tabs
        // already labelled.
        observeViewModel()
        setupViewPager()
        // Must follow setupViewPager, because setupWithViewPager creates the tabs; before that,
        // getTabAt returns null and every label would be silently skipped.
        initTabTitles()
        checkLocationProvider()
        setupListeners()
    }

    private fun setupViewPager() {
        pagerAdapter = ShipmentPagerAdapter(context!!, childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // A limit of 4 on each side keeps all three other pages alive, so switching tabs does not
        // recreate them, while BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible one.
        binding.viewPager.offscreenPageLimit = 4
        // Creates one tab per adapter page, labelled from getPageTitle; initTabTitles then
        // overwrites those labels.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupListeners() {
        binding.infoButton.setOnClickListener {
            context?.run {
                showAlertDialog(
                        title = getString(R.string.app_name),
                        message = getString(R.string.tabs_fullform),
                        positiveText = getString(R.string.ok),
                        onClick = DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                        })
            }
        }
    }

    private fun promptEnableGps() {
        activity?.run {
            showAlertDialog(
                    title = getString(R.string.app_name),
                    message = getString(R.string.gps_permission_msg),
                    positiveText = getString(R.string.yes),
                    onClick = DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        val intent = Intent(ACTION_LOCATION_SOURCE_SETTINGS)
                        // Started from the fragment so the result returns to this fragment's
                        // onActivityResult, which matches request code 9910 and re-runs
                        // checkLocationProvider.
                        this@ShipmentTabsFragment.startActivityForResult(intent, 9910)
                    },
                    negativeText = getString(R.string.cancel),
                    onNegative = DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    })
        }
    }

    private fun setPendingTabCount(count: Int) {
        Logger.logDebug("Visibility change Called from backpress and updating")
        // Index 1 is the upload page, and ?. skips the update if that tab is absent. For a count
        // of 3 the label becomes P.UPLD (3).
        val tab = binding.tabLayout.getTabAt(1)
        tab?.text = "P.UPLD ($count)"
    }

    private fun setLogTabCount(count: Int) {
        Logger.logDebug("Visibility change Called from backpress and updating")
        val tab = binding.tabLayout.getTabAt(2)
        tab?.text = "D.LOG ($count)"
    }

    private fun observeViewModel() {
        // A null value is ignored and keeps the previous label; only the list size is used.
        shipmentViewModel.getShipmentSchoolsLiveData().observe(viewLifecycleOwner, Observer {
            it?.run {
                setPendingTabCount(this.size)
            }
        })
        shipmentViewModel.getSchoolListItemsLiveData().observe(viewLifecycleOwner, Observer {
            it?.run {
                setLogTabCount(this.size)
            }
        })
    }

    private fun initTabTitles() {
        binding.tabLayout.getTabAt(0)?.text = "PND"
        binding.tabLayout.getTabAt(1)?.text = "P.UPLD (0)"
        binding.tabLayout.getTabAt(2)?.text = "D.LOG (0)"
        binding.tabLayout.getTabAt(3)?.text = "C.LOG"
    }

    private fun setupToolbar() {

        // versionSuffix is appended directly, with no separator added here.
        val toolbartitle = "${getString(R.string.shipping)}$versionSuffix"
        binding.toolbarInclude.tvTitle.text = toolbartitle
        binding.toolbarInclude.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarInclude.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ShipmentTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initAll runs here because it reads binding and viewLifecycleOwner, and both exist only
        // after onCreateView.
        initAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The provider state is read again whatever resultCode the settings screen returns. If GPS
        // is still off, the prompt reappears, so the user loops until they enable it or cancel.
        if (requestCode == 9910) {
            checkLocationProvider()
        }
    }

    override fun onDestroyView() {
        // Stops location updates with the view. Nulling the field makes a later
        // startLocationUpdates, or a late callback, find no helper.
        locationHelper?.stop()
        locationHelper = null
        super.onDestroyView()
    }

    /**
     * Supplies four fixed pages through the child fragment manager. FragmentPagerAdapter calls
     * getItem only when no fragment is already held for a position, so existing page instances are
     * reused.
     */
    inner class ShipmentPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getPageTitle(position: Int): CharSequence? {
            // Position 0 falls through to the else branch and gets the pending title.
            return when (position) {
                1 -> context.resources.getString(R.string.tab_upload)
                2 -> context.resources.getString(R.string.tab_myshipment_local)
                3 -> context.resources.getString(R.string.tab_myshipment)
                else -> context.resources.getString(R.string.tab_pending)
            }
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> ShipmentFormFragment()
                1 -> UploadShipmentsFragment()
                2 -> LocalShipmentsFragment()
                3 -> ShipmentsFragment()
                else -> ShipmentsFragment()
            }
        }

        override fun getCount(): Int {
            // Must stay in step with getItem, getPageTitle and initTabTitles, which all assume
            // indices 0 to 3.
            return 4
        }
    }

    //Location
    private var locationHelper: LocationHelper? = null
    private fun requestLocation() {
        // Every step of the permission request is set up on the same builder
        Mayi.withActivity(activity!!).apply {
            // Coarse and fine location are requested together in one request.
            withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            onRationale(this@ShipmentTabsFragment::permissionRationaleMultiLocation)
            onResult(this@ShipmentTabsFragment::permissionResultMultiLocation)
            onErrorListener(this@ShipmentTabsFragment::inCaseOfErrorLocation)
            check()
        }
    }



    private fun checkLocationProvider() {
        // Only the GPS provider is checked, so having network location on does not skip the
        // prompt.
        val locManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gpsEnabled) {
            promptEnableGps()
        } else {
            requestLocation()
        }
    }

    private fun startLocationUpdates() {
        // Any previous helper is stopped before it is replaced, so repeated grants do not leave
        // two helpers delivering locations.
        locationHelper?.stop()
        locationHelper = LocationHelper(activity!!)
        locationHelper?.setCallback(locationCallback)
        locationHelper?.start()
    }

    private fun inCaseOfErrorLocation(e: Exception) {
        // Shows the raw exception message, and the dialog only dismisses, so no location is
        // requested after an error.
        activity?.showAlertDialog(
                title = getString(R.string.app_name),
                message = "Error for permission : ${e.message}",
                positiveText = getString(R.string.ok),
                onClick = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
    }

    private fun permissionRationaleMultiLocation(permission: Array<PermissionBean>, token: PermissionToken) {
        activity?.showAlertDialog(
                title = getString(R.string.app_name),
                message = getString(R.string.permission_location),
                positiveText = getString(R.string.ok),
                onClick = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // The request resumes only from the OK button, once the rationale has been
                    // shown.
                    token.continuePermissionRequest()
                })
    }

    private fun permissionResultMultiLocation(result: Array<PermissionBean>) {
        // This check runs before the grant check and returns, so startLocationUpdates is never
        // reached when every entry is isPermanentlyDenied. An empty result array also lands here,
        // because all() is true for an empty array.
        if (result.all { it.isPermanentlyDenied }) {
            activity?.showAlertDialog(
                    title = getString(R.string.app_name),
                    message = getString(R.string.permission_always_denied),
                    positiveText = getString(R.string.settings),
                    onClick = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        activity?.openAppDetailsSettings()
                    },
                    negativeText = getString(R.string.cancel),
                    onNegative = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        // Cancel leaves the screen through a back press instead of staying on it
                        // without location.
                        activity?.onBackPressed()
                    })
            return
        }

        // Location updates start only when every requested permission isGranted. A mixed result
        // does nothing further.
        if (result.all { it.isGranted }) {
            startLocationUpdates()
        }
    }

    //Responding with location
    private var locationCallback = object : LocationCallback {

        override fun onLocation(location: Location) {
            // %f prints six decimals, so latitude 12.5 and longitude 77.25 are logged as
            // 12.500000,77.250000.
            val locationData = String.format("%f,%f", location.getLatitude(), location.getLongitude())
            Logger.logDebug("Location received : $locationData")
            // Stopping after the first fix makes this a one-shot lookup; the value is only logged,
            // not stored or passed on.
            locationHelper?.stop()
        }
    }

}
