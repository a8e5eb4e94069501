/*
 * Declares a ViewModel with no state or methods.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.detailscreentype.firsttype

import androidx.lifecycle.ViewModel

class FirstTypeViewModel : ViewModel() {
}
