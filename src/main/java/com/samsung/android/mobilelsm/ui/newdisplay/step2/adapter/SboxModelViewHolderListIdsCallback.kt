/*
 * Adapts the holder's updateListIds into a two-Int callback by interface delegation.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter


internal class SboxModelViewHolderListIdsCallback(private val holder: SboxModelAdapter.SboxModelViewHolder) :
    Function2<Int, Int, Unit> by holder::updateListIds
