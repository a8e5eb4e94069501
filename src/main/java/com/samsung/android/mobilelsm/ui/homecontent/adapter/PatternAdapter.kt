/*
 * Lists Pattern items in a RecyclerView and calls listener when a pattern with a drawable is
 * tapped. updatePatterns swaps in a new list and redraws every row, since no per-item change is
 * reported.
 */
package com.samsung.android.mobilelsm.ui.homecontent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.Pattern
import com.samsung.android.mobilelsm.databinding.ItemPatternBinding

class PatternAdapter(
    private var patterns: ArrayList<Pattern>,
    private val listener: (Pattern) -> Unit
) :
    RecyclerView.Adapter<PatternAdapter.PatternViewHolder>() {
    /**
     * Holds only the most recently inflated binding; each view holder keeps its own itemBinding,
     * which onBind uses.
     */
    private lateinit var binding: ItemPatternBinding

    fun updatePatterns(newPatterns: ArrayList<Pattern>) {
        patterns = newPatterns
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatternViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_pattern, parent, false)
        return PatternViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PatternViewHolder, position: Int) {
        holder.onBind(patterns[position])
    }

    override fun getItemCount(): Int {
        return patterns.size
    }

    inner class PatternViewHolder(private val itemBinding: ItemPatternBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun onBind(item: Pattern) {
            itemBinding.run {
                pattern = item
                // Applies the bound pattern now instead of on the next frame, so a recycled row
                // does not briefly show its previous item.
                executePendingBindings()
            }

            // Rows without a positive drawableResId get their click listener cleared, so a
            // recycled view cannot keep a handler from a pattern bound earlier.
            if (item.drawableResId > 0) {
                itemView.setOnClickListener { listener(item) }
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }
}
