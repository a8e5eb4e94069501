/*
 * Applies the current S-box. Without saved settings, it first builds a default cabinet layout in
 * the given scope and then applies the connection through ApplyNewConnectionCallback; with
 * settings, it applies the connection directly.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import kotlinx.coroutines.CoroutineScope

class SboxSettingsApplier(private val fragment: EditConnectionFragment) {
    fun apply(coroutineScope: CoroutineScope) {
        if (!fragment.currentSbox!!.existSettings) {
            fragment.setDefaultCabinetLayout(
                coroutineScope,
                fragment.currentSbox!!,
                ApplyNewConnectionCallback(fragment)
            )
        } else {
            fragment.applyNewConnection(fragment.currentSbox!!)
        }
    }
}
