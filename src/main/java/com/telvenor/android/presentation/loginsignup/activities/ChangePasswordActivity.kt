/*
 * Lets a user change their password. The screen inflates the layout, sets up the toolbar,
 * subscribes to the view model's change-password result and then wires the back and submit
 * buttons. Submit reads the three fields, validates them in order, shows a pending dialog and asks
 * the view model to change the password. When a response arrives, the dialog is dismissed. A
 * successful status shows a toast and closes the screen, while a failed one shows the message and
 * keeps the form open.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.ChangePasswordBinding
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.isPasswordMatching
import com.telvenor.android.presentation.utility.isValidPassword
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : BottomNavActivity() {

    private val viewModel: LoginSignupViewModel by viewModel()
    private lateinit var binding: ChangePasswordBinding

    /**
     * Returns the same injected view model that carries the change-password result, so the base
     * activity and this screen share one instance.
     */
    override fun getErrorViewModel(): LoginSignupViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
    }

    private fun observeViewModel() {
        viewModel.changePasswordResult.observe(this) { handleAuthResult(it) }
    }

    private fun handleAuthResult(apiResponse: BaseResponse?) {
        // A null emission is ignored, so the pending dialog stays up until a non-null response
        // arrives.
        apiResponse?.let { response ->
            dismissProgressDialog()
            if (response.isStatus()) {
                showAlertToast(this, response.message ?: "")
                finish()
            } else {
                showCustomToast(this, response.message ?: "")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->{
                onBackPressed()
            }
        }
        // The home item still falls through to super after onBackPressed.
        return super.onOptionsItemSelected(item)
    }

    private fun setupView(){

        val title = getString(R.string.change_password)
        setupToolbar(binding.llToolbarMain.toolbar,title,true,
            -1,
            ContextCompat.getColor(this,R.color.colorPrimary),R.drawable.ic_arrow_back_white)
        // The observer is registered before the listeners, so every submit's result reaches
        // handleAuthResult.
        observeViewModel()
        setupListeners()
    }

    private fun submitChangePassword(){
        val oldPassword = binding.etCurrentPassword.text.toString()
        val newPassword = binding.etNewPassword.text.toString()
        val confirmPassword = binding.etConfirmPassword.text.toString()

        // Checks stop at the first failure, so only one toast shows. The current password only has
        // to be non-empty.
        if (oldPassword.isEmpty()){
            showCustomToast(this,getString(R.string.validation_current_password))
            return
        }

        if (!isValidPassword(this,newPassword)) {
            showCustomToast(this,getString(R.string.error_password))
            return
        }

        if (!isValidPassword(this,confirmPassword)){
            showCustomToast(this,getString(R.string.error_password))
            return
        }

        // The match is tested only after both new passwords pass the format check.
        if (!isPasswordMatching(this,newPassword,confirmPassword)){
            showCustomToast(this,getString(R.string.error_new_password_conflict))
            return
        }
        // The dialog is dismissed only in handleAuthResult.
        showPendingDialog()
        viewModel.changePassword(oldPassword,newPassword)
    }

    private fun setupListeners(){
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnSubmit.setOnClickListener {
            submitChangePassword()
        }
    }
}
