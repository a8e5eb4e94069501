/*
 * Data-binding adapters that turn values bound in layouts into view state: visibility, enabled and
 * alpha dimming, ConstraintLayout ratio and percent width, text from string resources, status and
 * alignment icons, and row backgrounds whose corner shapes depend on where a row sits in its list.
 * Each adapter is a static extension or function, and the binding framework calls it again
 * whenever its bound expression changes. So anything it adds, such as a listener or an item
 * decoration, has to allow for being bound more than once. One background adapter writes back to
 * the model it reads, so later binds of that item see the changed flag. The help-screen adapters
 * flatten Section lists into the list adapter's items and format section numbers.
 */
package com.samsung.android.mobilelsm.utils.binding

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.editlayout.AlignItem
import com.samsung.android.mobilelsm.data.model.editlayout.AutoAlignItem
import com.samsung.android.mobilelsm.ui.createreport.data.ItemPosition
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.adapter.SectionListAdapter
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.Section
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.SubSection
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.TableOfContents
import com.samsung.android.mobilelsm.ui.newdisplay.step1.data.SearchState
import com.samsung.android.mobilelsm.utils.animation.Animations
import com.samsung.android.mobilelsm.utils.ext.isNull
import com.samsung.android.mobilelsm.utils.view.customview.ExpandCollapseView
import com.samsung.android.mobilelsm.utils.view.customview.VerticalSpaceItemDecoration

object ViewBinding {
    /**
     * Derived from the object's simple name and used as the log tag by most adapters here.
     */
    private val TAG = ViewBinding::class.simpleName

    @JvmStatic
    @BindingAdapter("ratio")
    fun View.changeRatioByModelType(is8K: Boolean) {
        Log.d(TAG, "changeRatioByModelType: Entry - is8K: $is8K")
        // With ConstraintLayout's "W,a:b" form, the width is computed from the height, so a 900 px
        // tall view gets 800 px of width when is8K is true and 1600 px when it is false.
        val value = if (is8K) "W,8:9" else "W,16:9"

        (this.layoutParams as ConstraintLayout.LayoutParams).run {
            // The cast requires the view's parent to be a ConstraintLayout; any other params type
            // throws ClassCastException.
            dimensionRatio = value
            // Assigning the mutated params back requests a new layout; changing the fields alone
            // would not re-measure the view.
            layoutParams = this
        }
    }

    @JvmStatic
    @BindingAdapter("ratio")
    fun View.changeRatioForHighResIgMode(isHighMode: Boolean) {
        Log.d(TAG, "changeRatioForHighResIgMode: Entry - isHighMode: $isHighMode")
        // High mode uses a 10:9 width to height ratio, so a 900 px tall view becomes 1000 px wide;
        // otherwise it uses 16:9.
        val value = if (isHighMode) "W,10:9" else "W,16:9"

        (this.layoutParams as ConstraintLayout.LayoutParams).run {
            dimensionRatio = value
            layoutParams = this
        }
    }

    @JvmStatic
    @BindingAdapter("ratio")
    fun View.changeRatioForHighResIgModeSMC(isHighMode: Boolean) {
        Log.d(TAG, "changeRatioForHighResIgMode: Entry - isHighMode: $isHighMode")
        // Same as the adapter above, except that high mode uses 8:9 here instead of 10:9.
        val value = if (isHighMode) "W,8:9" else "W,16:9"

        (this.layoutParams as ConstraintLayout.LayoutParams).run {
            dimensionRatio = value
            layoutParams = this
        }
    }

    @JvmStatic
    @BindingAdapter("percent_width")
    fun View.changeLayoutConstraintPercent(rate: Float) {
        Log.d(TAG, "changeLayoutConstraintPercent: Entry - rate: $rate")
        (this.layoutParams as ConstraintLayout.LayoutParams).run {
            // This is a fraction of the parent, for example 0.5f for half its width, and it only
            // takes effect when the view's width is match-constraint (0dp).
            matchConstraintPercentWidth = rate
            layoutParams = this
        }
    }

