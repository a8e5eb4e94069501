/*
 * Maps a size code to display text giving width by height, with a model tag in parentheses on some
 * entries.
 */
package com.samsung.android.mobilelsm.data

class PhySize {
    companion object {
        /**
         * A list of pairs rather than a map, so finding a code means scanning the list. Each code
         * appears once, and the codes fall in three runs: 0x01 to 0x10, 0x21 to 0x24 and 0x80 to
         * 0x8C. A code outside these runs matches no entry. Entries in the 0x80 run give no mm
         * unit.
         */
        val phySizes = listOf (
            Pair(0x01, "368x414 mm"),
            Pair(0x02, "480x540 mm"),
            Pair(0x03, "480x720 mm"),
            Pair(0x04, "960x540 mm"),
            Pair(0x05, "806x453 mm"),
            Pair(0x06, "403x453 mm(IFJ H1/2)"),
            Pair(0x07, "240x540 mm"),
            Pair(0x08, "2422x1364 mm"),
            Pair(0x09, "1209x680 mm(IWB)"),
            Pair(0x0A, "806x1814 mm(146)"),
            Pair(0x0B, "806x1361 mm(110)"),
            Pair(0x0C, "403x907 mm(IVC)"),
            Pair(0x0D, "720x1620 mm(130)"),
            Pair(0x0E, "640x900 mm(ICD)"),
            Pair(0x0F, "600x338 mm(MMF)"),
            Pair(0x10, "750x1688 mm(MMF-A)"),
            Pair(0x21, "690x103 mm(2x3)"),
            Pair(0x22, "345x1035 mm(1x3)"),
            Pair(0x23, "690x690 mm(2x2)"),
            Pair(0x24, "345x690 mm(1x2)"),
            Pair(0x80, "841x1109 (uLED 3x7)"),
            Pair(0x81, "1121x1109 (uLED 4x7)"),
            Pair(0x82, "1121x1267 (uLED 4x8)"),
            Pair(0x83, "280x1426 (uLED 1x9)"),
            Pair(0x84, "1121x1426 (uLED 4x9)"),
            Pair(0x85, "1680x951 (uLED 6x6)"),
            Pair(0x86, "1960x1109 (uLED 7x7)"),
            Pair(0x87, "2240x1267 (uLED 8x8)"),
            Pair(0x88, "2520x1426 (uLED 9x9)"),
            Pair(0x89, "560x316 (uLED 2x2)"),
            Pair(0x8A, "840x316 (uLED 3x2)"),
            Pair(0x8B, "560x474 (uLED 2x3)"),
            Pair(0x8C, "840x474 (uLED 3x3)")
        )
    }
}
