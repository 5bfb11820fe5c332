/*
 * Lists the cooks of the draft school held in a view model shared with the host activity, and lets
 * the user open, add or delete a cook, mark the school as having no onsite cook, or find a cook by
 * scanning a QR code. Every change to the list edits draftSchool.school_cooks in place, calls
 * saveDraft, then updateList, which reloads the draft and refills CookAdapter. A scan first needs
 * camera permission through Mayi; the scanner result comes back in onActivityResult, is trimmed,
 * and goes to onQrCodeScanned. Navigation assumes the host is HomeActivity or
 * EnrollmentSchoolDetailActivity.
 */
package com.telvenor.android.presentation.schoolfinalize.cook

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.thanosfisherman.mayi.Mayi
import com.telvenor.android.model.UploadSchoolInfoItem
import com.telvenor.android.binding.ItemCookBinding
import com.telvenor.android.binding.FragmentSchoolCookBinding
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentSchoolDetailActivity
import com.telvenor.android.presentation.schoolfinalize.EnrollmentViewModel
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.loadRoundedImage
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.android.presentation.utility.showShortToast
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SchoolCookFragment : BaseFragment() {
    
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentSchoolCookBinding
    
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other screens in the same
     * activity read and write the same draftSchool.
     */
    private val enrollmentViewModel: EnrollmentViewModel by sharedViewModel()
    
    /**
     * Created in setupRecyclerView; the safe calls in updateList tolerate it still being null.
     */
    private var adapter: CookAdapter? = null

    /**
     * The adapter must exist before updateList runs, and updateList is called at the end of
     * setupRecyclerView, so the recycler view is set up before the click listeners.
     */
    private fun initViews() {
        setupToolbar()
        setupRecyclerView()
        setupClickListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.tvTitle.text = getString(R.string.school_cook_info)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun setupRecyclerView() {
        // The first lambda opens screen 6 with the tapped cook in the bundle; the second asks for
        // confirmation before deleting.
        adapter = CookAdapter(
            { cookInfo -> 
                val bundle = Bundle()
                bundle.putString("screen_type", "school_cook")
                bundle.putParcelable(UploadSchoolInfoItem::class.java.simpleName, cookInfo)
                // Any host that is not HomeActivity is cast to EnrollmentSchoolDetailActivity, so
                // the fragment only works inside one of these two activities.
                if (activity is HomeActivity) (activity as HomeActivity).showFragment(6, bundle) else (activity as EnrollmentSchoolDetailActivity).showScreen(6, bundle) 
            },
            { cookInfo ->
                activity?.showDialog(getString(R.string.app_name), getString(R.string.cook_delete_warning), getString(R.string.ok),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        // A null formId becomes an empty string, which in removeCook matches only
                        // a cook whose formId is also empty.
                        removeCook(cookInfo.formId ?: "", cookInfo.firstname ?: "")
                    }, getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            }
        )

        binding.cookList.layoutManager = CustomLinearLayoutManager(context)
        binding.cookList.adapter = adapter

        // Needs the fragment to be attached, and the divider_line drawable must exist, or the
        // non-null assertions throw.
        val dividerItemDecoration = DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(activity!!, R.drawable.divider_line)
        dividerItemDecoration.setDrawable(dividerDrawable!!)
        binding.cookList.addItemDecoration(dividerItemDecoration)

        updateList()
    }

    private fun setupClickListeners() {
        binding.addCookButton.setOnClickListener { 
            val bundle = Bundle()
            bundle.putString("screen_type", "school_cook")
            // Unlike a tap on a row, this bundle carries no cook, only the screen type.
            if (activity is HomeActivity) (activity as HomeActivity).showFragment(6, bundle) else (activity as EnrollmentSchoolDetailActivity).showScreen(6, bundle) 
        }
        binding.saveButton.setOnClickListener {
            activity?.showDialog(getString(R.string.app_name), getString(R.string.no_cook_onsite_save_warning),
                getString(R.string.ok), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // The switch value reaches the draft only when the user confirms; cancelling
                    // leaves the draft unchanged and the screen open.
                    enrollmentViewModel.draftSchool?.school_cooks_nosite = binding.noOnsiteCookSwitch.isChecked
                    enrollmentViewModel.saveDraft()
                    activity?.onBackPressed()
                },
                getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        }
        binding.qrScanButton.setOnClickListener { requestCameraPermission() }
    }

    private fun requestCameraPermission() {
        // Rationale, result and error callbacks are registered on the builder first; check() then
        // starts the request.
        val builder = Mayi.withActivity(activity!!)
        builder.withPermissions(Manifest.permission.CAMERA)
        builder.onRationale(this::permissionRationaleMultiCamera)
        builder.onResult(this::permissionResultMultiCamera)
        builder.onErrorListener(this::inCaseOfError)
        builder.check()
    }

    /**
     * Three outcomes: permanently denied leads to app settings, granted opens the scanner, and
     * anything else asks again. For example, one plain denial gives isGranted false and
     * isPermanentlyDenied false, so the request repeats.
     */
    private fun permissionResultMultiCamera(permissions: Array<out PermissionBean>) {
        // All permanently denied: offer the app settings screen
        if (permissions.all { it.isPermanentlyDenied })
            activity?.showDialog(getString(R.string.app_name), getString(R.string.permission_always_denied),
                getString(R.string.settings), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    activity?.openAppDetailsSettings()
                },
                getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Cancelling here also leaves this screen, not just the dialog.
                    activity?.onBackPressed()
                })
        else if (permissions.all { it.isGranted })
            // Request code 1003 is the one onActivityResult checks for.
            startActivityForResult(Intent(activity!!, QrScannerActivity::class.java), 1003)
        else
            requestCameraPermission()
    }

    private fun permissionRationaleMultiCamera(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.showDialog(getString(R.string.app_name), getString(R.string.permission_storage),
            getString(R.string.ok), DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // The request resumes only when the user taps OK and the token is continued.
                token.continuePermissionRequest()
            })
    }

    private fun inCaseOfError(exception: Exception) {
        activity?.showDialog(getString(R.string.app_name), "Error for permission : " + exception.message,
            getString(R.string.ok), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Called after showProgress in onActivityResult, so it hides the progress indicator before
     * either outcome. A match opens screen 7, while a tap on a row opens screen 6.
     */
    fun onQrCodeScanned(qrcode: String) {
        // The scanned code must equal a cook's formId exactly; with no match, only a toast is shown.
        val cookInfo = enrollmentViewModel.draftSchool?.school_cooks?.firstOrNull { it.formId == qrcode }
        hideProgress()
        cookInfo?.let {
            val bundle = Bundle()
            bundle.putString("screen_type", "school_cook")
            bundle.putParcelable(UploadSchoolInfoItem::class.java.simpleName, it)
            if (activity is HomeActivity) (activity as HomeActivity).showFragment(7, bundle) else (activity as EnrollmentSchoolDetailActivity).showScreen(7, bundle)
        } ?: activity?.showShortToast( getString(R.string.cook_not_found))
    }

    fun removeCook(cookId: String?, userId: String?) {
        // Only the first cook whose formId equals the given id is removed, and the change is saved
        // and the list reloaded straight away.
        enrollmentViewModel.draftSchool?.school_cooks?.firstOrNull { it.formId == cookId }?.let { cook ->
            enrollmentViewModel.draftSchool?.school_cooks?.indexOf(cook)?.let { index ->
                enrollmentViewModel.draftSchool?.school_cooks?.removeAt(index)
                enrollmentViewModel.saveDraft()
                updateList()
            }
        }
    }

    /**
     * The draft is reloaded first so the list shows what was last saved. When school_cooks_nosite
     * is true, the adapter is not cleared or refilled and only the switch is checked; the switch
     * is never unchecked here.
     */
    fun updateList() {
        enrollmentViewModel.loadDraft()
        enrollmentViewModel.draftSchool?.let {
            if (it.school_cooks_nosite)
                binding.noOnsiteCookSwitch.isChecked = true
            else {
                adapter?.clearItems()
                adapter?.addItems(it.school_cooks ?: emptyList())
            }
        }

        // A null adapter counts as zero items, so the no-data text is also shown in that case.
        if ((adapter?.itemCount ?: 0) == 0)
            makeVisible(binding.llNoDataFound.tvNoDataFound)
        else
            makeGone(binding.llNoDataFound.tvNoDataFound)
    }

    inner class CookAdapter(val listener: (UploadSchoolInfoItem) -> Unit, val onDeleteClick: (UploadSchoolInfoItem) -> Unit ) : BaseListAdapter<UploadSchoolInfoItem>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CookViewHolder(ItemCookBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: UploadSchoolInfoItem?, position: Int) {
            // Skips a null holder or item; the cast relies on createItemViewHolder creating only
            // CookViewHolder.
            holder?.takeIf { item != null }?.let { (holder as CookViewHolder).bindItem(item!!) }
        }

        inner class CookViewHolder(val itemBinding: ItemCookBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            init {
                // Set once per holder. It reads the position at click time, so a recycled holder
                // deletes the row it shows now. NO_POSITION, for example while a row is being
                // removed, is ignored.
                itemBinding.delete.setOnClickListener{
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onDeleteClick(getItem(it)) }
                }

            }

            fun bindItem(item: UploadSchoolInfoItem) {
                itemBinding.ivImage.loadRoundedImage(item.photo ?: "", R.drawable.ic_user_placeholder)
                // The icon is reset to error before the check because holders are reused; without
                // it, a row could keep the complete icon from an earlier cook.
                itemBinding.syncStatusImage.setImageResource(R.drawable.ic_status_error)
                if (item.isCookInfoValid())
                    itemBinding.syncStatusImage.setImageResource(R.drawable.ic_status_complete)
                itemBinding.cookNameText.text = """${item.firstname} ${item.surname}"""
                itemBinding.cookQualification.text = item.phone
                itemBinding.cookIccNo.text = item.formId
                // Rebound on every bind, so the tap passes the item this holder currently shows.
                itemBinding.root.setOnClickListener { listener(item) }
            }
        }

    }

    override fun getViewModel(): EnrollmentViewModel {
        return enrollmentViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSchoolCookBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initViews runs here, once the activity exists, which the activity!! calls in setup depend
     * on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003: result of the QR scanner
        if (requestCode == 1003) {
            // A missing or empty "result" extra does nothing, so the progress indicator is never
            // shown.
            val qrCode = data?.extras?.getString("result")
            qrCode?.takeUnless { it.isEmpty() }?.let {
                Logger.logDebug("ScanText : $qrCode")
                // Keep only the part after the last '/'
                val scannedText = qrCode?.substringAfterLast("/")
                Logger.logDebug("ScanText : $scannedText")
                showProgress()
                onQrCodeScanned(scannedText ?: "") }
        }
    }

}
