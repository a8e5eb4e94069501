/*
 * Names pairs of short code strings for device commands, so callers can refer to a command by a
 * constant instead of repeating its two text codes. Each constant is a Kotlin Pair of two strings,
 * so two constants compare equal whenever both strings match, and the object holds no other state
 * or logic.
 */
package vd.samsung.business.entity

/**
 * As a Kotlin object, these constants are created once, on first access to CommandDetail, and then
 * shared by all callers.
 */
object CommandDetail {
    val SET_CABINET_IG_IP = Pair("1B", "80")
    val SET_RESOLUTION_IG_IP = Pair("1B", "2E")
    val MAC_ADDRESS = Pair("1B", "81")
    val MASTER_CABINET_IP = Pair("1B", "84")
    val CABINET_LAYOUT_INFO = Pair("D2", "40")
    val CABINET_IG_LAYOUT_INFO = Pair("D2", "60")

    val REFRESH_DEVICE = Pair("1B", "89")
    val LED_PICTURE_SIZE_DETAIL = Pair("21", "01")
    val OUTPUT_RESOLUTION_DETAIL = Pair("21", "08")
    val IRREGULAR_VIDEO_WALL_POSITION = Pair("8C", "A0")
    val CABINET_RGB_COLOR_CONTROL = Pair("D0", "9C")
    val MODULE_RGB_COLOR_CONTROL = Pair("D0", "92")
    /**
     * Here and in several later entries the second code is a single character such as "0", so
     * these strings are shorter than the two-character ones when compared or joined as text.
     */
    val STATUS = Pair("0", "0")
    val DEHUMIDIFICATION = Pair("D0", "89")
    val DEVICE_TYPE = Pair("D0", "81")
    val DEVICE_NAME = Pair("67", "0")
    val PRODUCT_INFORMATION = Pair("D0", "83")
    val DATA_RELOAD = Pair("D0", "9A")
    val SCREEN_POSITION = Pair("21", "0B")
    val PICTURE_SIZE = Pair("21", "02")
    val FIT_SCREEN = Pair("21", "06")
    val ECO_ENHANCER = Pair("21", "0A")
    val DYNAMIC_PEAKING = Pair("21", "04")
    val COLOR_TEMP = Pair("3F", "0")
    val COLOR_TONE = Pair("3E", "0")
    val ASPECT_RATIO = Pair("15", "0")
    val VIDEO_WALL = Pair("84", "0")
    val POWER = Pair("11", "0")
    val EDGE_OFFSET = Pair("D0", "9F")
    /**
     * SERIAL_NUMBER and, further down, SW_VERSION_CONTROL also have a one-character first code.
     */
    val SERIAL_NUMBER = Pair("B", "0")
    val SW_VERSION = Pair("1B", "A4")
    val SYSTEM_RESTART_INTERVAL = Pair("1B", "A2")
    val MODEL_NAME = Pair("8A", "0")
    val SW_VERSION_CONTROL = Pair("E", "0")
    val MONITORING = Pair("D0", "84")
    val BRIGHTNESS = Pair("25", "0")
    val CONTRAST = Pair("24", "0")
    val LED_BRIGHTNESS = Pair("D0", "94")
    val OSD = Pair("70", "0")
    val GAMUT = Pair("D0", "96")
    val SCANNING_RATE_MODE = Pair("D0", "86")
    val CABINET_PIXEL_WB = Pair("D0", "95")
    val MODULE_WB = Pair("D0", "99")
    val CABINET_SEAM_CORRECTION = Pair("D0", "98")
    /**
     * BACK_LIGHT_CMD holds the same pair as LED_BRIGHTNESS, so a lookup or equality check on the
     * pair cannot tell these two apart.
     */
    val BACK_LIGHT_CMD = Pair("D0", "94")
    val AUTO_ID = Pair("D0", "C3")

    val PATTERN_DISPLAY = Pair("FE", "51")
    val LED_SCREEN_INSTALL_MODE = Pair("1B", "95")
    val OUT_MODE_CONTROL = Pair("1B", "96")
    /**
     * RESET_GRADATION and GRADATION_CONTROL hold the same pair and compare equal.
     */
    val RESET_GRADATION = Pair("D0", "A2")
    val GRADATION_CONTROL = Pair("D0", "A2")
    val CABINET_SEAM_CORRECTION_DATA = Pair("D0", "97")
    val BLOCK_GRADATION_ON_OFF = Pair("D0", "A3")
    val CABINET_WB_ON_OFF = Pair("D0", "9E")
    /**
     * Equal to CABINET_SEAM_CORRECTION_DATA, so the two constants are interchangeable wherever the
     * pair is compared.
     */
    val CABINET_SEAM_CORRECTION_EDGE = Pair("D0", "97")
    val GET_LIST_FEATURE = Pair("CB", "0")
    val MULTI_LINK_HDR = Pair("21", "0C")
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
    val SYSTEM_RESET = Pair("9F", "0")
    val CHECK_SW_VERSION_BY_DEVICE = Pair("D2", "32")
}
