/*
 * Declares an empty ViewModel for this screen, holding no state or methods.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailscreentype.secondtype

import androidx.lifecycle.ViewModel

class SecondTypeViewModel : ViewModel() {

}
