/*
 * Integer codes that select Celsius (0) or Fahrenheit (1) as the temperature scale.
 */
package com.samsung.android.mobilelsm.data

class TemperatureScale() {
    companion object{
        const val CELSIUS = 0
        const val FAHRENHEIT = 1
    }
}
