/*
 * Builds the more-options menu of the home flow: a list of id-tagged entries whose clicks go
 * mostly to HomeActivity.showFragmentById, plus a few local actions. onCreateView inflates the
 * binding, then onActivityCreated runs setupViews, which sets the title, subscribes to the
 * fingerprint-status result, fills the list, and shows the version label and the stored device
 * code. The fingerprint-status entry reads a saved draft from Prefs to get a school id, shows
 * progress and asks HomeViewModel for the status; the observer hides progress and shows the reply.
 * Gson-encoded JSON stored in Prefs is the state this screen shares with other screens.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.telvenor.android.binding.MenuFragmentBinding
import com.telvenor.android.model.AppSetting
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.FinalizeSchoolRequest
import com.telvenor.android.model.SchoolItem
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.adapter.SelectableItemAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openScreen
import com.telvenor.android.presentation.utility.openWirelessSettingsForResult
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import com.pixplicity.easyprefs.library.Prefs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Must be hosted by HomeActivity, because most click branches cast activity to it and that cast
 * throws for any other host.
 */
class HomeMenuFragment : BaseFragment() {
    /**
     * Renames the JVM getter of this delegated property so it does not clash with the
     * getViewModel() override below, which has the same signature.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel: HomeViewModel by viewModel()

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MenuFragmentBinding
    private var menuAdapter: SelectableItemAdapter? = null

    private fun loadMenu() {
        // The stored app_setting JSON is parsed only when non-empty; otherwise appSetting1 stays
        // null.
        val appSetting = Prefs.getString("app_setting", "")
        var appSetting1: AppSetting? = null
        if (appSetting.isNotEmpty()) {
            appSetting1 = Gson().fromJson(appSetting, AppSetting::class.java)
        }
        val dataList = ArrayList<SettingMenuItem>()
        appSetting1?.let {
            it.isAndroidShowsccaning
        }

        // Entries show in the order they are added, and each id is the key the click handler below
        // matches on.
        dataList.add(SettingMenuItem(5022, getString(R.string.important_msgs), R.drawable.icn_m_alert_msgs))
        dataList.add(SettingMenuItem(5033, getString(R.string.shipping), R.drawable.icn_m_shipping))
        dataList.add(SettingMenuItem(4997, getString(R.string.faqs), R.drawable.icn_m_faqs))
        dataList.add(SettingMenuItem(5000, getString(R.string.location), R.drawable.icn_m_locations))
        dataList.add(SettingMenuItem(4999, getString(R.string.download_utility_list), R.drawable.icn_m_downloads))
        dataList.add(SettingMenuItem(5001, getString(R.string.school_download), R.drawable.icn_m_schools))
        dataList.add(SettingMenuItem(5010, getString(R.string.fingerprint_info), R.drawable.icn_m_fingerprint))

        // The admin entry is added only when a profile exists and its agentAdminconsole is exactly
        // "1"; a null profile or null field leaves it out.
        val userProfile = viewModel.userProfile
        var loginAdmin = false
        userProfile?.let {
            userProfile.agentAdminconsole?.let {
                loginAdmin = it.contentEquals("1")
            }
        }
        if (loginAdmin)
            dataList.add(SettingMenuItem(5013, getString(R.string.administrative_login), R.drawable.icn_m_admin_login))

        dataList.add(SettingMenuItem(5019, getString(R.string.generate_bad_qr), R.drawable.icn_m_qr_generate))
        dataList.add(SettingMenuItem(5050, getString(R.string.update_record), R.drawable.icn_m_devices))
        dataList.add(SettingMenuItem(5021, getString(R.string.get_fingerprint_status), R.drawable.icn_m_fingerprint))
        dataList.add(SettingMenuItem(5024, getString(R.string.download_app), R.drawable.icn_m_download))
        dataList.add(SettingMenuItem(5036, getString(R.string.maintenance_info), R.drawable.icn_m_maintenance))
        // Every click is dispatched on the item's id; an id with no branch does nothing.
        menuAdapter =
            SelectableItemAdapter { result ->
                when (result.id) {
                    5019 -> (activity as HomeActivity).showFragmentById(result.id)
                    5022 -> (activity as HomeActivity).showFragmentById(result.id)
                    5020 -> (activity as HomeActivity).showFragmentById(result.id)
                    4997 -> (activity as HomeActivity).showFragmentById(result.id)
                    5000 -> (activity as HomeActivity).showFragmentById(result.id)
                    4999 -> (activity as HomeActivity).showFragmentById(result.id)
                    5033 -> (activity as HomeActivity).showFragmentById(result.id)
                    5050 -> (activity as HomeActivity).showFragmentById(result.id)
                    // Opens only when SessionStore has a user profile; otherwise an alert with a
                    // single OK button explains that login is needed.
                    5025 -> {
                        if (SessionStore.hasUserProfile()) {
                            (activity as HomeActivity).showFragmentById(result.id)
                        } else
                            activity?.showAlertDialog(getString(R.string.app_name), getString(R.string.error_login), getString(R.string.ok), { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            })
                    }
                    5009 -> (activity as HomeActivity).showFragmentById(result.id)
                    5010 -> (activity as HomeActivity).showFragmentById(result.id)
                    5024 -> {
                        openPlayStore()
                    }
                    5036 -> {
                        // context!! throws if the fragment is detached when the click arrives.
                        openScreen(ScreenNavigator.createMaintenanceRunningIntent(context!!))
                    }
                    5040 -> {
                        (activity as HomeActivity).showFragmentById(result.id)
                    }
                    5021 -> {
                        resumeSchoolDraft()
                    }
                    5013 -> {
                        (activity as HomeActivity).showFragmentById(result.id)
                    }
                    5001 -> {
                        // Isolates the first activity?.let with a null check, so a detached
                        // fragment falls to the offline alert branch.
                        if (activity?.let { isNetworkConnected(it) } == true) {
                            val bundle = Bundle()
                            // The same screenType key carries an Int here but a String for id
                            // 5007, so the receiving screen has to read it with the matching
                            // Bundle getter.
                            bundle.putInt("screenType", 5002)
                            (activity as HomeActivity).showFragmentById(result.id, bundle)
                        } else {
                            activity?.showAlertDialog(getString(R.string.app_name), getString(R.string.exception_error_network), getString(R.string.ok), { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }, getString(R.string.settings), { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                // The second alert button dismisses the dialog and then opens the
                                // wireless settings screen.
                                activity?.let { openWirelessSettingsForResult(it) }
                            })
                        }
                    }
                    5007 -> {
                        val bundle = Bundle()
                        bundle.putString("screenType", "downloaded")
                        (activity as HomeActivity).showFragmentById(result.id, bundle)
                    }
                }
            }

        // Items are added before the adapter is attached to the list, so the first layout already
        // has the full menu.
        menuAdapter?.addItems(dataList)

        binding.menuList.layoutManager = CustomLinearLayoutManager(context)
        binding.menuList.adapter = menuAdapter
    }

    private fun setupVersion() {
        // The label text is fixed in code rather than read from the package.
        val version = "v2.1"
        binding.tvAppVersion.text = version
        makeVisible(binding.tvAppVersion)

        binding.versionButton.setOnClickListener {
            // The dialog's callback is empty, so closing it has no effect on this screen.
            val popup = InfoDialogFragment {

            }
            popup.show(childFragmentManager, popup.tag)
        }
    }

    private fun setMoreOptionsTitle() {
        binding.toolbar.tvTitle.text = getString(R.string.more_options)
    }

    override fun getViewModel(): HomeViewModel {
        return viewModel
    }

    /**
     * Tied to viewLifecycleOwner, so the subscription ends with the view; a null value is ignored
     * and leaves the progress indicator showing.
     */
    private fun observeFingerprintResult() {
        viewModel.fingerPrintStatus.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Closes the indicator opened in resumeSchoolDraft before the request was sent.
                hideProgress()
                activity?.showAlertDialog(getString(R.string.app_name), it.message
                        ?: "", getString(R.string.ok), { positiveListener, _ ->
                    positiveListener.dismiss()
                    // Only when OK is pressed, the reply's detail is saved under both keys, as an
                    // empty string when detail is null.
                    Prefs.putString("no_fingerprint_school", it.detail ?: "")
                    Prefs.putString("no_fingerprint_student", it.detail ?: "")
                })
            }
        })
    }

    /**
     * Finds a school id from saved drafts and requests its fingerprint status; the result comes
     * back through observeFingerprintResult.
     */
    private fun resumeSchoolDraft() {
        var qrId = ""

        val finalizeSchoolInfoPref = Prefs.getString("draft_finalize_school", "")
        val finalizeStudentInfoPref = Prefs.getString("draft_finalize_student", "")

        // A saved school draft takes priority, so the student draft is read only when no school
        // draft is stored.
        if (finalizeSchoolInfoPref.isNotEmpty()) {
            val finalizeSchoolInfo = Gson().fromJson(finalizeSchoolInfoPref, FinalizeSchoolRequest::class.java)
            // A null school_id leaves qrId empty, which leads to the select-school toast below.
            finalizeSchoolInfo?.school_id?.let { schoolId ->
                qrId = schoolId
            }
            Logger.logDebug("School finalizeSchoolInfo :  " + Gson().toJson(finalizeSchoolInfo))
        } else if (finalizeStudentInfoPref.isNotEmpty()) {
            Logger.logDebug("School draftFinalizeStudent : $finalizeStudentInfoPref")

            val studentInfoItem = Gson().fromJson(finalizeStudentInfoPref, SchoolItem::class.java)
            qrId = studentInfoItem?.schoolId.toString()
        }

        Logger.logDebug("School Schoold id : $qrId")
        // With no id found, nothing is requested and a toast asks the user to pick a school.
        if (qrId.isNotEmpty()) {
            showProgress()
            viewModel.getFingerPrintStatus(qrId)
        } else
            activity?.let { showCustomToast(it, getString(R.string.select_school)) }
    }

    private fun openPlayStore() {
        // Tries the store app first; if no activity handles that intent, ActivityNotFoundException
        // triggers the web page fallback.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.companionapp")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.companionapp")))
        }
    }

    private fun showDeviceCode() {
        // The device code label appears only when a device_check JSON is stored and parses to a
        // non-null object; otherwise it keeps its layout default.
        val deviceCheck = Prefs.getString("device_check", "")
        if (deviceCheck.isNotEmpty()) {
            val deviceInfo = Gson().fromJson(deviceCheck, DeviceCheckRS::class.java)
            deviceInfo?.let {
                // Inserts agdeviceCode into the device_code format string.
                binding.tvDeviceCode.text = String.format(getString(R.string.device_code), it.agdeviceCode)
                makeVisible(binding.tvDeviceCode)
            }
        }
    }

    private fun setupViews() {
        setMoreOptionsTitle()
        // The observer is registered before loadMenu so it exists before any click can start a
        // status request.
        observeFingerprintResult()
        loadMenu()
        setupVersion()
        showDeviceCode()
    }

    /**
     * Runs after onCreateView, so binding is already set when setupViews touches the views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = MenuFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

}
