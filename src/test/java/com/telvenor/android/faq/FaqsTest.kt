package com.telvenor.android.faq

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.AppTestBase
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.faq2.DownloadFragment
import com.telvenor.android.presentation.home.faq2.FaqDetailFragment
import com.telvenor.android.presentation.home.faq2.FaqFragment
import com.telvenor.android.presentation.home.faq2.FaqImagesFragment
import com.telvenor.myeoapp.R
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J35: More → FAQs, from the list to a FAQ's images and documents, and the download of all files. */
@RunWith(RobolectricTestRunner::class)
class FaqsTest : AppTestBase() {

    @Test
    fun faqsAreListedSearchedOpenedPagedAndDownloaded() {
        val home = startHome()
        val list = openMore(home, R.string.faqs).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Home resumes its top screen again when the back stack changes, so the list loads twice on opening
        val loads = (top(home) as FaqFragment).getViewModel()!!.coroutineContext[Job]!!
        waitFor { loads.children.none() }
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(2, GlobalContext.get().koin.get<AppDatabase>().getAppDao().getAllFaqs()!!.size)

        top(home).requireView().findViewById<EditText>(R.id.edtSearch).setText("enrol")
        waitFor { list.adapter?.itemCount == 1 }
        openFaq(home, list)
        assertEquals("How do I enrol a pupil?", text(top(home), R.id.tvQuestion))
        // a document not yet downloaded opens from the server
        assertTrue(openDocument(home).data.toString().matches(Regex("http://127.0.0.1:\\d+/files/\\d+_faq_guide.pdf")))

        row(top(home).requireView().findViewById(R.id.recyclerViewImages), 0).findViewById<View>(R.id.ivImage).performClick()
        waitFor { top(home) is FaqImagesFragment }
        assertEquals(1, top(home).requireView().findViewById<ViewPager>(R.id.viewPager).adapter!!.count)

        home.onBackPressed()
        home.onBackPressed()
        waitFor { top(home) is FaqFragment }
        top(home).requireView().findViewById<View>(R.id.ivDownload).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { top(home) is DownloadFragment }
        waitFor { Prefs.getString("download_faq", "").isNotEmpty() }
        val faqs = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Faqs")
        assertEquals(3, faqs.list()!!.size)

        // once downloaded, the document opens from the local copy
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { top(home) is FaqFragment && list.adapter?.itemCount == 2 }
        openFaq(home, top(home).requireView().findViewById(R.id.recyclerView))
        assertEquals("content://com.telvenor.myeoapp.fileprovider/external_files/Download/Faqs/${faqs.list()!!.first { it.endsWith(".pdf") }}",
            openDocument(home).data.toString())
    }

    @Test
    fun aFailedDownloadSaysSoAndRecordsNoDate() {
        val home = startHome()
        showsRows(openMore(home, R.string.faqs), 2)
        server.store().files.clear()
        top(home).requireView().findViewById<View>(R.id.ivDownload).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_error) }
        waitFor { top(home) is FaqFragment }
        assertEquals("", Prefs.getString("download_faq", ""))
    }

    @Test
    fun offlineTheStoredFaqsAndMessagesAreShown() {
        val home = startHome()
        showsRows(openMore(home, R.string.faqs), 2)
        showsRows(openMore(home, R.string.important_msgs), 1)
        server.store().faqs.clear()
        server.store().messages.clear()

        // offline: the lists stored in Room are shown, not the server's (now empty) ones
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())
        showsRows(openMore(home, R.string.faqs), 2)
        showsRows(openMore(home, R.string.important_msgs), 1)
        assertEquals(1, server.store().heartbeats.size)
    }

    private fun showsRows(screen: Fragment, count: Int) =
        waitFor { screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == count }

    private fun openFaq(home: HomeActivity, list: RecyclerView) {
        row(list, 0).findViewById<View>(R.id.cardView).performClick()
        waitFor { top(home) is FaqDetailFragment }
    }

    private fun openDocument(home: HomeActivity): Intent {
        row(top(home).requireView().findViewById(R.id.recyclerViewDocument), 0).findViewById<View>(R.id.ivImage).performClick()
        return shadowOf(home).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }
    }

    private fun row(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()
}
