/*
 * A fragment that only shows the fragment_sub_nav_default layout and adds no behaviour.
 */
package com.samsung.android.mobilelsm.ui.common

import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.R

class DefaultSubNavFragment : Fragment(R.layout.fragment_sub_nav_default)
