/*
 * Holds an LED function record as a type code, a length and a list of integers, plus shared
 * constants.
 */
package com.samsung.android.mobilelsm.data.model.device

/**
 * Every field defaults to null, so an absent value stays null rather than becoming zero.
 */
data class LedFunctionData(
  val dataType: Int? = null,
  val dataLength: Int? = null,
  val data: ArrayList<Int>? = null
) {
  companion object {
    const val LED_NOT_SUPPORTED = 0
    const val LED_SUPPORTED = 1
    const val SW_FEATURE_CONTAINS_LED_BRIGHTNESS_INDEX = 1
  }
}
