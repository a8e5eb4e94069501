/*
 * Holds one shared table of command and sub-command code pairs for the device control protocol,
 * each code written as a hex string. All entries live in the companion object, so callers read
 * them as CommandDetail.NAME without creating an instance. In each Pair, the first element is the
 * command and the second is the sub-command.
 */
package com.samsung.android.mobilelsm.data

// Command / sub-command code pairs (hex strings) for the device control protocol
class CommandDetail {
    /**
     * There is one companion object per class, so reassigning a var entry here changes it for
     * every later reader in the process, while val entries cannot be reassigned.
     */
    companion object{
        /**
         * Codes are not padded to a common width: SERIAL_NUMBER uses "B" while AUTO_MOTION_PLUS
         * uses "0F". Comparing them as raw strings therefore differs from comparing their parsed
         * values, since "B" and "0B" both parse to 11.
         */
        var SET_CABINET_IG_IP = Pair("1B", "80")
        var SET_RESOLUTION_IG_IP = Pair("1B", "2E")
        var MAC_ADDRESS = Pair("1B", "81")
        var MASTER_CABINET_IP = Pair("1B", "84")
        var CABINET_LAYOUT_INFO = Pair("D2", "40")
        var CABINET_IG_LAYOUT_INFO = Pair("D2", "60")
        var REFRESH_DEVICE = Pair("1B", "89")
        var LED_PICTURE_SIZE_DETAIL = Pair("21", "01")
        var OUTPUT_RESOLUTION_DETAIL = Pair("21", "08")
        var IRREGULAR_VIDEOWALL_POSITION = Pair("8C", "A0")
        var CABINET_RGB_COLOR_CONTROL = Pair("D0", "9C")
        var MODULE_RGB_COLOR_CONTROL = Pair("D0", "92")
        /**
         * STATUS is the only entry whose command is "0", and both of its parts parse to zero.
         */
        var STATUS = Pair("0", "0")
        var DEHUMIDIFICATION = Pair("D0", "89")
        var DEVICE_TYPE = Pair("D0", "81")
        var PRODUCT_INFORMATION = Pair("D0", "83")
        var SCREEN_POSITION = Pair("21", "0B")
        var PICTURE_SIZE = Pair("21", "02")
        var FIT_SCREEN = Pair("21", "06")
        var ECO_ENHANCER = Pair("21", "0A")
        var DYNAMIC_PEAKING = Pair("21", "04")
        var COLOR_TEMP = Pair("3F", "0")
        var COLOR_TONE = Pair("3E", "0")
        var ASPECT_RATIO = Pair("15", "0")
        var VIDEO_WALL = Pair("84", "0")
        var POWER = Pair("11", "0")
        var EDGE_OFFSET = Pair("D0", "9F")
        var SERIAL_NUMBER = Pair("B", "0")
        var SW_VERSION = Pair("1B", "A4")
        var SYSTEM_RESTART_INTERVAL = Pair("1B", "A2")
        var MODEL_NAME = Pair("8A", "0")
        var SW_VERSION_CONTROL = Pair("E", "0")
        var MONITORING = Pair("D0", "84")
        var LED_BRIGHTNESS = Pair("D0", "94")
        var OSD = Pair("70", "0")
        var GAMUT = Pair("D0","96")
        var SCANNING_RATE_MODE = Pair("D0","86")
        var CABINET_PIXEL_WB = Pair("D0","95")
        var MODULE_WB = Pair("D0","99")
        var CABINET_SEAM_CORRECTION = Pair("D0","98")
        /**
         * BACK_LIGHT_CMD holds the same pair as LED_BRIGHTNESS, ("D0","94"), so Pair equality
         * cannot tell the two apart.
         */
        val BACK_LIGHT_CMD = Pair("D0","94")
        val AUTO_ID = Pair("D0", "C3")
        val PATTERN_DISPLAY = Pair("FE", "51")
        val PATTERN_DISPLAY_CODE_VMBU = Pair("FE", "52")
        val LED_SCREEN_INSTALL_MODE = Pair("1B", "95")
        val OUT_MODE_CONTROL = Pair("1B", "96")
        val GRADATION_CONTROL = Pair("D0", "A2")
        val CABINET_SEAM_CORRECTION_DATA = Pair("D0", "97")
        val BLOCK_GRADATION_ON_OFF = Pair("D0", "A3")
        val CABINET_WB_ON_OFF = Pair("D0", "9E")
        /**
         * This is equal to CABINET_SEAM_CORRECTION_DATA, since both are ("D0","97").
         */
        val CABINET_SEAM_CORRECTION_EDGE = Pair("D0", "97")
        val GET_LIST_FEATURE = Pair("CB", "0")
        var MULTI_LINK_HDR = Pair("21", "0C")
        /**
         * This is the same pair as SUPPORTED_FUNCTION_IN_LED below, and GET_LIST_FEATURE likewise
         * matches SUPPORTED_FUNCTION_IN_SBOX at ("CB","0").
         */
        val GET_SUPPORTED_LED = Pair("D0", "8A")
        val GET_PICTURE_MODE = Pair("71", "0")
        val COLOR_SPACE_RED_CONTROL = Pair("C0", "0D")
        val COLOR_SPACE_BLUE_CONTROL = Pair("C0", "0F")
        val COLOR_SPACE_GREEN_CONTROL = Pair("C0", "0E")
        val COLOR_SPACE_RESET = Pair("C0", "10")
        val FLESH_TONE = Pair("C0", "14")
        val BLACK_TONE = Pair("95", "0")
        val PICTURE_ENHANCER = Pair("21", "50")
        val CABINET_CHANNEL_NUMBER = Pair("D0", "C6")
        val MULTIPLIER = Pair("D0", "8E")
        val PHASE_OFFSET = Pair("D0", "8D")
        val VP_HDR_MODE = Pair("D0", "8F")
        val INPUT_SOURCE = Pair("14", "0")
        val BRIGHTNESS_CONTROL = Pair("25", "0")
        val CONTRAST_CONTROL = Pair("24", "0")
        val WHITE_BALANCE = Pair("FE", "0")
        val BALANCE_CONTROL = Pair("2E", "0")
        val SOUND_MODE = Pair("72", "0")
        val MODEL_NUMBER_CONTROL = Pair("10", "0")
        val MDC_CONNECTION_TYPE = Pair("1D", "0")
        val DEVICE_INFO_CODE_PLATFORM = Pair("C4", "0")
        val CALIBRATION_CHARACTERISTIC_DATA = Pair("1B", "0")
        val PERIPHERAL_CHIP_CONTROL = Pair("E1", "0")
        val AUTO_ID_SET_START = Pair("B8", "0")
        /**
         * AUTO_ID_SETTING and AUTO_ID_SET_END share ("FD","0"), while AUTO_ID_SET_START uses
         * command "B8", so a received pair alone cannot show which of the two it came from.
         */
        val AUTO_ID_SETTING = Pair("FD", "0")
        val AUTO_ID_SET_END = Pair("FD", "0")
        val DISPLAY_ID_LCD = Pair("B9", "01")
        val SOURCE_CONTENT_ORIENTATION = Pair("C8", "82")
        val SUPPORTED_FUNCTION_IN_LED = Pair("D0", "8A")
        val SUPPORTED_FUNCTION_IN_SBOX = Pair("CB", "0")
        val SHADOW_DETAIL = Pair("21", "4F")
        val AUTO_MOTION_PLUS = Pair("0F", "0")
        val DIGITAL_NR_CONTROL = Pair("73", "0")
        /**
         * The command "13" is a hex string, so parsing it as hex gives 19, not decimal 13.
         */
        val MUTE_CONTROL = Pair("13", "0")
    }
}
