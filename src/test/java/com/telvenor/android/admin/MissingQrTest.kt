package com.telvenor.android.admin

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import com.telvenor.android.admin.ui.AdminFeatureFragment
import com.telvenor.android.presentation.home.qrcode.GenerateMissingQrFragment
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J46: More → Administrative login → Generate missing QR codes (5039): the server makes a form id. */
@RunWith(RobolectricTestRunner::class)
class MissingQrTest : AdminTestBase() {

    private fun openScreen(): GenerateMissingQrFragment {
        val home = openMore()
        tapRow(shown(home)!!, R.id.menuList, app.getString(R.string.administrative_login))
        tapRow(shown(home) as AdminFeatureFragment, R.id.recyclerView, app.getString(R.string.generate_missing_qr))
        return shown(home) as GenerateMissingQrFragment
    }

    private fun GenerateMissingQrFragment.generate(group: Int) {
        requireView().findViewById<Spinner>(R.id.spGroup).setSelection(group)
        requireView().findViewById<View>(R.id.btnGenerate).performClick()
    }

    @Test
    fun serverMakesMissingQr() {
        val screen = openScreen()
        screen.generate(6)
        waitFor { server.store().formIds.isNotEmpty() && text(screen, R.id.tvQrCode).isNotEmpty() }
        val made = server.store().formIds.single()
        assertEquals("student", made.s("batch_formtype"))
        assertEquals("QR Code : ${made.s("code_qrcode")}", text(screen, R.id.tvQrCode))
        assertEquals("Batch Code : ${made.s("batch_code")}", text(screen, R.id.tvBatchCode))
        val image = screen.requireView().findViewById<ImageView>(R.id.ivQr)
        waitFor { image.drawable is BitmapDrawable } // the server's code image, loaded by Glide
    }

    @Test
    fun noGroupNothingAsked() {
        val screen = openScreen()
        screen.generate(0)
        waitFor { true }
        assertEquals(app.getString(R.string.select_group), ShadowToast.getTextOfLatestToast())
        assertTrue(server.store().formIds.isEmpty())
    }
}
