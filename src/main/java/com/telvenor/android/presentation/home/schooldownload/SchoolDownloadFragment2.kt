/*
 * Downloads a school's backed-up pupil records one page at a time and shows them as a list, with
 * QR scanning to check forms against the downloaded pupils. initArguments reads the school id and
 * expected row count, registers the observer, then asks for page 0. Each result is appended to
 * pupils, and checkNextPage either requests the next page or calls onDownloadFinished, which swaps
 * the progress view for the list after one second. Both scan buttons go through the camera
 * permission check to the QR scanner. The scanner's result comes back to onActivityResult, where
 * the form id is checked against pupils.
 */
package com.telvenor.android.presentation.home.schooldownload

import android.Manifest.permission.CAMERA
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.thanosfisherman.mayi.Mayi
import com.telvenor.android.binding.PupilItemBinding
import com.telvenor.android.binding.SchoolDownloadBinding
import com.telvenor.android.model.PupilOnBackup
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.students.StudentViewModel
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.isNetworkConnected
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showNoInternetDialog
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SchoolDownloadFragment2 : BaseFragment() {
    // lazily resolved view model
    private val studentViewModel: StudentViewModel by viewModel()

    private lateinit var binding: SchoolDownloadBinding

    /**
     * page is the zero-based page index sent as a string to loadPupilOnBackupForSchool; total is
     * the expected row count from the arguments and is both the progress maximum and the stop
     * condition.
     */
    private var page = 0
    private var total = 0

    private var schoolId = ""
    private var adapter: PupilAdapter? = null
    /**
     * Collects every downloaded page; the adapter receives the whole list only once the download
     * finishes.
     */
    private val pupils = ArrayList<PupilOnBackup>()
    /**
     * Set by the refresh button and cleared in onDownloadFinished, so every page request of a
     * refreshed run passes true.
     */
    private var forceReload = false
    /**
     * True for the add button; after a duplicate scan only add mode relaunches the scanner.
     */
    private var scanMode = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is already assigned here, because onCreateView runs before onActivityCreated.
        initArguments()
    }

    private fun initArguments() {
        // Missing keys keep the defaults: an empty schoolId and a total of 0, and with total 0 the
        // first non-empty page ends the download because 0 > size is false.
        if (arguments?.containsKey("school_id") == true) {
            schoolId = arguments?.getString("school_id") ?: ""
        }
        if (arguments?.containsKey("total") == true) {
            total = arguments?.getInt("total") ?: 0
        }
        setupToolbar()
        // The observer is registered before loadPage so that the first page's result is delivered
        // to it.
        observePupils()
        setupRecyclerView()
        setupClickListeners()
        resetProgress()
        loadPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the QR scanner screen
        if (requestCode == 1003) {
            val result: String? = data?.extras?.getString("result")
            if (result != null && result.isNotEmpty()) {
                Logger.logDebug("ScanText : $result")
                // For example "a/b/XYZ" gives "XYZ"; a result with no slash is used whole.
                val formId = result.substringAfterLast("/")
                Logger.logDebug("ScanText : $formId")

                // Throws if the fragment is no longer attached to a context.
                if (studentViewModel.validateFormId(context!!, formId)){
                    // The duplicate search covers only the pupils received so far.
                    val existing = pupils.find {
                        it.pupilsFormId.contentEquals(formId)
                    }
                    if (existing !=null){
                        context?.showAlertToast(getString(R.string.backup_pupil_already_exist))
                        // In add mode this restarts the permission check, which reopens the
                        // scanner for the next form.
                        if (scanMode)
                            scanToAdd()
                    }else{
                        // A form not among the pupils only shows an information dialog; nothing is
                        // added to the list.
                        context?.showAlertDialog(getString(R.string.app_name), getString(R.string.backup_pupil_scan_new_form_found), getString(R.string.ok), DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()
                        })
                    }
                }
            }
        }
    }

    private fun inCaseOfError(e: Exception) {
        activity?.let { it.showAlertDialog(getString(R.string.app_name), "Error for permission : ${e.message}", getString(R.string.ok), DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }) }
    }

    private fun requestCameraPermission(){
        // All three callbacks are registered before check starts the request.
        val mayi = Mayi.withActivity(activity!!)
        mayi.withPermissions(CAMERA)
        mayi.onRationale(::permissionRationaleMultiCamera)
        mayi.onResult(::permissionResultMultiCamera)
        mayi.onErrorListener(::inCaseOfError)
        mayi.check()
    }


    private fun permissionRationaleMultiCamera(permissions: Array<PermissionBean>, token: PermissionToken){
        activity?.let {
            it.showAlertDialog(getString(R.string.app_name),
                getString(R.string.permission_storage),getString(R.string.ok),
                DialogInterface.OnClickListener { dialogInterface, i ->
                    dialogInterface.dismiss()
                    // Dismissing the rationale resumes the pending system permission prompt.
                    token.continuePermissionRequest()
                })
        }

    }

    private fun permissionResultMultiCamera(permissions: Array<PermissionBean>){
        //check if every permission is always denied
        val deniedAlways = permissions.all { permissionBean -> permissionBean.isPermanentlyDenied }
        // Permanently denied: the user can open the app settings or leave the screen.
        if(deniedAlways){

            activity?.let {
                it.showAlertDialog(getString(R.string.app_name),
                    getString(R.string.permission_always_denied),getString(R.string.settings),
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        dialogInterface.dismiss()
                        activity?.let {switchOnPermission->
                            openAppDetailsSettings(switchOnPermission)
                        }

                    }, getString(R.string.cancel),
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        dialogInterface.dismiss()
                        activity?.onBackPressed()
                    })
            }
        }
        else{
            val permitted = permissions.all { permissionBean -> permissionBean.isGranted }

            if(permitted){

                val intent  = Intent(activity!!, QrScannerActivity::class.java)
                // Request code 1003 is the one onActivityResult checks for.
                startActivityForResult(intent, 1003)
            }
            else{
                // Denied but not permanently: the request is made again, repeating until the
                // permission is granted or permanently denied.
                requestCameraPermission()
            }
        }
    }

    inner class PupilAdapter : BaseListAdapter<PupilOnBackup>(){
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PupilViewHolder(PupilItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: PupilOnBackup?, position: Int) {
            if(holder != null && item != null){
                // The cast holds because createItemViewHolder creates only PupilViewHolder
                // instances.
                val viewHolder = holder as PupilViewHolder
                viewHolder.bind(item)
            }
        }

        inner class PupilViewHolder(private val itemBinding: PupilItemBinding): RecyclerView.ViewHolder(itemBinding.root){
            fun bind(item: PupilOnBackup){
                itemBinding.tvSummary.text = item.summary
                itemBinding.tvDetails.text = item.details

                // A non-empty photo field only shows a male or female icon; the photo itself is
                // not loaded.
                if(item.pupilsPhoto?.isNotEmpty() == true){
                    itemBinding.ivPic.makeVisible()
                    if(item.isMale){
                        itemBinding.ivPic.setImageResource(R.drawable.ic_male)
                    }
                    else{
                        itemBinding.ivPic.setImageResource(R.drawable.ic_female)
                    }
                }
                else{
                    itemBinding.ivPic.makeGone()
                }
                if(item.pupilsLThumb?.isNotEmpty() == true){
                    itemBinding.ivPicThumb.makeVisible()
                }
                else{
                    itemBinding.ivPicThumb.makeGone()
                }
            }
        }

    }

    private fun showCloudBackupInfo(){
        context?.let {
            it.showAlertDialog(getString(R.string.app_name), getString(R.string.info_of_cloud_backup), getString(R.string.ok), DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            })
        }
    }

    private fun setupClickListeners(){
        binding.btnRefresh.setOnClickListener{
            if(context?.isNetworkConnected() == true){
                forceReload = true
                resetList()
                loadPage()
            }else{
                context?.showNoInternetDialog()
            }
        }
        binding.btnScanUpdate.setOnClickListener{
            scanMode = false
            scanToUpdate()
        }
        binding.btnScanAdd.setOnClickListener {
            scanMode = true
            scanToAdd()
        }
        binding.btnInfo.setOnClickListener {
            showCloudBackupInfo()
        }
    }

    private fun setupRecyclerView(){
        adapter = PupilAdapter()
        binding.recyclerView.adapter = adapter

        val decorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        decorator.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)!!)
        binding.recyclerView.addItemDecoration(decorator)
    }

    private fun resetList(){
        adapter?.clearItems()
        pupils.clear()

        binding.recyclerView.makeGone()
        resetProgress()

        page = 0
    }

    private fun resetProgress(){
        binding.percentageView.makeVisible()
        binding.percentageView.setProgress(0.0, 100.0)
        binding.percentageView.invalidate()
    }

    /**
     * Both scan actions make the same request; they differ only in the scanMode set by their
     * buttons.
     */
    private fun scanToUpdate(){
        requestCameraPermission()
    }

    private fun scanToAdd(){
        requestCameraPermission()
    }

    private fun setupToolbar(){
        binding.toolbarLayout.tvTitle.text = getString(R.string.cloud_backup_text)
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observePupils(){
        // Null results are ignored, as is a result already held before registration. A result
        // with a false status or no rows ends the download.
        val stale = studentViewModel.pupilOnBackupResult.value
        studentViewModel.pupilOnBackupResult.observe(viewLifecycleOwner, {
            if(it != null && it !== stale){
                val records = it.records
                // A false status, null records and empty records all end the download with the
                // same success toast.
                if(it.isStatus() && records?.isNotEmpty() == true) {
                    pupils.addAll(records)
                    checkNextPage()
                } else {
                    onDownloadFinished()
                }
            }
        })
    }

    private fun loadPage(){
       studentViewModel.loadPupilOnBackupForSchool(schoolId, page.toString(), forceReload)
    }

    private fun updateProgress(){
        // each loaded page holds 20 rows
        val pages = page
        // Runs after page has been incremented, so after the first page (page 1) it shows 20 of
        // total, and after page index 2 is requested it shows 60.
        val done =  pages * 20

        binding.percentageView.setProgress(done.toDouble(), total.toDouble())
    }

    private fun checkNextPage(){

        Logger.logDebug("SchoolDownload :  Page: $page >   total_rows_in_list: $total")

        // With total 45, pages of 20, 20 and 5 rows make 45, and 45 > 45 is false, so the third
        // result finishes. If fewer rows arrive than total, pages are requested until an empty or
        // failed result comes back.
        if(total > pupils.size){
            page += 1
            loadPage()
            updateProgress()
        }
        else{
            Logger.logDebug("SchoolDownload completed")
            onDownloadFinished()
        }
    }

    private fun onDownloadFinished(){
        // The toast and the full progress bar appear at once, while the list appears after the
        // delay below.
        forceReload = false
        context?.showAlertToast(getString(R.string.download_successfully))
        binding.percentageView.setProgress(100.0, 100.0)

        // The one-second delay can outlast the fragment, so the view and visibility check guards
        // every binding access in the callback.
        Handler().postDelayed({
            if(view != null && isVisible){
                binding.percentageView.makeGone()
                binding.recyclerView.makeVisible()
                adapter?.addItems(pupils)
                val described = String.format(getString(R.string.cbl_do), pupils.size.toString())
                binding.tvSummary.text = getString(R.string.cbt_do) + "\n" + described
                // Resets the percentage view to 0 of 0 after it has been hidden.
                binding.percentageView.setProgress(0.0, 0.0)
            }
        }, 1000)
    }

    /**
     * Assigns binding as the layout is inflated; every other method that reads binding depends on
     * this having run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = SchoolDownloadBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroy() {
        // Empties the list and the adapter so that neither keeps pupil data after the fragment is
        // destroyed.
        pupils.clear()
        adapter?.clearItems()
        super.onDestroy()
    }

    /**
     * Hands the Koin-provided StudentViewModel to BaseFragment through its getViewModel override.
     */
    override fun getViewModel(): StudentViewModel {
        return this.studentViewModel
    }
}
