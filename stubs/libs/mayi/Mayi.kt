// Stands in for Mayi (com.thanosfisherman.mayi, the runtime-permission helper no registry here
// serves): checks the permissions asked with Android's own permission check, asks for the missing
// ones with Android's permission request, and reports the outcome to the caller's rationale, result
// and error callbacks.
package com.thanosfisherman.mayi

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class Mayi private constructor(private val activity: Activity) {

    private var permissions: Array<out String> = emptyArray()
    private var rationale: ((Array<PermissionBean>, PermissionToken) -> Unit)? = null
    private var result: ((Array<PermissionBean>) -> Unit)? = null
    private var error: ((Exception) -> Unit)? = null

    fun withPermissions(vararg permissions: String): Mayi {
        this.permissions = permissions
        return this
    }

    fun withPermission(permission: String): Mayi = withPermissions(permission)

    fun onRationale(rationale: (Array<PermissionBean>, PermissionToken) -> Unit): Mayi {
        this.rationale = rationale
        return this
    }

    fun onResult(result: (Array<PermissionBean>) -> Unit): Mayi {
        this.result = result
        return this
    }

    fun onErrorListener(error: (Exception) -> Unit): Mayi {
        this.error = error
        return this
    }

    /** Reports at once if all are granted; else shows the rationale where Android asks for one, then requests. */
    fun check() {
        try {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                result?.invoke(beans(asked = false))
                return
            }
            val explain = missing.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            val onRationale = rationale
            if (explain.isNotEmpty() && onRationale != null) {
                onRationale(
                    explain.map { PermissionBean(isGranted = false, isPermanentlyDenied = false) }.toTypedArray(),
                    PermissionToken { request(missing) }
                )
            } else {
                request(missing)
            }
        } catch (e: Exception) {
            fail(e)
        }
    }

    private fun request(missing: List<String>) {
        try {
            val registry = (activity as ComponentActivity).activityResultRegistry
            val key = "mayi_" + requests.incrementAndGet()
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = registry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
                launcher?.unregister()
                try {
                    result?.invoke(beans(asked = true))
                } catch (e: Exception) {
                    fail(e)
                }
            }
            launcher.launch(missing.toTypedArray())
        } catch (e: Exception) {
            fail(e)
        }
    }

    /** One bean per permission asked, in the order asked. Denied and no rationale after a request = permanently denied. */
    private fun beans(asked: Boolean): Array<PermissionBean> = permissions.map {
        val granted = ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        PermissionBean(
            isGranted = granted,
            isPermanentlyDenied = asked && !granted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        )
    }.toTypedArray()

    private fun fail(e: Exception) {
        val onError = error ?: throw e
        onError(e)
    }

    companion object {
        private val requests = AtomicInteger()

        @JvmStatic
        fun withActivity(activity: Activity): Mayi = Mayi(activity)
    }
}

/** The state of one permission asked. */
class PermissionBean(val isGranted: Boolean, val isPermanentlyDenied: Boolean)

/** Handed to the rationale callback: the caller continues the request once the user has read why. */
class PermissionToken internal constructor(private val proceed: () -> Unit) {

    fun continuePermissionRequest() {
        proceed()
    }
}
