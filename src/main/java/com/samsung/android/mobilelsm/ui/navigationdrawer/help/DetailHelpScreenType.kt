/*
 * Maps three detail help screen kinds to the integer codes 1, 2 and 3.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help

enum class DetailHelpScreenType(val type: Int) {

    FIRST(1),
    SECOND(2),
    THIRD(3)

}
