/*
 * Gathers integer constants for MDC messages in one companion object, so callers read them as
 * MdcHeader.NAME. They are named as positions, header values and feature codes. Each one is a
 * const val, so its value is inlined wherever it is used, and a change here reaches dependents
 * only after they are recompiled. Several names share one number, so a constant's meaning depends
 * on the message it is read with.
 */
package com.samsung.android.mobilelsm.data

class MdcHeader {
    companion object {
        const val MDC_HEADER = 0xAA
        const val MDC_CMD_INDEX = 1
        const val MDC_ID_INDEX= 2
        const val MDC_LENGTH_INDEX = 3
        const val MDC_DATA_INDEX = 6
        const val MDC_SUB_CMD_INDEX = 4
        const val MDC_SUB_CMD_DATA_INDEX = 7
        /**
         * Each name is a separate constant even where the values match, so changing one leaves the
         * others still at 6 or 7.
         */
        const val MDC_R_CMD_INDEX_WITH_MULTI_DATA_LENGTH = 6
        const val MDC_SUB_CMD_INDEX_WITH_MULTI_DATA_LENGTH = 7
        const val MDC_DATA_V_WALL_INDEX = 6
        const val MDC_LED_BRIGHTNESS_SUPPORT_FEATURE_START_INDEX = 8
        const val MDC_COUNT_SUPPORT_FEATURE_START_INDEX = 6
        const val MDC_DATA_PRODUCT_INFO_START = 7
        const val MDC_DATA_SOURCE_CONTENT_ORIENTATION_INDEX = 7
        const val MDC_RESPONSE_CMD_INDEX = 5
        const val MDC_RESPONSE_SUB_CMD_INDEX = 6
        const val MDC_ACK_NAK_INDEX = 4
        const val MDC_ACM12 = 7
        const val MDC_LED_FUNCTION_DATA_TYPE_START_INDEX = 7
        const val MDC_DATA_INPUT_SOURCE_INDEX = 6
        const val MDC_POWER = 6
        const val MDC_DATA_RESOLUTION = 8
        const val MDC_DATA_MODULES = 11
        const val MDC_DATA_LAST_DEVICE_ID = 8

        const val MDC_DATA_STATUS_DEHUMIFICATION = 7
        const val MDC_DATA_REMAINING_HOUR_DEHUMIFICATION = 8
        const val MDC_DATA_REMAINING_MIN_DEHUMIFICATION = 9
        const val MDC_SBOX_SUPPORT_FEATURE_INFO_DATA_1 = 7
        const val MDC_SBOX_SUPPORT_FEATURE_INFO_DATA_2 = 8
        /**
         * The DATA_1 codes run from 0 to 7 with no repeats, and the 99999 below lies outside that
         * range, so it equals none of them.
         */
        const val MDC_FEATURE_INFO_DATA_1_LIVE_MODE = 0
        const val MDC_FEATURE_INFO_DATA_1_OUTPUT_RESOLUTION = 1
        const val MDC_FEATURE_INFO_DATA_1_BOX_ECO_SENSOR  = 2
        const val MDC_FEATURE_INFO_DATA_1_ORIENTATION = 3
        const val MDC_FEATURE_INFO_DATA_1_PARTIAL_CABINET_UPDATE = 4
        const val MDC_FEATURE_INFO_DATA_1_FUNCTIONALITY_INDOOR = 5
        const val MDC_FEATURE_INFO_DATA_1_FUNCTIONALITY_INDOOR_OUTDOOR = 6
        const val MDC_FEATURE_INFO_DATA_1_FUNCTIONALITY_OUTDOOR = 7
        const val MDC_FEATURE_INFO_DATA_1_FUNCTIONALITY_UNKNOWN = 99999
        /**
         * The DATA_2 codes 0 and 3 also appear among the DATA_1 codes, so the number alone does
         * not tell the two groups apart.
         */
        const val MDC_FEATURE_INFO_DATA_2_LED_BRIGHTNESS = 0
        const val MDC_FEATURE_INFO_DATA_2_SBOX_IG = 3
    }
}
