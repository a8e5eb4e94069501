/*
 * Ties each MasterFragment start screen to a title string resource and a destination id in its
 * nested graph. values() returns the entries in the order listed here.
 */
package com.samsung.android.mobilelsm.ui.master.data

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.samsung.android.mobilelsm.R

/**
 * Start screens of MasterFragment's nested graph (nav_sub_graph): fragmentNameId is the title
 * passed to MasterFragment as "fragmentName", fragmentDesId the destination opened for it.
 */
enum class FragmentDestination(@StringRes val fragmentNameId: Int, @IdRes val fragmentDesId: Int) {
    /**
     * The entries' ordinals follow this declaration order, so inserting an entry above the end
     * shifts the ordinal of every entry after it.
     */
    ALL_SETTINGS(R.string.LFD_SID_KIOSK_CBMAR_QUICK_ALL_SETTINGS, R.id.allSettingsFragment),
    SEARCH(R.string.COM_TV_SID_SEARCH, R.id.searchFragment),
    FULL_LIST(R.string.full_list, R.id.fullListFragment),
    LED_PICTURE_SIZE(R.string.LFD_SID_SIGNAGE_LED_PICTURE_SIZE_ABBR_14, R.id.ledPictureSizeFragment),
    CABINET_CALIBRATION(R.string.LFD_SID_CABINET_CALIBRATION, R.id.cabinetCalibrationFragment),
    EDGE_CORRECTION(R.string.edge_correction, R.id.edgeCorrectionFragment),
    /**
     * The title comes from COM_TV_SID_2_POINT, while the destination is whiteBalanceFragment.
     */
    WHITE_BALANCE(R.string.COM_TV_SID_2_POINT, R.id.whiteBalanceFragment),
    RESET_CABINET(R.string.COM_SID_SIGNAGE_RESET_CABINET, R.id.resetCabinetFragment),
    MULTI_LINK_HDR(R.string.LFD_SID_PCSW_MULTILINK_HDR_SETTINGS, R.id.multiLinkHDRFragment),
    /**
     * SW_UPDATE and CABINET_SW_UPDATE have separate titles and open separate fragments,
     * SWUpdateFragment and SWCabinetUpdateFragment.
     */
    SW_UPDATE(R.string.COM_SOFTWARE_UPDATE_ABBR_23, R.id.SWUpdateFragment),
    CABINET_SW_UPDATE(R.string.COM_SID_SIGNAGE_CABINET_SW_UPDATE, R.id.SWCabinetUpdateFragment),
    LED_FRAME_RATE(R.string.LFD_SID_SETTINGS_CBMAR_LED_FRAME_RATE, R.id.ledFrameRateFragment),
    RESET_SBOX(R.string.COM_SID_SIGNAGE_RESET_S_BOX, R.id.resetSboxFragment),
    INPUT_SIGNAL_PLUS(R.string.COM_TV_SID_SETTINGS_INPUT_SIGNAL_PLUS, R.id.InputSignalPlusFragment),
    COLOR_SPACE(R.string.COM_SID_COLOR_SPACE, R.id.colorSpaceFragment),
    SYSTEM_RESTART_INTERVAL(R.string.COM_TEXT_SYSTEM_RESTART_INTERVAL_P, R.id.systemRestartIntervalFragment),
    MESSAGE_DISPLAY(R.string.message_display, R.id.messageDisplayFragment),
    PICTURE_CLARITY(R.string.picture_clarity_settings, R.id.pictureClaritySettingsFragment),
    TEST_PATTERN(R.string.COM_SID_TEST_PATTERN, R.id.testPatternFragment),
    /**
     * The last entry keeps a trailing comma, which Kotlin allows, so a new entry can go below it
     * without editing this line.
     */
    EDIT_CONNECTION(R.string.COM_LFD_EDIT_CONNECTION, R.id.editConnectionFragment),
}
