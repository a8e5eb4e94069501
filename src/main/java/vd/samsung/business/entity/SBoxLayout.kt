/*
 * Pairs an IP string with a workgroup grid size and its workgroup layouts.
 */
package vd.samsung.business.entity

import android.util.Size

class SBoxLayout(
    val ip: String,
    val layoutWorkgroup: Size,
    val workgroupArray: Array<WorkgroupLayout>
) {
    companion object {
        const val TAG = "SBoxLayout"
    }
}
