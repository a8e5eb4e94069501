package com.samsung.android.mobilelsm.ui.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.data.model.Option
import com.samsung.android.mobilelsm.databinding.ItemOptionBinding

/**
 * The options of a list setting. A tap on an option that is not dimmed passes its position to
 * onSelect; the caller updates the options' isCheck and notifies the changed rows.
 */
class OptionAdapter(
    private val options: List<Option>,
    private val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(private val binding: ItemOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(option: Option) {
            binding.option = option
            binding.executePendingBindings()
            binding.divider.visibility =
                if (bindingAdapterPosition == options.size - 1) View.GONE else View.VISIBLE
            // A dimmed option is drawn at 40% opacity, and neither the row nor its radio button
            // takes taps.
            binding.root.alpha = if (option.isDim) DIM_ALPHA else 1f
            binding.root.isEnabled = !option.isDim
            binding.radioBtn.isEnabled = !option.isDim
            binding.root.setOnClickListener { select(option) }
            binding.radioBtn.setOnClickListener { select(option) }
        }

        private fun select(option: Option) {
            val position = bindingAdapterPosition
            // isDim is checked again in case a click still gets through. NO_POSITION means the row
            // has no adapter position at the moment.
            if (option.isDim || position == RecyclerView.NO_POSITION) return
            // onSelect gets the adapter position, not the Option, so the caller indexes its own
            // list.
            onSelect(position)
            // The radio button shows isCheck again once the caller has updated it.
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int = options.size

    companion object {
        /**
         * Opacity of a dimmed row.
         */
        private const val DIM_ALPHA = 0.4f
    }
}
