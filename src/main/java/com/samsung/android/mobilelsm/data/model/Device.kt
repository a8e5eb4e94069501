/*
 * Holds the S-Box groups and the S-Boxes in two mutable lists, each empty by default.
 */
package com.samsung.android.mobilelsm.data.model

import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup

import java.util.ArrayList

data class Device(
    var sboxGroupsData: ArrayList<SboxGroup> = arrayListOf(),
    var sboxsData: ArrayList<Sbox> = arrayListOf()
)
