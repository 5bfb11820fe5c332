package com.telvenor.android.account

import android.widget.TextView
import com.telvenor.android.presentation.core.errors.AnyErrorActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J48: a call that fails reaches the screen's view model as an error, and BaseActivity opens the
 * error screen with its code: here the launcher's first call finds no server (code 1001).
 */
@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest : AccountTestBase() {

    @Test
    fun noServerOpensTheNetworkError() {
        System.setProperty("myeo.server", "http://127.0.0.1:1")
        val error = follow(launch(), AnyErrorActivity::class.java)
        assertEquals(1001, error.intent.getIntExtra("code", 0))
        assertEquals(text(R.string.exception_error_network), error.findViewById<TextView>(R.id.txt_error_msg).text.toString())
    }
}
