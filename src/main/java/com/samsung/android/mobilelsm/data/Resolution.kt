/*
 * Resolution limits and lookup data: width and height bounds per class, the two I/G resolution
 * choices, numeric class ids, and a table mapping resolution codes to WIDTHxHEIGHT text.
 */
package com.samsung.android.mobilelsm.data

class Resolution {
    companion object {
        const val WIDTH_ONE_GROUP = 1920
        /**
         * SCALING_THRESHOLD is a Double while the two portrait rates are Float, so arithmetic that
         * mixes them needs a conversion.
         */
        const val SCALING_THRESHOLD = 0.1
        const val CABINET_PORTRAIT_RATE = 0.9f
        const val CABINET_PORTRAIT_RATE_DEFAULT = 1.0f
        const val MAX_WIDTH_IAC = 480
        const val MAX_WIDTH_FHD = 1920
        const val MIN_WIDTH_FHD = 182
        const val MAX_WIDTH_UHD = 3840
        const val MIN_WIDTH_UHD = 408
        /**
         * The maximum widths for 8K, 2K and 4K are 1920, not the full frame widths. WIDTH_8K below
         * holds 7680, which is four times this value.
         */
        const val MAX_WIDTH_8K = 1920
        const val MAX_WIDTH_8K_IWB_1 = 2560
        const val MAX_WIDTH_8K_IWB_2 = 1280
        const val MAX_WIDTH_2K = 1920
        const val MAX_WIDTH_4K = 1920
        const val MAX_HEIGHT_FHD = 1080
        const val MIN_HEIGHT_FHD = 182
        const val MAX_HEIGHT_UHD = 2160
        const val MIN_HEIGHT_UHD = 408
        /**
         * Together with the maximum widths, these bound 8K to 1920x2160 and 2K and 4K to
         * 1920x1080. These are the same sizes as the two I/G choices below.
         */
        const val MAX_HEIGHT_8K = 2160
        const val MAX_HEIGHT_2K = 1080
        const val MAX_HEIGHT_4K = 1080
        const val WIDTH_8K = 7680
        const val HEIGHT_8K = 4320
        const val RESOLUTION_IG_1 = "1920x1080"
        const val RESOLUTION_IG_2 = "1920x2160"
        /**
         * Unlike the two values above it, this is prompt text and holds no width or height.
         */
        const val RESOLUTION_IG_DEFAULT = "Select I/G Resolution"
        /**
         * The class ids FHD, UHD and UHD8K are 0, 1 and 2, rising with the resolution class.
         */
        const val FHD = 0
        const val UHD = 1
        const val UHD8K = 2
        /**
         * 81 is code 0x51 in decimal, and the entry for 0x51 in resolutions below is 1920x1080.
         */
        const val MLED_CABINET_RESOLUTION = 81

        /**
         * The codes are unique but the text is not: 320x360 appears at 0x01 and 0x34, and 480x270
         * at 0x24 and 0x35. Searching by text therefore finds only the first code. Entry 0x06
         * holds Reserved instead of a size.
         */
        val resolutions = listOf(
            Pair(0x01,"320x360"),
            Pair(0x02,"240x270"),
            Pair(0x03,"192x216"),
            Pair(0x04,"160x180"),
            Pair(0x05,"120x135"),
            Pair(0x06,"Reserved"),
            Pair(0x11,"192x288"),
            Pair(0x12,"120x180"),
            Pair(0x13,"80x120"),
            Pair(0x14,"56x84"),
            Pair(0x21,"384x216"),
            Pair(0x22,"240x135"),
            Pair(0x23,"160x90"),
            Pair(0x24,"480x270"),
            Pair(0x25,"320x180"),
            Pair(0x26,"192x108"),
            Pair(0x31,"960x540"),
            Pair(0x32,"480x540"),
            Pair(0x33,"640x360"),
            Pair(0x34,"320x360"),
            Pair(0x35,"480x270"),
            Pair(0x41,"96x216"),
            Pair(0x42,"60x135"),
            Pair(0x43,"40x90"),
            Pair(0x44,"120x270"),
            Pair(0x45,"160x360"),
            Pair(0x46,"240x540"),
            Pair(0x47,"192x432"),
            Pair(0x51,"1920x1080"),
            Pair(0x52,"1280x720"),
            Pair(0x53,"960x2160"),
            Pair(0x54,"640x720"),
            Pair(0x55,"480x360"),
            Pair(0x56,"480x720"),
            Pair(0x57,"480x648"),
            Pair(0x58,"480x432"),
            Pair(0x61,"112x168"),
            Pair(0x62,"112x112"),
            Pair(0x63,"56x168"),
            Pair(0x64,"56x112"),
            Pair(0x65,"84x126"),
            Pair(0x66,"84x84"),
            Pair(0x67,"42x126"),
            Pair(0x68,"42x84"),
            Pair(0x69,"64x96"),
            Pair(0x6A,"64x64"),
            Pair(0x6B,"32x96"),
            Pair(0x6C,"32x64"),
            Pair(0x6D,"42x63"),
            Pair(0x6E,"42x42"),
            Pair(0x6F,"21x63"),
            Pair(0x70,"21x42"),
            Pair(0x80,"1656x2184"),
            Pair(0x81,"2208x2184"),
            Pair(0x82,"2208x2496"),
            Pair(0x83,"552x2808"),
            Pair(0x84,"2208x2808"),
            Pair(0x85,"3312x1872"),
            Pair(0x86,"3864x2184"),
            Pair(0x87,"4416x2496"),
            Pair(0x88,"4968x2808"),
            Pair(0x89,"1104x624"),
            Pair(0x8A,"1656x624"),
            Pair(0x8B,"1104x936"),
            Pair(0x8C,"1656x936")
        )
    }
}
