package com.samsung.android.mobilelsm.ui.newdisplay.step2

// Formats a pair as "key: value"
private val PairLabelFormatter: (Pair<String, String>) -> CharSequence = { (key, value) ->
    "$key: $value"
}
