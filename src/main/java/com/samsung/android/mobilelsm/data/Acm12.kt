/*
 * Holds four integer codes, 0 to 3, for combinations of Acm12 use and internal-pattern support;
 * the last code is also tied to level 255.
 */
package com.samsung.android.mobilelsm.data

class Acm12 {
    companion object {
        const val NOT_ACM12_NOT_INTERNAL_PATTERN = 0
        const val USE_ACM12_SUPPORT_INTERNAL_PATTERN = 1
        const val NOT_ACM12_SUPPORT_INTERNAL_PATTERN = 2
        const val NOT_ACM12_SUPPORT_INTERNAL_PATTERN_LEVEL_255 = 3
    }
}
