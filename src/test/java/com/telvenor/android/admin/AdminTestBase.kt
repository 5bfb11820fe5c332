package com.telvenor.android.admin

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.telvenor.android.AppTestBase
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.adapter.SelectableItemAdapter
import com.telvenor.android.presentation.home.schooldownload.HomeMenuFragment
import com.telvenor.myeoapp.R
import org.robolectric.shadows.ShadowDialog

/**
 * The steps the QR and admin jobs share: Home on the seed agent with the More tab open, a tap on
 * a row of a menu list (More, the admin console), the dialog on screen, and a QR image read back.
 */
abstract class AdminTestBase : AppTestBase() {

    /** Signs the seed agent in and opens the More tab of Home. */
    protected fun openMore(): HomeActivity {
        val home = startHome()
        home.findViewById<View>(R.id.bottom_nav_more).performClick()
        waitFor { shown(home) is HomeMenuFragment }
        return home
    }

    /** The screen on top of Home's container. */
    protected fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.container)

    /** The titles of a menu list: More's `menuList` or the console's `recyclerView`. */
    protected fun titles(screen: Fragment, listId: Int): List<String> =
        (screen.requireView().findViewById<RecyclerView>(listId).adapter as SelectableItemAdapter).getItems().map { it.title }

    /** Taps the row titled [title] of a menu list, as the user does. */
    protected fun tapRow(screen: Fragment, listId: Int, title: String) {
        val list = screen.requireView().findViewById<RecyclerView>(listId)
        val position = titles(screen, listId).indexOf(title)
        check(position >= 0) { "no row $title" }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container).performClick()
        waitFor { true }
    }

    /** The alert dialog on screen (the progress dialog aside), or null. */
    protected fun alert(): AlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    protected fun alertText(): String? = alert()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Presses a button of the alert dialog on screen. */
    protected fun press(button: Int) {
        alert()!!.getButton(button).performClick()
        waitFor { true }
    }

    /** The text a QR image holds, read back with ZXing. */
    protected fun qrText(image: ImageView): String {
        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    protected fun text(screen: Fragment, id: Int): String = screen.requireView().findViewById<TextView>(id).text.toString()
}
