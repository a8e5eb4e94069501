/*
 * Holds model name strings for all-in-one products: three with an -H suffix, one with -U and one
 * with a different prefix.
 */
package com.samsung.android.mobilelsm.data

class AllInOneModelName {
    companion object {
        const val A146B_H_MODEL = "IA146B-H"
        const val A110B_H_MODEL = "IA110B-H"
        const val A130B_H_MODEL = "IA130B-H"

        const val A146B_U_MODEL = "IA146B-U"

        const val MMF136FA_MODEL = "MM136FA"
    }
}
