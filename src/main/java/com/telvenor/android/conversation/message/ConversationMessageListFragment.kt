/*
 * Shows the messages of one help-desk conversation as a list, and lets the user reply to it or
 * close it. readArguments runs from onActivityCreated. It reads the conversation id and code, sets
 * up the toolbar, observers, list and buttons, and requests the messages. It then reads the
 * battery level and starts the GPS and permission check. Two LiveData observers handle the
 * message-list and close-ticket responses: each hides the progress indicator, then updates the
 * list, the buttons or the screen. The close request carries the single location fix held in
 * lastLocation and the battery level read at start.
 */
package com.telvenor.android.conversation.message

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.FragmentConversationMessageListBinding
import com.telvenor.android.binding.ItemConversationMessageBinding
import com.telvenor.android.model.ConversationMessage
import com.telvenor.android.model.MessageRecord
import com.telvenor.android.model.User
import com.telvenor.android.helpdesk.HelpDeskViewModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.location.LocationCallback
import com.telvenor.android.presentation.core.location.LocationHelper
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.DateFormatter
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.loadRoundedImage
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeInvisible
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.Mayi
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConversationMessageListFragment : BaseFragment() {

    // region Local Data
    private lateinit var binding: FragmentConversationMessageListBinding
    /**
     * Stays null until setupRecyclerView runs; every later use goes through a safe call, so a
     * missing adapter counts as zero items.
     */
    private var adapter: MessageAdapter? = null
    /**
     * Set only from a response whose status is true, so a failed reload keeps the previous
     * details; the reply and item-click bundles fall back to "" while it is null.
     */
    private var conversationDetails: ConversationMessage? = null
    // endregion

    private var conversationId: String? = ""
    private var conversationCode: String? = ""

    // region View Model
    @get:JvmName("viewModelInstance")
    private val viewModel by viewModel<HelpDeskViewModel>()
    // endregion

    private var locationProvider: LocationHelper? = null
    /**
     * Remains null until the first fix arrives, and closeTicket receives null if the ticket is
     * closed before then.
     */
    private var lastLocation: Location? = null
    /**
     * Remaining charge as a decimal string, for example "87"; empty until loadBatteryLevel runs.
     */
    private var batteryLevel: String = ""

    /**
     * Keeps the first fix it receives and then stops updates, so each startLocationFetch yields
     * one location unless the helper delivers more before stopping.
     */
    private val locationCallback = object : LocationCallback {
        override fun onLocation(location: Location) {
            lastLocation = location
            val strLatLng =
                String.format("%f,%f", location.latitude, location.longitude)
            Logger.logDebug("Location received : " + strLatLng)
            locationProvider?.stopLocationUpdates()
        }
    }

    //region Overridden Functions
    override fun getViewModel(): HelpDeskViewModel {
        return this.viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        readArguments()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 9910 is the request code showGpsDialog uses for the location settings screen; on return
        // the check runs again whatever the result code is, so the dialog reappears while GPS is
        // still off.
        if (requestCode == 9910) {
            checkLocationEnabled()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConversationMessageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)

        Logger.logDebug("Visibility change : ConversationMessageListFragment : " + visible)

        // Reloads each time the fragment's menu becomes visible, in addition to the load done in
        // readArguments.
        if (visible) {
            loadMessages()
        }
    }

    override fun onDestroyView() {
        // Stops updates before the view goes, so the callback no longer writes lastLocation;
        // clearing the field means the next fetch builds a new helper.
        locationProvider?.stopLocationUpdates()
        locationProvider = null
        super.onDestroyView()
    }
    // endregion

    // region Local Functions
    private fun readArguments() {

        // Both argument keys are optional; a missing key leaves the "" default in place.
        if (arguments != null && arguments!!.containsKey("ConversationId")) {
            conversationId = arguments?.getString("ConversationId")
        }

        if (arguments != null && arguments!!.containsKey("ConversationCode")) {
            conversationCode = arguments?.getString("ConversationCode")
        }

        // The observers are registered before loadMessages issues its request. The adapter exists
        // before any response updates the list.
        setupToolbar()
        observeViewModel()
        setupRecyclerView()
        setupButtons()
        loadMessages()

        loadBatteryLevel()
        checkLocationEnabled()
    }

    private fun setupToolbar() {
        // A code of "A12" gives the title "#A12"; a null code gives "#".
        binding.toolbarLayout.tvTitle.text =
            "#" + (conversationCode ?: "")

        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        // Apply LayoutManager
        this.context?.let {
            binding.recyclerView.layoutManager = LinearLayoutManager(it)

            val dividerItemDecoration = DividerItemDecoration(it, RecyclerView.VERTICAL)
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.divider_line
            )!!)

            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }

        // Requires viewModel.userProfile to be non-null at this point. Clicking a message opens
        // the fragment with id 5029, passing the subject, the conversation code and the clicked
        // record.
        this.adapter = MessageAdapter(this.viewModel.userProfile!!) {
            val bundle = Bundle()

            bundle.putString(
                "CSubjectId",
                conversationDetails?.subject ?: ""
            )
            bundle.putString(
                "ConversationCode",
                conversationDetails?.conversationCode ?: ""
            )

            bundle.putParcelable(
                MessageRecord::class.java.simpleName,
                it
            )

            (activity as HomeActivity).showFragmentById(
                5029,
                bundle
            )
        }

        binding.recyclerView.adapter = this.adapter
    }

    private fun setupButtons() {

        binding.btnClose.setOnClickListener {
            // Asks for confirmation first; only the Yes button calls sendMessage, which sends the
            // close request.
            activity?.showAlertDialog(
                getString(R.string.app_name),
                getString(R.string.warning_close_ticket),
                getString(R.string.yes),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()

                    sendMessage()
                },
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }

        // Opens the fragment with id 5028. The "CSubjectId" key here carries cSubjectId, while the
        // item-click bundle puts subject under the same key.
        binding.btnReply.setOnClickListener {
            val bundle = Bundle()

            bundle.putString(
                "ConversationId",
                conversationId
        )
        bundle.putString(
            "CSubjectId",
            conversationDetails?.cSubjectId?: ""
        )

            (activity as HomeActivity).showFragmentById(
                5028,
                bundle
            )
        }
    }

    /**
     * Shows the progress indicator, which the detail observer hides when a response arrives.
     */
    fun loadMessages() {
        this.showProgress()
        viewModel.getConversationDetailMessageList(conversationId ?: "")
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a new
        // observer is added each time readArguments runs.
        viewModel.getDetailLiveData().observe(viewLifecycleOwner, {
            it?.let { response ->
                this.hideProgress()

                // The list below is rebuilt from conversationMessage whenever it is non-null, even
                // if the status is false.
                if (response.isStatus()) {
                    conversationDetails = response.conversationMessage
                }

                // Clearing before adding keeps repeated loads from duplicating rows; a null
                // conversationMessage leaves the list empty.
                this.adapter?.clearItems()
                if (response.conversationMessage != null) {
                    this.adapter?.addItems(response.conversationMessage!!.messageRecords ?: emptyList())

                    // Statuses 0 and 1 show both buttons and status 2 hides them; any other value
                    // leaves their visibility unchanged.
                    when(response.conversationMessage!!.conversationStatus) {
                        0,
                        1 -> {
                            binding.btnReply.makeVisible()
                            binding.btnClose.makeVisible()
                        }

                        2 -> {
                            binding.btnReply.makeGone()
                            binding.btnClose.makeGone()
                        }
                    }
                }

                updateEmptyState()
            }
        })

        viewModel.getCloseTicketLiveData().observe(viewLifecycleOwner, {
            it?.let { response ->
                this.hideProgress()

                // Success shows the message and leaves the screen; failure shows the message and
                // stays so the user can retry.
                if (response.isStatus()) {
                    this.activity?.showAlertToast(response.message ?: "")
                    activity?.onBackPressed()

                } else {
                    this.activity?.showCustomToast(response.message ?: "")
                }
            }
        })
    }

    private fun updateEmptyState() {
        // Shows the "no data" text only when the item count is zero, and treats a null adapter as
        // zero.
        if ((this.adapter?.itemCount ?: 0) > 0) {
            binding.recyclerView.makeVisible()
            binding.llNoDataFound.tvNoDataFound.makeInvisible()

        } else {
            binding.llNoDataFound.tvNoDataFound.makeVisible()
        }
    }
    // endregion

    // region Location & Battery
    private fun loadBatteryLevel() {
        // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent, so 87 becomes "87".
        val bm = context?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        batteryLevel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
        } else
            "50" // Battery capacity is not available before Lollipop, assume 50%
    }

    private fun checkLocationEnabled() {
        // Only the GPS provider is checked: if it is on, permissions are requested next; if it is
        // off, the user is sent toward settings.
        val lm = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestLocationPermission()
        } else {
            showGpsDialog()
        }
    }

    private fun showGpsDialog() {

        activity?.showAlertDialog(
            getString(R.string.app_name),
            getString(R.string.gps_permission_msg),
            getString(R.string.yes),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()

                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // The settings screen's return comes back through onActivityResult with this
                // request code.
                startActivityForResult(intent, 9910)
            },
            getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }
        )

    }

    private fun requestLocationPermission() {
        // Coarse and fine location are requested together in one flow.
        val permissionBuilder = Mayi.withActivity(this.activity!!)
        permissionBuilder.withPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // After the user taps OK, token.continuePermissionRequest resumes the system request the
        // rationale paused; the dialog offers no cancel.
        permissionBuilder.onRationale { _, token ->
            this.activity?.showAlertDialog(
                getString(R.string.app_name),
                getString(R.string.permission_location),
                getString(R.string.ok),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    token.continuePermissionRequest()
                }
            )
        }

        // There are three outcomes. If every permission is permanently denied, the user is offered
        // app settings. If all are granted, the fetch starts. A mix, such as coarse granted and
        // fine denied, does nothing.
        permissionBuilder.onResult {permissions ->
            if (permissions.all { it.isPermanentlyDenied }) {
                // If user also checked never ask again
                this.activity?.showAlertDialog(
                    getString(R.string.app_name),
                    getString(R.string.permission_always_denied),
                    getString(R.string.settings),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()

                        activity?.openAppDetailsSettings()
                    },
                    getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()

                        // Cancelling here also leaves this screen.
                        activity?.onBackPressed()
                    }
                )

            } else if (permissions.all { it.isGranted }) {
                startLocationFetch()
            }
        }

        permissionBuilder.onErrorListener {
            this.activity?.showAlertDialog(
                getString(R.string.app_name),
                "Error for permission : " + it.message,
                getString(R.string.ok),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }

        // Starts the request; every callback must be attached before this call.
        permissionBuilder.check()
    }

    private fun startLocationFetch() {
        this.activity?.showAlertToast(getString(R.string.str_location_fetching))

        // A fresh helper is built on each fetch, and the shared locationCallback is attached
        // before updates start.
        this.locationProvider =
            LocationHelper(
                this.activity!!
            )
        this.locationProvider?.setLocationCallback(locationCallback)
        this.locationProvider?.startLocationUpdates()
    }

    /**
     * Sends the close request with the id, the latest location (possibly null) and the battery
     * level; the close-ticket observer handles the response.
     */
    private fun sendMessage() {
        this.showProgress()

        viewModel.closeTicket(
            conversationId ?: "",
            this.lastLocation,
            this.batteryLevel
        )
    }
    // endregion

    // region List Adapter & Holder
    inner class MessageAdapter(
        val user: User,
        val onItemClick: (MessageRecord) -> Unit
    ) : BaseListAdapter<MessageRecord>() {

        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
         */
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MessageViewHolder(
                ItemConversationMessageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun bindViewHolder(
            holder: RecyclerView.ViewHolder?,
            item: MessageRecord?,
            position: Int
        ) {
            // Rows with a null holder or item are left unbound.
            if (holder == null || item == null) return
            (holder as MessageViewHolder).bind(item)
        }

        inner class MessageViewHolder(private val binding: ItemConversationMessageBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener {
                    // adapterPosition is NO_POSITION while the row is being removed or laid out;
                    // such clicks are ignored instead of reading an invalid index.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { this@MessageAdapter.onItemClick.invoke(this@MessageAdapter.getItem(it)) }
                }
            }

            fun bind(item: MessageRecord) {
                // Reformats a 24-hour timestamp into a two-digit-year, 12-hour form with an am/pm
                // marker; a null entryDateTime clears the text.
                this.binding.tvDateTime.text = item.entryDateTime?.let { item1 ->
                    DateFormatter.convertDateFormat(
                        item1,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yy hh:mm a"
                    )
                }
                this.binding.tvContent.text = item.content

                // The elvis binds tighter than ==, so the id is compared with agentId, or with ""
                // when agentId is null. A match shows the user's image and name; any other sender
                // shows the support label and the launcher icon.
                if (item.EOAgentId == this@MessageAdapter.user.agentId ?: "") {
                    binding.ivImage.loadRoundedImage(
                        image = this@MessageAdapter.user.agentImage ?: "",
                        placeholder = R.mipmap.ic_launcher_round
                    )

                    binding.tvName.text = this@MessageAdapter.user.fullName

                } else {
                    binding.tvName.text = getString(R.string.nhsgfp_support)

                    binding.ivImage.loadRoundedImage(
                        image = R.mipmap.ic_launcher_round,
                        placeholder = R.mipmap.ic_launcher_round
                    )
                }

                // Show the attachment icon when any of the attachment lists has entries
                val hasAttachments = !item.fileRecords.isNullOrEmpty() ||
                        !item.fileRecords1.isNullOrEmpty() ||
                        !item.fileRecords2.isNullOrEmpty() ||
                        !item.fileRecords3.isNullOrEmpty() ||
                        !item.fileRecords4.isNullOrEmpty()
                // Invisible rather than gone, so the row layout keeps the icon's space whether or
                // not attachments exist.
                if (!hasAttachments) {
                    binding.ivChatAttachment.makeInvisible()

                } else {
                    binding.ivChatAttachment.makeVisible()
                }
            }
        }
    }
    // endregion

}
