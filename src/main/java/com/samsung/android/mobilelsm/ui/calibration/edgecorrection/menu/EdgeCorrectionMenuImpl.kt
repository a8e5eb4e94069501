/*
 * Builds a drop-down popup menu anchored to the given view, with a backup button, a restore button
 * and a last-update time label. The layout is inflated and the popup created once, at
 * construction. The init block wires both buttons to run their callback and then dismiss the popup
 * if it is showing. Callers use the EdgeCorrectionMenuEvent methods to show the popup and to set
 * the restore button's visibility, enabled look and the time text.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.samsung.android.mobilelsm.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EdgeCorrectionMenuImpl(
    val view: View,
    val onRestoreBackupData: () -> Unit,
    val onBackupEdgeData: () -> Unit
): EdgeCorrectionMenuEvent {
    private val context: Context = view.context
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val popupView: View = inflater.inflate(R.layout.popup_edge_correction_menu, null)
    private val width = LinearLayout.LayoutParams.WRAP_CONTENT
    private val height = LinearLayout.LayoutParams.WRAP_CONTENT
    private val popupWindow = PopupWindow(popupView, width, height, true)
    private val btnBackupEdgeData: TextView = popupView.findViewById(R.id.btnBackupEdgeData)
    private val btnRestoreBackupData: TextView = popupView.findViewById(R.id.btnRestoreBackupData)
    private val txtViewTime: TextView = popupView.findViewById(R.id.textViewTime)

    override fun showDialog() {
        popupWindow.animationStyle = R.style.AnimationStartPopup
        popupWindow.showAsDropDown(view)
    }

    /**
     * isVisible goes straight to View.visibility, so callers pass View.VISIBLE, INVISIBLE or GONE,
     * not a boolean.
     */
    override fun visibleBackupEdgeData(isVisible: Int) {
        btnRestoreBackupData.visibility = isVisible
    }

    override fun enableBackupEdgeData(isEnable: Boolean) {
        btnRestoreBackupData.isEnabled = isEnable
        // A disabled button is also dimmed to half opacity, so the state is visible as well as
        // enforced.
        if (isEnable) {
            btnRestoreBackupData.alpha = 1f
        } else {
            btnRestoreBackupData.alpha = 0.5f
        }
    }

    override fun updateLastTime(time: Long?) {
        // With no time, the lastUpdate string gets an empty argument, so the label shows without a
        // date.
        if (time == null) {
            txtViewTime.text = context.getString(R.string.lastUpdate, "")
        } else {
            txtViewTime.text = context.getString(R.string.lastUpdate, time.toFormattedString())
        }
    }

    init {
        btnBackupEdgeData.setOnClickListener {
            onBackupEdgeData.invoke()
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
        btnRestoreBackupData.setOnClickListener {
            onRestoreBackupData.invoke()
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default locale and time zone, creating
     * a new formatter on each call.
     */
    private fun Long.toFormattedString(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return sdf.format(Date(this))
    }
}
