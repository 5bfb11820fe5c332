package com.telvenor.android.admin

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.telvenor.android.presentation.home.qrcode.GenerateQrFragment
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J41: More → Generate bad QR (5019): a typed form id drawn as a QR; ids of another form refused. */
@RunWith(RobolectricTestRunner::class)
class GenerateQrTest : AdminTestBase() {

    private fun openScreen(): GenerateQrFragment {
        val home = openMore()
        tapRow(shown(home)!!, R.id.menuList, app.getString(R.string.generate_bad_qr))
        return shown(home) as GenerateQrFragment
    }

    private fun GenerateQrFragment.generate(formId: String): ImageView {
        requireView().findViewById<EditText>(R.id.etQrText).setText(formId)
        requireView().findViewById<View>(R.id.btnGenerate).performClick()
        waitFor { true }
        return requireView().findViewById(R.id.ivQr)
    }

    @Test
    fun typedFormIdIsDrawnAsQr() {
        val image = openScreen().generate("HT012345678")
        waitFor { image.drawable != null }
        assertEquals("HT012345678", qrText(image))
        assertEquals(300, image.drawable.intrinsicWidth)
    }

    /** validateFormId: 11 characters (group prefix, digits from the 4th on) or 14 (digits 4th–10th). */
    @Test
    fun formIdsOfAnotherFormAreRefused() {
        val screen = openScreen()
        for (bad in listOf("XX012345678", "HT0123456", "HT0123A5678", "SC0123A567XTTT")) {
            val image = screen.generate(bad)
            assertEquals(bad, app.getString(R.string.invalid_formid), alertText())
            press(AlertDialog.BUTTON_POSITIVE)
            assertNull(bad, image.drawable)
        }
        screen.generate("")
        assertEquals(app.getString(R.string.validation_formid), ShadowToast.getTextOfLatestToast())
        val image = screen.generate("SC01234567XTTT")
        waitFor { image.drawable != null }
        assertEquals("SC01234567XTTT", qrText(image))
    }
}
