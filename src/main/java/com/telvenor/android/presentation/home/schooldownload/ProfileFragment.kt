/*
 * Shows the signed-in user's profile from the locally stored user. When online, it fetches the
 * profile from the server and saves a successful reply as both the current and the offline
 * profile, without re-binding the fields. initViews runs from onActivityCreated after the binding
 * exists. It registers the LiveData observers before starting the refresh and the three
 * download-status checks, whose results reach the screen only through those observers. Tapping the
 * QR icon asks for a bitmap of the account id, shown in ImagePreviewDialog, and logout clears the
 * session and reopens the splash screen.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.binding.FragmentProfileBinding
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.launchIntent
import com.telvenor.android.presentation.utility.loadCroppedRoundedImage
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment() {

    private lateinit var binding: FragmentProfileBinding
    private val profileViewModel: LoginSignupViewModel by viewModel()

    /**
     * The QR tap shows a progress indicator that only the qrCodeBitmap observer hides, and it
     * sends whatever text the account id field holds at that moment.
     */
    private fun initViews() {
        setToolbarTitle()
        bindProfile()
        observeViewModel()

        binding.btnLogout.setOnClickListener { showLogoutDialog() }

        binding.ivQrCodeAccountId.setOnClickListener {
            showProgress()
            profileViewModel.generateQr(binding.edtAccountId.text.toString())
        }

        refreshIfOnline()
        loadProfileData()
    }

    private fun bindProfile() {
        (activity as BaseActivity).loadUserProfile()?.let { user ->
            binding.ivProfile.loadCroppedRoundedImage(user.agentImage ?: "")
            binding.edtAccountId.setText(user.agentAccountid ?: "")
            binding.edtInvitationCode.setText(user.agentInvitationcode ?: "")
            // The null-safe plus gives null when the first name is missing, and + then prints it
            // as text. For example, Ann and Lee give "Ann Lee", while a null first name with Lee
            // gives "nullLee".
            binding.edtName.setText(user.agentFname?.plus(" ") + user.agentSurname)
            binding.edtMobile.setText(user.agentPhone ?: "")
        }
    }

    private fun setToolbarTitle() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.str_bottom_menu_profile)
    }

    private fun showLogoutDialog() {
        activity?.showDialog(
            getString(R.string.app_name),
            getString(R.string.logout_question),
            getString(R.string.yes), { dialog, which ->
                dialog.dismiss()
                // Clear the session but keep the saved login PIN and the offline profile
                val emailPin = Prefs.getString("login_email_pin", "")
                val offlineProfile = Prefs.getString("userprofile_offline", "")
                // Only userprofile ends up blank, because both kept values were read before this
                // first write.
                Prefs.putString("userprofile", "")
                Prefs.putString("login_email_pin", emailPin)
                Prefs.putString("userprofile_offline", offlineProfile)

                launchIntent(ScreenNavigator.createSplashIntent(activity!!, true))
            },
            getString(R.string.cancel), { dialog, which ->
                dialog.dismiss()
            }
        )
    }

    override fun getViewModel(): LoginSignupViewModel = profileViewModel

    private fun observeViewModel() {
        // Any non-null event dismisses the activity's progress dialog, whether or not it
        // succeeded. Only a successful status carrying a user is saved, to both the current and
        // offline stores.
        profileViewModel.userProfileEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (activity != null && !activity!!.isFinishing) {
                    (activity as BaseActivity).dismissProgressDialog()
                }
                if (it.isStatus() && it.user != null) {
                    SessionStore.saveUserProfile(it.user!!)
                    SessionStore.saveOfflineUserProfile(it.user!!)
                }
            }
        })

        // Each non-null bitmap opens a new preview dialog, which recycles that bitmap when its
        // close button is used.
        profileViewModel.qrCodeBitmap.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                hideProgress()
                val previewDialog = ImagePreviewDialog(it)
                previewDialog.show(childFragmentManager, previewDialog.tag)
            }
        })

        // The three flags drive ivImport1 to ivImport3 in the same way: true shows the complete
        // icon, false shows the error icon, and null leaves the icon unchanged.
        profileViewModel.utilityListFlag.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    binding.ivImport1.setImageResource(R.drawable.ic_status_complete)
                } else {
                    binding.ivImport1.setImageResource(R.drawable.ic_status_error)
                }
            }
        })

        profileViewModel.stateListFlag.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    binding.ivImport2.setImageResource(R.drawable.ic_status_complete)
                } else {
                    binding.ivImport2.setImageResource(R.drawable.ic_status_error)
                }
            }
        })

        profileViewModel.schoolListFlag.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    binding.ivImport3.setImageResource(R.drawable.ic_status_complete)
                } else {
                    binding.ivImport3.setImageResource(R.drawable.ic_status_error)
                }
            }
        })
    }

    /**
     * Nothing is returned here, so the status icons change only when the flag observers receive a
     * value.
     */
    private fun loadProfileData() {
        profileViewModel.isUtilityListDownloaded()
        profileViewModel.isStateListDownloaded()
        profileViewModel.isSchoolListForPupilDownloaded()
    }

    /**
     * Offline, nothing happens and the locally stored profile stays on screen. Inside run, the
     * finishing check keeps the pending dialog off an activity that is closing.
     */
    private fun refreshIfOnline() {
        activity?.takeIf { it.isNetworkConnected() }?.run {
            if (activity != null && !activity!!.isFinishing) {
                (activity as BaseActivity).showPendingDialog()
            }
            profileViewModel.getUserProfileRemote()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding
            .inflate(inflater, container, false)
        return binding.root
    }
}
