/*
 * Lists Sbox devices, each with a checkbox, and reports every check change to the caller's action
 * as (checked, position). The action is held as a KFunction and cast to a two-argument function
 * only when a box is toggled. A reference with a different arity therefore fails that cast at
 * click time, not at construction.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step1.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSboxSearchBinding

import kotlin.reflect.KFunction

class SearchSboxAdapter(
    var listSbox: List<Sbox>,
    var action: KFunction<Unit>
) : RecyclerView.Adapter<SearchSboxAdapter.SearchSboxViewHolder>() {

    companion object {
        private val TAG = SearchSboxAdapter::class.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSboxViewHolder {
        val binding = ItemSboxSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchSboxViewHolder(binding)
    }

    override fun getItemCount(): Int = listSbox.size

    override fun onBindViewHolder(holder: SearchSboxViewHolder, position: Int) {
        val device = listSbox[position]
        holder.itemBinding.device = device
        // The position passed to the action is the one captured at bind time. It is not re-read
        // when the box is toggled.
        holder.checkbox.setOnCheckedChangeListener { _, isChecked ->
            // The action is expected to take (checked, position)
            @Suppress("UNCHECKED_CAST")
            (action as (Boolean, Int) -> Unit)(isChecked, position)
        }
    }


    inner class SearchSboxViewHolder(val itemBinding: ItemSboxSearchBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * This is cached once per holder so each bind reuses the same CheckBox view.
         */
        val checkbox: CheckBox = itemBinding.chbItemSbox
    }
}
