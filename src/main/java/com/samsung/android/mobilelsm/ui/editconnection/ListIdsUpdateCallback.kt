/*
 * Forwards a service ID and list ID pair to the fragment's updateListIds.
 */
package com.samsung.android.mobilelsm.ui.editconnection

class ListIdsUpdateCallback(private val fragment: EditConnectionFragment) : (Int, Int) -> Unit {
    override fun invoke(serviceId: Int, listId: Int) {
        return fragment.updateListIds(serviceId, listId)
    }
}
