/*
 * Maps cabinet setting names to pairs of hex strings. The 8K S-Box map holds only Gradation CC.
 * Both maps are mutable shared HashMaps.
 */
package com.samsung.android.mobilelsm.data

class CabinetCommand {
    companion object {
        var listCabinetCommand: HashMap<String, Pair<String, String>> =
            hashMapOf("LED Brightness" to Pair("D0", "94"),
                "Gradation CC" to Pair("D0", "A3"))

        var listCabinetCommandFor8kSbox: HashMap<String, Pair<String, String>> =
            hashMapOf("Gradation CC" to Pair("D0", "A3"))
    }
}
