/*
 * Exposes the holder's onSelectIGResolution as a String callback; each call forwards unchanged.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter


internal class SboxModelViewHolderOnSelectIGResolution(
    private val holder: SboxModelAdapter.SboxModelViewHolder
) : Function1<String, Unit> by holder::onSelectIGResolution
