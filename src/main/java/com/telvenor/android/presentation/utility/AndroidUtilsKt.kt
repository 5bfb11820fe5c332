/*
 * Collects Kotlin extension helpers that the screens use for several jobs: loading images with
 * placeholders, opening URLs, local FAQ files, settings and email, showing dialogs and toasts, and
 * starting activities. They also toggle visibility, delete files, read Uri metadata, check
 * connectivity and validate form input. Dialogs share state: showDialog keeps one global showing
 * flag on BottomNavActivity and a weak reference to the context that last showed a dialog. A
 * second dialog is therefore dropped while the first is up, unless its host has finished. The
 * validation helpers read their length limits from integer resources, and the end of the file
 * forwards other names and receiver-as-argument forms to the same helpers.
 */
package com.telvenor.android.presentation.utility

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.core.RequestManagers
import com.telvenor.myeoapp.R

import es.dmoral.toasty.Toasty

import java.io.File
import java.lang.ref.WeakReference

/**
 * shows a rounded image
 * @param image Any
 * @param placeholder Int?
 */
fun RoundedImageView.loadCroppedRoundedImage(image: Any, placeholder: Int? = R.drawable.icn_placeholder_square) {
    // Builds one image request: the placeholder shows while loading, fitCenter scales the image to
    // fit inside the view, and the result goes into this view. The placeholder must be non-null,
    // since the !! throws a NullPointerException for a null argument.
    RequestManagers.getRequestManager(context).run {
        //load image
        load(image).run {
            // set placeholder image
            placeholder(placeholder!!)
            // fit the image
            fitCenter()
            // DiskCacheStrategy.ALL keeps both the original data and the transformed result on
            // disk; among the loaders here only this one sets a strategy, so the others keep the
            // library default.
            diskCacheStrategy(DiskCacheStrategy.ALL)
            // into imageview
            into(this@loadCroppedRoundedImage)
        }
    }
}

/**
 * Prefers a local copy of the document over the web. It looks in the app's external Downloads/Faqs
 * folder for a file named after the last path segment of url, so a url ending in /guide.pdf looks
 * for Faqs/guide.pdf. When the folder or the file is missing, it falls through and opens url with
 * whatever app handles it.
 */
fun Context.openFaqOrUrl(url: String) {
    val fadDirectory = File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Faqs")
    if (fadDirectory.exists()) {
        val fileName = url.getFileNameFromPath()
        val file = File(fadDirectory, fileName)
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val contentUri: Uri =
                    FileProvider.getUriForFile(this, this.packageName + ".fileprovider", file)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = contentUri
                // Assigning flags replaces any earlier flags; the read grant is what lets the
                // viewing app open the content Uri.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                this.startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.fromFile(file), "application/pdf")
                this.startActivity(intent)
            }
            // Returning here keeps the fallback below from also starting a second activity.
            return
        }
    }

    this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Context.openUrl(url: String) {
    this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Uses request code 999, the same code openAppDetailsSettings uses, so onActivityResult sees both
 * returns under one code.
 */
fun Activity.openWirelessSettingsForResult() {
    startActivityForResult(Intent(Settings.ACTION_WIRELESS_SETTINGS), 999)
}

fun Context.openWirelessSettings() {
    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
}

/**
 * Opens the system details screen for this app, addressed by a package: Uri built from its own
 * package name.
 */
fun Activity.openAppDetailsSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivityForResult(intent, 999)
}

/**
 * opens an email chooser addressed to the support address
 * @receiver Context
 * @param subject String?
 * @param text String?
 */
fun Context.sendEmail(subject: String?, text: String?) {

    // The ACTION_SENDTO selector with a bare mailto: Uri limits the chooser to apps that handle
    // email, while the ACTION_SEND intent carries the recipient, subject and body extras.
    val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
    }

    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
        selector = selectorIntent

    }

    startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))

}

fun AppCompatTextView.setHtmlText(content: String) {
    // From Android N, HtmlCompat is used in legacy mode, which separates block elements with blank
    // lines; below N, the deprecated single-argument Html.fromHtml is used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        text = Html.fromHtml(content)
    }
}

