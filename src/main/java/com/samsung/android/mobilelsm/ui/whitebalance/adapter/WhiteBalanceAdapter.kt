/*
 * Shows white balance entries as rows, each with a seek bar. Every entry is a triple of name,
 * current value and maximum. setData either replaces the whole list or swaps only the entries that
 * changed. When the user releases a slider, the bound item, its position and the new value go to
 * the listener.
 */
package com.samsung.android.mobilelsm.ui.whitebalance.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.databinding.ItemWhiteBalanceBinding

class WhiteBalanceAdapter(private val whiteBalanceChangeListener: WhiteBalanceItemChangeListener)
    : RecyclerView.Adapter<WhiteBalanceAdapter.ViewHolder>() {

    companion object {
        val TAG: String? = WhiteBalanceAdapter::class.simpleName
    }

    /**
     * In each triple, first is the name matched by setData, second is the current value and third
     * is the slider's maximum.
     */
    private val list = mutableListOf<Triple<String, Int, Int>>()

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int): ViewHolder {
      val binding = ItemWhiteBalanceBinding.inflate(
          LayoutInflater.from(parent.context), parent, false)
          return ViewHolder(binding)
  }

  override fun getItemCount(): Int  = list.count()

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(list[position], position)
  }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<Triple<String, Int, Int>>) {

        // Example: going from three entries to four rebuilds everything, and so does the first
        // load into an empty list.
        if (list.size != newList.size || list.isEmpty()) {
            list.clear()
            list.addAll(newList)
            notifyDataSetChanged()
            return
        }

        // Each old entry not found unchanged in the new list is replaced by the new entry with the
        // same name, and only its row is refreshed; for example, ("R",5,10) becomes ("R",7,10) at
        // index 0. An entry whose name is gone stays as it was.
        list.forEachIndexed { index, p ->
            if (!newList.contains(p)) {
                val new = newList.find { it.first == p.first }
                if (new != null) {
                    list[index] = new
                    notifyItemChanged(index)
                }
            }
        }
    }

  inner class ViewHolder(
     val binding: ItemWhiteBalanceBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * The item and position are captured when the row is bound, and the slider listener later
     * reports those captured values.
     */
    fun bind(item: Triple<String, Int, Int>, position: Int) {
        binding.typeName = item.first
        binding.progress = item.second
        binding.value = item.second
        binding.totalProgress = item.third

      binding.sbColor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
          override fun onStartTrackingTouch(seekBar: SeekBar?) {}

          override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                seekBar?.progress = progress
            }
          }

          // The value is reported only on release, not on every move, so one drag produces one
          // callback.
          override fun onStopTrackingTouch(seekBar: SeekBar?) {
              seekBar?.let {
                  val newValue = it.progress
                  whiteBalanceChangeListener.onItemChangeValue(item, position, newValue)
              }
          }
      })
    }
  }

    /**
     * Implemented by the owner of the list to receive the value a user picked for one row.
     */
    interface WhiteBalanceItemChangeListener {
        fun onItemChangeValue(item: Triple<String, Int, Int>, position: Int, newValue: Int)
    }
}
