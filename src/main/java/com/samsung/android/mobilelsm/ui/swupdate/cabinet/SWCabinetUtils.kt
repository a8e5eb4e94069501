/*
 * Data-binding adapters that turn one CabinetGroup, with its list of cabinets, its percent and its
 * error message, into view state on a cabinet row: enabled and checked flags, status text and
 * color, visibility of the status, progress and version views, version strings and a count label.
 * Each adapter reads only the group passed to it and writes only its own view, so no state is
 * shared and the order of binding does not matter. Most decisions collapse the list with Kotlin's
 * all (true on an empty list) or any (false on an empty list).
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet

import android.content.Context
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.Spanned
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus
import java.util.Locale
import kotlin.jvm.JvmStatic

object SWCabinetUtils {

    @JvmStatic
    @BindingAdapter("isGone")
    fun bindingViewVisible(view: View, isGone: Boolean) {
        view.visibility = if (isGone) GONE else VISIBLE
    }

    /**
     * With requireAll = false a layout may omit disableItem, which then arrives as false and
     * leaves the status-based rule in charge.
     */
    @JvmStatic
    @BindingAdapter(value = ["disableCheckbox", "disableItem"], requireAll = false)
    fun bindDisableCheckBox(
        checkBox: CheckBox,
        data: CabinetGroup,
        disableItem: Boolean,
    ) {
        // The group counts as locked only if every cabinet is DISABLE, LASTEST_VERSION or
        // IN_PROGRESS; one cabinet in any other state, null included, keeps it usable, and an
        // empty list counts as locked.
        val isDisable = data.listCabinet.all {
            it.swUpdateStatus == SWUpdateStatus.DISABLE ||
                it.swUpdateStatus == SWUpdateStatus.LASTEST_VERSION ||
                it.swUpdateStatus == SWUpdateStatus.IN_PROGRESS
        }
        // disableItem overrides the status rule and always locks the checkbox.
        if (disableItem) {
            checkBox.isEnabled = false
            checkBox.isClickable = false
        } else {
            checkBox.isEnabled = !isDisable
            checkBox.isClickable = !isDisable
        }
    }

    @JvmStatic
    @BindingAdapter("groupChecked")
    fun bindGroupChecked(checkBox: CheckBox, data: CabinetGroup) {
        // One selected cabinet is enough to show the group as checked, so a partly selected group
        // looks the same as a fully selected one.
        checkBox.isChecked = data.listCabinet.any { it.isSelected }
    }


    @JvmStatic
    @BindingAdapter("disableCabinet")
    fun bindDisableCabinet(constraintLayout: ConstraintLayout, data: CabinetGroup) {
        // Same locking rule as bindDisableCheckBox, applied to the whole row, which also loses
        // focusability when locked.
        val isDisable = data.listCabinet.all {
            it.swUpdateStatus == SWUpdateStatus.DISABLE ||
                it.swUpdateStatus == SWUpdateStatus.LASTEST_VERSION ||
                it.swUpdateStatus == SWUpdateStatus.IN_PROGRESS
        }
        constraintLayout.isEnabled = !isDisable
        constraintLayout.isClickable = !isDisable
        constraintLayout.isFocusable = !isDisable
    }

    @JvmStatic
    @BindingAdapter("colorStatusCabinet")
    fun bindColorStatusCabinet(textView: TextView, data: CabinetGroup) {
        val context = textView.context
        // Red appears only when no cabinet is outside ERROR, for example [ERROR, ERROR] or an
        // empty list; [ERROR, SUCCESSFULLY] is green.
        val color = if (data.listCabinet.any { it.swUpdateStatus != SWUpdateStatus.ERROR }) {
            ContextCompat.getColor(context, R.color.color_text_green_2)
        } else {
            ContextCompat.getColor(context, R.color.red_incomplete)
        }
        textView.setTextColor(color)
    }

    @JvmStatic
    @BindingAdapter("updateStatusCabinet")
    fun bindUpdateStatusCabinet(textView: TextView, data: CabinetGroup) {
        val context = textView.context
        val listCabinet = data.listCabinet
        // Each branch needs every cabinet to share one status and the first match wins, so
        // [SUCCESSFULLY, ERROR] falls through to the literal text; an empty list matches the first
        // branch and shows the latest-version text.
        val isStatus = when {
            listCabinet.all { it.swUpdateStatus == SWUpdateStatus.LASTEST_VERSION } -> context.getString(
                R.string.COM_SID_LATEST_VERSION_ABBR_18
            )

            // The group's own error message is preferred, with the generic network-error string
            // used when it is null.
            listCabinet.all { it.swUpdateStatus == SWUpdateStatus.ERROR } -> data.errorMessage
                ?: context.getString(R.string.LFD_SID_B2BMO_CBAUG_A_NETWORK_ERROR_OCCURRED)

            listCabinet.all { it.swUpdateStatus == SWUpdateStatus.SUCCESSFULLY } -> context.getString(
                R.string.COM_SID_COMPLETE_COMPLETE
            )

            else -> "No Status"
        }
        textView.text = isStatus
    }

    @JvmStatic
    @BindingAdapter("statusCabinetVisible")
    fun bindStatusVisible(textView: TextView, data: CabinetGroup) {
        val listCabinet = data.listCabinet
        val isLatest = listCabinet.all { it.swUpdateStatus == SWUpdateStatus.LASTEST_VERSION }
        val isSelect = listCabinet.any { it.isSelected }
        // When every cabinet is at the latest version the status always shows; otherwise it needs
        // a selection, and it hides while any cabinet is still null, START or IN_PROGRESS, for
        // example a selected group with [SUCCESSFULLY, IN_PROGRESS].
        if (isLatest) {
            textView.visibility = VISIBLE
        } else {
            if (isSelect) {
                val isSelect2 = listCabinet.any {
                    when (it.swUpdateStatus) {
                        null,
                        SWUpdateStatus.START,
                        SWUpdateStatus.IN_PROGRESS,
                        -> true

                        else -> false
                    }
                }
                textView.visibility = if (isSelect2) GONE else VISIBLE
            } else {
                textView.visibility = GONE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("progressVisible")
    fun bindProgressVisible(progressBar: ProgressBar, data: CabinetGroup) {
        val listCabinet = data.listCabinet
        val isSelect = listCabinet.any { it.isSelected }
        val isLatest = listCabinet.all { it.swUpdateStatus == SWUpdateStatus.LASTEST_VERSION }
        val isError = listCabinet.all { it.swUpdateStatus == SWUpdateStatus.ERROR }
        val isStart = listCabinet.all { it.swUpdateStatus == null }
        val isSuccessfully = listCabinet.all { it.swUpdateStatus == SWUpdateStatus.SUCCESSFULLY }
        // The bar shows for a selected group unless all cabinets are uniformly ERROR, latest, null
        // or SUCCESSFULLY; mixed final states such as [SUCCESSFULLY, ERROR] therefore still show
        // it.
        progressBar.visibility =
            if (isSelect && !isError && !isLatest && !isStart && !isSuccessfully) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("percentVisible")
    fun bindPercentVisible(textView: TextView, data: CabinetGroup) {
        val listCabinet = data.listCabinet
        val isSelect = listCabinet.any { it.isSelected }
        val isLatest = listCabinet.all { it.swUpdateStatus == SWUpdateStatus.LASTEST_VERSION }
        val isError = listCabinet.all { it.swUpdateStatus == SWUpdateStatus.ERROR }
        val isStart = listCabinet.all { it.swUpdateStatus == null }
        val isSuccessfully = listCabinet.all { it.swUpdateStatus == SWUpdateStatus.SUCCESSFULLY }
        // Uses the same condition as bindProgressVisible so the percent text and the bar appear
        // and disappear together.
        textView.visibility =
            if (isSelect && !isError && !isLatest && !isStart && !isSuccessfully) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("cabinetVersion")
    fun bindCabinetVersion(textView: TextView, data: CabinetGroup) {
        val listCabinet = data.listCabinet
        // The check looks at any cabinet but the text comes from the first one, so a null
        // cabinetInfo on the first cabinet sets the text to null; when no cabinet has info the
        // existing text is left as it is.
        val isAvailable = listCabinet.any { it.cabinetInfo != null }
        if (isAvailable) {
            textView.text = listCabinet[0].cabinetInfo?.swMainVersion
        }
    }

    @JvmStatic
    @BindingAdapter("cabinetFpgaVersion")
    fun bindCabinetFpgaVersion(textView: TextView, data: CabinetGroup) {
        val listCabinet = data.listCabinet
        val isAvailable = listCabinet.any { it.cabinetInfo != null }
        // Follows the same any-check and first-cabinet read as bindCabinetVersion, using the FPGA
        // version.
        if (isAvailable) {
            textView.text = listCabinet[0].cabinetInfo?.swFpgaVersion
        }
    }

    @JvmStatic
    @BindingAdapter("cabinetVersionVisible")
    fun bindCabinetVersionVisible(textView: TextView, data: CabinetGroup) {
        val isSwModuleAvailable = data.listCabinet.any { it.cabinetInfo != null }
        // Uses the same any-check as the version adapters, so the field is visible exactly when
        // they write text.
        textView.visibility = if (isSwModuleAvailable) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("numberOfCabinet")
    fun bindNumberCabinetAdapter(textView: TextView, data: CabinetGroup) {
        val context: Context = textView.context
        val listCabinet = data.listCabinet
        val numberOfSelectCabinet = listCabinet.count { it.isSelected }
        // Three formats are chosen: all selected uses number_of_cabinet_2 with the count, a
        // partial selection uses number_of_cabinet_1 with selected and total (2 of 5 gives 2 and
        // 5), and no selection uses number_of_cabinet_3 with the total, 0 for an empty list.
        data.listCabinet.any { it.isSelected }.let {
            if (it) {
                val numberOfCabinet = if (listCabinet.all { it.isSelected }) {
                    // Locale.US keeps the digits ASCII whatever the device locale is; only the two
                    // selected cases are parsed as HTML.
                    String.format(
                        Locale.US,
                        context.getString(R.string.number_of_cabinet_2),
                        numberOfSelectCabinet
                    )
                } else {
                    String.format(
                        Locale.US,
                        context.getString(R.string.number_of_cabinet_1),
                        numberOfSelectCabinet,
                        listCabinet.size
                    )
                }
                textView.text = getNumberOfCabinet(numberOfCabinet)
            } else {
                textView.text = String.format(
                    Locale.US,
                    context.getString(R.string.number_of_cabinet_3),
                    listCabinet.size
                )
            }
        }
    }

    @JvmStatic
    @BindingAdapter("progressingData")
    fun bindProgressData(progressBar: ProgressBar, data: CabinetGroup) {
        // ProgressBar clamps the value to its 0..max range.
        progressBar.progress = data.percent
    }

    @JvmStatic
    @BindingAdapter("displayPercent")
    fun bindDisplayPercent(textView: TextView, data: CabinetGroup) {
        // The percent is shown as a bare number plus a percent sign, with no locale formatting.
        textView.text = "${data.percent}%"
    }

    /**
     * Parses the formatted string as HTML so markup in the count strings is rendered;
     * FROM_HTML_MODE_COMPACT needs API 24 or later.
     */
    private fun getNumberOfCabinet(numberCabinet: String): Spanned {
        return Html.fromHtml(
            numberCabinet,
            FROM_HTML_MODE_COMPACT
        )
    }
}
