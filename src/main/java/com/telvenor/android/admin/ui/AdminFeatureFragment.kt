/*
 * Shows a menu of admin actions built from the user's profile flags, and routes each tap to a
 * permission check and then to a message or a screen. Once the activity is created, setupScreen
 * sets up the toolbar and then the menu. The menu and its click handler share numeric ids such as
 * 5014, 5015 and 5039, and the same ids are passed to HomeActivity.showFragmentById to open the
 * matching screen. Each action handler checks a profile flag for "1" and otherwise shows the
 * shared permission dialog.
 */
package com.telvenor.android.admin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.AdminFeatureBinding
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.admin.AdminFeatureViewModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.adapter.SelectableItemAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.showNoInternetDialog
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdminFeatureFragment : BaseFragment() {

    private var adapter: SelectableItemAdapter? = null
    /**
     * Renames the JVM getter of the delegated property so it does not clash with the overridden
     * getViewModel() method.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel by viewModel<AdminFeatureViewModel>()
    override fun getViewModel(): AdminFeatureViewModel = viewModel
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: AdminFeatureBinding


    private fun setupMenuItems() {
        val menuItems = arrayListOf<SettingMenuItem>()
        // A flag must equal exactly "1"; a null profile adds no items, so the no-data view is
        // shown.
        if (viewModel.userProfile?.agentAddschool=="1") {
            menuItems.add(SettingMenuItem(5014, getString(R.string.add_new_school), R.drawable.icn_m_schools))
        }
        if (viewModel.userProfile?.agentCreateinvitation=="1") {
            menuItems.add(SettingMenuItem(5015, getString(R.string.create_invitation_code), R.drawable.icn_m_invi_code))
        }
        if (viewModel.userProfile?.agentAddqr=="1") {
            menuItems.add(SettingMenuItem(5039, getString(R.string.generate_missing_qr), R.drawable.icn_m_qr_generate))
        }

        adapter = SelectableItemAdapter {
            when (it.id) {
                5039 -> {
                    openGenerateQr()
                }
                5015 -> {
                    openInvitationCode()
                }
                5014 -> {
                    openAddSchool()
                }
                5016 -> {
                    handleSchoolFlagClickB()
                }
                5017 -> {
                    handleSchoolFlagClick()
                }
            }
        }
        // Items are added before the adapter is attached and before updateEmptyState reads its
        // item count.
        adapter?.addItems(menuItems)
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Must run after addItems, or the count would be 0 and the list would be hidden.
        updateEmptyState()
    }

    private fun handleSchoolFlagClickB() {
        // A set flag only shows a "coming soon" toast; there is no screen to open yet.
        if (viewModel.userProfile?.agentManageEo=="1") {
            activity?.showCustomToast(getString(R.string.coming_soon))
        } else {
            showAdminPermissionDialog()
        }
    }

    private fun handleSchoolFlagClick() {
        if (viewModel.userProfile?.agentManageDevice=="1") {
            activity?.showCustomToast(getString(R.string.coming_soon))
        } else {
            showAdminPermissionDialog()
        }
    }

    private fun showAdminPermissionDialog() {
        // Single OK button whose only action is to dismiss the dialog.
        activity?.showDialog(getString(R.string.app_name),getString(R.string.admin_permission),getString(R.string.ok),{ dialog, _ ->
            dialog.dismiss()
        })
    }

    private fun setupScreen() {
        setupToolbar()
        setupLayout()
        setupMenuItems()
    }

    private fun setupToolbar() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.administrative_login)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { view: View ->
            navigateBack(view)
        }
    }

    private fun navigateBack(view: View) {
        activity?.onBackPressed()
    }

    private fun openAddSchool() {
        if (viewModel.userProfile?.agentAddschool=="1") {
            // Navigation needs both the flag and a connection. A null activity does not compare
            // equal to true, so it falls to the no-internet branch, whose safe call then does
            // nothing.
            if (activity?.isNetworkConnected() == true) {
                (activity as HomeActivity).showFragmentById(
                    5014, null
                )
            } else
                activity?.showNoInternetDialog()
        } else {
            showAdminPermissionDialog()
        }
    }


    private fun openInvitationCode() {
        // equals(...) == true treats a null flag or null profile as not permitted.
        if(viewModel.userProfile?.agentCreateinvitation?.equals("1") == true){
           // Only agentType "1" gets the confirmation. Any other value, for example "2" or null,
           // gets the super-admin permission dialog instead.
           when (viewModel.userProfile?.agentType) {
               "1" -> {
                   // "Yes" dismisses the dialog and then opens screen 5018; "No" only dismisses
                   // it.
                   activity?.showDialog(getString(R.string.app_name),getString(R.string.are_you_sure),getString(R.string.yes),
                       { dialog, _ ->
                           dialog.dismiss()
                           (activity as HomeActivity).showFragmentById(5018, null)
                       },
                       getString(R.string.no),{
                               dialog,_->
                           dialog.dismiss()
                       })
               }
               else -> activity?.showDialog(getString(R.string.app_name),getString(R.string.super_admin_permission),getString(R.string.ok), { dialog, _ ->
                   dialog.dismiss()
               })
           }
        }else{
            showAdminPermissionDialog()
        }


    }

    private fun openGenerateQr() {
        // Unlike openAddSchool, this opens the screen without a network check.
        if (viewModel.userProfile?.agentAddqr=="1") {
            (activity as HomeActivity).showFragmentById(5039, null)
        } else{
            showAdminPermissionDialog()
        }

    }

    /**
     * Runs after onCreateView, so binding is already set when setupScreen uses it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupScreen()
    }


    private fun setupLayout() {
    }

    private fun updateEmptyState() {
        // A null adapter counts as 0 items, so the no-data text is shown and the list is hidden.
        if ((adapter?.itemCount ?: 0) > 0) {
            binding.llNoDataFound.tvNoDataFound.makeGone()
            binding.recyclerView.makeVisible()
        } else {
            binding.llNoDataFound.tvNoDataFound.makeVisible()
            binding.recyclerView.makeGone()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = AdminFeatureBinding.inflate(inflater, container,false)
        return binding.root
    }

}
