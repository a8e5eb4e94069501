/*
 * Regex matching model strings such as SM-S911B: one listed letter, three digits, then optional
 * uppercase letters or digits.
 */
package com.samsung.android.mobilelsm.data.model.phone

class PhoneModel {
    companion object {
        val PREMIUM_MODELS_REGEX = "^SM-[SFGNJAME]\\d{3}[A-Z0-9]*$".toRegex()
    }
}
