/*
 * Shows a content page whose key arrives in the "cmsType" intent extra. onCreate first sets a
 * toolbar titled with the app name and registers an observer on HomeViewModel.cmsPageData. It then
 * asks the view model for the page while a pending dialog is shown. When a non-null response
 * arrives, the dialog is dismissed. If the response carries cmsData, the toolbar title and the
 * HTML body are replaced with the page's title and description.
 */
package com.telvenor.android.presentation.home.activities

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.ActivityCmsBinding
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CMSActivity: BottomNavActivity() {
    
    /**
     * Supplied to BottomNavActivity through getErrorViewModel as well as being used for the page
     * request.
     */
    private val viewModel: HomeViewModel by viewModel()
    private val binding by lazy { ActivityCmsBinding.inflate(layoutInflater) }
    
    private fun observeViewModel() {
        // A null response is skipped entirely, so the pending dialog stays up. A response without
        // cmsData dismisses the dialog but keeps the app-name title and an empty body.
        viewModel.cmsPageData.observe(this@CMSActivity) { response ->
            response?.let {
                dismissProgressDialog()
                it.cmsData?.let {
                    binding.apply {
                        setupToolbar(llToolbarMain.toolbar, it.pageTitle.orEmpty(), true, textColor = Color.WHITE, backgroundColor = ContextCompat.getColor(this@CMSActivity, R.color.colorPrimary), leftIconRes = R.drawable.ic_arrow_back_white)
                        txtDescription.setHtmlText(it.pageDescription.orEmpty())
                    }
                }
            }
        }
    }
    
    private fun loadCms(id: String) {
        // Shown before the request so that the observer's dismissProgressDialog call has a dialog
        // to close.
        showPendingDialog()
        viewModel.getCMSPageData(id)
    }
    
    override fun getErrorViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.setupView()
        // The observer is registered before loadCms, so the response to that request reaches it.
        observeViewModel()
        emptyHook()

        // A missing extra becomes an empty id, which is still passed to getCMSPageData.
        val cmsType = intent.getStringExtra("cmsType").orEmpty()
        loadCms(cmsType)
    }
    
    /**
     * Sets the app name as a temporary title until the observer replaces it with the page title.
     */
    private fun ActivityCmsBinding.setupView() {
        binding.apply {
            setupToolbar(
                llToolbarMain.toolbar,
                getString(R.string.app_name),
                withBackButton = true,
                textColor = Color.WHITE,
                backgroundColor = ContextCompat.getColor(this@CMSActivity, R.color.colorPrimary),
                leftIconRes = R.drawable.ic_arrow_back_white
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }

    }


    private fun emptyHook() {
        // Do nothing
    }
    
}
