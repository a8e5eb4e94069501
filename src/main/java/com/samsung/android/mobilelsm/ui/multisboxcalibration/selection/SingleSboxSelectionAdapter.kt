/*
 * Shows each Sbox as a selectable row, with its name as the title and its ip as the description,
 * and leaves the radio state to the base adapter.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.selection

import com.samsung.android.mobilelsm.data.model.device.Sbox

class SingleSboxSelectionAdapter(
    listSbox: List<Sbox>,
    selectedPosition: Int = 0
) : SingleChoiceAdapter<Sbox>(listSbox, selectedPosition) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.binding.tvTitle.text = get(position).name
        holder.binding.tvDescription.text = get(position).ip
    }
}
