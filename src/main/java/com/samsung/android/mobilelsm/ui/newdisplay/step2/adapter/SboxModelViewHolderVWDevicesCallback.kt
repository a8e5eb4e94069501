/*
 * Forwards each (Int, Int, String) call unchanged to the holder's updateVWDevices.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter


internal class SboxModelViewHolderVWDevicesCallback(private val holder: SboxModelAdapter.SboxModelViewHolder) :
    Function3<Int, Int, String, Unit> by holder::updateVWDevices
