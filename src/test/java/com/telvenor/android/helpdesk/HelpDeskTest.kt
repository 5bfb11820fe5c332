package com.telvenor.android.helpdesk

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telvenor.android.AppTestBase
import com.telvenor.android.conversation.message.ConversationDetailFragment
import com.telvenor.android.conversation.message.ConversationMessageListFragment
import com.telvenor.android.conversation.message.ConversationsFragment
import com.telvenor.android.conversation.message.HelpDeskFragment
import com.telvenor.android.conversation.message.NewConversationMessageFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.myeoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.Store
import java.io.File

/**
 * J38: help-desk tickets. The screen has no More row; it opens as HomeActivity.showFragmentById(5025)
 * does for an agent whose profile is stored (the signed-in seed agent).
 */
@RunWith(RobolectricTestRunner::class)
class HelpDeskTest : AppTestBase() {

    @Test
    fun aTicketIsRaisedWithAFileAnsweredAndClosed() {
        val home = startHome()
        home.showFragmentById(5025)
        val desk = await<HelpDeskFragment>(home)
        waitFor { rows(desk).adapter!!.itemCount == 4 }
        assertEquals(listOf("Pending" to "0", "Awaiting your reply" to "0", "Closed" to "0"), summary(desk))

        // New ticket: subject, message and a PDF picked through the document picker
        tap(rows(desk), 0)
        val form = await<NewConversationMessageFragment>(home)
        fill(form, subject = 2, message = "The reader is not found.")
        attach(home, form, document("reader.pdf", 1024))
        waitFor { rows(form, R.id.recyclerFiles).adapter!!.itemCount == 1 }
        form.requireView().findViewById<View>(R.id.sendButton).performClick()
        waitFor { screen(home) === desk && summary(desk)[0].second == "1" }
        val ticket = server.store().conversations.single()
        assertEquals("Fingerprint reader", ticket.s("Subject"))
        assertEquals("101", ticket.s("EOAgentId"))
        assertEquals(1, files(messages(ticket)[0]).size)

        // Pending tab lists it; its thread shows the message and the message its attachment
        tap(rows(desk), 1)
        val tabs = await<ConversationsFragment>(home)
        waitFor { tabTitle(tabs, 0) == "PEND (1)" }
        tap(page(tabs, 0), 0)
        val thread = await<ConversationMessageListFragment>(home)
        waitFor { rows(thread).adapter!!.itemCount == 1 }
        tap(rows(thread), 0)
        val detail = await<ConversationDetailFragment>(home)
        assertEquals("The reader is not found.", detail.requireView().findViewById<TextView>(R.id.contentText).text.toString())
        waitFor { rows(detail).findViewHolderForAdapterPosition(0) != null }
        rows(detail).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivImage).performClick()
        assertEquals(files(messages(ticket)[0])[0].s("FileName"), shadowOf(home).nextStartedActivity.dataString)
        home.onBackPressed()

        // Reply on the ticket's own subject
        waitFor { screen(home) === thread }
        thread.requireView().findViewById<View>(R.id.btnReply).performClick()
        val reply = await<NewConversationMessageFragment>(home)
        waitFor { reply.requireView().findViewById<TextView>(R.id.tvSubject).text == "Fingerprint reader" }
        fill(reply, subject = null, message = "It works on another port.")
        reply.requireView().findViewById<View>(R.id.sendButton).performClick()
        waitFor { screen(home) === thread && rows(thread).adapter!!.itemCount == 2 }
        assertEquals("It works on another port.", messages(ticket)[1].s("Content"))

