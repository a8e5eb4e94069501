/*
 * Suspends until the given Sbox finishes its own connect call.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.Sbox

suspend fun connectSbox(sbox: Sbox) { sbox.connect() }
