/*
 * Holds date picker state that can outlive the view: a flag for whether the month view is shown
 * and the twelve month-name string resource IDs in calendar order.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.datePicker

import androidx.lifecycle.ViewModel

import com.samsung.android.mobilelsm.R

class DatePickerViewModel: ViewModel() {
    var isShowMonth = false
    /**
     * Index 0 is January, so a zero-based month index maps straight to its name resource.
     */
    var months = arrayOf(
        R.string.LFD_SID_LSM_CASEP_JAN,
        R.string.LFD_SID_LSM_CASEP_FEB_UPPER,
        R.string.LFD_SID_LSM_CASEP_MAR_UPPER,
        R.string.LFD_SID_LSM_CASEP_APR_UPPER,
        R.string.COM_EBD_SID_MAY_UPPER,
        R.string.LFD_SID_LSM_CASEP_JUN_UPPER,
        R.string.LFD_SID_LSM_CASEP_JUL_UPPER,
        R.string.LFD_SID_LSM_CASEP_AUG_UPPER,
        R.string.LFD_SID_LSM_CASEP_SEP_UPPER,
        R.string.LFD_SID_LSM_CASEP_OCT_UPPER,
        R.string.LFD_SID_LSM_CASEP_NOV_UPPER,
        R.string.LFD_SID_LSM_CASEP_DEC_UPPER,
    )

}
