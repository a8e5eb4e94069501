/*
 * Shows SboxGroup entries as a single-choice list of cards and reports taps through
 * onSelectedGroup as an index. A tap does not change the highlight by itself: the caller must pass
 * the chosen index back through updateSelectedPosition, which redraws every row. Each row's
 * background depends on whether it is selected and whether it is the only, first, last or a middle
 * row, so the stack looks like one card with rounded ends. setItems replaces the whole list and
 * redraws it.
 */
package com.samsung.android.mobilelsm.ui.editsboxgroup

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.databinding.ItemSboxGroupNoExpandBinding

class ChooseSboxGroupAdapter(
    private var listSboxGroup: List<SboxGroup>,
    private val onSelectedGroup: (Int) -> Unit
) :
    RecyclerView.Adapter<ChooseSboxGroupAdapter.SboxGroupViewHolder>() {
    /**
     * Index of the highlighted row. -2 is the start value; -1, which comes from tapping the
     * selected row, matches no row and so clears the highlight.
     */
    private var currentPos = -2

    companion object {
        val TAG = ChooseSboxGroupAdapter::class.simpleName
    }

    /**
     * currentPos is kept, so after a swap it may point at a different group or past the end of the
     * new list.
     */
    fun setItems(newData: List<SboxGroup>) {
        listSboxGroup = newData
        notifyDataSetChanged()
    }

    fun updateSelectedPosition(selectedPosition: Int) {
        // -2 is ignored here, so once a row has been chosen the start value cannot be set again.
        if (selectedPosition != -2) {
            currentPos = selectedPosition
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SboxGroupViewHolder {
        val view =
            ItemSboxGroupNoExpandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SboxGroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: SboxGroupViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = listSboxGroup.size

    inner class SboxGroupViewHolder(private val itemBinding: ItemSboxGroupNoExpandBinding) :
        RecyclerView.ViewHolder(
            itemBinding.root
        ) {
        fun bind(position: Int) {
            val sboxGroup = listSboxGroup[position]

            // Clicking the already selected group reports -1 to clear the selection
            itemView.setOnClickListener {
                onSelectedGroup.invoke(if (currentPos == position) -1 else position)
            }

            itemBinding.apply {
                this.sboxGroup = sboxGroup
                this.des = initDescription(sboxGroup.listSbox)

                if (currentPos == position) {
                    // itemCount is the list size. The single-row case is checked first so a lone
                    // row gets the fully bordered card. With 3 rows and row 0 selected, row 0 gets
                    // the top-selected drawable, row 1 plain white and row 2 the bottom-unselected
                    // drawable.
                    if (itemCount == 1) {
                        clRoot.setBackgroundResource(R.drawable.card_bordered_selected_drawable)
                    } else if (position == 0) {
                        clRoot.setBackgroundResource(R.drawable.card_bordered_top_select)
                    } else if (position == itemCount - 1) {
                        clRoot.setBackgroundResource(R.drawable.card_bordered_bottom_select)
                    } else {
                        clRoot.setBackgroundResource(R.color.ip_selected_item)
                    }
                } else {
                    if (itemCount == 1) {
                        clRoot.setBackgroundResource(R.drawable.card_bordered_unselected_drawable)
                    } else if (position == 0) {
                        clRoot.setBackgroundResource(R.drawable.card_bordered_top_unselect)
                    } else if (position == itemCount - 1) {
                        clRoot.setBackgroundResource(R.drawable.card_bordered_bottom_unselect)
                    } else {
                        clRoot.setBackgroundResource(R.color.white)
                    }
                }
            }
        }

        /**
         * Every sbox but the last adds "name : ip " and a line break; the last adds "name - ip".
         * For A at 1.1 and B at 2.2 this gives "A : 1.1 \nB - 2.2". An empty list gives "".
         */
        private fun initDescription(listSbox: List<Sbox>): String {
            return listSbox.foldIndexed("") { index, result, sbox ->
                result + if (index != listSbox.size - 1) "${sbox.name} : ${sbox.ip} \n" else "${sbox.name} - ${sbox.ip}"
            }
        }
    }
}
