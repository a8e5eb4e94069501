/*
 * Feeds a RecyclerView from a mutable list of Param entries. It picks one of ten view-holder kinds
 * from each entry's type string and binds every row in two steps. First an onBind method sets the
 * flags, the search highlight and the click listeners. Then setItemValue has the same holder's
 * updateValue compute the display text into showValue. User actions leave through the optional
 * SettingsListener with a numeric case, and a Filter narrows listItem from initialDataList by
 * name; only the three-argument setItems fills initialDataList, so it must run before filtering.
 */
package com.samsung.android.mobilelsm.ui.common.adapter

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ParamTypeDefault
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.ItemPinableEditTextBinding
import com.samsung.android.mobilelsm.databinding.ItemPinableFunctionBinding
import com.samsung.android.mobilelsm.databinding.ItemPinableMultiButtonBinding
import com.samsung.android.mobilelsm.databinding.ItemPinableOptionBinding
import com.samsung.android.mobilelsm.databinding.ItemPinableSwitchButtonBinding
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.utils.ext.setOnSingleClickListener
import com.samsung.android.mobilelsm.utils.ext.toStringRegexHideNumber
import java.util.Collections
import java.util.Locale
import kotlin.reflect.KFunction1

/**
 * listItem may be the caller's own list object, and filtering, addItem, removeItem, swapItems and
 * the size-changing setItems mutate it in place, so the caller sees those changes.
 * groupFunctionType and groupFunctionPosition are passed unchanged to every onClickItem call.
 * adjustFavorite and canMove are copied into each binding as canSelect and canMove. showInfo only
 * affects the info icon of FullListViewHolder rows.
 */
