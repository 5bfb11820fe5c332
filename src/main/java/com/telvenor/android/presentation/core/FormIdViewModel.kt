/*
 * Base view model that loads the saved user profile and fingerprint setting from preferences at
 * construction, checks form ids entered on screen, and turns Either results into LiveData posts.
 * Failures go to errorLiveData for BaseFragment to show. Coroutines launched in this scope run on
 * the main thread and are cancelled together in onCleared.
 */
package com.telvenor.android.presentation.core

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pixplicity.easyprefs.library.Prefs
import com.google.gson.Gson
import com.telvenor.android.data.common.Either
import com.telvenor.android.model.User
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import java.util.Random
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class FormIdViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + coroutineJob
    private var coroutineJob: Job = Job()
    var userProfile: User? = null
        private set
    val errorLiveData = MutableLiveData<MyException>()
    private var fingerprintOption: String = "older"
    /**
     * Draws only uppercase letters A to Z, and a length of 0 gives an empty string.
     */
    fun generateRandomString(length:Int): String {
        val ALPHA_NUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val builder = StringBuilder(length)
        val r = Random()
        if(length>0)
            for (i in 0 until length) {
                builder.append(ALPHA_NUMERIC[r.nextInt(ALPHA_NUMERIC.length)])
            }
        return builder.toString()
    }
    init {
        loadUserProfile()
        fingerprintOption = Prefs.getString("fingerprint_option", "older")
        // The prefix list is built here but not used by the validation
        arrayListOf(
            "RAA", "RBB", "RCC",
            "RDD", "REE", "RFF",
            "RGG", "RHH", "RJJ",
            "RKK", "RLL", "RMM",
            "RNN", "ROO", "RPP",
            "RQQ", "RRR", "RSS",
            "RTT", "RUU", "RVV",
            "RWW", "RXX", "RYY",
            "RZZ", "RAB", "RAC", "RAD","RAE", "RAF", "RAG"
        )
    }

    fun loadUserProfile() {
        val json = Prefs.getString("userprofile", "")
        // With no saved profile, userProfile keeps its previous value, which starts as null.
        if (json.isNotEmpty()) {
            userProfile = Gson().fromJson(json, User::class.java)
        }
    }

    fun isNewFingerprintOption(): Boolean {
        // Re-reads the preference on every call, so a change made after construction is seen. Any
        // value other than new, including a missing one, gives false.
        fingerprintOption = Prefs.getString("fingerprint_option", "older")
        return fingerprintOption == "new"
    }

    /**
     * Accepts two shapes, both starting with one of six prefixes. The first is 14 characters with
     * digits at indices 3 to 9, as in HTX1234567YABC. The second is 11 characters with digits at
     * indices 3 to 10, as in SRX12345678. Any other length fails. An invalid id shows an alert,
     * and an empty one shows only a toast.
     */
    fun validateFormId(context: Context, formId: String): Boolean {
        var isValid = false
        var postfix = ""
        if (formId.isNotEmpty()) {
            val prefix = formId.substring(0, minOf(2, formId.length))
            if (formId.length == 14) {
                postfix = formId.substring(formId.length - 3, formId.length)
                val ta = formId.subSequence(3, formId.length - 4)
                if (isValidPrefix(prefix) && isValidPostfix(postfix)) {
                    if (ta.matches(Regex("[0-9]+"))) {
                        isValid = true
                    }
                }
            } else {
                if(isValidShortFormId(formId)) {
                    val ta1 = formId.subSequence(3, formId.length)
                    if (isValidPrefix(prefix)) {
                        if (ta1.matches(Regex("[0-9]+"))) {
                            isValid = true
                        }
                    }
                }
            }
            if (!isValid) {
                // The OK button only dismisses the alert.
                context.showAlertDialog(context.getString(R.string.app_name),
                    context.getString(R.string.invalid_formid),
                    context.getString(R.string.ok),onClick = { dialog, which ->
                        dismissDialog(dialog, which)
                    })
            }
        } else {
            val message = context.getString(R.string.validation_formid)
            context.showCustomToast(message)
        }
        return isValid
    }

    private fun dismissDialog(dialog: DialogInterface, result: Int) {
        dialog.dismiss()
    }

    private fun isValidPrefix(prvName: String): Boolean {
        // Matching is case-sensitive, so a lowercase prefix fails.
        return if (prvName == "HT"
            || prvName == "SR"
            || prvName == "SM"
            || prvName == "CK"
            || prvName == "ST"
            || prvName == "SC"
        ) {
            true
        } else
            false
    }

    // Every postfix is accepted
    fun isValidPostfix(postfix: String): Boolean {
        return true
    }

    fun isValidShortFormId(formId: String): Boolean {
        return formId.length == 11
    }

    fun <T> postResult(either: Either<MyException, T>, successLiveData: MutableLiveData<T>) {
        // Failures go to errorLiveData and successes to the given LiveData. postValue allows calls
        // from any thread, and the value is delivered on the main thread.
        either.fold({
            errorLiveData.postValue(it)
        }, PostValueCallback(successLiveData))

    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job stops every coroutine launched in this scope once the view
        // model is cleared.
        coroutineJob.cancel()
    }


}