/**
 * Show a dialog for the given context
 * @receiver Context
 * @param title String?
 * @param msg String
 * @param positiveText String?
 * @param positiveListener DialogInterface.OnClickListener?
 * @param negativeText String?
 * @param negativeListener DialogInterface.OnClickListener?
 * @param icon Int?
 */
fun Context.showDialog(
    title: String? = resources.getString(R.string.app_name),
    msg: String,
    positiveText: String? = resources.getString(R.string.ok),
    positiveListener: DialogInterface.OnClickListener? = null,
    negativeText: String? = resources.getString(R.string.cancel),
    negativeListener: DialogInterface.OnClickListener? = null,
    icon: Int? = null
) {
    // Drops the request while another dialog is marked as showing, unless the context that showed
    // it has since been released, finished or destroyed. For example, a dialog left open on an
    // activity that was then destroyed no longer blocks a dialog on the next screen.
    if (BottomNavActivity.isShowing && !isDialogHostGone()) return
    val alert = AlertDialog.Builder(this, R.style.MyDialogTheme)
    alert.setTitle(title)
    alert.setMessage(msg)
    // Not cancelable, so back press and outside taps do not close it; only the buttons dismiss it,
    // and the button handlers are what clear the showing flag.
    alert.setCancelable(false)
    // The wrapper clears the shared flag before calling the caller's listener, which may be null;
    // the dialog still closes on the button press either way.
    alert.setPositiveButton(positiveText) { di: DialogInterface, i: Int ->
        BottomNavActivity.isShowing = false
        positiveListener?.onClick(di, i)
    }


    // The negative button exists only when a listener is given; negativeText alone, including its
    // default, adds nothing.
    if (negativeListener != null) {
        alert.setNegativeButton(negativeText) { di: DialogInterface, i: Int ->
            BottomNavActivity.isShowing = false
            negativeListener.onClick(di, i)
        }

    }
    if (icon != null) alert.setIcon(icon)
    alert.create().show()

    // The flag is set after show(). The button handlers reset it, and it is ignored once the
    // context that showed the dialog is gone.
    BottomNavActivity.isShowing = true
    // Held weakly, so the host can be collected, and isDialogHostGone then reports it as gone.
    dialogHost = WeakReference(this)

}

/**
 * Context of the last dialog shown; null until the first one.
 */
private var dialogHost: WeakReference<Context>? = null

/**
 * Decides whether a stale showing flag can be ignored. It returns false when no host was ever
 * recorded and true when the reference was cleared. For a live host it returns true only if that
 * host is an Activity that is finishing or destroyed; a live non-Activity context counts as
 * present.
 */
private fun isDialogHostGone(): Boolean {
    val ref = dialogHost ?: return false
    val host = ref.get() ?: return true
    return host is Activity && (host.isFinishing || host.isDestroyed)
}

/**
 * shows a dialog for when the network is not available
 * @receiver Context
 */
fun Context.showNoInternetDialog() {
    // Ok just dismisses. The Settings button is passed as the negative listener so that it is
    // shown; it dismisses and opens the wireless settings screen. Both lambdas convert to
    // OnClickListener, and showDialog's own wrappers clear the showing flag before them.
    getString(R.string.app_name).let { title ->
        getString(R.string.exception_error_network).let { msg ->
            showDialog(title = title,
                msg = msg,
                positiveText = getString(R.string.ok), positiveListener = { di: DialogInterface, _: Int ->
                    di.dismiss()
                },
                negativeText = getString(R.string.settings), negativeListener = { di: DialogInterface, _: Int ->
                    di.dismiss()
                    openWirelessSettings()
                })
        }

    }
}

/**
 * requestCode defaults to 0, so a call without one still goes through startActivityForResult with
 * code 0; only an explicit null uses plain startActivity.
 */
