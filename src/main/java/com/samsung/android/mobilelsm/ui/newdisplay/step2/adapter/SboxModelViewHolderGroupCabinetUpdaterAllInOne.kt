/*
 * Forwards calls unchanged to updateDataForGroupCabinet; unlike the 8K updater, its value cannot
 * be null.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter


internal class SboxModelViewHolderGroupCabinetUpdaterAllInOne(
    private val holder: SboxModelAdapter.SboxModelViewHolder
) : Function5<Int, Int, Any, Int, String, Unit> by holder::updateDataForGroupCabinet
