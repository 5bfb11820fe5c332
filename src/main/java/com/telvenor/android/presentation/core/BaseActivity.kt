package com.telvenor.android.presentation.core

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.model.User
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.SessionStore

/**
 * Base of every screen: the progress dialog, the error screen, fragment transactions and the
 * toolbar. Fragments reach these members by casting their host to BaseActivity.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null

    /**
     * The view model whose errors this screen shows. Null means the screen observes no errors.
     */
    abstract fun getErrorViewModel(): FormIdViewModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the lifecycle owner, so errors arrive only while it is started.
        getErrorViewModel()?.errorLiveData?.observe(this, Observer {
            showError(it)
        })
    }

    /**
     * One dialog is kept per screen. A second call while it is up leaves it as it is.
     */
    fun showPendingDialog() {
        if (isFinishing) return
        val dialog = progressDialog ?: ProgressDialog(this).also {
            it.setCancelable(false)
            progressDialog = it
        }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * Closes the progress dialog and opens the error screen with the exception's code (1001 is
     * the network message, 404 and 500 the server message).
     */
    fun showError(e: MyException) {
        dismissProgressDialog()
        startActivity(ScreenNavigator.createAnyErrorIntent(this, e.code))
    }

    /**
     * Adds on top of what the container shows, on the back stack, so Back removes it again.
     */
    fun addFragment(@IdRes containerId: Int, fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Adds at once, off the back stack, for the first screen of a container.
     */
    fun addFragmentNow(@IdRes containerId: Int, fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .commitNow()
    }

    /**
     * Replaces everything in the container, off the back stack.
     */
    fun replaceFragment(@IdRes containerId: Int, fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commit()
    }

    /**
     * Makes the toolbar this screen's action bar. With withBackButton the up arrow shows, and
     * onOptionsItemSelected gets android.R.id.home for it; leftIconRes replaces its icon.
     */
    fun setupToolbar(
        toolbar: Toolbar,
        title: String,
        withBackButton: Boolean,
        textColor: Int,
        backgroundColor: Int,
        @DrawableRes leftIconRes: Int? = null
    ) {
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(withBackButton)
        toolbar.setTitleTextColor(textColor)
        toolbar.setBackgroundColor(backgroundColor)
        if (withBackButton && leftIconRes != null) {
            toolbar.setNavigationIcon(leftIconRes)
        }
    }

    /**
     * The signed-in agent, from the stored profile; null when nobody is signed in.
     */
    fun loadUserProfile(): User? {
        return SessionStore.getUserProfile()
    }
}
