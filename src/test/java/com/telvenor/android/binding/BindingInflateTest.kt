package com.telvenor.android.binding

import com.telvenor.android.AppTestBase
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest : AppTestBase() {

    @Test
    fun givenBindingInflatesItsLayoutUnderTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = FingerprintBinding.inflate(LayoutInflater.from(context), null, false)

        // every bound view comes from the layout, the included toolbar through its own binding
        assertSame(binding.btnDisconnect, binding.root.findViewById(R.id.btnDisconnect))
        assertSame(binding.toolbar.tvTitle, binding.root.findViewById(R.id.tvTitle))
        assertEquals("Disconnect", binding.btnDisconnect.text.toString())
    }
}
