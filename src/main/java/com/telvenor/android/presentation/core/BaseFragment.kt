/*
 * Gives fragments a shared error and progress path: onCreate subscribes to the view model's error
 * LiveData, and each posted error hides the progress dialog and is passed to the hosting
 * BaseActivity to display. The progress and error calls act only when the host is a BaseActivity,
 * and do nothing otherwise.
 */
package com.telvenor.android.presentation.core

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.presentation.utility.Logger

abstract class BaseFragment : Fragment() {
    val versionSuffix: String get() = " - AppV. (2.1)"
    abstract fun getViewModel(): FormIdViewModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must have getViewModel() ready before super.onCreate returns. If it is null here,
        // errors are never observed for this fragment.
        observeErrors()
    }


    fun hideProgress() {
        activity?.let {
            // Activities that are finishing are skipped, since showing or dismissing a dialog on
            // them can fail.
            if (!it.isFinishing && it is BaseActivity) {
                it.dismissProgressDialog()
            }
        }
    }

    fun showProgress() {
        activity?.let {
            if (!it.isFinishing && it is BaseActivity) {
                it.showPendingDialog()
            }
        }
    }

    private fun observeErrors() {
        // The fragment itself is the lifecycle owner, so errors arrive only while it is at least
        // started, and the observer is removed when it is destroyed. Because this runs once per
        // onCreate, recreating the view adds no second observer.
        getViewModel()?.errorLiveData?.observe(this, Observer {
            handleError(this, it)
        })
    }

    private fun handleError(context: Any, e: MyException) {
        hideProgress()
        activity?.let {
            if (it is BaseActivity) {
                it.showError(e)
            }
        }
    }

    /**
     * These calls only request finalization and collection, and the runtime may ignore both.
     */
    fun forceGarbageCollect() {
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()
        Logger.logDebug("FragmentDestroy : freeMemory called")
    }

    protected fun replaceFragment(@IdRes containerViewId: Int, fragment: Fragment,
                                  fragmentTag: String) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(containerViewId, fragment, fragmentTag)
        transaction.disallowAddToBackStack()
        transaction.commit()
    }
}
