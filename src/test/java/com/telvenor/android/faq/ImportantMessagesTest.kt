package com.telvenor.android.faq

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.AppTestBase
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.presentation.core.errors.AnyErrorActivity
import com.telvenor.android.presentation.home.importantmessages.ImportantMessageDetailFragment
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store

/** J36: More → Important messages, from the server's call-home answer to a message's page. */
@RunWith(RobolectricTestRunner::class)
class ImportantMessagesTest : AppTestBase() {

    @Test
    fun messagesOfTheCallHomeAreListedAndOpened() {
        val home = startHome()
        val list = openMore(home, R.string.important_msgs).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals(DEVICE_ID, server.store().heartbeats.single().s("IMEI"))
        assertEquals("Welcome", GlobalContext.get().koin.get<AppDatabase>().getAppDao().getAllImportantMessages().single().messageTitle)

        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemRoot).performClick()
        waitFor { top(home) is ImportantMessageDetailFragment }
        val page = top(home).requireView()
        assertEquals("Welcome", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Back up pupils every evening.", page.findViewById<TextView>(R.id.tvQuestion).text.toString())
        assertEquals("01/02/21 08:00 AM", page.findViewById<TextView>(R.id.tvDate).text.toString())
    }

    @Test
    fun aMessageStoredBeforeIsKeptReadAndTheNewestIsListedFirst() {
        val home = startHome()
        val first = openMore(home, R.string.important_msgs).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { first.adapter?.itemCount == 1 }
        server.store().messages.add(Store.Row(server.store().messages[0]).with("message_id", 2).with("message_title", "Exams"))

        val list = openMore(home, R.string.important_msgs).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        val stored = GlobalContext.get().koin.get<AppDatabase>().getAppDao().getAllImportantMessages()
        assertEquals(mapOf(1 to "1", 2 to "0"), stored.associate { it.messageId to it.messageRead })
        assertEquals("Exams", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** A call home that gets no answer leaves the messages stored before, to be read offline. */
    @Test
    fun aFailedCallHomeKeepsTheStoredMessages() {
        val home = startHome()
        val first = openMore(home, R.string.important_msgs).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { first.adapter?.itemCount == 1 }
        server.stop()

        openMore(home, R.string.important_msgs)
        waitFor { shadowOf(home).peekNextStartedActivity()?.component?.className == AnyErrorActivity::class.java.name }
        assertEquals("Welcome", GlobalContext.get().koin.get<AppDatabase>().getAppDao().getAllImportantMessages().single().messageTitle)

        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val list = openMore(home, R.string.important_msgs).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Welcome", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
