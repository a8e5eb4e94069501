/*
 * Temperature alert bounds as strings in both scales, where 0/100 Celsius equals 32/212
 * Fahrenheit, plus a default.
 */
package com.samsung.android.mobilelsm.data

class TemperatureAlert {
    companion object {
        const val MAX_CELSIUS = "100"
        const val MIN_CELSIUS = "0"
        const val MAX_FAHRENHEIT = "212"
        const val MIN_FAHRENHEIT = "32"
        /**
         * This default is an Int, unlike the string bounds, and lies within 0..100 Celsius.
         */
        const val DEFAULT_CELSIUS = 70
    }
}
