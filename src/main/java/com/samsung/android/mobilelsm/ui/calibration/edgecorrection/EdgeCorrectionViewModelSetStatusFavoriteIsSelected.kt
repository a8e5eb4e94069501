/*
 * Exposes statusFavoriteOfSelectedParam on the MdcDataStore companion as a suspending isSelected
 * extension.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import com.samsung.android.mobilelsm.data.MdcDataStore

suspend fun MdcDataStore.Companion.isSelected() = statusFavoriteOfSelectedParam
