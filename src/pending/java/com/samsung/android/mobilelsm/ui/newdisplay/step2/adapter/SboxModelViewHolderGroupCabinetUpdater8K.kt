package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import kotlin.jvm.functions.Function5

/**
 * Delegates all five arguments to the holder's updateDataForGroupCabinet, the same target as the
 * other cabinet updaters.
 */
internal class SboxModelViewHolderGroupCabinetUpdater8K(private val holder: SboxModelAdapter.SboxModelViewHolder) :
    Function5<Int, Int, Any, Int, String, Unit> by holder::updateDataForGroupCabinet
