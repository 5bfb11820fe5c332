/*
 * Shows a fixed list of four device activation methods and, as soon as the screen opens, asks the
 * view model to check this device by its Android ID, with a progress dialog shown until a non-null
 * result arrives. Tapping an option is routed by the option's id, either to the device activation
 * screen with a mode string in the "id" extra or to the self-activation screen. A successful check
 * stores the device code in deviceCode. The login issue button passes that code on and launches
 * its screen with request code 1006, and returning from that screen runs the device check again.
 * onCreate must inflate the binding before setupViews, because every setup step reads from it.
 */
package com.telvenor.android.presentation.loginsignup.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.binding.ActivityDeviceActivationSelectionBinding
import com.telvenor.android.binding.ItemActivationOptionBinding
import com.telvenor.android.model.DeviceCheckRS
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.BaseListAdapter
import com.telvenor.android.presentation.core.BottomNavActivity
import com.telvenor.android.presentation.loginsignup.LoginSignupViewModel
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.ScreenNavigator
import com.telvenor.android.presentation.utility.getAndroidId
import com.telvenor.android.presentation.utility.loadImageNoPlaceholder
import com.telvenor.android.presentation.utility.startActivityForResultSafely
import com.telvenor.android.presentation.utility.startActivityOptionally
import com.telvenor.myeoapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceActivationSelectionActivity : BottomNavActivity() {

    /**
     * Starts as "" so the login issue button still sends a value if no successful check has
     * arrived yet. It is declared nullable, but this class only assigns it non-null values.
     */
    private var deviceCode: String? = ""

    private val viewModel: LoginSignupViewModel by viewModel()
    private lateinit var binding: ActivityDeviceActivationSelectionBinding
    /**
     * Stays null until setupOptionList builds it; the safe call on addItems depends on that method
     * having run first.
     */
    private var optionAdapter : OptionAdapter? = null

    override fun getErrorViewModel(): LoginSignupViewModel = viewModel

    /**
     * Turns SettingMenuItem rows into views and reports taps through onClick. The adapter attaches
     * no meaning to an item; the caller decides what each id does.
     */
    class OptionAdapter(
        val onClick: (SettingMenuItem) -> Unit
    ) : BaseListAdapter<SettingMenuItem>() {

        inner class OptionViewHolder(private val binding: ItemActivationOptionBinding) : RecyclerView.ViewHolder(binding.root) {

            init {
                // The listener is set once per holder rather than in bind, so a recycled holder
                // never gains a second listener. The item is looked up at tap time from the
                // holder's current position.
                binding.llActivationOption.setOnClickListener { onItemClicked(it) }
            }

            private fun onItemClicked(view: View) {
                // A holder that is no longer bound to a position reports NO_POSITION (-1); such
                // taps are dropped instead of calling getItem with -1.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick.invoke(getItem(it)) }
            }

            fun bind(item: SettingMenuItem) {
                binding.ivIcon.loadImageNoPlaceholder(item.icon, R.drawable.ic_user_placeholder)
                binding.tvTitle.text = item.title
                binding.tvSubTitle.text = item.subTitle
            }
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = ItemActivationOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return OptionViewHolder(itemBinding)
        }

        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: SettingMenuItem?, position: Int) {
            // If the item or holder is null, binding is skipped and the row keeps whatever it
            // showed before.
            item?: return
            holder?: return
            (holder as OptionViewHolder).bind(item)
        }
    }

    /**
     * The result observer is attached and the adapter is set up before requestDeviceCode issues
     * the check.
     */
    private fun setupViews() {
        setupToolbar()
        setupButtons()
        observeActivation()
        setupOptionList()
        requestDeviceCode()
    }

    private fun setupToolbar() {
        binding.llToolbarMain.tvTitle.text = getString(R.string.device_activation)
        binding.llToolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.llToolbarMain.toolbar.setNavigationOnClickListener { onNavigateBack(it) }
    }

    private fun onNavigateBack(view: View) {
        onBackPressed()
    }

    private fun setupButtons() {
        binding.btnLoginIssue.setOnClickListener { onAgDeviceClicked(it) }
    }

    /**
     * deviceCode is read at tap time, so the latest successful check is used, and a null is sent
     * as "".
     */
    private fun onAgDeviceClicked(view: View) {
        val intent = ScreenNavigator.createLoginIssueIntent(this)
        val bundle = Bundle()
        val code = deviceCode ?: ""
        bundle.putString("agdevice_code", code)
        intent.putExtras(bundle)
        // Request code 1006 is matched in onActivityResult to start a new device check when this
        // screen is returned to.
        startActivityForResultSafely(intent, 1006)
    }

    /**
     * The ids 1900 to 1903 are the keys that handleOptionClick switches on, so a change to one
     * must be matched in the other. The order of the adds is the order shown on screen.
     */
    private fun setupOptionList() {
        optionAdapter = OptionAdapter { handleOptionClick(it) }
        val menuList = ArrayList<SettingMenuItem>()

        menuList.add(SettingMenuItem(1900,
            getString(R.string.activation_title_1), R.drawable.ic_m_manual_activation,
            getString(R.string.activation_title_1_value)
        ))
        menuList.add(SettingMenuItem(1901,
            getString(R.string.activation_title_2), R.drawable.icn_m_qr_generate,
            getString(R.string.activation_title_2_value)
        ))
        menuList.add(SettingMenuItem(1902,
            getString(R.string.activation_title_3), R.drawable.ic_m_advance_qr,
            getString(R.string.activation_title_3_value)
        ))
        menuList.add(SettingMenuItem(1903,
            getString(R.string.activation_title_4), R.drawable.ic_m_self_activation,
            getString(R.string.activation_title_4_value)
        ))

        optionAdapter?.addItems(menuList)
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(this)
        binding.recyclerView.adapter = optionAdapter
    }

    private fun observeActivation() {
        viewModel.deviceCheckResult.observe(this) {
            onActivationResult(it)
        }
    }

    /**
     * A null result is ignored and leaves the progress dialog showing. On success, the response's
     * agdeviceCode (a missing one as "") is kept in deviceCode for the login issue screen.
     */
    private fun onActivationResult(it: DeviceCheckRS?) {
        if (it != null) {
            dismissProgressDialog()

            // A failed status still dismisses the dialog but keeps any deviceCode stored by an
            // earlier success.
            if (it.isStatus()) {
                deviceCode = it.agdeviceCode ?: ""
            }
        }
    }

    private fun handleOptionClick(option: SettingMenuItem) {
        // For example, tapping the row with id 1901 opens device activation with id="qr". An id
        // outside 1900 to 1903 does nothing.
        when (option.id) {
            1900 -> {
                val bundle = Bundle().apply {
                    putString("id", "manual")
                }

                val targetIntent = ScreenNavigator.createDeviceActivationIntent(this).apply {
                    putExtras(bundle)
                }
                startActivityOptionally(this, targetIntent)
            }
            1901 -> {
                val bundle = Bundle().apply {
                    putString("id", "qr")
                }

                val targetIntent = ScreenNavigator.createDeviceActivationIntent(this).apply {
                    putExtras(bundle)
                }
                startActivityOptionally(this, targetIntent)
            }
            1902 -> {
                val bundle = Bundle().apply {
                    putString("id", "advanceqr")
                }

                val targetIntent = ScreenNavigator.createDeviceActivationIntent(this).apply {
                    putExtras(bundle)
                }
                startActivityOptionally(this, targetIntent)
            }
            1903 -> {
                // Unlike the other three options, self activation is started with no extras.
                val intent = ScreenNavigator.createSelfActivationIntent(this)
                startActivityOptionally(this, intent)
            }
        }
    }

    private fun requestDeviceCode() {
        // The dialog stays open until onActivationResult receives a non-null result, whether that
        // result succeeded or failed.
        showPendingDialog()
        viewModel.deviceCheck(getAndroidId(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceActivationSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check the device again after returning from the login issue screen
        if (requestCode == 1006) {
            requestDeviceCode()
        }
    }
}
