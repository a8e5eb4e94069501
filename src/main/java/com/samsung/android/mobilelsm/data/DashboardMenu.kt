/*
 * Holds ids 1 and 2 for the create-report and delete menu actions on the dashboard.
 */
package com.samsung.android.mobilelsm.data

class DashboardMenu {
    companion object {
        const val CREATE_REPORT = 1
        const val DELETE = 2
    }
}
