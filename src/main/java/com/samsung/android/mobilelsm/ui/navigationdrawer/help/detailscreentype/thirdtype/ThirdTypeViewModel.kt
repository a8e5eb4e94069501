/*
 * Declares an empty ViewModel for this screen, holding no state or methods.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailscreentype.thirdtype

import androidx.lifecycle.ViewModel

class ThirdTypeViewModel : ViewModel() {

}
