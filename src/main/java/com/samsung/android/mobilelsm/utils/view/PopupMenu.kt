/*
 * Builds and shows the app's dialogs and popup menus through static helpers, each turning a user's
 * pick into a callback call. Most methods inflate a layout and wrap it in a focusable PopupWindow,
 * or a Dialog, sized to wrap content. They show it at once and then attach click listeners that
 * call the given callback before dismissing. Some read MdcDataStore when the popup opens to decide
 * which items are hidden or disabled, so later store changes do not update an open popup. The
 * three picker methods at the end instead receive a PopupWindow and its content view from the
 * caller, show them, then refresh the highlight and listeners on each call.
 */
package com.samsung.android.mobilelsm.utils.view

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.data.model.editlayout.AlignItem
import com.samsung.android.mobilelsm.data.model.editlayout.AutoAlignItem
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.ui.common.adapter.device.GroupCabinetTargetAdapter
import com.samsung.android.mobilelsm.ui.common.adapter.device.GroupSboxTargetAdapter
import com.samsung.android.mobilelsm.ui.common.adapter.device.SboxTargetAdapter
import com.samsung.android.mobilelsm.ui.common.adapter.editlayout.AlignAdapter
import com.samsung.android.mobilelsm.ui.common.adapter.editlayout.AutoAlignAdapter
import com.samsung.android.mobilelsm.ui.dashboard.listener.MenuCallback
import com.samsung.android.mobilelsm.utils.binding.ViewBinding
import com.samsung.android.mobilelsm.utils.ext.active
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.inactive
import com.samsung.android.mobilelsm.utils.ext.invisible
import com.samsung.android.mobilelsm.utils.ext.setTextColor
import com.samsung.android.mobilelsm.utils.ext.toPx
import com.samsung.android.mobilelsm.utils.ext.visible
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2