fun Activity.startActivityOptionally(intent: Intent, requestCode: Int? = 0) {
    if (requestCode != null) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * Same rule as startActivityOptionally, with results delivered to this fragment's
 * onActivityResult.
 */
fun Fragment.startFragmentOptionally(intent: Intent, requestCode: Int? = 0) {
    if (requestCode != null) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * use when you want to show a custom toast
 */
fun Context.showCustomToast(msg: String) {
    // Uses the toast library's error style, while showAlertToast uses its success style.
    Toasty.error(this, msg).show()
}

/**
 * use when you want to show a an android toast
 */
fun Context.showShortToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * use when you want to show a custom alert toast
 */
fun Context.showAlertToast(msg: String) {
    Toasty.success(this, msg).show()
}


/**
 * shows an image with a placeholder
 * @param image Any
 * @param placeholder Int?
 */
fun AppCompatImageView.loadImageNoPlaceholder(image: Any, placeholder: Int? = R.drawable.icn_placeholder_square){
    // Sets a placeholder too, but makes no fitCenter call, so scaling is left to what the library
    // picks from the view's scaleType. placeholder must be non-null because of the !!.
    RequestManagers.getRequestManager(context).run {
        //load image
        load(image).run {
            // set placeholder image
            placeholder(placeholder!!)
            // into imageview
            into(this@loadImageNoPlaceholder)
        }
    }
}
/**
 * shows a fitted image
 * @param image Any
 * @param placeholder Int?
 */
fun AppCompatImageView.loadImage(image: Any, placeholder: Int? = R.drawable.icn_placeholder_square){
    // Same request as loadCroppedRoundedImage, minus the disk cache setting, so caching follows
    // the library default.
    RequestManagers.getRequestManager(context).run {
        //load image
        load(image).run {
            // set placeholder image
            placeholder(placeholder!!)
            // fit the image
            fitCenter()
            // into imageview
            into(this@loadImage)
        }
    }
}

/**
 * shows a rounded image
 * @param image Any
 * @param placeholder Int?
 */
fun RoundedImageView.loadRoundedImage(image: Any, placeholder: Int?) {
    // placeholder has no default here, so callers must pass it, and it must be non-null because of
    // the !!.
    RequestManagers.getRequestManager(context).run {
        //load image
        load(image).run {
            // set placeholder image
            placeholder(placeholder!!)
            // fit the image
            fitCenter()
            // into imageview
            into(this@loadRoundedImage)
        }
    }
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * Deletes children first because File.delete fails on a non-empty directory: subdirectories
 * recurse, files are deleted, and failures on children are ignored. The result reports only
 * whether this file itself was deleted. It is false when the file never existed or still has
 * children left. listFiles returns null for a plain file, so a file goes straight to delete.
 */
fun File.deleteRecursively(): Boolean {
    if (!exists()) return false
    listFiles()?.run {
        forEach { file ->
            if (file.isDirectory) {
                Logger.logDebug("Delete Files: deleteDirectory again method : ${file.absolutePath}")
                file.deleteRecursively()
            } else {
                Logger.logDebug("Delete Files: deleteDirectory method : ${file.absolutePath}")
                file.delete()
            }
        }
    }
    return delete()

}

fun Context.getAndroidId(): String {
    return Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * Content Uris take the extension from their MIME type, so application/pdf gives pdf, and null
 * when the type is unknown. Other Uris use the path: an empty or null path gives an empty string.
 * Otherwise the result is the extension of the last path segment, so /storage/docs/report.pdf
 * gives pdf.
 */
fun Uri.getFileExtension(context: Context): String? {
    var extension: String? = ""
    extension = if (scheme == ContentResolver.SCHEME_CONTENT) {
        Logger.logDebug("getExtention > if case")
        val mime: MimeTypeMap = MimeTypeMap.getSingleton()
        mime.getExtensionFromMimeType(context.contentResolver.getType(this))
    } else {
        val file_path = path
        if (file_path.isNullOrEmpty()) {
            ""
        } else {
            val file = File(file_path)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Logger.logDebug("getExtention > case but if : " + file.name)
                MimeTypeMap.getFileExtensionFromUrl(
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        file
                    ).toString()
                )
            } else {
                Logger.logDebug("getExtention > case but else : " + file.name)
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
            }
        }
    }
    return extension
}

/**
 * Reads the DISPLAY_NAME column of the first row. runCatching turns any failure into null,
 * including a missing column or an empty cursor, where moveToFirst is false and getString throws.
 * use closes the cursor either way.
 */
fun Uri.getDisplayName(context: Context): String? = kotlin.runCatching {
    context.contentResolver.query(this, null, null, null, null)?.use {
        it.moveToFirst()
        it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
    }
}.getOrNull()

/**
 * Keeps the text after the last slash, so docs/faq/a.pdf gives a.pdf; with no slash the whole
 * string comes back, and a trailing slash gives an empty string.
 */
fun String.getFileNameFromPath(): String = substringAfterLast("/")

fun View.makeGone() {
    visibility = View.GONE
}


/**
 * Hides the keyboard for a single view or the window if none is supplied
 * */
fun Activity.hideKeyboard(view: View? = null) {
    // With a view, that view's window token is used; otherwise the currently focused view's, and
    // nothing happens when no view has focus.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (view != null) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    } else {
        currentFocus?.apply {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}

/**
 * INVISIBLE keeps the view's layout space, unlike makeGone.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Matches by fully qualified class name against the running services list; from Android O
 * getRunningServices returns only the caller's own services.
 */
fun Context.isServiceRunning(serviceClass: Class<*>) =
    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).run {
        getRunningServices(Integer.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

/**
 * Check if we have a connection to the internet
 */
fun Context.isNetworkConnected(): Boolean {
    // From Android M the active network's capabilities decide. The result is true when the network
    // runs over cellular, Wi-Fi or Ethernet. It is false with no active network or with only
    // another transport, such as Bluetooth. A transport being present is not checked against
    // actual internet reach. Below M, the deprecated NetworkInfo connected state is used.
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        // If Android M
        val networkCapability = cm.getNetworkCapabilities(cm.activeNetwork)
        return when {
            networkCapability == null -> false
            networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else
        cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
}

/**
 * Do network check if we have internet
 */
fun Context.isInternetAvailable(): Boolean {
    // Computes the same check as isNetworkConnected, step for step.
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        // If Android M
        val network = cm.activeNetwork
        val networkCapability = cm.getNetworkCapabilities(network)
        return when {
            networkCapability == null -> false
            networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else
        cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
}
/**
 * checks that the password and its confirmation are non-empty and equal
 * @receiver Context
 * @param password String
 * @param confirmPass String
 *
 */
fun Context.isPasswordMatching(password: String, confirmPass: String): Boolean {
    // Equality is exact and case-sensitive; both must be non-empty, so two empty strings give
    // false.
    return !password.isEmpty() && !confirmPass.isEmpty() && password.contentEquals(confirmPass)
}


/**
 * checks for valid email
 * @receiver Context
 * @param text String
 *
 */
fun Context.isValidEmail(text: String): Boolean {
    // Needs a match of the platform email pattern and a length within the inclusive
    // min_length_email to max_length_email resource bounds; an empty string fails before the
    // pattern is tried.
    return (!TextUtils.isEmpty(text) && android.util.Patterns.EMAIL_ADDRESS.matcher(text)
        .matches() && text.length >= resources.getInteger(R.integer.min_length_email)
            && text.length <= resources.getInteger(R.integer.max_length_email))
}
/**
 * checks for valid latitude and longitude
 * @param lat Double
 * @param lng Double
 *
 */
fun isValidLatLng(lat: Double, lng: Double): Boolean {
    // Bounds are inclusive, so a latitude of exactly 90 or a longitude of -180 passes, while a
    // latitude of 90.5 fails.
    return !(lat < -90 || lat > 90 || lng < -180 || lng > 180)
}


/**
 * checks for valid nin
 * @receiver Context
 * @param text String
 *
 */
fun Context.isValidNin(text: String): Boolean {
    // Only the length is checked, and it must equal max_length_nin exactly; the characters are not
    // inspected.
    return !TextUtils.isEmpty(text) && text.length == resources.getInteger(R.integer.max_length_nin)
}


/**
 * checks for valid password
 * @receiver Context
 * @param text String
 *
 */
fun Context.isValidPassword(text: String): Boolean {
    // Only the length counts, within the inclusive min_length_password to max_length_password
    // bounds; the characters are not checked.
    return (!TextUtils.isEmpty(text) && text.length >= resources.getInteger(R.integer.min_length_password)
            && text.length <= resources.getInteger(R.integer.max_length_password))
}

/**
 * checks for valid phone number
 * @receiver Context
 * @param text String
 *
 */
fun Context.isValidPhoneNumber(text: String): Boolean {
    // Needs both the platform PHONE pattern and a length within the min_length_mobile to
    // max_length_mobile bounds. The pattern accepts digits mixed with separators such as spaces,
    // dashes and parentheses. The length count includes those separators.
    return (!TextUtils.isEmpty(text) && Patterns.PHONE.matcher(text)
        .matches() && text.length >= resources.getInteger(R.integer.min_length_mobile)
            && text.length <= resources.getInteger(R.integer.max_length_mobile))
}

/**
 * The screens also call these helpers by other names. Each name below is the helper above it
 * points at, so the same rules apply (a start without a request code uses 0, a dialog asked for
 * while another is up is dropped).
 */
fun Context.showAlertDialog(
    title: String,
    message: String,
    positiveText: String,
    onClick: DialogInterface.OnClickListener,
    negativeText: String? = null,
    onNegative: DialogInterface.OnClickListener? = null
) = showDialog(title, message, positiveText, onClick, negativeText, onNegative)

/**
 * Always passes both buttons, so the negative button is shown, because its listener is non-null.
 */
fun showConfirmDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    positiveListener: DialogInterface.OnClickListener,
    negativeText: String,
    negativeListener: DialogInterface.OnClickListener
) = context.showDialog(title, message, positiveText, positiveListener, negativeText, negativeListener)

fun Activity.navigateTo(intent: Intent) = startActivityOptionally(intent)
fun Activity.startScreen(intent: Intent) = startActivityOptionally(intent)
fun Fragment.openScreen(intent: Intent) = startFragmentOptionally(intent)
fun Fragment.launchActivity(intent: Intent) = startFragmentOptionally(intent)
fun Fragment.launchIntent(intent: Intent) = startFragmentOptionally(intent)
fun Fragment.startIntentOptionally(intent: Intent) = startFragmentOptionally(intent)
fun Fragment.startActivityFromFragment(intent: Intent) = startFragmentOptionally(intent)
fun Activity.startActivityForResultSafely(intent: Intent, requestCode: Int) =
    startActivityOptionally(intent, requestCode)

fun startActivitySafely(activity: Activity, intent: Intent) = activity.startActivityOptionally(intent)
fun launchForResult(activity: Activity, intent: Intent, requestCode: Int) =
    activity.startActivityOptionally(intent, requestCode)
fun startFragment(fragment: Fragment, intent: Intent) = fragment.startFragmentOptionally(intent)
fun startFragmentWithIntent(fragment: Fragment, intent: Intent) = fragment.startFragmentOptionally(intent)

fun View.gone() = makeGone()
fun View.visible() = makeVisible()

/*
 * The screens also call the helpers above with the receiver as the first argument.
 */
@JvmName("startActivityOptionallyFor")
fun startActivityOptionally(activity: Activity, intent: Intent, requestCode: Int? = 0) =
    activity.startActivityOptionally(intent, requestCode)
@JvmName("startActivityForResultSafelyFor")
fun startActivityForResultSafely(activity: Activity, intent: Intent, requestCode: Int) =
    activity.startActivityOptionally(intent, requestCode)
@JvmName("startScreenFor")
fun startScreen(activity: Activity, intent: Intent) = activity.startActivityOptionally(intent)
@JvmName("startFragmentOptionallyFor")
fun startFragmentOptionally(fragment: Fragment, intent: Intent, requestCode: Int? = 0) =
    fragment.startFragmentOptionally(intent, requestCode)
@JvmName("openScreenFor")
fun openScreen(fragment: Fragment, intent: Intent) = fragment.startFragmentOptionally(intent)
/**
 * Unlike the extension, title and positive text have no defaults here, and the negative text
 * defaults to null.
 */
@JvmName("showDialogIn")
fun showDialog(
    context: Context,
    title: String?,
    msg: String,
    positiveText: String?,
    positiveListener: DialogInterface.OnClickListener?,
    negativeText: String? = null,
    negativeListener: DialogInterface.OnClickListener? = null,
    icon: Int? = null
) = context.showDialog(title, msg, positiveText, positiveListener, negativeText, negativeListener, icon)
@JvmName("showNoInternetDialogIn")
fun showNoInternetDialog(context: Context) = context.showNoInternetDialog()
@JvmName("showCustomToastIn")
fun showCustomToast(context: Context, message: String) = context.showCustomToast(message)
@JvmName("showAlertToastIn")
fun showAlertToast(activity: Context, message: String) = activity.showAlertToast(message)
@JvmName("makeVisibleOf")
fun makeVisible(view: View) = view.makeVisible()
@JvmName("makeGoneOf")
fun makeGone(view: View) = view.makeGone()
@JvmName("makeInvisibleOf")
fun makeInvisible(view: View) = view.makeInvisible()
@JvmName("isNetworkConnectedIn")
fun isNetworkConnected(context: Context) = context.isNetworkConnected()
@JvmName("isServiceRunningIn")
fun isServiceRunning(context: Context, serviceClass: Class<*>) = context.isServiceRunning(serviceClass)
@JvmName("getAndroidIdOf")
fun getAndroidId(context: Context) = context.getAndroidId()
@JvmName("openAppDetailsSettingsFor")
fun openAppDetailsSettings(activity: Activity) = activity.openAppDetailsSettings()
@JvmName("openWirelessSettingsForResultFor")
fun openWirelessSettingsForResult(activity: Activity) = activity.openWirelessSettingsForResult()
@JvmName("openFaqOrUrlIn")
fun openFaqOrUrl(context: Context, url: String) = context.openFaqOrUrl(url)
@JvmName("sendEmailFrom")
fun sendEmail(context: Context, subject: String?, text: String?) = context.sendEmail(subject, text)
@JvmName("isValidEmailIn")
fun isValidEmail(context: Context, text: String) = context.isValidEmail(text)
@JvmName("isValidPasswordIn")
fun isValidPassword(context: Context, text: String) = context.isValidPassword(text)
@JvmName("isValidPhoneNumberIn")
fun isValidPhoneNumber(context: Context, text: String) = context.isValidPhoneNumber(text)
@JvmName("isPasswordMatchingIn")
fun isPasswordMatching(context: Context, password: String, confirmPass: String) =
    context.isPasswordMatching(password, confirmPass)
@JvmName("getFileExtensionOf")
fun getFileExtension(uri: Uri, context: Context) = uri.getFileExtension(context)
@JvmName("getDisplayNameOf")
fun getDisplayName(uri: Uri, context: Context) = uri.getDisplayName(context)
@JvmName("getFileNameFromPathOf")
fun getFileNameFromPath(path: String) = path.getFileNameFromPath()
@JvmName("loadImageNoPlaceholderInto")
fun loadImageNoPlaceholder(view: AppCompatImageView, image: Any, placeholder: Int?) =
    view.loadImageNoPlaceholder(image, placeholder)
@JvmName("loadRoundedImageInto")
fun loadRoundedImage(view: RoundedImageView, image: Any, placeholder: Int?) =
    view.loadRoundedImage(image, placeholder)

/**
 * Bunch of helper methods required
 */
