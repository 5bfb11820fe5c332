/*
 * Builds a shipment of scanned forms for one school and shows it. The school and its form list
 * come from a view model shared with the host activity. The list shows the forms newest first, and
 * the scan button label shows how many have been scanned against the expected total. QR scanning
 * first checks the camera permission, then opens a scanner activity whose result returns through
 * onActivityResult. There each ID is validated, checked for duplicates and checked against the
 * school's form type before it is added. In continuous mode the scanner reopens after a short
 * delay until the last expected form arrives. Finalizing stores the school only when the scanned
 * count equals formCount.
 */
package com.telvenor.android.features.shipping.tabs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telvenor.android.binding.ShippingPendingBinding
import com.telvenor.android.binding.StudentItemBinding
import com.telvenor.android.model.ShipmentSchool
import com.telvenor.android.model.ShippingStudent
import com.telvenor.android.shipping.ShippingViewModel
import com.telvenor.android.presentation.core.BaseFragment
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.Logger
import com.telvenor.android.presentation.utility.makeGone
import com.telvenor.android.presentation.utility.makeVisible
import com.telvenor.android.presentation.utility.openAppDetailsSettings
import com.telvenor.android.presentation.utility.showAlertToast
import com.telvenor.android.presentation.utility.showCustomToast
import com.telvenor.android.presentation.utility.showDialog
import com.telvenor.myeoapp.R
import com.thanosfisherman.mayi.Mayi
import com.thanosfisherman.mayi.PermissionBean
import com.thanosfisherman.mayi.PermissionToken
import me.ydcool.lib.qrmodule.activity.QrScannerActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ShipmentFormFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so shipmentSchool,
     * shippingStudentList and currentShipmentRef are the same objects that other fragments of that
     * activity see.
     */
    private val shippingViewModel: ShippingViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView; any method that touches it before then throws.
     */
    private lateinit var binding: ShippingPendingBinding
    /**
     * Null until setupRecyclerView runs; counts read through it fall back to 0 with the elvis
     * operator, so an absent adapter counts as an empty list.
     */
    private var adapter: ShippingStudentAdapter? = null
    /**
     * Set by the two scan buttons before each scan starts; processScannedForm reads it to decide
     * whether to reopen the scanner after a successful add.
     */
    private var continuousScanning = false

    override fun getViewModel(): ShippingViewModel {
        return requireViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShippingPendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding and viewLifecycleOwner both exist when initialize
     * registers its observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    private fun requireViewModel(): ShippingViewModel {
        return shippingViewModel
    }

    /**
     * Handles only request code 1003, the code the permission result handler uses to launch the
     * scanner. The raw text is cut to the part after its last "/", so "a/b/ST12" becomes "ST12"
     * and text without "/" is kept whole.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1003) {
            val parsedResult: String? = intent?.extras?.getString("result")
            if (parsedResult != null && parsedResult.isNotEmpty()) {
                Logger.logDebug("ScanText : $parsedResult")
                val parse = parsedResult.substringAfterLast("/")
                Logger.logDebug("ScanText : $parse")
                // Needs the fragment to be attached, because context is force-unwrapped. An
                // invalid ID is dropped silently, and in continuous mode the scanner is not
                // reopened.
                val valid: Boolean = requireViewModel().validateFormId(context!!, parse)
                if (valid) {
                    var scannedStudent: ShippingStudent? = null
                    // Linear search by qrcode over the view model's list. A match shows the
                    // duplicate toast and skips processScannedForm, so continuous scanning also
                    // stops on a duplicate.
                    for (student in requireViewModel().shippingStudentList) {
                        if (student.qrcode.contentEquals(parse)) {
                            scannedStudent = student
                            break
                        }
                    }
                    if (scannedStudent != null) {
                        context?.let {
                            showCustomToast(it, getString(R.string.validation_formid_duplicate))
                        }
                    } else {
                        processScannedForm(parse)
                    }
                }
            }
        }
    }

    /**
     * Observers are registered before anything loads, and the adapter is created before
     * loadShippingStudents, which fills it. The battery level is stored in the view model on every
     * initialization.
     */
    private fun initialize() {
        Logger.logDebug("ViewModel : ${ShipmentFormFragment::class.java.simpleName} : ${requireViewModel()}")
        observeViewModel()
        setupRecyclerView()
        setupClickListeners()
        updateShipmentSchoolView()
        loadShippingStudents()
        loadBatteryLevel()
    }

    private fun setupRecyclerView() {
        context?.let {
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            val divider = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            divider.setDrawable(ContextCompat.getDrawable(it, R.drawable.divider_line)!!)
            binding.recyclerView.addItemDecoration(divider)
        }
        // Each row's delete button lands here. Nothing is removed until the user confirms, and
        // then only the view model is told; the adapter is not changed directly here.
        adapter = ShippingStudentAdapter { shippingStudent ->
            context?.let {
                val title = getString(R.string.app_name)
                val message = getString(R.string.are_you_sure_delete_student)
                it.showDialog(title, message, getString(R.string.delete), { dialog, _ ->
                    dialog.dismiss()
                    requireViewModel().deleteShippingStudent(shippingStudent)
                }, getString(R.string.cancel), { dialog, _ ->
                    dialog.dismiss()
                })
            }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun setupClickListeners() {
        binding.btnFinalize.setOnClickListener {
            finalizeShipment()
        }
        // Opens screen 5034 with the current school and the scanned count. It does nothing when no
        // school is set.
        binding.btnEdit.setOnClickListener {
            val schoolShipment: ShipmentSchool? = requireViewModel().shipmentSchool
            if (schoolShipment != null) {
                val bundle = Bundle().apply {
                    putParcelable(ShipmentSchool::class.simpleName, schoolShipment)
                    putInt("total", adapter?.itemCount ?: 0)
                }
                (activity as HomeActivity).showFragmentById(5034, bundle)
            }
        }
        // After confirmation, the shipment is reset in the view model, then the school header and
        // scan button label are refreshed from the new state.
        binding.btnRemoveShipment.setOnClickListener {
            context?.let {
                val title = getString(R.string.app_name)
                val message = getString(R.string.are_you_sure_remove_shipment)
                it.showDialog(title, message, getString(R.string.yes), { dialog, _ ->
                    dialog.dismiss()
                    requireViewModel().resetShipment()
                    updateShipmentSchoolView()
                    updateFormCount()
                }, getString(R.string.no), { dialog, _ ->
                    dialog.dismiss()
                })
            }
        }
        binding.btnAddShipment.setOnClickListener {
            checkShipmentBeforeExit()
        }
        // Both scan buttons set the mode flag before starting, so a later result is processed
        // under the mode of the button last pressed.
        binding.btnScanCode.setOnClickListener {
            continuousScanning = false
            startSingleScan()
        }
        binding.btnScanCodeContinuous.setOnClickListener {
            continuousScanning = true
            startContinuousScan()
        }
        binding.btnTempGenerateForms.setOnClickListener {
            submitForms()
        }
    }

    /**
     * Chooses among three outcomes in order. A stored school pref blocks with a warning. Otherwise
     * a non-empty shipmentSchools list blocks with an upload warning. Only when neither is present
     * does it open screen 5034 without arguments.
     */
    private fun checkShipmentBeforeExit() {
        val schoolShipment: ShipmentSchool? = requireViewModel().loadShipmentSchoolPref()
        if (schoolShipment != null) {
            context?.let {
                it.showDialog(
                    getString(R.string.app_name), getString(R.string.shipment_already_warning),
                    getString(R.string.ok),
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            }
        } else if (requireViewModel().shipmentSchools.size > 0) {
            context?.let {
                it.showDialog(
                    getString(R.string.app_name), getString(R.string.shipment_upload_warning),
                    getString(R.string.ok),
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            }
        } else {
            (activity as HomeActivity).showFragmentById(5034, null)
        }
    }

    /**
     * Uses the same count guard as scanning: with 10 of 10 forms it only shows a toast. Otherwise
     * it shows progress, which stays up until formGenerationResult emits and onStateChanged hides
     * it.
     */
    private fun submitForms() {
        if (requireViewModel().shipmentSchool != null) {
            val getTotalFormCount: Int? = requireViewModel().shipmentSchool?.formCount
            if (getTotalFormCount == adapter?.itemCount) {
                context?.let { showCustomToast(it, getString(R.string.form_and_shipment_form_match)) }
            } else {
                showProgress()
                requireViewModel().tempGenerateForms()
            }
        } else {
            context?.let { showCustomToast(it, getString(R.string.validation_shipment_school)) }
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again by the next initialize.
     */
    private fun observeViewModel() {
        requireViewModel().schoolResult.observe(viewLifecycleOwner) { shipmentSchool ->
            onShipmentFinalized(shipmentSchool)
        }
        requireViewModel().formGenerationResult.observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
    }

    /**
     * Clears the list first, so a stale list is not shown while the pref and the students are
     * reloaded for whatever school remains.
     */
    private fun onShipmentFinalized(shipmentSchool: ShipmentSchool?) {
        Logger.logDebug("Shipment > Shipment finalize successfully")
        Logger.logDebug("Shipment > Shipment adapter count " + (adapter?.itemCount ?: 0))
        adapter?.clearItems()
        Logger.logDebug("Shipment > Shipment adapter clear")
        requireViewModel().loadShipmentSchoolPref()
        updateShipmentSchoolView()
        loadShippingStudents()
    }

    /**
     * Any emission, null included, hides the progress; the value itself is not used.
     */
    private fun onStateChanged(state: Boolean?) {
        hideProgress()
    }

    /**
     * Reloads the pref before reading shipmentSchool, so the header reflects stored state rather
     * than an earlier in-memory value.
     */
    private fun updateShipmentSchoolView() {
        requireViewModel().loadShipmentSchoolPref()
        Logger.logDebug("Shipment > checkForShipmentSchool")
        if (requireViewModel().shipmentSchool != null) {
            Logger.logDebug("Shipment > shipmentSchool found")
            makeVisible(binding.llSchool)
            makeGone(binding.tvNoSchoolFound)
            val shipmentSchool: ShipmentSchool? = requireViewModel().shipmentSchool
            if (shipmentSchool != null) {
                binding.tvSchoolNameStudent.text = shipmentSchool.schoolTitle
                binding.tvSchoolCodeStudent.text = shipmentSchool.schoolCode
            }
        } else {
            Logger.logDebug("Shipment > shipmentSchool not found")
            makeVisible(binding.tvNoSchoolFound)
            makeGone(binding.llSchool)
        }
    }

    /**
     * With a school set, the LiveData keyed by that school's timestamp drives the list. Each
     * emission replaces the view model's list in the received order, which the duplicate check
     * uses. The adapter gets the reversed copy. Emissions that arrive after the school has been
     * cleared are ignored. Without a school, the list, label and empty view are reset directly.
     */
    private fun loadShippingStudents() {
        requireViewModel().loadShipmentSchoolPref()
        Logger.logDebug("Shipment > getShippingStudent")
        if (requireViewModel().shipmentSchool != null) {
            Logger.logDebug("Shipment Detail getShippingStudent() : " + Gson().toJson(requireViewModel().shipmentSchool))
            requireViewModel().getShippingStudentsLiveData(requireViewModel().shipmentSchool?.timestamp ?: "")
                .observe(viewLifecycleOwner, Observer { shipmentStudents ->
                    if (shipmentStudents != null && requireViewModel().shipmentSchool != null) {
                        requireViewModel().shippingStudentList = shipmentStudents.toMutableList()
                        showShippingStudents(shipmentStudents.reversed())
                        updateFormCount()
                    }
                })
        } else {
            Logger.logDebug("Shipment > getShippingStudent null")
            adapter?.clearItems()
            Logger.logDebug("Shipment > getShippingStudent null count : " + (adapter?.itemCount ?: 0))
            updateFormCount()
            updateRecyclerVisibility()
        }
    }

    /**
     * Fills the label's format string with the scanned and expected counts; with 3 rows and
     * formCount 10, the arguments are 3 and 10. A missing school gives 0 for the total.
     */
    private fun updateFormCount() {
        Logger.logDebug("Shipment updateFormCount : ")
        val adapterCount: Int = adapter?.itemCount ?: 0
        val formCount = requireViewModel().shipmentSchool?.formCount ?: 0
        val str = String.format(getString(R.string.scan_shipment_student), adapterCount, formCount)
        binding.btnScanCode.text = str
        Logger.logDebug("Shipment updateFormCount adapterCount : $adapterCount ,  total  form : $formCount")
    }

    /**
     * Toggles between the list and the empty-state text; an absent adapter counts as empty.
     */
    private fun updateRecyclerVisibility() {
        if ((adapter?.itemCount ?: 0) > 0) {
            Logger.logDebug("Shipment > recyclerView.visible()")
            makeVisible(binding.recyclerView)
            makeGone(binding.noDataFound.tvNoDataFound)
        } else {
            Logger.logDebug("Shipment > recyclerView.gone()")
            makeGone(binding.recyclerView)
            makeVisible(binding.noDataFound.tvNoDataFound)
        }
    }

    /**
     * No school shows a validation toast. When scanned and expected counts are equal, for example
     * 10 and 10, it shows the match toast. Otherwise it asks for camera permission, and a grant
     * opens the scanner.
     */
    private fun startSingleScan() {
        if (requireViewModel().shipmentSchool != null) {
            val getTotalFormCount: Int? = requireViewModel().shipmentSchool?.formCount
            if (getTotalFormCount == adapter?.itemCount) {
                context?.let { showCustomToast(it, getString(R.string.form_and_shipment_form_match)) }
            } else {
                requestCameraPermission()
            }
        } else {
            context?.let { showCustomToast(it, getString(R.string.validation_shipment_school)) }
        }
    }

    /**
     * Needs an attached activity. The rationale, result and error callbacks below drive the rest
     * of the flow.
     */
    private fun requestCameraPermission() {
        Mayi.withActivity(activity!!)
            .withPermission(Manifest.permission.CAMERA)
            .onRationale(this::permissionRationaleMultiCamera)
            .onResult(this::permissionResultMultiCamera)
            .onErrorListener(this::inCaseOfError)
            .check()
    }

    /**
     * The request continues only after the user taps OK. The token holds the pending request until
     * then.
     */
    private fun permissionRationaleMultiCamera(permissions: Array<PermissionBean>, token: PermissionToken) {
        activity?.let {
            val title = getString(R.string.app_name)
            val message = getString(R.string.permission_storage)
            it.showDialog(title, message, getString(R.string.ok), { dialog, _ ->
                dialog.dismiss()
                token.continuePermissionRequest()
            })
        }
    }

    /**
     * If every permission is permanently denied, it offers settings, and Cancel navigates back. If
     * all are granted, it opens the scanner with code 1003. Any other outcome asks again, which
     * can loop through the rationale until the user grants or denies permanently.
     */
    private fun permissionResultMultiCamera(permissions: Array<PermissionBean>) {
        val permissionDeniedAlways = permissions.all { it.isPermanentlyDenied }
        if (permissionDeniedAlways) {
            activity?.let {
                val title = getString(R.string.app_name)
                val message = getString(R.string.permission_always_denied)
                it.showDialog(title, message, getString(R.string.settings), { dialog, _ ->
                    dialog.dismiss()
                    activity?.let { a -> openAppDetailsSettings(a) }
                }, getString(R.string.cancel), { dialog, _ ->
                    dialog.dismiss()
                    activity?.onBackPressed()
                })
            }
        } else {
            val permissionsGranted = permissions.all { it.isGranted }
            if (permissionsGranted) {
                startActivityForResult(Intent(activity!!, QrScannerActivity::class.java), 1003)
            } else {
                requestCameraPermission()
            }
        }
    }

    /**
     * Shows the exception message in a one-button dialog; no retry is started.
     */
    private fun inCaseOfError(e: Exception) {
        activity?.let {
            it.showDialog(getString(R.string.app_name), "Error for permission : ${e.message}",
                getString(R.string.ok), { dialog, _ ->
                    dialog.dismiss()
                })
        }
    }

    /**
     * Requires an attached context, because the cast is not null-safe. On API levels below
     * Lollipop the default "50" is kept. Otherwise the capacity percent is stored as text, for
     * example 87 becomes "87".
     */
    private fun loadBatteryLevel() {
        val batteryManager: BatteryManager = context?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        var batteryLevel = "50"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
        }
        requireViewModel().currentShipmentRef = batteryLevel
    }

    /**
     * A "Pupils" school accepts only IDs whose first two characters are "ST". An "Others" school
     * rejects them. Any other or null form type accepts every ID. Both checks need an ID of at
     * least two characters.
     */
    private fun processScannedForm(parsedResult: String?) {
        val shipmentSchool = requireViewModel().shipmentSchool
        if (shipmentSchool?.formType != null && shipmentSchool.formType.contentEquals("Pupils")) {
            val prefix: String = parsedResult!!.substring(0, 2)

            if (!prefix.contentEquals("ST")) {
                context?.let { showCustomToast(it, getString(R.string.validation_formtype_pupils)) }
                return
            }
        } else if (shipmentSchool?.formType != null && shipmentSchool.formType.contentEquals("Others")) {
            val prefix: String = parsedResult!!.substring(0, 2)

            if (prefix.contentEquals("ST")) {
                context?.let { showCustomToast(it, getString(R.string.validation_formtype_others)) }
                return
            }
        }
        requireViewModel().addShippingStudent(parsedResult!!)
        context?.let { showAlertToast(it, getString(R.string.form_scan_successfully)) }

        if (continuousScanning) {
            // Stop once the form just added was the last one expected; the list does not count it yet, hence the + 1
            if (adapter?.itemCount != 0) {
                val currentSchool = requireViewModel().shipmentSchool
                // For example, with formCount 10 and 9 rows shown, the just-added form makes 10,
                // so 10 == 9 + 1 and scanning stops.
                if (currentSchool != null && currentSchool.formCount == (adapter?.itemCount ?: 0) + 1) {
                    return
                }
            }
            // The scanner reopens after 1000 ms, but only if the fragment is still added, so a
            // fragment removed meanwhile does not start a scan.
            Handler().postDelayed({ if (isAdded) continueScanning() }, 1000L)
        }
    }

    /**
     * Same guards as the single scan, with the counts also logged. Each continuous round passes
     * through here, so reaching formCount ends the loop with the match toast.
     */
    private fun startContinuousScan() {
        if (requireViewModel().shipmentSchool != null) {
            val getTotalFormCount: Int? = requireViewModel().shipmentSchool?.formCount
            if (getTotalFormCount == adapter?.itemCount) {
                context?.let { showCustomToast(it, getString(R.string.form_and_shipment_form_match)) }
            } else {
                Logger.logDebug("FormCount : " + requireViewModel().shipmentSchool?.formCount + " > AdapterCount : " + (adapter?.itemCount ?: 0))
                requestCameraPermission()
            }
        } else {
            context?.let { showCustomToast(it, getString(R.string.validation_shipment_school)) }
        }
    }

    private fun continueScanning() {
        startContinuousScan()
    }

    /**
     * Replaces the whole list instead of merging, so rows deleted elsewhere disappear.
     */
    private fun showShippingStudents(students: List<ShippingStudent>) {
        adapter?.clearItems()
        adapter?.addItems(students)
        updateRecyclerVisibility()
    }

    /**
     * Reads the school from the stored pref rather than the in-memory field. An empty list and a
     * count that differs from formCount are rejected separately. Only equal counts store the
     * school and show the success dialog.
     */
    private fun finalizeShipment() {
        val shipmentSchool: ShipmentSchool? = requireViewModel().loadShipmentSchoolPref()
        if (shipmentSchool != null) {
            if ((adapter?.itemCount ?: 0) == 0) {
                context?.let { showCustomToast(it, getString(R.string.validation_student_zero)) }
            } else if (shipmentSchool.formCount != adapter?.itemCount) {
                context?.let { showCustomToast(it, getString(R.string.validation_form_andshipment_form)) }
            } else {
                requireViewModel().addShipmentSchoolToDb(shipmentSchool)
                context?.let {
                    it.showDialog(
                        getString(R.string.app_name), getString(R.string.shipment_finalise_succssfully),
                        getString(R.string.ok),
                        { dialog, _ ->
                            dialog.dismiss()
                        }
                    )
                }
            }
        } else {
            context?.let { showCustomToast(it, getString(R.string.validation_shipment_school)) }
        }
    }

    /**
     * An inner class so that rows can reach the fragment; the delete action is passed in as a
     * callback.
     */
    inner class ShippingStudentAdapter(val deleteStudent: (ShippingStudent) -> Unit) :
        BaseListAdapter<ShippingStudent>() {

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return StudentViewHolder(StudentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ShippingStudent?, position: Int) {
            if (holder != null && item != null) {
                (holder as StudentViewHolder).bindStudent(item)
            }
        }

        inner class StudentViewHolder(private val itemBinding: StudentItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            init {
                // Taps while the row has no adapter position, for example during a layout change,
                // are ignored; otherwise the item at that position is passed to the callback.
                itemBinding.btnDelete.setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { deleteStudent.invoke(getItem(it)) } }
            }

            fun bindStudent(item: ShippingStudent) {
                // Only the form ID is shown on each row.
                itemBinding.tvFormId.text = item.qrcode
            }
        }
    }
}
