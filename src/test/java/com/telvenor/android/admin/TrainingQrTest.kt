package com.telvenor.android.admin

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import com.telvenor.android.presentation.home.qrcode.GenerateTrainingQrFragment
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * J42: the training QR (5020). No menu item reaches 5020, so the test opens it as HomeActivity's
 * handler does (showFragmentById(5020)); from there on it is the screen as the user works it.
 */
@RunWith(RobolectricTestRunner::class)
class TrainingQrTest : AdminTestBase() {

    private fun openScreen(): GenerateTrainingQrFragment {
        val home = startHome()
        home.showFragmentById(5020)
        waitFor { shown(home) is GenerateTrainingQrFragment }
        return shown(home) as GenerateTrainingQrFragment
    }

    private fun GenerateTrainingQrFragment.generate(group: Int): ImageView {
        requireView().findViewById<Spinner>(R.id.spGroup).setSelection(group)
        requireView().findViewById<View>(R.id.btnGenerate).performClick()
        waitFor { true }
        return requireView().findViewById(R.id.ivQr)
    }

    @Test
    fun groupGivesTrainingQr() {
        val screen = openScreen()
        val image = screen.generate(2)
        waitFor { image.drawable != null }
        val code = text(screen, R.id.tvQrCode)
        assertTrue(code, code.matches(Regex("HT[0-9]{9}TTT")))
        assertEquals(code, qrText(image))
    }

    @Test
    fun noGroupNoQr() {
        val screen = openScreen()
        val image = screen.generate(0)
        assertEquals(app.getString(R.string.select_group), ShadowToast.getTextOfLatestToast())
        assertNull(image.drawable)
        assertEquals("", text(screen, R.id.tvQrCode))
    }
}