class ParamAdapter(
        private var listItem: MutableList<Param>,
        var groupFunctionPosition : Int = -1,
        var groupFunctionType : String = "S-Box Settings",
        var settingsCallback : SettingsListener? = null,
        private val adjustFavorite: Boolean = true, // item select enable attr
        private val canMove : Boolean = false, // item move enable attr
        private var showInfo: Boolean? = false,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Read only by getItem, and set only by the three-argument setItems and setCheckList;
     * filtering does not touch it, so its indexes can differ from the displayed rows.
     */
    private var listSent: List<Param> = emptyList()
    /**
     * Last query published by the filter, stored as given (not trimmed). highlightTextSearch
     * colours its first match in each name. It stays empty until the filter first publishes a
     * result.
     */
    private var stringSearch: String = ""
    /**
     * Unfiltered snapshot that performFiltering searches. Only the three-argument setItems
     * refreshes it, so rows added by addItem or removed by removeItem are not reflected in it.
     */
    var initialDataList: MutableList<Param> = mutableListOf()
    /**
     * Assigned by getFilter and invoked in publishResults; if results are published before
     * getFilter has run, reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var action: KFunction1<Boolean, Unit>
    /**
     * Payload sent with notifyItemChanged in swapItems. Only the two-argument onBindViewHolder is
     * overridden, so rows that get this payload are still fully rebound.
     */
    private val PAYLOAD_MOVE = "move"
    /**
     * Marks every row hidden and notifies each index on its own. The bindings pick up isHidden on
     * the next bind, except that MultipleButtonViewHolder keeps power-command rows undimmed.
     */
    fun dimAllParamItems() {
        listItem.forEachIndexed { index, param ->
            param.isHidden = true
            notifyItemChanged(index)
        }
    }

    /**
     * Reverse of dimAllParamItems: it clears isHidden on every row and rebinds each index.
     */
    fun showAllParamItems() {
        listItem.forEachIndexed { index, param ->
            param.isHidden = false
            notifyItemChanged(index)
        }
    }

    /**
     * Only stores the flag and sends no notify, so FullListViewHolder rows already on screen keep
     * their icon state until they are rebound.
     */
    fun showInfoIcon(isShown: Boolean) {
        showInfo = isShown
    }

    /**
     * Sets value 0 on each row whose name is exactly "Power" and rebinds only those rows. The
     * change is written to the shared Param objects, so any other list holding them sees it too.
     */
    fun showOffPower() {
        listItem.forEachIndexed { index, param ->
            if (param.name == "Power") {
                param.value = 0
                notifyItemChanged(index)
            }
        }
    }

    /**
     * When the sizes differ, the current list object is cleared and refilled, followed by a full
     * refresh. When they match, the argument replaces the reference and every index is rebound.
     * Example: 5 current rows and 7 new rows leads to clear/addAll and notifyDataSetChanged, while
     * 5 new rows rebinds indexes 0 to 4. initialDataList and listSent are left untouched.
     */
    fun setItems(listItem: MutableList<Param>) {
        Log.d(TAG, "setItems", )
        if (listItem.size != this.listItem.size) {
            this.listItem.clear()
            this.listItem.addAll(listItem)
            notifyDataSetChanged()
        } else {
            this.listItem = listItem
            listItem.forEachIndexed { index, param ->
                notifyItemChanged(index)

            }
        }
    }

    /**
     * Replaces the list reference, stores listSent and rebuilds initialDataList as a copy of the
     * new rows, so later filtering starts from this data.
     */
    fun setItems(
        newData: MutableList<Param>,
        listSent:List<Param>,
        callback: (() -> Unit)? = null,
    ) {
        // Captured before the reference swap; once listItem points to newData, its size would be
        // the new size.
        val oldSize = this.listItem.size
        this.listItem = newData
        this.listSent = listSent
        this.initialDataList.clear()
        // listItem already refers to newData here, so the snapshot copies the new rows, not the
        // old ones.
        this.initialDataList.addAll(listItem)

        // Runs after the new data is in place but before any notify, so anything it changes in the
        // rows is shown by the rebinds that follow.
        callback?.invoke()
        // A size change requires a full refresh, while an equal size rebinds each index
        // separately. Example: 3 rows to 3 rows gives three notifyItemChanged calls.
        if (listItem.size != oldSize) {
            notifyDataSetChanged()
        } else listItem.forEachIndexed { index, _ ->
            notifyItemChanged(index)
        }
    }

    /**
     * Appends the row and announces the insert at the new last index; e.g. 3 rows become 4 and
     * index 3 is inserted. initialDataList does not gain the row.
     */
    fun addItem(selectedItem: Param) {
        listItem.add(selectedItem)
        notifyItemInserted(listItem.size - 1)
    }

    /**
     * position must be within listItem, otherwise indexing throws IndexOutOfBoundsException before
     * any notify.
     */
    fun editItem(position: Int,status: Boolean) {
        listItem[position].isSelected = status
        notifyItemChanged(position)
    }

    /**
     * Exchanges two entries in listItem and reports the change to the RecyclerView. Invalid
     * positions are only logged and leave the list unchanged.
     */
    fun swapItems(fromPosition: Int, toPosition: Int) {
        Log.d(TAG, "swapItems - from: $fromPosition, to: $toPosition")

        if (!isValidSwap(fromPosition, toPosition)) {
            Log.e(TAG, "Invalid swap positions")
            return
        }

        try {
            Collections.swap(listItem, fromPosition, toPosition)
            // Both rows are marked changed before notifyItemMoved, so each one rebinds with the
            // Param now at its index.
            notifyItemChanged(fromPosition, PAYLOAD_MOVE)
            notifyItemChanged(toPosition, PAYLOAD_MOVE)
            notifyItemMoved(fromPosition, toPosition)
        } catch (e: Exception) {
            Log.e(TAG, "Error swapping items: ${e.message}")
            // Resync with the RecyclerView on error
            notifyDataSetChanged()
        }
    }

    /**
     * Accepts only two distinct in-range indexes. With 4 rows the valid range is 0..3, so (1, 4),
     * (-1, 2) and (2, 2) are all rejected.
     */
    private fun isValidSwap(fromPosition: Int, toPosition: Int): Boolean {
        return fromPosition >= 0 && toPosition >= 0 &&
                fromPosition < listItem.size && toPosition < listItem.size &&
                fromPosition != toPosition
    }

    /**
     * Indexes listSent, not the displayed listItem, and throws if position is past the end of
     * listSent.
     */
    fun getItem(position: Int): Param {
        return listSent[position]
    }

    /**
     * Matches on paramId instead of object identity and removes only the first match; nothing
     * happens when no row matches.
     */
    fun removeItem(selectedItem: Param) {
        listItem.withIndex()
            .firstOrNull { it.value.paramId == selectedItem.paramId }
            ?.also {
                listItem.removeAt(it.index)
                notifyItemRemoved(it.index)
                // Rebinds the rows from the removed index onward, so their click listeners capture
                // their new, shifted positions.
                notifyItemRangeChanged(it.index, listItem.size)
            }
    }

    /**
     * Returns the name as a Spannable with the first case-insensitive occurrence of stringSearch
     * coloured blue. Example: name "Color Space" with query "sp" gives startPos 6 and endPos 8. An
     * empty query is contained in every name, so both positions are 0 and the span covers no
     * characters.
     */
    fun highlightTextSearch(
        nameParam: String,
        context: Context,
    ): Spannable {
        if (nameParam.lowercase().contains(stringSearch.lowercase())) {
            val startPos = nameParam.lowercase().indexOf(stringSearch.lowercase())
            val endPos = startPos + stringSearch.lowercase().length
            return Spannable.Factory.getInstance().newSpannable(nameParam).apply {
                setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.color_blue, null)),
                    startPos,
                    endPos,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // No match: the black span starts and ends at 0, so it covers no text and the name
            // keeps its default colour.
            return Spannable.Factory.getInstance().newSpannable(nameParam).apply {
                setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.black, null)), 0, 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    companion object{
        val TAG = ParamAdapter::class.simpleName
        /**
         * Row name whose stored value MultipleButtonViewHolder inverts before showing button
         * state.
         */
        private const val SCREEN_OFF = "Screen Off"
    }
    /**
     * Turns each code from getItemViewType into a binding and a holder. Codes 1, 4, 5, 6, 28 and
     * 29 share the function-row layout and differ only in holder class. Codes 2, 7, 8 and 9 each
     * use their own layout. Any other code throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> {
                val binding = ItemPinableFunctionBinding.inflate (
                    LayoutInflater.from(parent.context),parent,false
                )
                FullListViewHolder(binding)
            }
            2 -> {
                val binding = ItemPinableOptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OptionViewHolder(binding)
            }
            28 -> {
                val binding = ItemPinableFunctionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TripleSpinViewHolder(binding)
            }
            29 -> {
                val binding = ItemPinableFunctionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SpinControlViewHolder(binding)
            }
            4 -> {
                val binding = ItemPinableFunctionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SliderBarViewHolder(binding)
            }
            5 -> {
                val binding = ItemPinableFunctionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SubListViewHolder(binding)
            }
            6 -> {
                val binding = ItemPinableFunctionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DoubleSpinViewHolder(binding)
            }
            7 -> {
                val binding = ItemPinableEditTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EditTextViewHolder(binding)
            }
            8 -> {
                val binding = ItemPinableSwitchButtonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SwitchViewHolder(binding)
            }
            9 -> {
                val binding = ItemPinableMultiButtonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MultipleButtonViewHolder(binding)
            }
            else -> {
                throw IllegalStateException("Invalid rating param value")
            }
        }
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * Each bind runs two passes. The type-specific onBind method sets flags, the highlight and the
     * listeners, then setItemValue lets the same holder compute showValue. Holders that assign
     * data in onBind assign it again in updateValue, so the binding ends up with the final
     * showValue.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FullListViewHolder -> holder.onBindFullList(position)
            is SliderBarViewHolder  -> holder.onBindSliderBar(position)
            is SubListViewHolder -> holder.onBindSubList(position)
            is DoubleSpinViewHolder -> holder.onBindDoubleSpin(position)
            is SpinControlViewHolder -> holder.onBindSpinControl(position)
            is TripleSpinViewHolder -> holder.onBindTripleSpin(position)
            is EditTextViewHolder -> holder.onBindEditText(position)
            is SwitchViewHolder -> holder.onBindSwitch(position)
            is MultipleButtonViewHolder -> holder.onBindMultipleButton(position)
            is OptionViewHolder -> holder.onBindOptionViewHolder(position)
        }
        setItemValue(holder,position)
    }

    /**
     * Slider, sub-list, full-list, double-spin, triple-spin and spin-control holders compute a
     * value from the position. The edit-text, switch, multi-button and option holders have empty
     * updateValue methods.
     */
    private fun setItemValue(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FullListViewHolder -> holder.updateValue(position)
            is SliderBarViewHolder  -> holder.updateValue(position)
            is SubListViewHolder -> holder.updateValue(position)
            is DoubleSpinViewHolder -> holder.updateValue(position)
            is TripleSpinViewHolder -> holder.updateValue(position)
            is SpinControlViewHolder -> holder.updateValue(position)
            is EditTextViewHolder -> holder.updateValue()
            is SwitchViewHolder -> holder.updateValue()
            is MultipleButtonViewHolder -> holder.updateValue()
            is OptionViewHolder -> holder.updateValue()
        }
    }

    /**
     * Turns the Param type string into the code used by onCreateViewHolder. Several holders also
     * send that code as the case number in onClickItem. Unknown types map to -1.
     */
    override fun getItemViewType(position: Int): Int {

        Log.d(TAG, "getItemViewType $position -- ${listItem[position].type} == spinControl" )
        return when (listItem[position].type) {
            "doubleSpinner" -> 6
            "spinner" ->
                if (listItem[position].spinnerName.size > 3) {
                    1
                } else {
                    5
                }

            "button" ->9
            "options" -> 2
            "textView" ->10
            "switch" ->8
            "sliderBar" -> 4
            "spinControl" -> 29
            "tripleSpinner" -> 28
            "editText" -> 7
            else -> -1
        }
    }

    /**
     * Colour temperature appends "00K" to the raw value, so 65 shows as "6500K". Flesh tone
     * subtracts 15, so 20 shows as "5" and 0 as "-15". Every other command shows the raw number.
     */
    private fun getFormatString(paramValue: Int, commandDetail: Pair<String,String>): String {
        if (commandDetail == CommandDetail.COLOR_TEMP) {
            return "${paramValue}00K"
        } else if (commandDetail == CommandDetail.FLESH_TONE) {
            return (paramValue - 15).toString()
        }
        return paramValue.toString()
    }

    /**
     * Shows the value minus the offset, and commandDetail is not read. Balance control passes
     * sliderMax / 2, so with sliderMax 100 a value of 50 shows "0" and 30 shows "-20".
     */
    private fun getFormatStringWithOffset(offset: Int, paramValue: Int, commandDetail: Pair<String,String>): String {
        return (paramValue - offset).toString()
    }

    /**
     * Stores the callback for publishResults and returns the same Filter instance on every call.
     * The callback gets true only when the query is non-empty and at least one row matched.
     */
    fun getFilter(action: KFunction1<Boolean, Unit>): Filter {
        this.action = action
        return stringFilter
    }

    private val stringFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val listFilter = mutableListOf<Param>()
            // A null or empty constraint restores the full snapshot. Otherwise the query is
            // trimmed, lowercased with Locale.ROOT and matched as a substring of each lowercased
            // name; e.g. " pow " becomes "pow" and matches "Power".
            if (constraint.isNullOrEmpty()) {
                listFilter.addAll(initialDataList)
            } else {
                val query = constraint.toString().trim().lowercase(Locale.ROOT)
                initialDataList.forEach {
                    if (it.name.lowercase(Locale.ROOT).contains(query)) {
                        listFilter.add(it)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = listFilter
            return filterResults
        }

        // Filter calls this on the main thread after performFiltering has run on a worker thread.
        // The list is only replaced when results hold a MutableList.
        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?,
        ) {
            if (results?.values is MutableList<*>) {
                stringSearch = constraint.toString()
                Log.d(TAG, "publishResults: stringSearch = $stringSearch")
                // Clears and refills the same list object instead of assigning a new one, so a
                // list the caller passed in is changed too.
                listItem.clear()
                listItem.addAll(results.values as MutableList<Param>)
                // The callback runs before the refresh, with true only for a non-empty query that
                // matched at least one row.
                action.invoke(constraint!!.length > 0 && listItem.isNotEmpty())
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Placeholder text for a value that cannot be read. Slider, sub-list and full-list holders
     * pass the row name, while double-spin, spin-control and triple-spin holders pass the type.
     * The type branches therefore only match through the second group, and the first branch
     * compares against ECO_IMAGE_ENHANCER.first.
     */
    fun getDefaultTypeParam(value: String): String{
        return when (value) {
            ParamTypeDefault.ECO_IMAGE_ENHANCER.first -> ParamTypeDefault.ECO_IMAGE_ENHANCER.second
            "doubleSpinner" -> "0 x 0"
            "spinControl" -> "0 Degrees"
            "tripleSpinner" -> "01:00 AM"
            else-> "0"
        }
    }

    /**
     * Changes only what getItem reads and sends no notify, so the displayed rows stay as they are.
     */
    fun setCheckList(listSent: List<Param>) {
        this.listSent = listSent
    }
    /**
     * Function-row holder for sliderBar rows (code 4); a row click sends case 4 with the row's
     * Param and captured position.
     */
    inner class SliderBarViewHolder (
        private val itemBinding: ItemPinableFunctionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindSliderBar(position: Int){
            val param = listItem[position]
            itemBinding.data = param
            itemBinding.isHidden = param.isHidden
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove

            // Hands the Param to the listener, then rebinds the position captured at bind time so
            // the favorite icon reflects whatever the listener changed.
            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }

            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

            itemView.setOnClickListener {
                settingsCallback?.onClickItem(
                    4,
                    groupFunctionType,
                    param,
                    groupFunctionPosition,
                    position
                )
            }
        }

        /**
         * Fills showValue in one of four ways. An unreadable value gets the name-based default,
         * except for flesh tone, which is formatted anyway. Balance control is shown relative to
         * half of sliderMax unless the masked model name equals "MM*FA", in which case the raw
         * value is shown. Other commands use getFormatString. A null commandByParamID with a
         * readable value leaves showValue unchanged.
         */
        fun updateValue(position: Int) {
            val param = listItem[position]
            val key = param.commandByParamID
            val flagPass = param.canNotGetValue()

            // With a null key the compared pair is (null, null), which can equal neither command
            // constant.
            if (flagPass && CommandDetail.FLESH_TONE !=
                (key?.command to key?.subCommand)) {
                param.showValue = getDefaultTypeParam(listItem[position].name)
            } else {

                if (CommandDetail.BALANCE_CONTROL == (key?.command to key?.subCommand)) {
                    key?.let {
                        param.showValue = if (MdcDataStore.selectedSbox.info.modelName.toStringRegexHideNumber("*") != "MM*FA") {
                            getFormatStringWithOffset(param.sliderMax / 2,
                                param.value,
                                it.command to it.subCommand)
                        }else{
                            getFormatString(param.value,
                                it.command to it.subCommand
                            )
                        }
                    }
                } else {
                    key?.let {
                        param.showValue = getFormatString(param.value,
                            it.command to it.subCommand)
                    }
                }
            }

            // Assigned again after showValue is computed, so the binding shows the new text.
            itemBinding.data = param
        }
    }

    /**
     * Holder for editText rows (code 7). It has no row click listener and no value step, and never
     * assigns data to its binding.
     */
    inner class EditTextViewHolder (
        private val itemBinding: ItemPinableEditTextBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindEditText(position: Int){
            val param = listItem[position]
            itemBinding.isHidden = param.isHidden
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove

            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }

            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

        }

        fun updateValue() {}
    }
    /**
     * Holder for spinners with three or fewer entries (code 5); a row click sends case 5.
     */
    inner class SubListViewHolder (
        private val itemBinding: ItemPinableFunctionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindSubList(position: Int){
            val param = listItem[position]
            itemBinding.isHidden = param.isHidden
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove

            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }

            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

            itemView.setOnClickListener {
                settingsCallback?.onClickItem(
                    5,
                    groupFunctionType,
                    param,
                    groupFunctionPosition,
                    position
                )
            }
        }

        /**
         * Gives the name-based default when the value cannot be read; otherwise
         * initShowDataSpinner derives the display from the current value. data is assigned only
         * here, after that step.
         */
        fun updateValue(position: Int) {
            Log.d(TAG, "updateValue: Entry SubList ")
            val param = listItem[position]
            Log.d(TAG, "updateValue ${listItem[position]}")
            if (param.canNotGetValue()) {
                param.showValue = getDefaultTypeParam(listItem[position].name)
            } else {
                param.initShowDataSpinner(param.value)
            }

            itemBinding.data = param
        }
    }

    /**
     * Holder for doubleSpinner rows (code 6). A row click calls onClickItem and then
     * onTriggerRelativeCommand with the same Param, in that order.
     */
    inner class DoubleSpinViewHolder (
        private val itemBinding: ItemPinableFunctionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindDoubleSpin(position: Int){
            val param = listItem[position]
            itemBinding.data = param
            itemBinding.isHidden = param.isHidden
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove

            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }
            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

            itemView.setOnClickListener {
                settingsCallback?.onClickItem(
                    6,
                    groupFunctionType,
                    param,
                    groupFunctionPosition,
                    position
                )
                settingsCallback?.onTriggerRelativeCommand(param)
            }
        }

        /**
         * Readable values are shown as the first two entries of showDataDoubleSpin joined by " x
         * "; e.g. [3, 2] gives "3 x 2". getOrNull avoids an index exception when the list is
         * short.
         */
        fun updateValue(position: Int) {
            val param = listItem[position]
            if (param.canNotGetValue())
                param.showValue = getDefaultTypeParam(listItem[position].type)
            else
            {
                val pair_spin = param.showDataDoubleSpin
                param.showValue = "${pair_spin.getOrNull(0)} x ${pair_spin.getOrNull(1)}"
            }
            itemBinding.data = param
        }
    }

    /**
     * Holder for tripleSpinner rows (code 28); its click sequence matches the double-spin holder.
     */
    inner class TripleSpinViewHolder (
        private val itemBinding: ItemPinableFunctionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindTripleSpin(position: Int){
            val param = listItem[position]
            itemBinding.data = param

            itemBinding.isHidden = param.isHidden
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove

            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }
            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

            itemView.setOnClickListener {
                settingsCallback?.onClickItem(
                    28,
                    groupFunctionType,
                    param,
                    groupFunctionPosition,
                    position
                )
                settingsCallback?.onTriggerRelativeCommand(param)
            }
        }

        /**
         * Only the unreadable case writes showValue ("01:00 AM" by type); otherwise the Param
         * keeps whatever showValue it already held.
         */
        fun updateValue(position: Int) {
            val param = listItem[position]
            if (param.canNotGetValue())
                param.showValue = getDefaultTypeParam(listItem[position].type)

            itemBinding.data = param
        }
    }

    /**
     * Holder for spinControl rows (code 29); a click sends case 29 and then triggers the related
     * command.
     */
    inner class SpinControlViewHolder (
        private val itemBinding: ItemPinableFunctionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindSpinControl(position: Int){
            val param = listItem[position]
            Log.d(TAG, "onBindSpinControlSpin $position: $param")
            itemBinding.data = param
            itemBinding.isHidden = param.isHidden
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove

            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }
            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

            itemView.setOnClickListener {
                settingsCallback?.onClickItem(
                    29,
                    groupFunctionType,
                    param,
                    groupFunctionPosition,
                    position
                )
                settingsCallback?.onTriggerRelativeCommand(param)
            }
        }

        /**
         * A readable value shows the first entry of showDataDoubleSpin with a " Degrees" suffix,
         * e.g. [90] gives "90 Degrees". An empty list leaves showValue unchanged.
         */
        fun updateValue(position: Int) {
            val param = listItem[position]
            if (param.canNotGetValue())
                param.showValue = getDefaultTypeParam(listItem[position].type)
            else
            {
                if (param.showDataDoubleSpin.isNotEmpty()) {
                    param.showValue = "${param.showDataDoubleSpin[0]} Degrees"
                }
            }

            itemBinding.data = param
        }
    }

    /**
     * Holder for spinners with more than three entries (code 1). It is the only holder that shows
     * the info icon.
     */
    inner class FullListViewHolder (
        private val itemBinding: ItemPinableFunctionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindFullList(position: Int){

            val param = listItem[position]
            itemBinding.isHidden = param.isHidden
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove

            // Reads showInfo at bind time, so a change through showInfoIcon appears only after the
            // row is rebound.
            itemBinding.imgInfo.visibility = if (showInfo == true) View.VISIBLE else View.GONE
            itemBinding.imgInfo.setOnClickListener {
                settingsCallback?.onClickIconItem(param, position)
            }
            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }

            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

            itemView.setOnClickListener {
                settingsCallback?.onClickItem(
                    1,
                    groupFunctionType,
                    param,
                    groupFunctionPosition,
                    position
                )
            }
        }

        /**
         * Same value logic as the sub-list holder: a name-based default, or initShowDataSpinner
         * from the current value.
         */
        fun updateValue(position: Int) {
            val param = listItem[position]
            if (param.canNotGetValue())
                param.showValue = getDefaultTypeParam(listItem[position].name)
            else
            {
                param.initShowDataSpinner(param.value)
            }

            itemBinding.data = param
        }
    }

    /**
     * Holder for options rows (code 2). The click case is chosen by exact row name instead of the
     * view type.
     */
    inner class OptionViewHolder (
        private val itemBinding: ItemPinableOptionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindOptionViewHolder(position: Int){
            val param = listItem[position]
            itemBinding.data = param
            itemBinding.isHidden = param.isHidden
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove

            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }

            itemView.setOnSingleClickListener {
                Log.d(TAG, "onBindOptionViewHolder: item name = ${param.name}")
                // Names missing from the table below keep case 0; the match is exact and
                // case-sensitive.
                var optionCase = 0
                when (param.name) {
                    "LCD Calibration" -> optionCase = 30
                    "Message Display" -> optionCase = 31
                    "Picture Clarity" -> optionCase = 32
                    "White Balance" -> optionCase = 15
                    "Edge Correction" -> optionCase = 14
                    "LED Picture Size" -> optionCase = 12
                    "LED Frame Rate" -> optionCase = 20
                    "Cabinet Calibration" -> optionCase = 13
                    "Reset Cabinet" -> optionCase = 16
                    "Color Space" -> optionCase = 25
                    "Input Signal Plus" -> optionCase = 24
                    "Reset S-Box" -> optionCase = 23
                    "Export" -> optionCase = 21
                    "Import" -> optionCase = 22
                    "Cabinet SW Update" -> optionCase = 19
                    "SW Update" -> optionCase = 18
                    "Multi-Link HDR Settings" ->optionCase = 17
                    "System Restart Interval" ->optionCase = 26
                    "Sub Module Calibration" ->optionCase = 27
                }
                settingsCallback?.onClickItem(
                    optionCase,
                    groupFunctionType,
                    param,
                    groupFunctionPosition,
                    position
                )
            }

            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

        }

        fun updateValue() {}
    }

    /**
     * Holder for switch rows (code 8). The row itself has no click listener, only the switch
     * button does.
     */
    inner class SwitchViewHolder (
        private val itemBinding: ItemPinableSwitchButtonBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindSwitch(position: Int){
            val param = listItem[position]
            itemBinding.data = param
            itemBinding.isHidden = param.isHidden
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove

            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }

            itemBinding.layoutDetail.swicthButton.setOnClickListener {
                // Sends the opposite of the stored value: 0 becomes 1 and any non-zero value
                // becomes 0. This code does not change param.value itself.
                settingsCallback?.onButtonClickEvent(param, if (param.value == 0) 1 else 0)
                settingsCallback?.onTriggerRelativeCommand(param)
            }
            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

        }

        fun updateValue() {}
    }

    /**
     * Holder for two-button rows (code 9). Power commands go to onPowerModeEvent, all others to
     * onButtonClickEvent.
     */
    inner class MultipleButtonViewHolder (
        private val itemBinding: ItemPinableMultiButtonBinding
    ) : RecyclerView.ViewHolder(itemBinding.root){
        fun onBindMultipleButton(position: Int){
            val param = listItem[position]
            val powerCommand = param.cmd?.isPowerCommand() ?: false

            itemBinding.data = param
            itemBinding.canSelect = adjustFavorite
            itemBinding.canMove = canMove
            // Power-command rows ignore isHidden and always bind as not hidden, so
            // dimAllParamItems leaves them undimmed.
            itemBinding.isHidden = if(powerCommand){
                false
            } else param.isHidden

            // Screen Off reports the inverse of the button state
            var responseValue: Int = param.value
            if (param.name == SCREEN_OFF) {
                responseValue = if (responseValue == 0) 1 else 0
            }
            changeButtonColorWhenActive(responseValue)

            itemBinding.imgSelect.setOnClickListener {
                settingsCallback?.onClickFavoriteIcon(param)
                notifyItemChanged(position)
            }

            // Moves the left guideline to 5% of the width when favorite selection is enabled,
            // which makes room for the select icon; otherwise it sits at 0.
            if (adjustFavorite) {
                itemBinding.glLeft.setGuidelinePercent(0.05f)
            } else {
                itemBinding.glLeft.setGuidelinePercent(0.0f)
            }

            // btn1 sends 1 only when the state is not already 1. For Screen Off the value sent is
            // not inverted back; only the displayed state was inverted. onTriggerRelativeCommand
            // follows either event.
            itemBinding.layoutDetail.btn1.setOnClickListener {
                if (responseValue != 1) {
                    responseValue = 1
                    changeButtonColorWhenActive(responseValue)

                    if (powerCommand) {
                        settingsCallback?.onPowerModeEvent(param, 1)
                    } else {
                        settingsCallback?.onButtonClickEvent(param, 1)
                    }
                    settingsCallback?.onTriggerRelativeCommand(param)
                }
            }
            itemBinding.layoutDetail.btn2.setOnClickListener {
                if (responseValue == 1) {
                    responseValue = 0
                    changeButtonColorWhenActive(responseValue)
                    if (powerCommand) {
                        settingsCallback?.onPowerModeEvent(param, 0)
                    } else {
                        settingsCallback?.onButtonClickEvent(param, 0)
                    }
                    settingsCallback?.onTriggerRelativeCommand(param)
                }
            }

            itemBinding.layoutDetail.txtFunctionName.text = highlightTextSearch(
                param.name,itemBinding.root.context)

        }

        /**
         * Data 1 gives btn1 white text with the selected tint and gives btn2 black text with the
         * unselected tint; any other value swaps the two styles.
         */
        private fun changeButtonColorWhenActive(data: Int) {
            with(itemBinding.layoutDetail) {
                btn1.setTextColor(ContextCompat.getColor(itemView.context, if (data == 1) R.color.white else R.color.black))
                btn1.backgroundTintList = itemView.context.getColorStateList(if (data == 1) R.color.selectedButton else R.color.unselectedButton)
                btn2.setTextColor(ContextCompat.getColor(itemView.context, if (data == 1) R.color.black else R.color.white))
                btn2.backgroundTintList = itemView.context.getColorStateList(if (data == 1) R.color.unselectedButton else R.color.selectedButton)
            }
        }

        fun updateValue() {}
    }
}
