/*
 * Groups constants for the MDC protocol layer: a log tag, view-type codes, the Room database file
 * name and byte positions within an MDC frame. The nested objects act as namespaces, so values are
 * read as, for example, MdcType.MdcHeader.MDC_ID_INDEX.
 */
package com.samsung.android.mobilelsm.core.mdc

class MdcType {
    object TAG {
        const val MDC_TAG = "MDC"
    }

    /**
     * Codes run from 0 to 9 with no gaps.
     */
    object ViewType {
        const val TEXTVIEW_CONTENT = 0
        const val BUTTON_CONTENT   = 1
        const val EDITTEXT_CONTENT = 2
        const val SLIDER_CONTENT   = 3
        const val SWITCH_CONTENT   = 4
        const val SPINNER_CONTENT  = 5
        const val CUSTOM_1_CONTENT = 6
        const val CUSTOM_2_CONTENT = 7
        const val CUSTOM_3_CONTENT = 8
        const val CUSTOM_4_CONTENT = 9
    }

    object DataBaseContent {
        const val DB_NAME = "MdcProtocol"
    }

    /**
     * The ack/nak slot at 4 comes before the reply command slot at 5, and sub-command and data
     * share index 6, with sub-command data starting one byte later at 7.
     */
    object MdcHeader {
        const val MDC_HEADER  = 0xAA
        const val MDC_CMD_INDEX      = 1
        const val MDC_ID_INDEX       = 2
        const val MDC_LENGTH_INDEX   = 3
        const val MDC_R_CMD_INDEX    = 5
        const val MDC_ACK_NAK_INDEX  = 4
        const val MDC_SUB_CMD_INDEX  = 6
        const val MDC_DATA_INDEX     = 6
        const val MDC_SUB_CMD_DATA_INDEX   = 7
    }
}
