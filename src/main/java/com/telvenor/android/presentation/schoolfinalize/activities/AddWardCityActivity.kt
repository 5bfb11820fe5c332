/*
 * Form that adds a new ward with a city, a city under a ward, or a city under an LGA, as chosen by
 * the "screen_type" extra. readIntentExtras reads the ids from the extras, sets the toolbar title,
 * then registers the view-model observers and the save button. On save, the form checks the text
 * fields, shows a pending dialog and calls the matching view-model request. The observers dismiss
 * the dialog. On success they return the response to the caller with RESULT_OK and finish; on
 * failure they show the message and keep the form open.
 */
package com.telvenor.android.presentation.schoolfinalize.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.telvenor.android.binding.AddWardCityBinding
import com.telvenor.android.model.AddCityRS
import com.telvenor.android.model.AddCityRequest
import com.telvenor.android.model.AddCityWithoutWardRequest
import com.telvenor.android.model.AddWardCityPRQ
import com.telvenor.android.model.AddWardCityRS
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.home.common.CommonSelectionViewModel
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddWardCityActivity : BottomNavActivity() {

    private lateinit var binding: AddWardCityBinding
    private val viewModel: CommonSelectionViewModel by viewModel()

    /**
     * These start as empty strings. They are overwritten only when the extra is present, and a
     * present key can still set them to null.
     */
    private var screenType: String? = ""
    private var state: String? = ""
    private var lga: String? = ""
    private var ward: String? = ""

    private fun addCity() {
        val selectedCity = binding.edtCity.text.toString()

        if (selectedCity.isEmpty()) {
            val errorMessage = getString(R.string.enter_city_name_warning)
            showCustomToast(this, errorMessage)
        } else {
            // A missing ward id is sent as an empty string instead of null.
            val rq = AddCityRequest(
                action = "add_city",
                apiKey = "API_KEY_PLACEHOLDER",
                apiPassword = "REQUEST_ID_PLACEHOLDER",
                wardId = ward ?: "",
                newCity = selectedCity
            )
            // The dialog stays up until handleCityResult gets a non-null result.
            showPendingDialog()
            viewModel.addNewCity(rq)
        }
    }

    private fun addCityWithoutWard() {
        val selectedCity = binding.edtCity.text.toString()

        if (selectedCity.isEmpty()) {
            val errorMessage = getString(R.string.enter_city_name_warning)
            showCustomToast(this, errorMessage)
        } else {
            // This request is keyed by the LGA id rather than a ward id; a missing LGA is sent as
            // an empty string.
            val rq = AddCityWithoutWardRequest(
                action = "add_city",
                apiKey = "API_KEY_PLACEHOLDER",
                apiPass = "REQUEST_ID_PLACEHOLDER",
                lgaId = lga ?: "",
                newCity = selectedCity
            )
            showPendingDialog()
            viewModel.addNewCityWithoutWard(rq)
        }
    }

    private fun addWard() {
        val selectedWard = binding.edtWardName.text.toString()
        val selectedCity = binding.edtCity.text.toString()

        // The ward field is checked before the city field, so when both are empty only the ward
        // warning is shown.
        if (selectedWard.isEmpty()) {
            val errorMessage = getString(R.string.enter_ward_name_warning)
            showCustomToast(this, errorMessage)
        } else if (selectedCity.isEmpty()) {
            val errorMessage = getString(R.string.enter_city_name_warning)
            showCustomToast(this, errorMessage)
        } else {
            val rq = AddWardCityPRQ(
                act = "add_ward_city",
                api_key = "API_KEY_PLACEHOLDER",
                api_pass = "REQUEST_ID_PLACEHOLDER",
                state_id = state ?: "",
                lga_id = lga ?: "",
                new_ward = selectedWard,
                new_city = selectedCity
            )
            // handleWardResult dismisses this dialog when a non-null result arrives.
            showPendingDialog()
            viewModel.addNewWardCity(rq)
        }
    }

    private fun observeViewModel() {
        // Both are tied to this activity's lifecycle, so updates arrive only while it is active.
        viewModel.addWardResult.observe(this, Observer(::handleWardResult))
        viewModel.addCityResult.observe(this, Observer(::handleCityResult))
    }

    private fun handleWardResult(result: AddWardCityRS?) {
        // A null result is ignored, which leaves the pending dialog showing.
        if (result != null) {
            dismissProgressDialog()
            if (result.isStatus()) {
                // The success toast needs a network connection, but the result is returned and the
                // activity finishes either way.
                if (isNetworkConnected(this))
                    showAlertToast(this, result.message.orEmpty())
                val bundle = Bundle()
                // The extra key is the response class simple name, so the caller must read it with
                // that same key.
                bundle.putParcelable(AddWardCityRS::class.java.simpleName, result)
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                showCustomToast(this, result.message.orEmpty())
            }

        }
    }

    private fun handleCityResult(result: AddCityRS?) {
        if (result != null) {
            dismissProgressDialog()
            if (result.isStatus()) {
                if (isNetworkConnected(this))
                    showAlertToast(this, result.message.orEmpty())
                val bundle = Bundle()
                // The key here is AddCityRS's simple name, which differs from the key used for
                // ward results.
                bundle.putParcelable(AddCityRS::class.java.simpleName, result)
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                showCustomToast(this, result.message.orEmpty())
            }

        }
    }

    private fun readIntentExtras() {
        // The toolbar is set up first so that the default add-ward-city title can be replaced by
        // the checks below.
        setupToolbar()
        intent?.let {
            if (it.extras?.containsKey("screen_type") == true) {
                screenType = intent.extras?.getString("screen_type")
            }
            if (it.extras?.containsKey("state") == true) {
                state = intent.extras?.getString("state")
            }
            if (it.extras?.containsKey("lga") == true) {
                lga = intent.extras?.getString("lga")
            }
            if (it.extras?.containsKey("ward") == true) {
                ward = intent.extras?.getString("ward")
                // The mere presence of a "ward" extra switches the title to add-city, whatever the
                // screen type is.
                binding.toolbar.tvTitle.text = getString(R.string.add_city)
            }
            // The title for "city_without_ward" is set separately, because no ward extra is passed
            // in that case.
            if (screenType.equals("city_without_ward")) {
                binding.toolbar.tvTitle.text = getString(R.string.add_city)
            }
        }
        // Observers are registered once, from onCreate, before the save button can start a
        // request.
        observeViewModel()
        hideWardFieldIfNeeded()
        setupSubmitButton()
    }

    private fun hideWardFieldIfNeeded() {
        // Kotlin's equals on a nullable String returns false for null, so a missing screen type
        // also hides the ward field. For example, "city" hides it and "ward_city" keeps it.
        if (!screenType.equals("ward_city")) {
            makeGone(binding.wardLayout)
        }
    }

    private fun setupSubmitButton() {
        binding.btnSave.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun onSubmitClick(view: View) {
        // A null or unknown screen type matches no branch, so a save click does nothing.
        when (screenType) {
            "ward_city" -> addWard()
            "city" -> addCity()
            "city_without_ward" -> addCityWithoutWard()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.add_ward_city)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            onToolbarNavClick(it)
        }
    }

    private fun onToolbarNavClick(view: View) {
        // The toolbar arrow goes through the same back handling as the system back button.
        onBackPressed()
    }

    override fun getErrorViewModel(): CommonSelectionViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddWardCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding must be set before this call, because readIntentExtras writes to the toolbar and
        // form views.
        readIntentExtras()
    }
}
