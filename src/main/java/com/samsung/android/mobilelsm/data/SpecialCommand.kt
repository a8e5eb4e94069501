/*
 * A mutable shared map from a setting name to a pair of two-character code strings.
 */
package com.samsung.android.mobilelsm.data

class SpecialCommand {
    companion object {
        var listCommandForSpecialSboxModelName = hashMapOf (
            Pair("Gradation CC", Pair("D0", "A3"))
        )
    }
}