        // Close: the server holds it closed and the Closed tab lists it
        thread.requireView().findViewById<View>(R.id.btnClose).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen(home) === tabs }
        assertEquals("2", ticket.s("ConversationStatus"))
        tabs.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        waitFor { tabTitle(tabs, 2) == "CLOSED (1)" && page(tabs, 2).adapter!!.itemCount == 1 }
        // A closed thread offers no reply and no close
        tap(page(tabs, 2), 0)
        val closed = await<ConversationMessageListFragment>(home)
        waitFor { rows(closed).adapter!!.itemCount == 2 }
        assertEquals(View.GONE, closed.requireView().findViewById<View>(R.id.btnReply).visibility)
        assertEquals(View.GONE, closed.requireView().findViewById<View>(R.id.btnClose).visibility)
    }

    @Test
    fun aMessageNeedsASubjectAndText() {
        val home = startHome()
        home.showFragmentById(5028)
        val form = await<NewConversationMessageFragment>(home)
        waitFor { form.requireView().findViewById<Spinner>(R.id.spinnerSubject).count == 4 }
        val send = form.requireView().findViewById<View>(R.id.sendButton)

        fill(form, subject = null, message = "Hello")
        send.performClick()
        assertEquals(home.getString(R.string.select_msg_subject), ShadowToast.getTextOfLatestToast())
        fill(form, subject = 1, message = "")
        send.performClick()
        assertEquals(home.getString(R.string.validation_message), ShadowToast.getTextOfLatestToast())
        waitFor { true }
        assertTrue(server.store().conversations.isEmpty())
    }

    @Test
    fun onlyAllowedFilesUnderSixMegabytesAreListedAndCanBeTakenOff() {
        val home = startHome()
        home.showFragmentById(5028)
        val form = await<NewConversationMessageFragment>(home)
        val listed = rows(form, R.id.recyclerFiles)

        attach(home, form, document("notes.txt", 10))
        assertEquals(home.getString(R.string.invalid_file), ShadowToast.getTextOfLatestToast())
        attach(home, form, document("scan.pdf", 6 * 1024 * 1024))
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.file_size_warning) }
        attach(home, form, document("photo.jpg", 2048))
        waitFor { listed.adapter!!.itemCount == 1 }
        attach(home, form, document("form.pdf", 5 * 1024 * 1024))
        waitFor { listed.adapter!!.itemCount == 2 && listed.findViewHolderForAdapterPosition(0) != null }

        // A listed file is taken off with its delete icon
        listed.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete).performClick()
        waitFor { listed.adapter!!.itemCount == 1 }
    }

    private inline fun <reified T : Fragment> await(home: HomeActivity): T {
        waitFor { screen(home) is T && screen(home)!!.isResumed }
        return screen(home) as T
    }

    private fun rows(fragment: Fragment, id: Int = R.id.recyclerView) = fragment.requireView().findViewById<RecyclerView>(id)

    private fun tap(list: RecyclerView, position: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById<View>(R.id.container) ?: it }.performClick()
        waitFor { true }
    }

    /** (title, count) of each status row of the summary, after the new-ticket row. */
    private fun summary(desk: HelpDeskFragment) = (1 until rows(desk).adapter!!.itemCount).map { i ->
        waitFor { rows(desk).findViewHolderForAdapterPosition(i) != null }
        val row = rows(desk).findViewHolderForAdapterPosition(i)!!.itemView
        row.findViewById<TextView>(R.id.tvTitle).text.toString() to row.findViewById<TextView>(R.id.tvSubject).text.toString()
    }

    private fun page(tabs: ConversationsFragment, index: Int): RecyclerView {
        waitFor { tabs.childFragmentManager.fragments.any { it.arguments?.getInt("page") == index && it.view != null } }
        return rows(tabs.childFragmentManager.fragments.first { it.arguments?.getInt("page") == index })
    }

    private fun tabTitle(tabs: ConversationsFragment, index: Int) =
        tabs.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.text.toString()

    private fun fill(form: NewConversationMessageFragment, subject: Int?, message: String) {
        if (subject != null) {
            waitFor { form.requireView().findViewById<Spinner>(R.id.spinnerSubject).count > subject }
            form.requireView().findViewById<Spinner>(R.id.spinnerSubject).setSelection(subject)
            waitFor { true }
        }
        form.requireView().findViewById<EditText>(R.id.etMessage).setText(message)
    }

    /** A file the device holds, handed out as the document picker does: a content Uri. */
    private fun document(name: String, size: Int): Uri {
        val file = File(app.filesDir, name).apply { writeBytes(ByteArray(size) { 'x'.code.toByte() }) }
        return FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
    }

    /** Taps Attach and answers the document picker it opens with [uri]. */
    private fun attach(home: HomeActivity, form: NewConversationMessageFragment, uri: Uri) {
        form.requireView().findViewById<View>(R.id.attachButton).performClick()
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { true }
    }

    @Suppress("UNCHECKED_CAST")
    private fun messages(ticket: Store.Row) = ticket["messages"] as List<Store.Row>

    @Suppress("UNCHECKED_CAST")
    private fun files(message: Store.Row) = message["files"] as List<Store.Row>
}
