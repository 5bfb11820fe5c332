/*
 * Shows one important message that arrives in the fragment arguments. onCreateView inflates the
 * binding first. onActivityCreated then calls readArguments, which sets up the toolbar, reads the
 * Parcelable and binds the title, HTML description and formatted date. Every step touches views,
 * so readArguments depends on onActivityCreated running after onCreateView. If the arguments lack
 * the key, message stays null and the views keep their layout defaults.
 */
package com.telvenor.android.presentation.home.importantmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.ImportantMessageDetailBinding
import com.telvenor.android.model.ImportantMessage
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImportantMessageDetailFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImportantMessageDetailBinding
    private val homeViewModel: HomeViewModel by viewModel()
    /**
     * Stays null unless readArguments finds the Parcelable under the expected key.
     */
    private var message: ImportantMessage? = null
    override fun getViewModel(): HomeViewModel = homeViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImportantMessageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun readArguments() {
        setupToolbar()
        val args = arguments
        // The key is the class's simple name, the same key the list screen uses when it puts the
        // tapped message into the Bundle.
        val messageKey = ImportantMessage::class.simpleName
        if (args != null && args.containsKey(messageKey)) {
            message = args.getParcelable(messageKey)
        }
        onDataReady()
        // Runs after the read so that it sees the parsed message; with a null message it changes
        // nothing.
        bindMessage()
    }

    private fun bindMessage() {
        message?.let { msg ->
            binding.tvTitle.text = msg.messageTitle
            // A null description is shown as empty text rather than skipped.
            binding.tvQuestion.setHtmlText(msg.messageDesc ?: "")
            // Converts the stored 24-hour pattern into day/month/two-digit year with a 12-hour
            // clock and AM/PM marker; a null datetime sets the text to null.
            binding.tvDate.text = msg.messageDatetime?.let { dateTime ->
                DateFormatter.format(dateTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yy hh:mm a")
            }
        }
    }

    private fun setupToolbar() {
        binding.layTitle.tvTitle.text = getString(R.string.important_msgs)
        binding.layTitle.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.layTitle.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun onDataReady() {

    }
}