class PopupMenu {
    companion object {
        /**
         * Returns a loading Dialog without showing it, so the caller must call show() and later
         * dismiss() it. isCancelable only controls whether the cancel button appears; the dialog
         * itself is always non-cancelable. Pressing the cancel button runs onCancel only and does
         * not dismiss the dialog, so closing it is left to the callback or to the caller.
         */
        fun createLoadingDialog(
            context: Context,
            content: String = context.getString(R.string.LFD_SID_B2BMO_CBAUG_UPDATING_THE_DATA_PLEASE_WAIT),
            isCancelable: Boolean = false,
            onCancel: (() -> Unit)? = null,
        ): Dialog {
            val dialog = Dialog(context).apply {
                // Fixed to false whatever isCancelable is, so the back key and outside touches
                // never close the dialog; the only way out is the optional cancel button plus the
                // caller.
                setCancelable(false)
                setContentView(R.layout.cancelable_loading_view)
            }

            // Set the popup content text
            dialog.findViewById<TextView>(R.id.tv_content).text = content
            val btnCancel = dialog.findViewById<AppCompatButton>(R.id.btnCancel)
            // When isCancelable is false, the button is hidden and no listener is attached, so
            // onCancel is ignored even if it is passed.
            if (isCancelable) {
                btnCancel.visible()
                btnCancel.setOnClickListener {
                    onCancel?.invoke()
                }
            } else {
                btnCancel.gone()
            }

            // A transparent window background lets the rounded or styled background of the
            // inflated layout show instead of the default dialog frame; the safe call skips this
            // if the dialog has no window.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        }

        /**
         * Builds the same kind of non-cancelable, unshown dialog from a different layout, with no
         * button, and fills its text from the powerOff string; the caller shows and dismisses it.
         */
        fun createPowerDialog(context: Context): Dialog {
            val dialog = Dialog(context).apply {
                setCancelable(false)
                setContentView(R.layout.loading_view)
            }

            // Set the popup content text
            dialog.findViewById<TextView>(R.id.tv_content).text = context.getString(R.string.powerOff)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        }

        /**
         * Shows a two-item menu in the top-end corner of the window that holds view. The
         * auto-layout item exists only while isEditing is true. Either item calls its MenuCallback
         * method first and then dismisses the popup.
         */
        fun showManualSetLayoutPopupMenu(view: View, isEditing:Boolean, menuCallback: MenuCallback) {
            val inflater =
                view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView =
                inflater.inflate(R.layout.popup_manual_set_layout_menu, null)

            // Initialize a new instance of popup window
            val popupWindow = PopupWindow(
                popupView, // Custom view to show in popup window
                LinearLayout.LayoutParams.WRAP_CONTENT, // Width of popup window
                LinearLayout.LayoutParams.WRAP_CONTENT, // Window height
                true
            )
            popupWindow.animationStyle = R.style.AnimationStartPopup
            // With showAtLocation the anchor view only supplies the window token; the popup is
            // pinned to the window's top-end corner with zero offset, not placed next to the
            // anchor.
            popupWindow.showAtLocation(view, Gravity.TOP or Gravity.END, 0, 0)

            val tvEditConnect = popupView.findViewById<TextView>(R.id.btnEditConnect)
            val tvAutoLayoutSettings = popupView.findViewById<TextView>(R.id.btnAutoLayoutSettings)
            // GONE rather than INVISIBLE, so the remaining item does not leave an empty row when
            // not editing.
            if (isEditing) {
                tvAutoLayoutSettings.visibility = View.VISIBLE
            } else {
                tvAutoLayoutSettings.visibility = View.GONE
            }
            tvEditConnect.setOnClickListener {
                menuCallback.onEditConnection()
                popupWindow.dismiss()
            }
            tvAutoLayoutSettings.setOnClickListener {
                menuCallback.onAutoLayoutSetting()
                popupWindow.dismiss()
            }
        }

        /**
         * Shows the home overflow menu at the window's top-end corner. It decides which items are
         * visible or enabled from its flags and from MdcDataStore, read once at open time. When
         * isEnableDehumidify is false, the block at the end hides four items no matter what the
         * earlier checks set. Most items call MenuCallback and dismiss the popup.
         */
        fun showHomeContentPopupMenu(view: View, menuCallback: MenuCallback, currentState: Int, isEnableEditLayout: Boolean, isEnableDehumidify: Boolean) {
            val inflater =
                view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView =
                inflater.inflate(R.layout.popup_home_content_menu, null)

            // Initialize a new instance of popup window
            val popupWindow = PopupWindow(
                popupView, // Custom view to show in popup window
                LinearLayout.LayoutParams.WRAP_CONTENT, // Width of popup window
                LinearLayout.LayoutParams.WRAP_CONTENT, // Window height
                true
            )
            popupWindow.animationStyle = R.style.AnimationStartPopup
            popupWindow.showAtLocation(view, Gravity.TOP or Gravity.END, 0, 0)

            // tvShowCabinetId is looked up but never read again; the ID toggle is driven by tvOn
            // and tvOff below.
            val tvShowCabinetId = popupView.findViewById<TextView>(R.id.tvShowCabinetId)
            val tvTestPattern = popupView.findViewById<TextView>(R.id.tvTestPattern)
            tvTestPattern.setOnClickListener{
                menuCallback.onTestPattern()
                popupWindow.dismiss()
            }

            val tvEditLayout = popupView.findViewById<TextView>(R.id.tvEditLayout)
            // A disabled edit-layout item gets no listener and is passed to
            // ViewBinding.bindGone(true) instead.
            if (isEnableEditLayout) {
                tvEditLayout.setOnClickListener {
                    menuCallback.onEditLayout()
                    popupWindow.dismiss()
                }
            } else {
                ViewBinding.run { tvEditLayout.bindGone(true) }
            }
            val tvOn = popupView.findViewById<TextView>(R.id.tvOn)
            val tvOff = popupView.findViewById<TextView>(R.id.tvOff)
            // Unlike the other items, the on and off choices only report true or false to
            // onShowCabinetID and leave the popup open.
            tvOn.setOnClickListener {
                menuCallback.onShowCabinetID(true)
            }
            tvOff.setOnClickListener {
                menuCallback.onShowCabinetID(false)
            }

            val tvEditConnection = popupView.findViewById<TextView>(R.id.tvEditConnection)
            tvEditConnection.setOnClickListener{
                menuCallback.onEditConnection()
                popupWindow.dismiss()
            }

            val tvPivot = popupView.findViewById<TextView>(R.id.tvPivot)
            // Pivot is hidden when any S-Box in the selected group is an all-in-one model,
            // according to isSelectedIAB; an empty selection leaves it visible.
            if (isSelectedIAB(MdcDataStore.getGroupSboxSelected())) {
                tvPivot.visibility = View.GONE
            }else {
                tvPivot.visibility = View.VISIBLE
            }

            tvPivot.setOnClickListener{
                menuCallback.onPivot()
                popupWindow.dismiss()
            }

            val tvDehumidify = popupView.findViewById<TextView>(R.id.tvDehumidify)
            // When dehumidify is disabled no listener is attached here; the item is then hidden by
            // the final block of this method.
            if (isEnableDehumidify) {
                tvDehumidify.setOnClickListener{
                    menuCallback.onDehumidifying()
                    popupWindow.dismiss()
                }
            }

            val tvApplyToAll = popupView.findViewById<TextView>(R.id.tvApplyToAll)


            tvApplyToAll.setOnClickListener{
                menuCallback.onApplyToAll()
                popupWindow.dismiss()
            }

            // Apply-to-all is dimmed to half alpha and disabled when currentState is 0, or when
            // the selected S-Box's model name equals "QM50C". For example, currentState 2 with any
            // other model name leaves it at full alpha and enabled. The listener set just above
            // stays attached, and isEnabled = false is what keeps it from firing.
            if (currentState == 0 || MdcDataStore.getSelectedSbox().info.modelName == "QM50C") {
                tvApplyToAll.alpha = 0.5f
                tvApplyToAll.isEnabled = false
            } else {
                tvApplyToAll.alpha = 1f
                tvApplyToAll.isEnabled = true
            }

            val tvImport = popupView.findViewById<TextView>(R.id.tvImport)
            tvImport.setOnClickListener{
                menuCallback.onImport()
                popupWindow.dismiss()
            }
            val tvExport = popupView.findViewById<TextView>(R.id.tvExport)
            tvExport.setOnClickListener{
                menuCallback.onExport()
                popupWindow.dismiss()
            }
            val tvCreateReport = popupView.findViewById<TextView>(R.id.tvCreateReport)
            tvCreateReport.setOnClickListener{
                menuCallback.onCreateReport()
                popupWindow.dismiss()
            }
            // Runs last, so it overrides the earlier choices for these four items. With
            // isEnableDehumidify false, edit layout, pivot, dehumidify and apply-to-all all go
            // through bindGone(true), even if isEnableEditLayout was true.
            if (!isEnableDehumidify) {
                ViewBinding.run { tvEditLayout.bindGone(true) }
                ViewBinding.run { tvPivot.bindGone(true) }
                ViewBinding.run { tvDehumidify.bindGone(true) }
                ViewBinding.run { tvApplyToAll.bindGone(true) }
            }
        }

        /**
         * Scans in list order and returns true at the first S-Box whose modelType equals
         * ModelType.All_IN_ONE. It returns false for an empty list or when no entry matches.
         */
        fun isSelectedIAB(sboxs: MutableList<Sbox>): Boolean {
            for (sbox in sboxs) {
                // Model type 6 is the all-in-one (IAB) model
                if (ModelType.All_IN_ONE == sbox.modelType){
                    return true
                }
            }
            return false
        }

        /**
         * Shows the dashboard menu and enables its items from counts taken once from MdcDataStore
         * at open time. Every item that is not disabled calls its MenuCallback method and then
         * dismisses the popup.
         */
        fun showPopupMenuDashboard(view: View, callback: MenuCallback) {
            // Snapshot sizes. Groups or S-Boxes added while the popup is open do not change which
            // items are active.
            val groupSboxs = MdcDataStore.getListGroupSbox().dataGroups.size
            val sboxs = MdcDataStore.getListSbox().dataSboxes.size

            val inflater_2 = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView_2 = inflater_2.inflate(R.layout.popup_menu_dashboard, null)

            val popupWindow = PopupWindow(popupView_2, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)

            // Together with the focusable flag, this lets a touch outside the popup's bounds
            // dismiss it.
            popupWindow.isOutsideTouchable = true
            popupWindow.animationStyle = R.style.AnimationStartPopup
            // Gravity 0 is no gravity, so the popup's top-left corner is placed at (0, 0) of the
            // window that holds view.
            popupWindow.showAtLocation(view, 0, 0, 0)

            val clRoot = popupView_2.findViewById<LinearLayout>(R.id.clRoot)

            //Refresh
            val tvRefresh = popupView_2.findViewById<TextView>(R.id.btnRefresh)

            //Create New Group
            val tvNewGroup = popupView_2.findViewById<TextView>(R.id.btnNewGroup)

            //Edit Group
            val tvEditGroup = popupView_2.findViewById<TextView>(R.id.btnEditGroup)

            //Create Report
            val tvCreateReport = popupView_2.findViewById<TextView>(R.id.btnCreateReport)

            //Delete
            val tvDelete = popupView_2.findViewById<TextView>(R.id.btnDelete)

            // Tapping the root layout itself, outside any item with its own listener, closes the
            // menu.
            clRoot.setOnClickListener{
                popupWindow.dismiss()
            }

            // Only non-LCD S-Boxes count toward grouping, and at least two are needed. For
            // example, three S-Boxes of which two are LCD give a count of 1, so the new-group item
            // is made inactive. The click listener below is attached in both cases.
            if (MdcDataStore.getListSbox().dataSboxes.filter{!it.isLCDType}.size < 2) {
                tvNewGroup.inactive()
            } else {
                tvNewGroup.active()
            }

            tvNewGroup.setOnClickListener {
                callback.onCreateGroup()
                popupWindow.dismiss()
            }

            // Edit group depends only on the number of groups, not on the number of S-Boxes.
            if (groupSboxs == 0) {
                tvEditGroup.inactive()
            } else {
                tvEditGroup.active()
            }

            tvEditGroup.setOnClickListener {
                callback.onEditGroup()
                popupWindow.dismiss()
            }

            // Refresh, create report and delete share one condition: they become inactive only
            // when there are no groups and no S-Boxes. A single S-Box with no groups is enough to
            // activate all three.
            if (groupSboxs == 0 && sboxs == 0) {
                tvRefresh.inactive()
            } else {
                tvRefresh.active()
            }

            tvRefresh.setOnClickListener{
                callback.onRefresh()
                popupWindow.dismiss()
            }

            if (groupSboxs == 0 && sboxs == 0) {
                tvCreateReport.inactive()
            } else {
                tvCreateReport.active()
            }

            tvCreateReport.setOnClickListener {
                callback.onCreateReport()
                popupWindow.dismiss()
            }

            if (groupSboxs == 0 && sboxs == 0) {
                tvDelete.inactive()
            } else {
                tvDelete.active()
            }

            tvDelete.setOnClickListener{
                callback.onDeleteSbox()
                popupWindow.dismiss()
            }

        }

        /**
         * Shows the more-options menu as a drop-down under view. Each of its three rows passes its
         * own view id to action and then dismisses the popup, so the caller tells the rows apart
         * by comparing that id with R.id values.
         */
        fun showPopupMoreOptions(view: View?, action: KFunction1<Int, Unit>, isChecked: Boolean) {
            // view must not be null: a null view makes the expression null, and the cast to the
            // non-nullable LayoutInflater throws.
            val inflater = view?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_more_options, null)
            val popUp = PopupWindow(
                popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT, // Width of popup window
                LinearLayout.LayoutParams.WRAP_CONTENT, // Window height
                true
            )
            popUp.animationStyle = R.style.AnimationStartPopup
            // The y offset of -150 px moves the drop-down up from its default spot just below the
            // anchor's bottom edge.
            popUp.showAsDropDown(view, 0, -150)
            val ipFilter = popupView.findViewById<ConstraintLayout>(R.id.ip_filter)
            ipFilter.setOnClickListener{
                action(R.id.ip_filter)
                popUp.dismiss()
            }
            val cbIpFilter = popupView.findViewById<CheckBox>(R.id.cb_ip_filter)
            // The checkbox is set to the negation of isChecked, so passing true shows it
            // unchecked.
            cbIpFilter.isChecked = !isChecked

            val clear = popupView.findViewById<ConstraintLayout>(R.id.clear)
            clear.setOnClickListener{
                action(R.id.clear)
                popUp.dismiss()
            }

            val export = popupView.findViewById<ConstraintLayout>(R.id.export)
            export.setOnClickListener{
                action(R.id.export)
                popUp.dismiss()
            }

        }

        /**
         * Lists listSbox with their cabinet groups in a target picker. Picking a group passes the
         * S-Box ip and then the cabinet group ip to onSelectGroup and closes the popup. Width and
         * placement depend on orient, which the caller supplies instead of this method reading it
         * from the configuration.
         */
        fun showTargetDisplayPopupInManualLayout(listSbox: MutableList<Sbox>, view: View, onSelectGroup: ((id: String, type: String) -> Unit), orient: Int) {
            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_change_target, null)

            // In landscape the popup takes half the root view's width, so a 2400 px root gives
            // 1200 px. Any other orient value uses MATCH_PARENT.
            val width = if (orient == Configuration.ORIENTATION_LANDSCAPE)
                view.rootView.width/2  // Half of the root view's width in landscape.
            else
                LinearLayout.LayoutParams.MATCH_PARENT

            val popupWindow = PopupWindow(
                popupView,
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true)

            popupWindow.animationStyle = R.style.AnimationStartPopup
            // The drop-down y offset is computed before the popup has been laid out, so
            // popupView.height reads 0 at this point. The offset is therefore -view.height; a 48
            // px anchor gives -48, which lines the popup's top up with the anchor's top.
            if (orient == Configuration.ORIENTATION_PORTRAIT) {
                popupWindow.showAsDropDown(view, 0, - view.height - popupView.height)
            } else {
                // With BOTTOM gravity, y is measured up from the window's bottom edge. An anchor
                // whose bottom is at 400 px gives 340. Any orient other than portrait, landscape
                // included, takes this branch.
                popupWindow.showAtLocation(view, Gravity.BOTTOM or Gravity.START, 0, view.bottom - 60)
            }

            // Every selection reports the S-Box and cabinet group ips first, then dismisses the popup, so the
            // callback runs while the popup is still showing.
            val callback = object : ViewCallback {
                override fun onSelectedCabinetGroup(cabinetGroup: CabinetGroup, sbox: Sbox) {
                    onSelectGroup(sbox.ip, cabinetGroup.ip)
                    popupWindow.dismiss()
                }
            }

            val recyclerTarget = popupView.findViewById<RecyclerView>(R.id.recyclerTarget)
            // showCabinetGroup(true) is applied right after construction, before the adapter is
            // attached to the RecyclerView, so the first bind already includes the cabinet groups.
            recyclerTarget.adapter = SboxTargetAdapter(listSbox, callback = callback).apply {
                this.showCabinetGroup(true)
            }
            recyclerTarget.layoutManager = object : LinearLayoutManager(recyclerTarget.context) {
                // Predictive animations are off to keep the popup list stable on data changes
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
        }

        /**
         * Same placement and sizing rules as the manual-layout picker, but it lists only the
         * cabinet groups of one S-Box, and onSelectGroup receives a single id.
         */
        fun showTargetDisplayPopupInEdgeCorrection(sbox: Sbox, view: View, onSelectGroup: ((id: String) -> Unit), orient: Int) {
            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_change_target, null)

            val width = if (orient == Configuration.ORIENTATION_LANDSCAPE)
                view.rootView.width/2  // Half of the root view's width in landscape.
            else
                LinearLayout.LayoutParams.MATCH_PARENT

            val popupWindow = PopupWindow(
                popupView,
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true)

            popupWindow.animationStyle = R.style.AnimationStartPopup
            if (orient == Configuration.ORIENTATION_PORTRAIT) {
                popupWindow.showAsDropDown(view, 0, - view.height - popupView.height)
            } else {
                popupWindow.showAtLocation(view, Gravity.BOTTOM or Gravity.START, 0, view.bottom - 60)
            }

            // Only the cabinet group's ip reaches `onSelectGroup`.
            val callback = object : ViewCallback {
                override fun onSelectedCabinetGroup(cabinetGroup: CabinetGroup, sbox: Sbox) {
                    onSelectGroup(cabinetGroup.ip)
                    popupWindow.dismiss()
                }
            }

            val recyclerTarget = popupView.findViewById<RecyclerView>(R.id.recyclerTarget)
            // The adapter receives sbox.cabinetGroups together with sbox itself, so it can pass
            // the owning S-Box back through onSelectedCabinetGroup.
            recyclerTarget.adapter = GroupCabinetTargetAdapter(sbox.cabinetGroups, sbox, callback)
            recyclerTarget.layoutManager = object : LinearLayoutManager(recyclerTarget.context) {
                // Predictive animations are off to keep the popup list stable on data changes
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
        }

        /**
         * Combines two lists, standalone S-Boxes and S-Box groups, in one popup with the same
         * sizing and placement as the other target pickers. A cabinet-group pick from either list
         * goes to one shared callback, which reports the S-Box ip and then the cabinet group ip.
         */
        fun showTargetDisplayPopupInEditLayout(listSbox: MutableList<Sbox>, listSboxGroup: MutableList<SboxGroup>, view: View, onSelectGroup: ((id: String, type: String) -> Unit), orient: Int) {
            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_change_target_sbox_and_group, null)

            val width = if (orient == Configuration.ORIENTATION_LANDSCAPE)
                view.rootView.width/2  // Half of the root view's width in landscape.
            else
                LinearLayout.LayoutParams.MATCH_PARENT

            val popupWindow = PopupWindow(
                popupView,
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true)

            popupWindow.animationStyle = R.style.AnimationStartPopup
            if (orient == Configuration.ORIENTATION_PORTRAIT) {
                popupWindow.showAsDropDown(view, 0, - view.height - popupView.height)
            } else {
                popupWindow.showAtLocation(view, Gravity.BOTTOM or Gravity.START, 0, view.bottom - 60)
            }

            val listSboxContainer = popupView.findViewById<RecyclerView>(R.id.listSbox)
            val listGroupContainer = popupView.findViewById<RecyclerView>(R.id.listGroup)

            // Both adapters receive this one object, so a pick in either list gives the same
            // two-argument call and closes the whole popup.
            val callback = object : ViewCallback {
                override fun onSelectedCabinetGroup(cabinetGroup: CabinetGroup, sbox: Sbox) {
                    onSelectGroup(sbox.ip, cabinetGroup.ip)
                    popupWindow.dismiss()
                }
            }

            listSboxContainer.adapter = SboxTargetAdapter(listSbox, callback = callback).apply {
                this.showCabinetGroup(true)
            }
            listSboxContainer.layoutManager = object : LinearLayoutManager(listSboxContainer.context) {
                // Predictive animations are off to keep the popup list stable on data changes
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            // Only the group list has its item animator removed; the S-Box list keeps the default
            // one but has predictive animations turned off through its layout manager.
            listGroupContainer.itemAnimator = null
            // Here too showCabinetGroup(true) runs before the adapter is attached, so the groups'
            // cabinet groups are listed from the first bind.
            listGroupContainer.adapter = GroupSboxTargetAdapter(listSboxGroup, callback) .apply {
                this.showCabinetGroup(true)
            }
            listGroupContainer.layoutManager = object : LinearLayoutManager(listGroupContainer.context) {
                // Predictive animations are off to keep the popup list stable on data changes
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
        }

        /**
         * Shows the align options as a drop-down over view. Each pick goes through
         * showAlignPopupOnSelectedItem, which calls onSelectedItem with the item's id and type
         * string and then closes the popup.
         */
        fun showAlignPopup(listItem: MutableList<AlignItem>, view: View, onSelectedItem: ((id:Int, type: String) -> Unit)) {
            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_align, null)
            val popupWindow = PopupWindow(
                popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true)
            popupWindow.animationStyle = R.style.AnimationStartPopup
            // As in the target pickers, popupView.height is still 0 when this offset is read, so
            // the offset equals -view.height.
            popupWindow.showAsDropDown(view, 0, - view.height - popupView.height)

            val recyclerAlign = popupView.findViewById<RecyclerView>(R.id.recyclerAlign)
            // The lambda captures popupWindow, so the helper can dismiss the same window that the
            // adapter's item belongs to.
            recyclerAlign.adapter = AlignAdapter(listItem) {id, type ->
                showAlignPopupOnSelectedItem(onSelectedItem, popupWindow, id, type)
            }
            recyclerAlign.layoutManager = object : LinearLayoutManager(recyclerAlign.context) {
                // Predictive animations are off to keep the popup list stable on data changes
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
        }

        /**
         * Calls the caller's callback first and dismisses second, so the callback runs while the
         * popup is still showing.
         */
        private fun showAlignPopupOnSelectedItem(onSelectedItem: ((id:Int, type: String) -> Unit), popupWindow: PopupWindow,
                                                 id:Int, type: String) {
            onSelectedItem(id, type)
            popupWindow.dismiss()
        }

        /**
         * Shows the auto-align options horizontally centered in the window of view. Each pick
         * passes the auto-align type and the align type, both Ints, to onSelectedItem and then
         * closes the popup.
         */
        fun showAutoAlignPopup(listItem: MutableList<AutoAlignItem>, view: View, onSelectedItem: ((id:Int, type: Int) -> Unit)) {
            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_auto_align, null)
            val popupWindow = PopupWindow(
                popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true)
            popupWindow.animationStyle = R.style.AnimationStartPopup
            // CENTER_HORIZONTAL sets only the horizontal position. The y offset of minus the
            // anchor's height is applied without any vertical gravity.
            popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, - view.height)

            val recyclerAlignAuto = popupView.findViewById<RecyclerView>(R.id.recyclerAlignAuto)
            recyclerAlignAuto.adapter = AutoAlignAdapter(listItem) { typeAutoAlign, typeAlign ->
                showAutoAlignPopupOnSelectedItem(onSelectedItem, popupWindow, typeAutoAlign, typeAlign)
            }
            recyclerAlignAuto.layoutManager = object : LinearLayoutManager(recyclerAlignAuto.context) {
                // Predictive animations are off to keep the popup list stable on data changes
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
        }

        /**
         * Same order as the align helper: the callback runs before the popup is dismissed.
         */
        private fun showAutoAlignPopupOnSelectedItem(onSelectedItem: ((id:Int, type: Int) -> Unit), popupWindow: PopupWindow,
                                                     typeAutoAlign: Int, typeAlign: Int) {
            onSelectedItem(typeAutoAlign, typeAlign)
            popupWindow.dismiss()
        }

        /**
         * Shows a resolution picker that the caller built, just above view's position in its
         * window. It highlights the current resolution and rebinds both rows so that a tap reports
         * a fixed resolution string. Because the caller keeps popupView, the listeners set here
         * replace those from any earlier call.
         */
        fun showPopupIGResolution(view: View?, action: (resolution: String) -> Unit, popupView: View, popupWindow: PopupWindow, resolution: String) {
            // topMargin is whatever toPx gives for 20, truncated to an Int. With a topMargin of 60
            // and an anchor at window y 500, the popup's top is placed at y 440.
            val topMargin = 20.toPx.toInt()
            val location = IntArray(2)
            view!!.getLocationInWindow(location)
            // view is forced non-null just above, so a null view throws before anything is shown.
            // NO_GRAVITY makes x 0 and location[1] - topMargin absolute coordinates in the window.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - topMargin)

            val tvResolution2160: AppCompatTextView =
                popupView.findViewById(R.id.tvResolution2160)
            val tvResolution1080: AppCompatTextView =
                popupView.findViewById(R.id.tvResolution1080)

            val imgResolution2160: AppCompatImageView = popupView.findViewById(R.id.imgResolution2160)
            val imgResolution1080: AppCompatImageView = popupView.findViewById(R.id.imgResolution1080)

            // Only these two exact strings change the highlight: blue text plus a visible check on
            // one row, title color plus an invisible check on the other. Any other value leaves
            // the rows as the layout or an earlier call left them.
            if (resolution == "1920x2160") {
                tvResolution2160.setTextColor(view.context.resources, R.color.color_blue)
                tvResolution1080.setTextColor(view.context.resources, R.color.title)
                imgResolution2160.visible()
                imgResolution1080.invisible()
            }
            else if (resolution == "1920x1080") {
                tvResolution2160.setTextColor(view.context.resources, R.color.title)
                tvResolution1080.setTextColor(view.context.resources, R.color.color_blue)
                imgResolution2160.invisible()
                imgResolution1080.visible()
            }

            // Each row always reports its own fixed string, whatever resolution was passed in.
            tvResolution2160.setOnClickListener {
                action("1920x2160")
                popupWindow.dismiss()
            }

            tvResolution1080.setOnClickListener {
                action("1920x1080")
                popupWindow.dismiss()
            }
        }

        /**
         * Shows a caller-built picker for the order of IG, placed just above view like the
         * resolution picker. It highlights the entry given by igOrderType and binds the two
         * buttons to report 1 or 2 before dismissing.
         */
        fun showPopupIGOrder(view: View, popupView: View, popupWindow: PopupWindow, igOrderType: Int, action: (Int) -> Unit) {
            val topMargin = 20.toPx.toInt()
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // view is non-nullable here, so it needs no forced unwrap; the y placement is the
            // anchor's window y minus topMargin, as in the resolution picker.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - topMargin)

            val tvZOrder: TextView = popupView.findViewById(R.id.tvZOrder)
            val tvReversedNOrder: TextView = popupView.findViewById(R.id.tvReversedNOrder)
            val imgZOrder: AppCompatImageView =
                popupView.findViewById(R.id.imgZOrder)
            val imgIGOrderN: AppCompatImageView =
                popupView.findViewById(R.id.imgIGOrderN)
            val imgIGorderZ: AppCompatImageView =
                popupView.findViewById(R.id.imgIGorderZ)
            val imgIGorderReversed: AppCompatImageView =
                popupView.findViewById(R.id.imgIGorderReversed)

            val btnZOrder: ConstraintLayout = popupView.findViewById(R.id.btnZOrder)
            val btnNOrder: ConstraintLayout = popupView.findViewById(R.id.btnNOrder)

            // 1 highlights Z and 2 highlights N. Any other value, 0 for example, sets both texts
            // to the title color, shows both unselected icons and hides both checks.
            when (igOrderType) {
                1 -> { // Z
                    tvZOrder.setTextColor(view.context.resources, R.color.color_blue)
                    tvReversedNOrder.setTextColor(view.context.resources, R.color.title)

                    imgIGorderZ.setImageResource(R.drawable.igorder_ic_z_sel)
                    imgIGorderReversed.setImageResource(R.drawable.igorder_ic_n_nor)

                    imgZOrder.visible()
                    imgIGOrderN.invisible()
                }

                2 -> { // N
                    tvZOrder.setTextColor(view.context.resources, R.color.title)
                    tvReversedNOrder.setTextColor(view.context.resources, R.color.color_blue)

                    imgIGorderZ.setImageResource(R.drawable.igorder_ic_z_nor)
                    imgIGorderReversed.setImageResource(R.drawable.igorder_ic_n_sel)

                    imgZOrder.invisible()
                    imgIGOrderN.visible()
                }
                else -> {
                    tvZOrder.setTextColor(view.context.resources, R.color.title)
                    tvReversedNOrder.setTextColor(view.context.resources, R.color.title)

                    imgIGorderZ.setImageResource(R.drawable.igorder_ic_z_nor)
                    imgIGorderReversed.setImageResource(R.drawable.igorder_ic_n_nor)

                    imgZOrder.invisible()
                    imgIGOrderN.invisible()
                }
            }

            // The buttons report the same codes that the when above reads, 1 for Z and 2 for N, so
            // passing the result back as igOrderType highlights the choice that was just made.
            btnZOrder.setOnClickListener {
                action(1)
                popupWindow.dismiss()
            }

            btnNOrder.setOnClickListener {
                action(2)
                popupWindow.dismiss()
            }

        }

        /**
         * Shows a caller-built model-type picker above view and marks modelType as selected. A tap
         * passes the picked type code and the unchanged position to action, then dismisses the
         * popup. view must be non-null because of the forced unwrap below.
         */
        fun showPopupModel(view: View?, action: KFunction2<Int, Int, Unit>, popupView: View, popupWindow: PopupWindow, position: Int, modelType: Int) {
            val topMargin = 20.toPx.toInt()
            val location = IntArray(2)
            view!!.getLocationInWindow(location)
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - topMargin)
            val tvWithoutCabinet = popupView.findViewById<AppCompatTextView>(R.id.tvWithoutCabinet)
            val tvCabinet2k = popupView.findViewById<AppCompatTextView>(R.id.tvCabinet2k)
            val tvCabinet4k = popupView.findViewById<AppCompatTextView>(R.id.tvCabinet4k)
            val tvCabinet4kPillar = popupView.findViewById<AppCompatTextView>(R.id.tvCabinet4kPillar)
            val tvCabinet8k = popupView.findViewById<AppCompatTextView>(R.id.tvCabinet8k)
            val tvAllInOne = popupView.findViewById<AppCompatTextView>(R.id.tvAllInOne)
            val tvLCDVW = popupView.findViewById<AppCompatTextView>(R.id.tvLCDVW)

            val imgWithoutCabinet = popupView.findViewById<AppCompatImageView>(R.id.imgWithoutCabinet)
            val imgCabinet2k = popupView.findViewById<AppCompatImageView>(R.id.imgCabinet2k)
            val imgCabinet4k = popupView.findViewById<AppCompatImageView>(R.id.imgCabinet4k)
            val imgCabinet4kPillar = popupView.findViewById<AppCompatImageView>(R.id.imgCabinet4kPillar)
            val imgCabinet8k = popupView.findViewById<AppCompatImageView>(R.id.imgCabinet8k)
            val imgAllInOne = popupView.findViewById<AppCompatImageView>(R.id.imgAllInOne)
            val imgLCDVW = popupView.findViewById<AppCompatImageView>(R.id.imgLCDVW)

            // Each branch turns one row's text blue and shows its check while setting every other
            // row to the title color with its check GONE. There is no else branch, so a value
            // outside 1–7 changes nothing, and a reused popupView keeps the highlight from its
            // previous call.
            when (modelType) {
                1 -> { // Without cabinet
                    tvWithoutCabinet.setTextColor(view.context.resources, R.color.color_blue)
                    tvCabinet2k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4kPillar.setTextColor(view.context.resources, R.color.title)
                    tvCabinet8k.setTextColor(view.context.resources, R.color.title)
                    tvAllInOne.setTextColor(view.context.resources, R.color.title)
                    tvLCDVW.setTextColor(view.context.resources, R.color.title)

                    imgWithoutCabinet.visible()
                    imgCabinet2k.gone()
                    imgCabinet4k.gone()
                    imgCabinet4kPillar.gone()
                    imgCabinet8k.gone()
                    imgAllInOne.gone()
                    imgLCDVW.gone()
                }

                2 -> { // 2K Cabinet
                    tvWithoutCabinet.setTextColor(view.context.resources, R.color.title)
                    tvCabinet2k.setTextColor(view.context.resources, R.color.color_blue)
                    tvCabinet4k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4kPillar.setTextColor(view.context.resources, R.color.title)
                    tvCabinet8k.setTextColor(view.context.resources, R.color.title)
                    tvAllInOne.setTextColor(view.context.resources, R.color.title)
                    tvLCDVW.setTextColor(view.context.resources, R.color.title)

                    imgWithoutCabinet.gone()
                    imgCabinet2k.visible()
                    imgCabinet4k.gone()
                    imgCabinet8k.gone()
                    imgCabinet4kPillar.gone()
                    imgAllInOne.gone()
                    imgLCDVW.gone()
                }

                3 -> { // 4K Cabinet
                    tvWithoutCabinet.setTextColor(view.context.resources, R.color.title)
                    tvCabinet2k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4k.setTextColor(view.context.resources, R.color.color_blue)
                    tvCabinet4kPillar.setTextColor(view.context.resources, R.color.title)
                    tvCabinet8k.setTextColor(view.context.resources, R.color.title)
                    tvAllInOne.setTextColor(view.context.resources, R.color.title)
                    tvLCDVW.setTextColor(view.context.resources, R.color.title)

                    imgWithoutCabinet.gone()
                    imgCabinet2k.gone()
                    imgCabinet4k.visible()
                    imgCabinet8k.gone()
                    imgCabinet4kPillar.gone()
                    imgAllInOne.gone()
                    imgLCDVW.gone()
                }

                4 -> { // 8K Cabinet
                    tvWithoutCabinet.setTextColor(view.context.resources, R.color.title)
                    tvCabinet2k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4kPillar.setTextColor(view.context.resources, R.color.title)
                    tvCabinet8k.setTextColor(view.context.resources, R.color.color_blue)
                    tvAllInOne.setTextColor(view.context.resources, R.color.title)
                    tvLCDVW.setTextColor(view.context.resources, R.color.title)

                    imgWithoutCabinet.gone()
                    imgCabinet2k.gone()
                    imgCabinet4k.gone()
                    imgCabinet8k.visible()
                    imgCabinet4kPillar.gone()
                    imgAllInOne.gone()
                    imgLCDVW.gone()
                }

                5 -> { // 4K Pillar
                    tvWithoutCabinet.setTextColor(view.context.resources, R.color.title)
                    tvCabinet2k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4kPillar.setTextColor(view.context.resources, R.color.color_blue)
                    tvCabinet8k.setTextColor(view.context.resources, R.color.title)
                    tvAllInOne.setTextColor(view.context.resources, R.color.title)
                    tvLCDVW.setTextColor(view.context.resources, R.color.title)

                    imgWithoutCabinet.gone()
                    imgCabinet2k.gone()
                    imgCabinet4k.gone()
                    imgCabinet8k.gone()
                    imgCabinet4kPillar.visible()
                    imgAllInOne.gone()
                    imgLCDVW.gone()
                }

                6 -> { // All-In-One
                    tvWithoutCabinet.setTextColor(view.context.resources, R.color.title)
                    tvCabinet2k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4kPillar.setTextColor(view.context.resources, R.color.title)
                    tvCabinet8k.setTextColor(view.context.resources, R.color.title)
                    tvAllInOne.setTextColor(view.context.resources, R.color.color_blue)
                    tvLCDVW.setTextColor(view.context.resources, R.color.title)

                    imgWithoutCabinet.gone()
                    imgCabinet2k.gone()
                    imgCabinet4k.gone()
                    imgCabinet4kPillar.gone()
                    imgCabinet8k.gone()
                    imgAllInOne.visible()
                    imgLCDVW.gone()
                }

                7 -> { // LCD VideoWall
                    tvWithoutCabinet.setTextColor(view.context.resources, R.color.title)
                    tvCabinet2k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4k.setTextColor(view.context.resources, R.color.title)
                    tvCabinet4kPillar.setTextColor(view.context.resources, R.color.title)
                    tvCabinet8k.setTextColor(view.context.resources, R.color.title)
                    tvAllInOne.setTextColor(view.context.resources, R.color.title)
                    tvLCDVW.setTextColor(view.context.resources, R.color.color_blue)

                    imgWithoutCabinet.gone()
                    imgCabinet2k.gone()
                    imgCabinet4k.gone()
                    imgCabinet4kPillar.gone()
                    imgCabinet8k.gone()
                    imgAllInOne.gone()
                    imgLCDVW.visible()
                }
            }

            // Each row's code matches its branch in the when above. The rows are bound in
            // screen-field order rather than numeric order, which is why 4K Pillar below reports 5
            // and 8K reports 4.
            tvWithoutCabinet.setOnClickListener {
                action(1, position)
                popupWindow.dismiss()
            }

            tvCabinet2k.setOnClickListener {
                action(2, position)
                popupWindow.dismiss()
            }

            tvCabinet4k.setOnClickListener {
                action(3, position)
                popupWindow.dismiss()
            }

            // 4K Pillar reports 5, the code its branch above highlights, even though its listener
            // comes before the 8K row's.
            tvCabinet4kPillar.setOnClickListener {
                action(5, position)
                popupWindow.dismiss()
            }

            tvCabinet8k.setOnClickListener {
                action(4, position)
                popupWindow.dismiss()
            }

            tvAllInOne.setOnClickListener {
                action(6, position)
                popupWindow.dismiss()
            }

            tvLCDVW.setOnClickListener {
                action(7, position)
                popupWindow.dismiss()
            }

        }
    }

}
