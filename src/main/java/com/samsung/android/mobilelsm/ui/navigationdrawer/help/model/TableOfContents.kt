package com.samsung.android.mobilelsm.ui.navigationdrawer.help.model

// Whole numbers get one decimal place, all others two.
fun formatNumber(number: Float): String{
    // Float remainder by 1 is zero only for whole values: 3f gives "3.0", 2.5f gives "2.50".
    return if (number % 1f == 0f) {
        String.format("%.1f", number)
    } else {
        String.format("%.2f", number)

    }


}
