/*
 * Exposes to Java, as ModuleRgbCcFragmentKt, a TAG from ModuleRgbCcFragment's simple name.
 */
@file:JvmName("ModuleRgbCcFragmentKt")

package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module

val TAG = ModuleRgbCcFragment::class.simpleName
