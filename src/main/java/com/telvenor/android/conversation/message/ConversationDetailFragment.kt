/*
 * Shows one help desk conversation message, with its date, text, sender name and picture, and its
 * attached files in a horizontal list. onCreateView inflates the view binding. onActivityCreated
 * then calls loadArguments, which reads the message record, subject and conversation code from the
 * fragment arguments and sets up the toolbar, the file adapter and the message fields, in that
 * order. Tapping a file passes its file name to openFaqOrUrl.
 */
package com.telvenor.android.conversation.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvenor.android.binding.ConversationDetailBinding
import com.telvenor.android.model.FileRecord
import com.telvenor.android.model.MessageRecord
import com.telvenor.android.helpdesk.HelpDeskViewModel
import com.telvenor.android.files.adapter.FileListAdapter
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.loadRoundedImage
import com.telvenor.android.presentation.utility.openFaqOrUrl
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConversationDetailFragment : BaseFragment() {
    private lateinit var binding: ConversationDetailBinding
    private val conversationViewModel: HelpDeskViewModel by viewModel()

    private var conversation: MessageRecord? = null
    private var adapter: FileListAdapter? = null
    /**
     * Both start as empty strings, and an argument key that is absent leaves them that way.
     */
    private var subjectId : String? = ""
    private var conversationCode : String? = ""

    /**
     * The JVM name is renamed because this property's default getter would have the same signature
     * as the getViewModel override below.
     */
    @get:JvmName("viewModelInstance")
    private val viewModel: HelpDeskViewModel
        get() = conversationViewModel
    override fun getViewModel(): HelpDeskViewModel = conversationViewModel

    private fun loadArguments() {
        val arguments = arguments
        if (arguments != null && arguments.containsKey(MessageRecord::class.java.simpleName)) {
            conversation = arguments.getParcelable(MessageRecord::class.java.simpleName)
        }

        if (arguments != null && arguments.containsKey("CSubjectId")) {
            subjectId = arguments.getString("CSubjectId")
        }

        if (arguments != null && arguments.containsKey("ConversationCode")) {
            conversationCode = arguments.getString("ConversationCode")
        }

        // The subject text is replaced only when both the code and the subject are non-empty, so a
        // missing value leaves the layout's own text.
        if(!conversationCode.isNullOrEmpty() && !subjectId.isNullOrEmpty()){
            binding.subjectText.text = subjectId
        }

        // setupAdapter must run before bindConversation, because bindConversation fills the
        // adapter it creates.
        setupToolbar()
        setupAdapter()
        bindConversation()
    }

    private var itemClickListener: (FileRecord) -> Unit = { file ->
        context?.let {
            // A null file name is passed on as an empty string.
            openFaqOrUrl(it, file.fileName ?: "")
        }
    }

    private fun setupAdapter() {
        adapter = FileListAdapter(true, itemClickListener)
        binding.recyclerView.apply {
            // context!! requires the fragment to be attached, which holds when this is called from
            // onActivityCreated.
            layoutManager = CustomLinearLayoutManager(this@ConversationDetailFragment.context!!, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = this@ConversationDetailFragment.adapter
        }
    }

    private fun bindConversation() {
        // With no message record, every field stays as laid out and the file list stays empty.
        val conversation = conversation ?: return

        // Converts the 24-hour stored time into a day-first, 12-hour form with AM/PM. A null time
        // sets the text to null.
        binding.dateText.text = conversation.entryDateTime?.let { DateFormatter.convertFormat(it, "yyyy-MM-dd HH:mm:ss", "dd/MM/yy hh:mm a") }
        binding.contentText.text = conversation.content

        // Messages written by the signed-in agent show the agent's own picture and name
        if (conversation.EOAgentId != null && conversation.EOAgentId!!.contentEquals(viewModel.userProfile?.agentId?: "")) {
            binding.ivImage.loadRoundedImage(viewModel.userProfile?.agentImage?: "", R.mipmap.ic_launcher_round)
            binding.nameText.text = viewModel.userProfile?.fullName
        } else {
            binding.nameText.text = getString(R.string.nhsgfp_support)
            binding.ivImage.loadRoundedImage(R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round)
        }

        // Merges the five attachment lists in this order. Null lists add nothing, and duplicates
        // are kept.
        val fileList = mutableListOf<FileRecord>()
        fileList.addAll(conversation.fileRecords ?: emptyList())
        fileList.addAll(conversation.fileRecords1 ?: emptyList())
        fileList.addAll(conversation.fileRecords2 ?: emptyList())
        fileList.addAll(conversation.fileRecords3 ?: emptyList())
        fileList.addAll(conversation.fileRecords4 ?: emptyList())

        // Clearing first means that binding again replaces the list instead of appending to it.
        adapter?.apply {
            clearItems()
            addItems(fileList)
        }
    }

    private fun setupToolbar() {
        // The title is the conversation code prefixed with '#', so a code of A12 shows as #A12.
        binding.toolbarLayout.tvTitle.text = "#$conversationCode"
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
    }

    private fun navigateBack(view: View){
        activity?.onBackPressed()
    }

    /**
     * Arguments are read here rather than in onCreate because loadArguments writes into the
     * binding, which exists only after onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = ConversationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }
}
