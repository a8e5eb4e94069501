/*
 * Renders one card per Sbox in a RecyclerView and lets the user set its model type, device PIN,
 * new-or-reload layout, IG IP options and, for the LCD video wall type, a matrix size, cable type
 * and ID ranges. onBindViewHolder copies the Sbox into the holder and dispatches on modelType to
 * one of the applyDataFor... methods. Those methods build a nested adapter over the Sbox's
 * cabinetGroups and toggle which sub-layouts are visible. Edits made through views, watchers and
 * nested-adapter callbacks are written straight into the Sbox objects held in sboxList, and the
 * whole list is then handed to listener.onDataChange. Most holder helpers look up their Sbox by
 * adapterPosition, so they need a bound holder. The lateinit nested adapters must be built by an
 * applyDataFor... call before handleDim or the cable listeners refresh them.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSboxWithModelBinding
import com.samsung.android.mobilelsm.utils.data.model.device.TypeForB
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.init
import com.samsung.android.mobilelsm.utils.ext.isNumber
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.view.customview.ConstrainLayoutCustomView
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lint's notifyDataSetChanged warning is suppressed here because the holder calls it in several
 * places to rebind every card after a change to shared Sbox state.
 */
@SuppressLint("NotifyDataSetChanged")
class SboxModelAdapter(
    private val context: Context,
    var sboxList: List<Sbox>,
    internal var listener: AdapterInterface
) :
    RecyclerView.Adapter<SboxModelAdapter.SboxModelViewHolder>() {
    /**
     * Callbacks to the host screen. onDataChange always receives the full sboxList after an
     * in-place edit, never a copy or a diff. onSelectModelType fires after a model switch has
     * reset the Sbox, and onHideLoading fires after the delayed reload click that follows some
     * model switches.
     */
    interface AdapterInterface {
        fun onDataChange(listSbox: List<Sbox>)
        fun onBtnEditClick(position: Int)
        fun onSetNumberOfCabinetWithoutIp(item: Sbox)
        fun onSelectModelType(sbox: Sbox, mode: Int)
        fun onHideLoading()
        fun onShowLoading()

    }

    /**
     * Thin wrappers so holder code can call gone(view) and visible(view) without the extension
     * receiver syntax.
     */
    private fun gone(view: View) = view.gone()

    private fun visible(view: View) = view.visible()

    companion object {
        // Shown in the starting ID field when an Sbox's startingId is 0, which restoreStandardId
        // treats as unset.
        const val STARTING_ID_DEFAULT = "1"

        private val TAG = SboxModelAdapter::class.simpleName
        // Tag values read by updateDataForGroupCabinet. A forward tag maps group p to index 2p,
        // any other non-empty tag maps it to 2p+1, and an empty tag keeps p.
        const val FORWARD_GROUP = "ForwardGroup"
        const val BACKWARD_GROUP = "BackwardGroup"
    }

    /**
     * Returns the index of the first Sbox whose textGuide is non-empty. first throws
     * NoSuchElementException when no Sbox has guide text, so callers may use this only after
     * confirming that an error exists.
     */
    fun getPositionSboxError() = sboxList.first { it.textGuide.isNotEmpty() }.let { sboxList.indexOf(it) }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SboxModelViewHolder {
        val binding = ItemSboxWithModelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SboxModelViewHolder(binding)
    }

    override fun getItemCount() = sboxList.size

    /**
     * The order matters. initViews rebuilds the popups, the model-specific apply method builds the
     * nested adapter that handleDim will refresh, checkbox state is written with listeners
     * detached, and initListener attaches fresh listeners last.
     */
    override fun onBindViewHolder(holder: SboxModelViewHolder, position: Int) {
        val sbox = sboxList[position]
        holder.itemBinding.device = sbox
        holder.initViews()
        // Codes 2–6 pass the Sbox's existing cabinetGroups as data, so those methods take their
        // restore path instead of generating defaults. Codes 1 and 7 rebuild from the Sbox alone,
        // and any other code leaves the type-specific views as they were.
        when (sbox.modelType) {
            1 -> holder.applyDataForWithoutIP(position)
            2, 3 -> holder.applyDataFor4KOr2K(position, sbox.modelType, sbox.cabinetGroups)
            4, 5 -> holder.applyDataFor8K(position, sbox.modelType, sbox.cabinetGroups)
            6 -> holder.applyDataForAllInOne(position, sbox.modelType, sbox.cabinetGroups)
            7 -> holder.applyDataForLCDVW(position)
        }
        // The recycled holder still carries listeners that captured the previous position and
        // item. Detaching them stops the isChecked writes below from toggling that other Sbox's
        // existSettings and calling onDataChange.
        holder.cbReloadLayout.setOnCheckedChangeListener(null)
        holder.cbNewLayout.setOnCheckedChangeListener(null)
        // Reload and New are kept as opposites: Reload checked means existSettings is true.
        holder.cbReloadLayout.isChecked = sbox.existSettings
        holder.cbNewLayout.isChecked = !sbox.existSettings
        holder.cbIGIP.isChecked = sbox.enableIgIP
        // An empty PIN leaves the field's current text as it is.
        if (sbox.devicePin.isNotEmpty()) holder.edtPin4k.setText(sbox.devicePin)
        if (holder.cbIGIP.isChecked) holder.tvIGResolution.text = sbox.igResolution
        // For saved settings, createCabinetGroup reorders the existing groups instead of
        // regenerating them. handleDim then greys out the group list and turns IG IP off.
        if (sbox.existSettings) {
            holder.createCabinetGroup(sbox)
            holder.handleDim()
        }
        holder.initListener(position)
    }

    /**
     * An inner class, so it reads the adapter's sboxList, context and listener directly. Several
     * lateinit adapters and views are assigned by the apply methods, not in init, so reading one
     * before the matching apply method has run throws UninitializedPropertyAccessException.
     */
    inner class SboxModelViewHolder(val itemBinding: ItemSboxWithModelBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * All six popup fields are reassigned by initViews on every bind.
         */
        lateinit var popupView: View
        lateinit var popupIGOrderView: View
        lateinit var popupIGResolutionView: View
        lateinit var popupWindow: PopupWindow
        lateinit var popupIGOrderWindow: PopupWindow
        lateinit var popupIGResolutionWindow: PopupWindow
        private var ip4kIsShown = false
        private var ip2kIsShown = false
        lateinit var groupCabinetAdapter: GroupCabinetAdapter
        lateinit var groupCabinetFor8kAdapter: GroupCabinetFor8kAdapter
        lateinit var lanCableAdapter: LanCableAdapter
        lateinit var rs232CableAdapter: Rs232CableAdapter
        /**
         * Number of video-wall cells, rows × cols, recomputed by applyDataForLCDVW and
         * checkMatrixSize. It sizes the RJ45 group list and the RS232 auto ID list.
         */
        var matrixSize = 0
        lateinit var layoutRoot: ConstraintLayout
        private lateinit var btnEdit: View
        lateinit var rlSelectModelType: RelativeLayout
        private lateinit var tvModelType: AppCompatTextView
        private lateinit var layoutWithoutIP: View
        private lateinit var layout4K: View
        private lateinit var edtSignagePin: TextInputEditText
        private lateinit var edtPinSignageLayout: TextInputLayout
        private lateinit var tvSignageGuide: TextView
        lateinit var edtPin4k: TextInputEditText
        private lateinit var edtPinLayout4k: TextInputLayout
        private lateinit var rcvGroupCabinet: RecyclerView
        lateinit var cbNewLayout: CheckBox
        lateinit var cbReloadLayout: CheckBox
        lateinit var tvLayout: TextView
        private lateinit var layoutIGIP: RelativeLayout
        lateinit var cbIGIP: CheckBox
        private lateinit var resolutionLayout: RelativeLayout
        private lateinit var tvResolutionIg: TextView
        lateinit var tvIGResolution: AppCompatTextView
        private lateinit var tvGuide4k: TextView
        private lateinit var layoutRcv: View
        private lateinit var layoutLCDVW: View
        private lateinit var rgSelectCable: RadioGroup
        private lateinit var layoutRS232: LinearLayout
        private lateinit var layoutLanRJ45: View
        lateinit var cbAutoSetID: CheckBox
        private lateinit var rvLanRJ45: RecyclerView
        private lateinit var rvRangeId: RecyclerView
        private lateinit var etRows: TextInputEditText
        private lateinit var etCols: TextInputEditText
        private lateinit var etStartingId: EditText
        /**
         * After an RJ45 rebuild this refers to the bound Sbox's own cabinetGroups list, not a
         * separate copy.
         */
        private var listVWDevices: MutableList<CabinetGroup> = mutableListOf()
        /**
         * ID entries for the RS232 range list. Each entry is a single number such as "7", a range
         * such as "3-6", or empty. Rs232CableAdapter is constructed with this same instance, and
         * the code only clears and refills it and never reassigns it.
         */
        private var listIds: MutableList<String> = mutableListOf("1","2","3","4")


        /**
         * Looks up child views once per holder. The LCD video-wall views are found inside
         * layoutLCDVW, which itself sits inside the cabinet IP layout, and etStartingId is found
         * inside the RS232 block.
         */
        init {
            layoutRoot = itemBinding.layoutSbox
            btnEdit = itemBinding.layoutUpper.btnEdit
            rlSelectModelType = itemBinding.layoutUpper.rlSelectModelType
            tvModelType = itemBinding.layoutUpper.tvModelType
            layoutWithoutIP = itemBinding.layoutWithoutIP
            layout4K = itemBinding.layoutCabinetIP4KOr2K
            edtSignagePin = itemBinding.layoutWithoutIP.findViewById(R.id.edtSignagePin)
            edtPinSignageLayout = itemBinding.layoutWithoutIP.findViewById(R.id.edtPinSignageLayout)
            tvSignageGuide = itemBinding.layoutWithoutIP.findViewById(R.id.tvSignageGuide)
            edtPin4k = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.edtPin4k)
            edtPinLayout4k = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.edtPin4kLayout)
            rcvGroupCabinet = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.rcvGroupCabinet)
            cbNewLayout = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.cbNew)
            cbReloadLayout = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.cbReload)
            tvLayout = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.tvLayout)
            layoutIGIP = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.layoutIGIP)
            cbIGIP = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.cbUseIGIP)
            resolutionLayout =
                itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.rlSelectIGResolution)
            tvResolutionIg = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.tvResolutionIg)
            tvIGResolution = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.tvResolution)
            tvGuide4k = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.tvGuide)
            layoutRcv = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.layout_rv)
            layoutLCDVW = itemBinding.layoutCabinetIP4KOr2K.findViewById(R.id.layoutCabinetLCDVW)
            rgSelectCable = layoutLCDVW.findViewById(R.id.rgSelectCable)
            layoutRS232 = layoutLCDVW.findViewById(R.id.layoutRS232)
            layoutLanRJ45 = layoutLCDVW.findViewById(R.id.layoutLanRJ45)
            cbAutoSetID = layoutLCDVW.findViewById(R.id.cbAutoSetID)
            rvLanRJ45 = layoutLCDVW.findViewById(R.id.rvLanRJ45)
            rvRangeId = layoutLCDVW.findViewById(R.id.rvRangeId)
            etRows = layoutLCDVW.findViewById(R.id.etRows)
            etCols = layoutLCDVW.findViewById(R.id.etCols)
            etStartingId = layoutRS232.findViewById(R.id.etStartingId)
        }

        /**
         * Runs on every bind. It inflates the three popup layouts without a parent, which is why
         * InflateParams is suppressed, and wraps each one in a focusable, full-width PopupWindow.
         */
        @SuppressLint("ClickableViewAccessibility", "InflateParams")
        fun initViews() {
            val inflater =
                itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            popupView = inflater.inflate(R.layout.popup_list_model,null)
            popupIGOrderView = inflater.inflate(R.layout.popup_ig_order_view,null)
            popupIGResolutionView = inflater.inflate(R.layout.popup_list_ig_resolution,null)
            popupWindow = PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT,true)
            popupIGOrderWindow = PopupWindow(popupIGOrderView, ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT,true)
            popupIGResolutionWindow = PopupWindow(popupIGResolutionView, ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT,true)


            // Reads cbIGIP's state as left by the previous bind. initListener or handleDim calls
            // this again once onBindViewHolder has loaded the Sbox's IG flag.
            igEnableChecking()

            // Only the release of Enter is consumed: it clears focus and moves it into the group
            // list. Every other key event, including the Enter press itself, returns false so
            // normal text entry keeps working.
            edtPin4k.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    v.clearFocus()
                    // Move focus to the first cabinet group.
                    rcvGroupCabinet.findViewHolderForLayoutPosition(0)?.let {
                        if (it is GroupCabinetAdapter.GroupCabinetViewHolder) {
                            it.requestFocus()
                        } else if (it is GroupCabinetFor8kAdapter.CabinetGroupViewHolder) {
                            it.requestFocus()
                        }
                    }
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
            // Only video-wall Sboxes get their starting ID field filled here.
            if(sboxList[adapterPosition].isLcdVw)  restoreStandardId()
        }

        /**
         * A stored startingId of 17 shows "17", and 0 shows STARTING_ID_DEFAULT. setText also
         * triggers any text watcher attached to the field at that moment.
         */
        private fun restoreStandardId() {
            if (sboxList[adapterPosition].startingId != 0) {
                etStartingId.setText(sboxList[adapterPosition].startingId.toString())
            } else {
                etStartingId.setText(STARTING_ID_DEFAULT)
            }
        }

        /**
         * Re-attaches every listener for the current bind. Listeners here capture both
         * positionSbox and item, the Sbox as it was at bind time, while some helpers they call
         * look the Sbox up again through adapterPosition.
         */
        fun initListener(positionSbox: Int) {
            val item = sboxList[positionSbox]
            // Clears the errors and guide text left over from a previously bound Sbox before this
            // one's state is applied.
            edtPinLayout4k.error = ""
            tvGuide4k.text = ""
            edtPinSignageLayout.error = ""
            tvSignageGuide.text = ""
            // The guide text becomes a field error only when it matches an entry of the
            // error_devicePin array. It is set on both PIN layouts because only one of them is
            // visible for a given model type.
            val txtError = itemView.resources.getStringArray(R.array.error_devicePin)
            if (txtError.contains(item.textGuide)) {
                edtPinLayout4k.error = item.textGuide
                edtPinSignageLayout.error = item.textGuide
            }
            // Each click creates a new main-dispatcher scope to open the model type popup, and
            // that scope is not tied to any lifecycle.
            rlSelectModelType.setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    this@SboxModelViewHolder.showSelectModelTypePopup(positionSbox, item)
                }
            }
            itemBinding.layoutUpper.rlSelectIGOrder.setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    this@SboxModelViewHolder.showSelectIGOrderPopup(item)
                }
            }
            // igOrderType 1 and 2 select the two named order labels, and any other value,
            // including 0, shows the "select" prompt.
            itemBinding.layoutUpper.tvIGOrder.text = when (item.igOrderType) {
                1 -> context.getString(R.string.LFD_SID_PCSW_CBMAR_Z_ORDER)
                2 -> context.getString(R.string.LFD_SID_PCSW_CBMAR_REVERSED_N_ORDER)
                else -> context.getString(R.string.LFD_SID_PCSW_CBMAR_SELECT_IG_ORDE)
            }
            btnEdit.setOnClickListener { listener.onBtnEditClick(positionSbox) }
            // Saved settings dim and lock the group list. Otherwise the list is restored to full
            // opacity with cancelInterceptEvent false, the opposite of what handleDim sets.
            if (item.existSettings) {
                handleDim()
            } else {
                itemBinding.layoutCabinetIP4KOr2K.findViewById<ConstrainLayoutCustomView>(R.id.layout_rv)
                    .apply {
                        alpha = 1f
                        cancelInterceptEvent = false
                    }
                cbIGIP.alpha = 1f
                igEnableChecking()
            }
            // Checking New unchecks Reload, which fires Reload's listener. That listener handles
            // dimming, existSettings and onDataChange, so this listener only mirrors the flag.
            cbNewLayout.setOnCheckedChangeListener { _, isChecked ->
                cbReloadLayout.isChecked = !isChecked
                item.existSettings = !isChecked
            }
            // The two listeners call each other, but the recursion stops because CompoundButton
            // fires its listener only when the checked state actually changes.
            cbReloadLayout.setOnCheckedChangeListener { _, isChecked ->
                cbNewLayout.isChecked = !isChecked
                if (isChecked) {
                    handleDim()
                } else {
                    itemBinding.layoutCabinetIP4KOr2K.findViewById<ConstrainLayoutCustomView>(R.id.layout_rv)
                        .apply {
                            alpha = 1f
                            cancelInterceptEvent = false
                        }
                    cbIGIP.isEnabled = true
                    cbIGIP.alpha = 1f
                }
                // When the Sbox's ipv6 flag is set, any toggle disables Reload afterwards, so the
                // user can flip it only once.
                if (sboxList[positionSbox].ipv6) {
                    cbReloadLayout.isEnabled = false
                }
                sboxList[positionSbox].existSettings = isChecked
                listener.onDataChange(sboxList)
            }
            // A click listener rather than a checked-change listener, so it responds only to user
            // taps. Programmatic isChecked writes in onBindViewHolder and handleDim do not reach
            // igResolutionChecking.
            cbIGIP.setOnClickListener {
                Log.d(
                    TAG,
                    "cbIGIP: isChecked = ${cbIGIP.isChecked}"
                )
                igResolutionChecking(positionSbox)
            }
            // Opens the IG resolution popup in the same per-click scope pattern as the other
            // popups.
            resolutionLayout.setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    this@SboxModelViewHolder.showIgResolutionPopup(item)
                }
            }

            // The selected button is identified by comparing its label with the LAN/RJ45 string
            // resource, and any other label takes the RS232 path. Changes are ignored for Sboxes
            // that are not video walls.
            rgSelectCable.setOnCheckedChangeListener { _, id ->
                if (item.isLcdVw) {
                    val rb = layoutLCDVW.findViewById<RadioButton>(id)
                    if (rb.text == context.resources.getString(R.string.LFD_SID_SSA_CEJAN_LAN_RJ45_CABLE)) {
                        visible(layoutLanRJ45)
                        gone(layoutRS232)
                        // cableType must be written before initIpListByMatrixSize, because that
                        // method branches on it: 1 rebuilds one group per cell, and 0 rebuilds a
                        // single group with an ID list.
                        sboxList[adapterPosition].cableType = 1
                        initIpListByMatrixSize(
                            sboxList[adapterPosition].ip,
                            matrixSize
                        )
                        lanCableAdapter.notifyDataSetChanged()
                        listener.onDataChange(sboxList)
                    } else {
                        gone(layoutLanRJ45)
                        visible(layoutRS232)
                        // Re-applies the Sbox's saved auto ID flag to the checkbox, then dims
                        // either the range list or the starting ID field to match.
                        restoreAutoId()
                        handleDimRs232(cbAutoSetID.isChecked)
                        sboxList[adapterPosition].cableType = 0
                        initIpListByMatrixSize(
                            sboxList[adapterPosition].ip,
                            matrixSize
                        )
                        rs232CableAdapter.notifyDataSetChanged()
                        listener.onDataChange(sboxList)
                    }
                }
            }

            // Checking Auto Set ID only opens a confirmation dialog, and
            // SboxModelViewHolderAutoSetIdListener receives the choice. Unchecking runs at once:
            // it restores the starting ID text, rebuilds the ID list from the first range entry,
            // and re-enables manual ranges.
            cbAutoSetID.setOnClickListener {
                if (item.isLcdVw) {
                    Log.d(
                        TAG,
                        "cbAutoSetID: isChecked = ${cbAutoSetID.isChecked}"
                    )
                    if (cbAutoSetID.isChecked)
                        DialogHandler.showTwoButtonDialog(
                            context,
                            context.resources.getString(R.string.LFD_SID_SSA_CEJAN_IF_YOU_SELECT_AUTO_SET_IDS_ALL_CURRENT_IDS_ON_THE_VIDEO_WALL_WILL_BE_RESET),
                            context.resources.getString(R.string.COM_DID_MAIN_NOTICE_KR_POPUP),
                            context.resources.getString(R.string.LFD_RECOVERY_CANCEL),
                            context.resources.getString(R.string.COM_MIS_BUTTON_CONTINUE_P),
                            SboxModelViewHolderAutoSetIdListener(this@SboxModelViewHolder, this@SboxModelAdapter)


                        )
                    else {
                        restoreStandardId()
                        initIpListByMatrixSize(
                            sboxList[adapterPosition].ip,
                            matrixSize
                        )
                        rs232CableAdapter.notifyDataSetChanged()
                        // handleDimRs232(false) also resets startingId to 0 and isAutoId to false
                        // on the Sbox, so it runs after the rebuild that still read the field.
                        handleDimRs232(false)
                        listener.onDataChange(sboxList)

                    }
                }
            }

        }

        /**
         * Setting isChecked does not trigger the click listener, so restoring the saved flag never
         * opens the reset confirmation dialog.
         */
        private fun restoreAutoId() {
            cbAutoSetID.isChecked = sboxList[adapterPosition].isAutoId
        }


        /**
         * With auto IDs on, the manual range list is dimmed and locked and the starting ID field
         * is editable. Its text is stored when it parses: "12" stores 12, while "abc" keeps the
         * previous value. With auto IDs off, the reverse applies and startingId becomes 0.
         * isAutoId always follows the argument.
         */
        fun handleDimRs232(isChecked: Boolean) {
            if (isChecked) {
                layoutRS232.findViewById<ConstrainLayoutCustomView>(R.id.clLayoutRangeId).apply {
                    alpha = 0.3f
                    isEnabled = false
                    cancelInterceptEvent = true
                }
                etStartingId.isEnabled = true
                etStartingId.alpha = 1f
                if(etStartingId.text.toString().isNotEmpty())
                    sboxList[adapterPosition].startingId = etStartingId.text.toString().toIntOrNull() ?: sboxList[adapterPosition].startingId
            } else {
                layoutRS232.findViewById<ConstrainLayoutCustomView>(R.id.clLayoutRangeId).apply {
                    alpha = 1f
                    isEnabled = true
                    cancelInterceptEvent = false
                }
                etStartingId.isEnabled = false
                etStartingId.alpha = 0.3f
                sboxList[adapterPosition].startingId = 0
            }
            sboxList[adapterPosition].isAutoId = isChecked

        }

        /**
         * Copies the displayed resolution text and the checkbox state into the Sbox, then updates
         * the resolution row and refreshes groupCabinetAdapter. That adapter is built by the 2K/4K
         * and all-in-one paths, the only ones that show the IG IP controls.
         */
        private fun igResolutionChecking(positionSbox: Int) {
            sboxList[positionSbox].igResolution = tvIGResolution.text.toString()
            sboxList[positionSbox].enableIgIp = cbIGIP.isChecked
            igEnableChecking()
            handleIGIPChecking()
        }

        /**
         * The resolution selector is usable, at full opacity, only while IG IP is checked.
         * Otherwise it is disabled at 0.3 alpha.
         */
        private fun igEnableChecking() {
            if (cbIGIP.isChecked) {
                itemBinding.layoutCabinetIP4KOr2K.findViewById<RelativeLayout>(R.id.rlSelectIGResolution)
                    .apply {
                        isEnabled = true
                        alpha = 1f
                    }
            } else {
                itemBinding.layoutCabinetIP4KOr2K.findViewById<RelativeLayout>(R.id.rlSelectIGResolution)
                    .apply {
                    alpha = 0.3f
                    isEnabled = false
                }
            }
        }

        /**
         * Locks the group list for a reloaded layout. It refreshes the nested adapter matching
         * modelType: both cable adapters for 7, the 8K adapter for 4 and 5, none for 1, and
         * groupCabinetAdapter otherwise. It then forces IG IP off. These isChecked writes bypass
         * the click listener, so the Sbox's own IG flag is not changed here.
         */
        fun handleDim() {
            itemBinding.layoutCabinetIP4KOr2K.findViewById<ConstrainLayoutCustomView>(R.id.layout_rv)
                .apply {
                    alpha = 0.3f
                    cancelInterceptEvent = true
                }
            when (sboxList[adapterPosition].modelType) {
                7 -> {
                    lanCableAdapter.notifyDataSetChanged()
                    rs232CableAdapter.notifyDataSetChanged()
                }
                4,5 -> {
                    groupCabinetFor8kAdapter.notifyDataSetChanged()
                }
                1->{}
                else -> groupCabinetAdapter.notifyDataSetChanged()
            }
            cbIGIP.isChecked = false
            igEnableChecking()
            cbIGIP.isEnabled = false
            cbIGIP.alpha = 0.3f
        }

        private fun handleIGIPChecking() {
            groupCabinetAdapter.notifyDataSetChanged()
        }

        /**
         * Stores the chosen order code and rebinds every card, so initListener redraws the order
         * label from the new value.
         */
        fun onSelectIGOrder(igOrderType: Int) {
            sboxList[adapterPosition].igOrderType = igOrderType
            listener.onDataChange(sboxList)
            notifyDataSetChanged()
        }

        /**
         * Resets the Sbox to a fresh state for the new model: no groups, New checked, IG IP off,
         * existSettings false, cableType 0 and the resolution prompt. The apply methods then run
         * with data omitted, which makes them generate default groups through createCabinetGroup.
         */
        fun onSelectModelType(modelType: Int, positionSbox: Int) {
            sboxList[positionSbox].cabinetGroups.clear()
            cbNewLayout.isEnabled = true
            cbReloadLayout.isEnabled = true
            // While the old listeners are still attached, these writes propagate through them into
            // the item captured at bind time.
            cbNewLayout.isChecked = true
            cbReloadLayout.isChecked = false
            cbIGIP.isEnabled = true
            cbIGIP.isChecked = false
            sboxList[positionSbox].existSettings = false
            sboxList[positionSbox].cableType = 0
            sboxList[positionSbox].enableIgIp = cbIGIP.isChecked
            onSelectIGResolution(context.resources.getString(R.string.LFD_SID_PCSW_CCNOV_SELELCT_RESOULTION))
            when (modelType) {
                1 -> {
                    applyDataForWithoutIP(positionSbox)
                }
                2, 3 -> {
                    applyDataFor4KOr2K(positionSbox,modelType)
                }
                4,5 -> {
                    applyDataFor8K(positionSbox,modelType)
                }
                // The video wall starts on the RJ45 path, so cableType is set to 1 before
                // applyDataForLCDVW reads it.
                7 -> {
                    sboxList[positionSbox].cableType = 1
                    applyDataForLCDVW(positionSbox)
                }
                6 -> applyDataForAllInOne(positionSbox,modelType)
            }
            // Rebinds every card before the host is told about the new model type.
            notifyDataSetChanged()
            listener.onSelectModelType(sboxList[positionSbox],modelType)
            // For all-in-one, or an ipv6 Sbox that is not an LCD type, a click on Reload is
            // simulated after 1000 ms. performClick toggles the box and runs whichever listener
            // the rebind attached, which dims the list and sets existSettings. The loading
            // indicator is hidden after that.
            if(ModelType.All_IN_ONE == modelType || (sboxList[positionSbox].ipv6 && !sboxList[positionSbox].isLCDType)) {
                Handler(Looper.getMainLooper()).postDelayed({
                    cbReloadLayout.performClick()
                    listener.onHideLoading()
                }, 1000)
            }
        }



        /**
         * Updates both the label and the Sbox, using adapterPosition, then notifies the host.
         */
        fun onSelectIGResolution(igResolution: String) {
            tvIGResolution.text = igResolution
            sboxList[adapterPosition].igResolution = igResolution
            listener.onDataChange(sboxList)
        }


        /**
         * Model code 1 uses only the signage PIN field. The starting ID watcher is detached so
         * video-wall handling stops, and the PIN watcher is removed before it is added because
         * TextView keeps every added watcher, and adding it twice would run it twice per edit.
         */
        fun applyDataForWithoutIP(
            positionSbox: Int
        ) {
            etStartingId.removeTextChangedListener(startingIdTextWatcher)
            sboxList[positionSbox].modelType = 1
            tvModelType.text = itemView.resources.getString(R.string.withoutIP)
            showWithoutIP()
            edtSignagePin.removeTextChangedListener(devicePinTextWatcher)
            edtSignagePin.addTextChangedListener(devicePinTextWatcher)
            listener.onDataChange(sboxList)
        }

        /**
         * Shared by codes 2 and 3. The IP_2K type hides the IG IP checkbox and the resolution row,
         * and the other type shows them. igOrderType is always reset to 1.
         */
        fun applyDataFor4KOr2K(
            positionSbox: Int,
            modelType: Int,
            data: MutableList<CabinetGroup>? = null
        ) {
            visible(layout4K)
            visible(layoutIGIP)
            visible(tvLayout)
            visible(cbReloadLayout)
            visible(cbNewLayout)
            gone(layoutLCDVW)
            if(modelType==ModelType.IP_2K){
                gone(resolutionLayout)
                gone(tvResolutionIg)
                gone(cbIGIP)
            } else {
                visible(resolutionLayout)
                visible(tvResolutionIg)
                visible(cbIGIP)
            }
            etStartingId.removeTextChangedListener(startingIdTextWatcher)
            val item = sboxList[positionSbox]
            item.igOrderType = 1
            if (data == null) { // data null nghĩa là người dùng thay đổi loại model
                item.modelType = modelType
                createCabinetGroup(item)
            } else {
                // The restore path pads the saved list in place. For example, an IP_4K Sbox with
                // one saved group gets three empty CabinetGroup entries, and an empty IP_2K list
                // gets one. Because data is the Sbox's own cabinetGroups, the padding persists.
                if(data.size<4 && item.modelType==ModelType.IP_4K) repeat(4-data.size) { data.add(CabinetGroup()) }
                if(data.size<1 && item.modelType==ModelType.IP_2K) data.add(CabinetGroup())
                item.cabinetGroups = data
                when (item.modelType) {
                    2 -> tvModelType.text =
                        itemView.resources.getString(R.string.LFD_SID_PCSW_CBMAR_WITH_CABINET_IP_2K)
                    3 -> tvModelType.text =
                        itemView.resources.getString(R.string.LFD_SID_PCSW_CBMAR_WITH_CABINET_IP_4K)
                    else -> tvModelType.text =
                        itemView.resources.getString(R.string.LFD_SID_B2BMO_CBAUG_SELECT_A_MODEL_TYPE)
                }
            }
            Log.d(
                TAG,
                "applyDataFor4KOr2K: >>>>> $modelType"
            )
            // A new nested adapter is built on every call. It receives the bound Sbox, its groups
            // and the IP text shown in the header, and reports edits back through the 4K/2K
            // updater wrapping this holder.
            groupCabinetAdapter = GroupCabinetAdapter(
                sboxList[positionSbox],
                item.cabinetGroups,
                SboxModelViewHolderGroupCabinetUpdater4KOr2K(this),
                positionSbox,
                item.modelType,
                itemBinding.layoutUpper.txtIP.text.toString()
            )
            showGroupCabinet()
            listener.onDataChange(sboxList)
        }

        /**
         * Codes 4 and 5 show the IG order selector and hide the IG IP controls. The restore path
         * pads the group list to at least 8. For example, 5 saved groups get 3 empty ones
         * appended.
         */
        fun applyDataFor8K(
            positionSbox: Int,
            modelType: Int,
            data: MutableList<CabinetGroup>? = null
        ) {
            gone(layoutIGIP)
            gone(layoutLCDVW)
            gone(layoutWithoutIP)
            visible(layout4K)
            visible(itemBinding.layoutUpper.txtIGOrder)
            visible(itemBinding.layoutUpper.rlSelectIGOrder)
            visible(layoutRcv)
            visible(tvLayout)
            visible(cbReloadLayout)
            visible(cbNewLayout)
            etStartingId.removeTextChangedListener(startingIdTextWatcher)
            sboxList[positionSbox].modelType = modelType
            val item = sboxList[positionSbox]
            if (data == null) { // data null nghĩa là người dùng thay đổi loại model
                item.modelType = modelType
                createCabinetGroup(item)
            } else {
                if(data.size<8) repeat(8-data.size) { data.add(CabinetGroup()) }
                item.cabinetGroups = data
                when (item.modelType) {
                    4 -> tvModelType.text =
                        itemView.resources.getString(R.string.withIP8K)
                    5 -> tvModelType.text =
                        itemView.resources.getString(R.string.withIP4KPillar)
                    else -> tvModelType.text =
                        itemView.resources.getString(R.string.LFD_SID_B2BMO_CBAUG_SELECT_A_MODEL_TYPE)
                }
            }
            groupCabinetFor8kAdapter = GroupCabinetFor8kAdapter(
                item,
                item.cabinetGroups,
                SboxModelViewHolderGroupCabinetUpdater8K(this),
                positionSbox
            )
            // This path does not go through showGroupCabinet, so it attaches the 8K adapter and
            // the PIN watcher itself.
            rcvGroupCabinet.init(1, groupCabinetFor8kAdapter)

            edtPin4k.removeTextChangedListener(devicePinTextWatcher)
            edtPin4k.addTextChangedListener(devicePinTextWatcher)
            listener.onDataChange(sboxList)
        }

        /**
         * A zero row or column count writes "2" into the field, and a non-zero count leaves the
         * field's current text. matrixSize then comes from the fields, for example "2" × "3" gives
         * 6, so both fields must hold integers here.
         */
        fun applyDataForLCDVW(positionSbox: Int) {
            val item = sboxList[positionSbox]
            if(item.row ==0) etRows.setText("2")
            if(item.col ==0) etCols.setText("2")
            item.igOrderType = 1
            item.modelType = 7
            tvModelType.text = itemView.resources.getString(R.string.LFD_SID_SSA_CEJAN_LCD_V_M)
            matrixSize =
                (etRows.text.toString().toInt()) * (etCols.text.toString().toInt())
            // The radio buttons are set to match the stored cable type before the adapters and
            // layouts are rebuilt.
            if (item.cableType == CableType.RJ45) {
                rgSelectCable.findViewById<RadioButton>(R.id.rbRJ45).isChecked = true
                rgSelectCable.findViewById<RadioButton>(R.id.rbRS232).isChecked = false

            } else {
                rgSelectCable.findViewById<RadioButton>(R.id.rbRJ45).isChecked = false
                rgSelectCable.findViewById<RadioButton>(R.id.rbRS232).isChecked = true

            }
            // The order matters. initLCDVWAdapter builds the groups and both cable adapters, the
            // auto ID flag and dimming are restored, the matching cable block is shown, and
            // checkMatrixSize clamps the fields and rebuilds with the clamped size.
            initLCDVWAdapter(matrixSize)
            restoreAutoId()
            handleDimRs232(cbAutoSetID.isChecked)
            restoreCableTypeLayout()
            checkMatrixSize()
            gone(layoutIGIP)
            visible(layout4K)
            gone(layoutWithoutIP)
            visible(layoutLCDVW)
            gone(layoutRcv)
            gone(itemBinding.layoutUpper.txtIGOrder)
            gone(itemBinding.layoutUpper.rlSelectIGOrder)
            gone(tvLayout)
            gone(cbReloadLayout)
            gone(cbNewLayout)
            // Each watcher is a single per-holder instance, so removing it before adding it keeps
            // exactly one registration across rebinds.
            etStartingId.removeTextChangedListener(startingIdTextWatcher)
            etStartingId.addTextChangedListener(startingIdTextWatcher)
            etRows.removeTextChangedListener(rowsTextWatcher)
            etRows.addTextChangedListener(rowsTextWatcher)
            etCols.removeTextChangedListener(colsTextWatcher)
            etCols.addTextChangedListener(colsTextWatcher)
            etCols.onFocusChangeListener = colsOnFocusChange
            etRows.onFocusChangeListener = rowsOnFocusChange
            listener.onDataChange(sboxList)
        }

        /**
         * Shows the RJ45 list or the RS232 block according to cableType. The RS232 branch also
         * re-applies auto ID dimming.
         */
        private fun restoreCableTypeLayout() {
            if (sboxList[adapterPosition].cableType == CableType.RJ45) {
                visible(layoutLanRJ45)
                gone(layoutRS232)
            } else {
                gone(layoutLanRJ45)
                visible(layoutRS232)
                handleDimRs232(cbAutoSetID.isChecked)
            }
        }

        /**
         * Type codes from the RS232 range list: 7 removes the entry at position, 6 rebuilds the
         * single group from the current entries, and 8 appends an empty entry. Removing the last
         * entry also clears the first group's expanded IDs, so that branch needs a non-empty
         * cabinetGroups.
         */
        fun updateListIds(type: Int, position: Int) {
            val item = sboxList[adapterPosition]
            when (type) {
                7 -> {
                    listIds.removeAt(position)
                    rs232CableAdapter.notifyDataSetChanged()
                    if (listIds.size == 0) item.cabinetGroups.first().listVWDeviceIds.clear()
                }
                6 -> {
                    updateIdRangeRs232(item.ip)
                }
                8 -> {
                    listIds.add("")
                    // The item is announced at its real index listIds.size - 1.
                    rs232CableAdapter.notifyItemInserted(listIds.size - 1)
                    // idRange counts entries, not expanded IDs.
                    item.idRange = listIds.size
                }
            }
            listener.onDataChange(sboxList)

        }

        /**
         * Type 1 sets the group's IP and type 5 sets its numeric ID. value.toInt throws
         * NumberFormatException on non-digits. Afterwards startingId always follows the first
         * group's id, so editing group 0's id to 9 makes startingId 9.
         */
        fun updateVWDevices(index: Int, type: Int, value: String) {
            val item = sboxList[adapterPosition]
            when (type) {
                1 -> {
                    item.cabinetGroups[index].ip = value
                }
                5 -> {
                    sboxList[adapterPosition].cabinetGroups[index].id = value.toInt()
                }
            }
            sboxList[adapterPosition].startingId =
                sboxList[adapterPosition].cabinetGroups.first().id
            listener.onDataChange(sboxList)
        }


        /**
         * Expands range entries into single IDs. For example ["1-3", "7", ""] gives [1, 2, 3, 7].
         * A half-empty range such as "5-" is skipped, a reversed range such as "6-3" adds nothing
         * because 6..3 is empty, and only the first two parts of a split are read.
         */
        private fun createVWVWDeviceIds(listData: MutableList<String>): MutableList<Int> {
            val listIds = mutableListOf<Int>()
            for (i in listData.indices) {
                if (listData[i].contains("-")) {
                    val idRangeInfo = listData[i].split("-")
                    if (idRangeInfo[0].isNotEmpty() && idRangeInfo[1].isNotEmpty()) {
                        val startId = idRangeInfo[0].toInt()
                        val endId = idRangeInfo[1].toInt()
                        for (j in startId..endId) {
                            listIds.add(j)
                        }
                    }
                } else {
                    if (listData[i].isNotEmpty()) listIds.add(listData[i].toInt())
                }
            }
            return listIds
        }

        /**
         * Pushes the current matrixSize into the RS232 adapter and refreshes both cable lists.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun updateVWView() {
            tvModelType.text = itemView.resources.getString(R.string.LFD_SID_SSA_CEJAN_LCD_V_M)
            rs232CableAdapter.setMatrix(matrixSize)
            lanCableAdapter.notifyDataSetChanged()
            rs232CableAdapter.notifyDataSetChanged()
        }

        /**
         * Code 6 follows the 2K/4K flow without the IG IP controls. The restore path pads the
         * all-in-one list to at least 4 groups, and edits come back through the all-in-one
         * updater.
         */
        fun applyDataForAllInOne(positionSbox: Int, modelType: Int,data: MutableList<CabinetGroup>? = null) {
            visible(tvLayout)
            visible(cbReloadLayout)
            visible(cbNewLayout)
            gone(layoutIGIP)
            gone(layoutLCDVW)
            etStartingId.removeTextChangedListener(startingIdTextWatcher)
            val item = sboxList[positionSbox]
            item.igOrderType = 1
            if (data == null) { // data null nghĩa là người dùng thay đổi loại model
                item.modelType = modelType
                createCabinetGroup(item)
            } else {
                if(data.size<4 && item.modelType==ModelType.All_IN_ONE) repeat(4-data.size) { data.add(CabinetGroup()) }
                item.cabinetGroups = data
                if(item.modelType ==ModelType.All_IN_ONE ) tvModelType.text =
                    itemView.resources.getString(R.string.LFD_SID_PCSW_CCAPR_ALL_IN_ONE) else
                    tvModelType.text =
                        itemView.resources.getString(R.string.LFD_SID_B2BMO_CBAUG_SELECT_A_MODEL_TYPE)
            }
            Log.d(
                TAG,
                "applyDataFor4KOr2K: >>>>> $modelType"
            )
            groupCabinetAdapter = GroupCabinetAdapter(
                sboxList[positionSbox],
                item.cabinetGroups,
                SboxModelViewHolderGroupCabinetUpdaterAllInOne(this),
                positionSbox,item.modelType,
                itemBinding.layoutUpper.txtIP.text.toString()
            )
            showGroupCabinet()
            listener.onDataChange(sboxList)
        }


        /**
         * Saved settings with at least one valid-IP group keep their groups and only reorder them,
         * without touching the model label. In every other case the list is cleared and
         * regenerated for modelType.
         */
        fun createCabinetGroup(sboxItem: Sbox) {
            if(sboxItem.existSettings && sboxItem.cabinetGroups.isNotEmpty()) {
                if (sboxItem.cabinetGroups.any { it.isValidIPAddress() }) {
                    // Maps each valid IP to its current position, for groups whose stored index
                    // differs from that position. Two groups with the same IP keep only the later
                    // position.
                    val map = HashMap<String, Int>()
                    sboxItem.cabinetGroups.forEachIndexed { idx, item ->
                        if (item.ip.isNotEmpty() && item.isValidIPAddress()) {
                            if (idx != item.index)
                                map[item.ip] = idx
                        }
                        Log.e(
                            TAG,
                            "BEFORE cabinet group: ${item.ip} - index: $idx - cabinet group index: ${item.index}"
                        )
                    }
                    // swap
                    if (map.isNotEmpty()) {
                        try {
                            // Swaps each listed group with the slot named by its index. Example:
                            // [A(index 1), B(index 0)] becomes [B, A], and the second swap then
                            // finds its group already in place, whichever order the HashMap
                            // yields. A failure such as an index out of range is logged and stops
                            // the remaining swaps.
                            map.forEach {
                                val idxChange = it.value
                                val item = sboxItem.cabinetGroups[idxChange]
                                val idxTo = item.index
                                sboxItem.cabinetGroups[idxChange] =
                                    sboxItem.cabinetGroups[idxTo]
                                sboxItem.cabinetGroups[idxTo] = item
                            }
                        } catch (ex: Exception) {
                            Log.e(TAG, "createCabinetGroup: error swap: ${ex.message}")
                        }
                        sboxItem.cabinetGroups.forEachIndexed { index, i ->
                            Log.e(
                                TAG,
                                "AFTER cabinet group: ${i.ip} - index: $index - cabinet group index: ${i.index}"
                            )
                        }
                    }
                    return
                }
            }
            // Code 1 and unknown codes return with an empty group list. The other codes set the
            // label and then fill the list with the default groups for that type, built from the
            // Sbox IP and the format string.
            sboxItem.cabinetGroups.clear()
            when (sboxItem.modelType) {
                1 -> {
                    tvModelType.text = itemView.resources.getString(R.string.withoutIP)
                    return
                }
                2 -> tvModelType.text =
                    itemView.resources.getString(R.string.LFD_SID_PCSW_CBMAR_WITH_CABINET_IP_2K)
                3 -> tvModelType.text =
                    itemView.resources.getString(R.string.LFD_SID_PCSW_CBMAR_WITH_CABINET_IP_4K)
                4 -> tvModelType.text =
                    itemView.resources.getString(R.string.withIP8K)
                5 -> tvModelType.text =
                    itemView.resources.getString(R.string.withIP4KPillar)
                7 -> tvModelType.text =
                    itemView.resources.getString(R.string.LFD_SID_SSA_CEJAN_LCD_V_M)
                6 -> tvModelType.text =
                    itemView.resources.getString(R.string.LFD_SID_PCSW_CCAPR_ALL_IN_ONE)
                else -> return

            }
            sboxItem.cabinetGroups.addAll(
                CabinetGroup().createDefaultListCabinetGroup(
                    sboxItem.modelType,
                    sboxItem.ip,
                    context.getString(R.string.cabinet_group_format),
                    )
            )
        }

        /**
         * Copies name, the "f" or "b" marker, the mapped index and the 8K id into the TypeForB
         * entry. Type 1 also sets its IP, type 3 casts value to Boolean and throws
         * ClassCastException otherwise, and any other type updates only the common fields.
         */
        private fun updateCabinetGroupType(
            typeForB: TypeForB,
            idOf8kModel: Int,
            name: String,
            index: Int,
            ip: String,
            value: Any,
            type: Int
        ) {
            typeForB.name = name
            typeForB.typeIP = ip
            typeForB.index = index
            typeForB.id = idOf8kModel
            when (type) {
                1 -> {
                    typeForB.ip = value.toString()
                }
                3 -> {
                    typeForB.autoIdAndPosition = value as Boolean
                }
            }
        }

        /**
         * Example: positionGroup 3 with a backward tag gives index 7, and with the forward tag
         * gives 6. An out-of-range Sbox or group position is skipped by getOrNull, but the host is
         * still notified.
         */
        fun updateDataForGroupCabinet(
            positionGroup: Int,
            positionSbox: Int,
            value: Any,
            type: Int,
            tag: String
        ) {
            val index = when {
                tag.isEmpty() -> {
                    positionGroup
                }
                tag == FORWARD_GROUP -> {
                    positionGroup * 2
                }
                else -> {
                    positionGroup * 2 + 1
                }
            }
            sboxList.getOrNull(positionSbox)?.let {
                it.cabinetGroups?.let { cabinetGroups ->
                    cabinetGroups.getOrNull(positionGroup)?.let { item ->
                        if (sboxList[positionSbox].modelType == ModelType.IP_8K || sboxList[positionSbox].modelType == ModelType.IP_4K_PILLAR) {
                            // For the 8K and 4K pillar types, each group keeps forward and
                            // backward TypeForB entries. Defaults are added on first use, the
                            // forward tag updates the first entry, and any other tag updates the
                            // last.
                            if (item.cabinetGroupForB.isEmpty()) item.cabinetGroupForB.addAll(item.getTypeListDefaults())
                            if (tag == FORWARD_GROUP) {
                                updateCabinetGroupType(
                                    item.cabinetGroupForB.first(),
                                    item.idOf8kModel,
                                    item.name,
                                    index,
                                    "f",
                                    value,
                                    type
                                )
                            } else {
                                updateCabinetGroupType(
                                    item.cabinetGroupForB.last(),
                                    item.idOf8kModel,
                                    item.name,
                                    index,
                                    "b",
                                    value,
                                    type
                                )
                            }
                        }

                        // The group itself is updated as well. Types 1–4 set ip, cabinet count,
                        // auto-ID flag and IG IP. Other codes change nothing.
                        when (type) {
                            1 -> {
                                item.ip = value.toString()
                            }
                            2 -> {
                                // An empty string counts as 0 and "12" becomes 12. Any other
                                // non-numeric text throws NumberFormatException.
                                item.inputNumOfCabinets = if (value == "") 0 else value.toString().toInt()
                            }
                            3 -> {
                                item.autoIdAndPosition = value as Boolean
                            }
                            4 -> {
                                item.igIp = value.toString()
                            }
                        }
                    }
                }
            }
            listener.onDataChange(sboxList)
        }

        /**
         * Needs groupCabinetAdapter already assigned. It attaches the adapter, hides the IG order
         * selector and registers the PIN watcher on the cabinet PIN field exactly once.
         */
        private fun showGroupCabinet() {
            gone(layoutWithoutIP)
            visible(layout4K)
            visible(layoutRcv)
            gone(itemBinding.layoutUpper.txtIGOrder)
            gone(itemBinding.layoutUpper.rlSelectIGOrder)
            rcvGroupCabinet.init(1, groupCabinetAdapter)
            edtPin4k.removeTextChangedListener(devicePinTextWatcher)
            edtPin4k.addTextChangedListener(devicePinTextWatcher)
        }

        /**
         * Shows the signage-only block, hides the cabinet layout and IG order selector, and
         * notifies the host.
         */
        private fun showWithoutIP() {
            ip2kIsShown = false
            gone(layout4K)
            visible(layoutWithoutIP)
            ip4kIsShown = false
            gone(itemBinding.layoutUpper.txtIGOrder)
            gone(itemBinding.layoutUpper.rlSelectIGOrder)
            listener.onDataChange(sboxList)
        }


        /**
         * Property initializers run once per holder at construction, so each watcher instance is
         * reused on every rebind. That reuse is what lets the remove-then-add pairs avoid
         * duplicate registrations.
         */
        private val devicePinTextWatcher = SboxModelViewHolderDevicePinTextWatcher(
            this@SboxModelAdapter,
            this@SboxModelViewHolder
        )
        private val startingIdTextWatcher = StartingIdTextWatcher(
            this@SboxModelAdapter,
            this@SboxModelViewHolder
        )

        private val rowsTextWatcher = RowsTextWatcher(
            this@SboxModelViewHolder,
            this@SboxModelAdapter
        )

        private val colsTextWatcher = SboxModelViewHolderColsTextWatcher(
            this@SboxModelViewHolder,
            this@SboxModelAdapter
        )

        /**
         * A 1×1 matrix returns early, leaving the Sbox's row and column values and matrixSize as
         * they were. Otherwise each side is clamped to 1..15 and stored, then the lists are
         * rebuilt. For example, 20 × 3 becomes 15 × 3 with matrixSize 45. The fields must hold
         * integers when this runs.
         */
        fun checkMatrixSize() {
            if (etCols.text.toString().toInt() == 1 && etRows.text.toString().toInt() == 1) return
            if (etCols.text.toString().toInt() > 15) etCols.setText(String.format("%d", 15))
            if (etRows.text.toString().toInt() > 15) etRows.setText(String.format("%d", 15))
            if (etCols.text.toString().toInt() == 0 || etCols.text.toString().isEmpty() ) etCols.setText(String.format("%d", 1))
            if (etRows.text.toString().toInt() == 0 || etRows.text.toString().isEmpty() ) etRows.setText(String.format("%d", 1))
            sboxList[adapterPosition].matrixRows = etRows.text.toString().toInt()
            sboxList[adapterPosition].matrixCols = etCols.text.toString().toInt()
            sboxList[adapterPosition].row = etRows.text.toString().toInt()
            sboxList[adapterPosition].col = etCols.text.toString().toInt()
            matrixSize = etRows.text.toString().toInt() * etCols.text.toString().toInt()
            initIpListByMatrixSize(sboxList[adapterPosition].ip, matrixSize)

        }


        /**
         * When rows loses focus, the matrix is kept at two or more cells: an empty rows field
         * becomes "2" if cols is 1 and "1" otherwise, 1×1 becomes 2×1, and anything above 15
         * becomes 15. cols must already parse as an integer.
         */
        private val rowsOnFocusChange = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (etRows.text.toString().isEmpty()){
                    if (etCols.text.toString().toInt() == 1) etRows.setText("2")
                    else  etRows.setText("1")
                }

                if (etRows.text.toString().toInt() == 1 && etCols.text.toString().toInt() == 1) etRows.setText(
                    "2"
                )
                if (etRows.text.toString().toInt() > 15)
                    etRows.setText("15")
            }
        }

        /**
         * Mirrors the rows rule for columns. The extra hasFocus checks skip the corrections while
         * the field still holds focus.
         */
        private val colsOnFocusChange = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!etCols.hasFocus() && etCols.text.toString().isEmpty()) {
                    if (etRows.text.toString().toInt() == 1) etCols.setText("2")
                    else  etCols.setText("1")
                }

                if (!etCols.hasFocus()) {
                    if (etRows.text.toString().toInt() == 1 && etCols.text.toString().toInt() == 1) etCols.setText(
                        "2"
                    )
                    if (etCols.text.toString().toInt() > 15)
                        etCols.setText("15")
                }

            }
        }


        /**
         * RJ45: a non-zero matrixSize replaces the groups with one group per cell, each given the
         * master IP and its 0-based counter as the first constructor argument, and matrixSize 0
         * leaves the groups untouched. RS232: the groups become a single group plus an expanded ID
         * list.
         */
        fun initIpListByMatrixSize(masterIp: String, matrixSize: Int) {
            Log.d(
                TAG,
                "initIpListByMatrixSize: >>>>> $masterIp"
            )
            if (sboxList[adapterPosition].cableType == CableType.RJ45) {
                if (matrixSize != 0) {
                    listVWDevices = sboxList[adapterPosition].cabinetGroups
                    listVWDevices.clear()
                    repeat(matrixSize) {
                        listVWDevices.add(
                            CabinetGroup(
                                it,
                                ip = masterIp
                            )
                        )
                    }
                    // listVWDevices is the bound sbox's own group list, so clear() calls on it
                    // only empty that sbox's groups.
                    sboxList[adapterPosition].cabinetGroups = listVWDevices
                }
            } else {

                // The start ID is read before listIds is cleared below. With auto IDs it comes
                // from the field, where non-numeric text gives 1. Otherwise it comes from the
                // first range entry, where "5-8" gives 5, falling back to 1.
                val startId: Int =
                    if (cbAutoSetID.isChecked) {
                        etStartingId.text.toString().toIntOrNull() ?: 1
                    } else {
                        if (listIds.size > 0 && listIds[0].isNotEmpty()) getStartId(listIds[0]) else 1
                    }
                var idStart = startId
                val firstItem = CabinetGroup(
                    idStart,
                    ip = masterIp
                )
                sboxList[adapterPosition].cabinetGroups.clear()
                sboxList[adapterPosition].cabinetGroups.add(firstItem)
                listIds.clear()
                createAutoIdList(idStart, matrixSize)
                // createAutoIdList has just refilled listIds, and its expansion becomes the first
                // group's device IDs.
                sboxList[adapterPosition].cabinetGroups.first().listVWDeviceIds =
                    createVWVWDeviceIds(listIds)
            }
        }

        /**
         * Rebuilds the single RS232 group from the entries as edited. For example ["1-4", "9"]
         * gives IDs [1, 2, 3, 4, 9] and idRange 2.
         */
        private fun updateIdRangeRs232(masterIp: String) {
            val startId: Int = if(listIds.size > 0 && listIds[0].isNotEmpty()) getStartId(listIds[0]) else 1
            val firstItem = CabinetGroup(
                startId,
                ip = masterIp
            )
            sboxList[adapterPosition].cabinetGroups.clear()
            sboxList[adapterPosition].cabinetGroups.add(firstItem)
            sboxList[adapterPosition].cabinetGroups.first().listVWDeviceIds.clear()
            sboxList[adapterPosition].cabinetGroups.first().listVWDeviceIds =
                createVWVWDeviceIds(listIds)
            sboxList[adapterPosition].idRange = listIds.size
        }


        /**
         * With matrixSize 0, nothing changes. Otherwise it creates consecutive IDs from startId
         * and then keeps, position by position, any IDs the first group already had, up to
         * matrixSize. Example: start 5, size 4 and existing [9, 10] give [9, 10, 7, 8], and
         * existing [1..6] with size 4 give [1, 2, 3, 4]. Callers rely on its writes to listIds and
         * the first group, not on the return value.
         */
        private fun createAutoIdList(startId: Int, matrixSize: Int): MutableList<String> {
            return if (matrixSize != 0) {
                val listTmp = arrayListOf<Int>()
                listTmp.addAll(sboxList[adapterPosition].cabinetGroups.first().listVWDeviceIds)
                listIds.clear()
                repeat(matrixSize) {
                    listIds.add((startId + it).toString())
                }
                val finalList = arrayListOf<Int>()
                finalList.addAll(createVWVWDeviceIds(listIds))
                if(listTmp.size == 0) listTmp.addAll(finalList)
                if (listTmp.size == matrixSize) {
                    for (i in listTmp.indices) {
                        for (j in 0 until matrixSize) {
                            if (i == j) {
                                finalList[i] = listTmp[i]
                            }
                        }

                    }
                }

                if (listTmp.size < matrixSize) {
                    for (i in listTmp.indices) {
                        for (j in 0 until matrixSize) {
                            if (i == j) {
                                finalList[i] = listTmp[i]
                            }
                        }
                    }
                }

                if (listTmp.size > matrixSize) {
                    repeat(matrixSize) {
                        for (j in listTmp.indices) {
                            if (j == it) {
                                finalList[j] = listTmp[j]
                            }
                        }
                    }
                }
                listIds.clear()
                listIds.addAll(createVWDeviceStringIds(finalList))
                sboxList[adapterPosition].cabinetGroups.first().listVWDeviceIds = finalList
                listIds
            } else listIds
        }

        /**
         * Converts [3, 4] to ["3", "4"] in a new list.
         */
        private fun createVWDeviceStringIds(listInt: ArrayList<Int>): ArrayList<String> {
            val listInteger = arrayListOf<Int>()
            listInteger.addAll(listInt)
            val listStr = arrayListOf<String>()
            for (item in listInteger)
                listStr.add(item.toString())
            return listStr
        }

        /**
         * "5-8" gives 5 and "7" gives 7. Any text that does not parse throws
         * NumberFormatException.
         */
        private fun getStartId(idRange: String): Int {
            return if (idRange.contains("-")) {
                 idRange.split("-")[0].toInt()
            } else
                idRange.toInt()
        }


        /**
         * Builds the groups first so LanCableAdapter receives the rebuilt list. Rs232CableAdapter
         * shares listIds and is given the cell count.
         */
        private fun initLCDVWAdapter(it: Int) {
            Log.d(TAG, "adapterPosition: $adapterPosition")
            initIpListByMatrixSize(sboxList[adapterPosition].ip, it)
            tvModelType.text = itemView.resources.getString(R.string.LFD_SID_SSA_CEJAN_LCD_V_M)
            lanCableAdapter =
                LanCableAdapter(
                    sboxList[adapterPosition].cabinetGroups,
                    context,
                    SboxModelViewHolderVWDevicesCallback(this)
                )
            rvLanRJ45.init(1, lanCableAdapter)

            rs232CableAdapter = Rs232CableAdapter(
                listIds,
                it,
                SboxModelViewHolderListIdsCallback(this)
            )
            rvRangeId.init(1, rs232CableAdapter)

            // startingId is derived per cable type. RJ45 uses the first group's id, which needs a
            // non-empty group list. RS232 with auto IDs uses the field, after restoring its
            // default text when isNumber rejects it. RS232 without auto IDs uses the first
            // expanded ID, or 1 if there is none.
            if (sboxList[adapterPosition].cableType == CableType.RJ45) {
                sboxList[adapterPosition].startingId =
                    sboxList[adapterPosition].cabinetGroups.first().id
            } else {
                if(sboxList[adapterPosition].isAutoId) {
                    if (!etStartingId.text.toString().isNumber()) restoreStandardId()
                    sboxList[adapterPosition].startingId = etStartingId.text.toString().toInt()
                } else sboxList[adapterPosition].startingId =
                    if (sboxList[adapterPosition].cabinetGroups.first().listVWDeviceIds.size > 0) sboxList[adapterPosition].cabinetGroups.first().listVWDeviceIds[0] else 1
            }
        }
    }
}