    @JvmStatic
    @BindingAdapter("gone")
    fun View.bindGone(shouldGone: Boolean) {
        Log.d(TAG, "bindGone: Entry - $shouldGone")
        // GONE also removes the view from layout, unlike the INVISIBLE used by the next adapter,
        // which keeps its space.
        visibility = if (shouldGone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("invisible")
    fun View.invisible(shouldInvisible: Boolean) {
        visibility = if (shouldInvisible) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("dim")
    fun View.bindDim(shouldBeDimmed: Boolean) {
        Log.d(TAG, "bindDim: Entry ---- $shouldBeDimmed")
        // Dimming both disables input and halves the opacity; the false branch restores both, so
        // the two always change together.
        if (shouldBeDimmed) {
            isEnabled = false
            alpha = 0.5f
        } else {
            isEnabled = true
            alpha = 1.0f
        }
    }

    @JvmStatic
    @BindingAdapter("isEnabled")
    fun View.bindEnabledCheckbox(shouldBeEnabled: Boolean) {
        Log.d(TAG, "bindEnabledCheckbox: Entry")
        // Precondition: the view must contain a MaterialCheckBox with id chbItem, because setting
        // a property on a missing (null) result throws.
        this.findViewById<MaterialCheckBox>(R.id.chbItem).isEnabled = shouldBeEnabled
    }

    @BindingAdapter("rootOnClickBinding")
    @JvmStatic
    fun ExpandCollapseView.rootOnClick(rootOnClick: Boolean) {
        Log.d("Jordan", "rootOnClick = $rootOnClick")
        // Passes the flag straight to the custom view, with no other handling here.
        setRootOnClick(rootOnClick)
    }

    @JvmStatic
    @BindingAdapter("bindTextButton")
    fun AppCompatButton.bindTextSearchButton(state: SearchState) {
        Log.d(TAG, "bindTextSearchButton: Entry")
        // The when has no else branch, so a new SearchState value will not compile until it is
        // given a label here.
        val textButton = when (state) {
            SearchState.START -> resources.getString(R.string.COM_TV_SID_SEARCH)
            SearchState.REFRESH -> resources.getString(R.string.COM_SID_REFRESH_KR_RENEW)
            SearchState.CANCEL -> resources.getString(R.string.LFD_RECOVERY_CANCEL)
        }
        text = textButton
    }

    @JvmStatic
    @BindingAdapter("bindTextSearchResult")
    fun TextView.bindSearchResultString(state: SearchState) {
        Log.d(TAG, "bindSearchResultString: Entry")
        // Only START shows the connect prompt; REFRESH and CANCEL both show the no-device-found
        // message.
        val description = when (state) {
            SearchState.START -> resources.getString(R.string.search_device_ip_to_connect)
            else -> resources.getString(R.string.LFD_SID_B2BMO_CBAUG_NO_DEVICE_IP_HAS_BEEN_FOUND)
        }
        text = description
    }

    @JvmStatic
    @BindingAdapter("source")
    fun ImageView.bindSource(resId: Int) {
        Log.d(TAG, "bindSource: Entry")
        // A resource id of 0 or below is ignored, so the previous image stays in place instead of
        // being cleared.
        if (resId > 0) setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("android:currentValue")
    fun NumberPicker.setValue(current: Int) {
        // Writes only when the value differs, so rebinding the same number leaves the picker
        // alone.
        if (this.value != current) {
            this.value = current
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["hideKeyboardOnInputDone"])
    fun hideKeyboardOnInputDone(view: EditText, enable: Boolean) {
        // When disabled, the adapter returns without clearing the listener, so a listener set by
        // an earlier bind stays in place.
        if (!enable) return

        // This replaces any existing editor-action listener. constraintValue also sets one, so on
        // an EditText bound with both, only the listener set last is active.
        view.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.clearFocus()
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            // Returning false leaves the action unconsumed, so the IME's default handling for it
            // still runs.
            false
        }
    }

    @JvmStatic
    @BindingAdapter("constraintValue")
    fun constraintValue(view: EditText, enable: Boolean) {
        if (!enable) return

        view.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // On Done, "20000" is replaced with the max_value_color string and "-5" with
                // min_value_color. Empty or non-numeric text counts as 0 and stays unchanged, as
                // does anything from 0 to 16383.
                if ((view.text.toString().toIntOrNull() ?: 0) > 16383)
                    view.setText(view.resources.getString(R.string.max_value_color))
                else if ((view.text.toString().toIntOrNull() ?: 0) < 0) view.setText(
                    view.resources.getString(
                        R.string.min_value_color
                    )
                )
            }
            // Unconsumed here too, for the same reason as the keyboard listener above.
            false
        }
    }

    @JvmStatic
    @BindingAdapter("sboxIp")
    fun sboxIp(view: AppCompatTextView, ip: String) {
        // The IP is passed as the format argument of the sbox_ip_binding string.
        view.text = view.resources.getString(R.string.sbox_ip_binding, ip)
    }

    @JvmStatic
    @BindingAdapter("modelType")
    fun modelType(view: AppCompatTextView, modelType: Int) {
        val resource = view.resources
        // modelType is one-based: 1 selects element 0 of R.array.models. A value of 0, or one past
        // the array's size, throws ArrayIndexOutOfBoundsException.
        val type = resource.getStringArray(R.array.models)[modelType - 1]
        view.text = resource.getString(R.string.model_type_binding, type)
    }

    @JvmStatic
    @BindingAdapter("numOfCabinets")
    fun numOfCabinets(view: AppCompatTextView, item: Sbox) {
        // A count of 0 falls back to the sum over the cabinet groups, so groups of 4 and 6 show
        // 10, and no groups show 0.
        val cabinets =
            if (item.numOfCabinets == 0) item.cabinetGroups.map { it.numOfCabinets }.sum()
            else item.numOfCabinets

        view.text =
            view.resources.getString(R.string.LFD_SID_B2B_MMOBILE_MIX_CBDEC_NUM_OF_CABINETS, cabinets)
    }

    @JvmStatic
    @BindingAdapter("imgRes")
    fun AppCompatImageView.setStatusDeviceImage(resource: Int) {
        // Device status codes: 0 and 3 show "off", 1 shows "on", anything else "disconnected"
        val srcImg = when (resource) {
            0 -> R.drawable.ic_baseline_status_off
            1 -> R.drawable.ic_baseline_status_on
            3 -> R.drawable.ic_baseline_status_off
            else -> R.drawable.ic_baseline_status_disconnect
        }
        this.setImageResource(srcImg)
    }

    @JvmStatic
    @BindingAdapter("iconAlign")
    fun AppCompatImageView.setAlignImage(item: AlignItem) {
        // Item status codes: 0 = unselected, 1 = selected, anything else = dimmed
        val resource = when (item.status) {
            0 -> item.unselectedRes
            1 -> item.selectedRes
            else -> item.dimRes
        }
        this.setImageResource(resource)
    }

    @JvmStatic
    @BindingAdapter("iconAutoAlign")
    fun AppCompatImageView.setAutoAlignImage(item: AutoAlignItem) {
        // Uses the same status mapping as setAlignImage, but the chosen resource may be null here.
        val resource = when (item.status) {
            0 -> item.unselectedRes
            1 -> item.selectedRes
            else -> item.dimRes
        }
        // A null resource skips the update and keeps whatever image was shown before.
        resource?.let { this.setImageResource(it) }
    }

    @JvmStatic
    @BindingAdapter(value = ["alignTextColor"])
    fun TextView.setTextColor(status: Int) {
        // Only status 1 gives blue; 0 and every other value give black.
        val textColor = when (status) {
            0 -> R.color.black
            1 -> R.color.color_text_blue
            else -> R.color.black
        }
        setTextColor(ContextCompat.getColor(context, textColor))
    }

    @JvmStatic
    @BindingAdapter(value = ["data", "sbox", "isInsideGroupSbox"])
    fun View.setBackgroundTarget(data: List<Sbox>, sbox: Sbox, isInsideGroupSbox: Boolean) {
        // True only when the first item with this sbox's ip is at the last index. With three items
        // and a match on the third, indexOf gives 2, which equals size - 1. An empty list or a
        // missing ip gives false.
        val isTheLastSboxInList = if (data.isNotEmpty()) data.map { item ->
            item.ip
        }.indexOf(sbox.ip) == data.size - 1 else false

        Log.d("Jordan","ip = ${sbox.ip} - isTheLastSboxInList = $isTheLastSboxInList - isTarget = ${sbox.isTarget} - isExpanded = ${sbox.isExpanded}")

        // Inside a group the background is first reset to transparent, and then replaced only for
        // a target. A non-target row therefore stays transparent instead of turning white.
        if (isInsideGroupSbox) {
            setBackgroundResource(R.drawable.background_no_radius_transparent)
            if (sbox.isTarget) {
                // Only a collapsed target at the end of the list gets rounded bottom corners; any
                // other target gets the flat selected colour.
                if (isTheLastSboxInList && sbox.isExpanded.not()) {
                    setBackgroundResource(R.drawable.background_radius_bottom_corner_target)
                } else {
                    setBackgroundColor(resources.getColor(R.color.background_target_selected, null))
                }
            }
        } else {
            if (sbox.isTarget) {
                // Outside a group, an expanded target rounds only its top corners and a collapsed
                // target rounds all four.
                if (sbox.isExpanded) setBackgroundResource(R.drawable.background_radius_top_corner_target)
                else setBackgroundResource(R.drawable.background_radius_corner_target)
            } else {
                setBackgroundResource(R.drawable.background_radius_corner_white)
            }
        }
    }

    /**
     * The isLast attribute arrives as sboxIsLastItem and isOutsideGroupSbox arrives as
     * isInsideGroupSbox; the local isLast is computed separately from the list.
     */
    @JvmStatic
    @BindingAdapter(value = ["data", "cabinetGroup", "isLast", "isOutsideGroupSbox"])
    fun View.setBackgroundCabinetGroupTarget(
        data: List<CabinetGroup>,
        cabinetGroup: CabinetGroup,
        sboxIsLastItem: Boolean,
        isInsideGroupSbox: Boolean
    ) {
        // Same last-position test as setBackgroundTarget, keyed on the cabinet group's ip: the
        // first match must sit at index size - 1.
        val isLast = if (data.isNotEmpty()) data.map { item ->
            item.ip
        }.indexOf(cabinetGroup.ip) == data.size - 1 else false

        if (cabinetGroup.isTarget) {
            if (isInsideGroupSbox) {
                // Inside a group, bottom corners are rounded only when both the parent sbox and
                // this group are last in their lists.
                if (sboxIsLastItem) {
                    if (isLast) setBackgroundResource(R.drawable.background_radius_bottom_corner_target)
                    else setBackgroundColor(
                        resources.getColor(
                            R.color.background_target_selected,
                            null
                        )
                    )
                } else {
                    setBackgroundColor(resources.getColor(R.color.background_target_selected, null))
                }
            } else {
                if (isLast) setBackgroundResource(R.drawable.background_radius_bottom_corner_target)
                else setBackgroundColor(resources.getColor(R.color.background_target_selected, null))
                // Outside a group, painting clears isTarget on the model itself, so the next bind
                // of this same item takes the white branch.
                cabinetGroup.isTarget = false
            }
        } else {
            setBackgroundResource(R.drawable.background_radius_corner_white)
        }
    }

    @JvmStatic
    @BindingAdapter("setBackgroundExportOption")
    fun View.setBackgroundExportOption(postion: ItemPosition?) {
        // A null position leaves the current background untouched.
        postion?.let {
            val resource = when (it) {
                ItemPosition.FIRST -> R.drawable.background_radius_top_corner_target
                ItemPosition.MID -> R.drawable.background_rectangle_target
                ItemPosition.LAST -> R.drawable.background_radius_bottom_corner_target
            }
            this.setBackgroundResource(resource)
        }
    }

    @JvmStatic
    @BindingAdapter("spacingItemSize")
    fun RecyclerView.bindAdapter(spacingItemSize: Int) {
        // Because of this count check, a decoration is added only on the first bind, and later
        // spacingItemSize values are ignored while any decoration exists.
        if (itemDecorationCount == 0) {
            // spacingItemSize is a dimension resource id, which is converted to a whole pixel
            // offset here.
            addItemDecoration(VerticalSpaceItemDecoration(resources.getDimensionPixelOffset(spacingItemSize)))
        }
    }

    @JvmStatic
    @BindingAdapter("checkTextVisible")
    fun View.checkTextVisible(
        text: String
    ) {
        // Exact string match: only this literal hides the view, while an empty string or any other
        // text shows it.
        visibility = if (text == "This is the description") {
            View.GONE
        } else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("stateVisibility")
    fun View.stateVisibility(b: Boolean) {
        // The reverse of bindGone: true shows the view and false removes it from layout.
        visibility = if (b) View.VISIBLE else View.GONE
    }
    @JvmStatic
    @BindingAdapter("sectionList")
    fun setSectionList(recyclerView: RecyclerView, sectionList: List<Section>) {
        // When the adapter is not a SectionListAdapter, the list is still built but nothing is
        // submitted.
        val adapter = recyclerView.adapter as? SectionListAdapter
        val updatedList = mutableListOf<Any>()

        // Flattens sections into one item list, adding a section's subsections right after it only
        // when isExpandable is false. For example, A (false, subsections a1 and a2) followed by B
        // (true) gives [A, a1, a2, B].
        sectionList.forEach { section ->
            if (section != null) {
                updatedList.add(section)
            }

            if (section?.isExpandable == false) {
                section.subSections?.let { subSections ->
                    updatedList.addAll(subSections)
                }
            }
        }

        adapter?.submitList(updatedList)
    }
    @JvmStatic
    @BindingAdapter("sectionExpandable")
    fun setSectionExpandable(imageView: AppCompatImageView, isExpandable: Boolean) {
        // The arrow state is handed to the shared animation helper.
        Animations.toggleArrow(imageView, isExpandable)
    }
    @JvmStatic
    @BindingAdapter("sectionText")
    fun setSectionText(textView: TextView, section: Section) {
        // When the id is null, the previous text is kept.
        if(section.sectionId.isNull()) return
        val context = textView.context
        // The number and the localized title fill section_title_format, so sectionId 3 is passed
        // as "3" together with its title string.
        val formattedTitle =
            context.getString(R.string.section_title_format, section.sectionId.toString(), context.getString(section.sectionTitleId))
        textView.text = formattedTitle
    }

    @JvmStatic
    @BindingAdapter("subSectionText")
    fun setSubSectionText(textView: TextView, subSection: SubSection) {
        // The shown number is the section (the whole part of subIndex) and the one-based subId,
        // since a Float subIndex cannot tell 7.10 from 7.1.
        if(subSection.subId.isNull()) return
        val context = textView.context
        // For example, subIndex 7.4f with subId 9 gives "7.10", because the fraction is dropped
        // and subId is shifted to start at one.
        val formattedTitle = context.getString(R.string.section_title_format,
            "${subSection.subIndex.toInt()}.${subSection.subId + 1}", context.getString(subSection.subTitleId)
        )
        textView.text = formattedTitle
    }

    @JvmStatic
    @BindingAdapter("expandGone")
    fun AppCompatImageView.bindExpandGone(section: Section) {
        Log.d(TAG, "bindExpandGone: Entry - $section")
        // Only a null list hides the arrow; an empty subsection list still shows it.
        visibility = if (section.subSections == null) {
            View.GONE
        } else View.VISIBLE
    }
    @JvmStatic
    @BindingAdapter("sectionDividerGone")
    fun View.bindSectionDividerGone(section: Section) {
        // The divider is hidden only when sectionId equals the section count minus one, so with
        // five sections, id 4 has no divider.
        visibility = if (TableOfContents.getSections().size - 1 == section.sectionId) {
            View.GONE
        } else View.VISIBLE
    }
}
