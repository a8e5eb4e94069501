/*
 * The states an update row can show; a null status means none set.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox.model

enum class SWUpdateStatus {
    SUCCESSFULLY,
    ERROR,
    START,
    IN_PROGRESS,
    LASTEST_VERSION,
    DISABLE
}
