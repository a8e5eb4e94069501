/*
 * Gives any Fragment property access to MainActivity and MasterFragment through the
 * getMainActivity() and getMasterFragment() helpers.
 */
package com.samsung.android.mobilelsm.utils.ext

import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.master.MasterFragment

val Fragment.mainActivity: MainActivity
    get() = getMainActivity()

val Fragment.masterFragment: MasterFragment
    get() = getMasterFragment()
