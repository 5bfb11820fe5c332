/*
 * Shows a full-screen error message picked from an integer code passed in the launching intent's
 * extras. onCreate inflates the binding before initViews sets up the toolbar, reads the optional
 * "code" extra over the default of 500, and then maps that code to one of three strings.
 */
package com.telvenor.android.presentation.core.errors

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.ActivityAnyErrorBinding
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.myeoapp.R

class AnyErrorActivity : BottomNavActivity() {

    private lateinit var binding: ActivityAnyErrorBinding

    /**
     * With no "code" extra, this default of 500 makes the screen show the server error text.
     */
    private var errorCode: Int? = 500

    override fun getErrorViewModel(): Nothing? = null

    private fun initViews() {

        val toolbar = binding.toolbar.toolbar
        val title = getString(R.string.exception)
        setupToolbar(
            toolbar,
            title,
            true,
            -1,
            backgroundColor = ContextCompat.getColor(this, R.color.colorPrimary),
            leftIconRes = R.drawable.ic_arrow_back_white
        )

        intent.extras?.let {
            // The key check keeps the default when the key is absent, because Bundle.getInt on a
            // missing key returns 0, which would select the generic message.
            if (it.containsKey("code")) {
                errorCode = intent?.extras?.getInt("code")
            }
        }

        updateErrorMessage()
    }

    private fun updateErrorMessage() {
        Logger.logDebug("Code In error activity : $errorCode")
        // For example, 404 or 500 gives the server text, 1001 gives the network text, and anything
        // else, such as 0, gives the generic text.
        when (errorCode) {
            1001 -> {
                binding.txtErrorMsg.text = getString(R.string.exception_error_network)
            }
            404, 500 -> {
                binding.txtErrorMsg.text = getString(R.string.exception_error_server)
            }
            else -> {
                binding.txtErrorMsg.text = getString(R.string.something_went_wrong)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before initViews, because reading an unset lateinit
        // property throws.
        binding = ActivityAnyErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's left arrow arrives as android.R.id.home and is treated like a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
