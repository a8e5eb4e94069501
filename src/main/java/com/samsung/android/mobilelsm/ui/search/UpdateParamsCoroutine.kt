/*
 * Sends the view model's current listParams to the update callback, and only then runs action.
 */
package com.samsung.android.mobilelsm.ui.search

import com.samsung.android.mobilelsm.data.model.features.Param

class UpdateParamsCoroutine(
    private val update: (List<Param>) -> Unit,
    private val model: SearchViewModel,
    private val action: () -> Unit
){
    fun invoke() {
        update(model.listParams)
        action()
    }
}
