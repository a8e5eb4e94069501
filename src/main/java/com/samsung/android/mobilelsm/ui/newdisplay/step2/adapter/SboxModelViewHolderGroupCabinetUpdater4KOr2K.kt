/*
 * Passes every group cabinet update straight to the holder's updateDataForGroupCabinet by
 * delegation.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter


internal class SboxModelViewHolderGroupCabinetUpdater4KOr2K(
    private val holder: SboxModelAdapter.SboxModelViewHolder
) : Function5<Int, Int, Any, Int, String, Unit> by holder::updateDataForGroupCabinet
