/*
 * Wraps another SpinnerAdapter and puts an extra "nothing selected" entry at position 0. The
 * wrapped items move down by EXTRA, which is 1. Position 0 shows nothingSelectedLayout in the
 * closed spinner. In the dropdown it shows nothingSelectedDropdownLayout, or an empty View when
 * that value is -1. That entry is disabled and its item is null. Observer registration, stable ids
 * and emptiness are passed straight to the wrapped adapter, and init copies the constructor
 * arguments into the fields.
 */
package com.samsung.android.mobilelsm.ui.common.adapter

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.SpinnerAdapter

class CustomSpinnerAdapter(
    var adapter: SpinnerAdapter,
    nothingSelectedLayout: Int,
    nothingSelectedDropdownLayout: Int = -1,
    context: Context?
) : SpinnerAdapter, ListAdapter {
    var layoutInflater: LayoutInflater
    var nothingSelectedLayout: Int
    var nothingSelectedDropdownLayout: Int
    val EXTRA = 1
    var context: Context?
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        if (position == 0) {
            view = getNothingSelectedView(parent)
        } else {
            // Maps back to the wrapped index, so position 3 shows wrapped item 2. Null is passed
            // in place of convertView, so no view is reused.
            view = adapter.getView(position - EXTRA, null, parent)
        }
        return view
    }

    private fun getNothingSelectedView(parent: ViewGroup?): View {
        return layoutInflater.inflate(nothingSelectedLayout, parent, false)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view: View?
        if (position == 0) {
            // -1 is the constructor's default and means no dropdown layout was given.
            if (nothingSelectedDropdownLayout == -1) {
                view = View(context)
            } else {
                view = getNothingSelectedDropdownView(parent)
            }
        } else {
            view = adapter.getDropDownView(position - EXTRA, null, parent)
        }
        return view
    }

    private fun getNothingSelectedDropdownView(parent: ViewGroup?): View? {
        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false)
    }

    override fun getCount(): Int {
        val count = adapter.count
        // When the wrapped adapter is empty the placeholder is hidden as well; 4 wrapped items
        // give a count of 5.
        return if (count == 0) 0 else count + EXTRA
    }

    override fun getItem(position: Int): Any? {
        return if (position == 0) null else adapter.getItem(position - EXTRA)
    }

    override fun getItemId(position: Int): Long {
        // The placeholder at position 0 gets id -1; any other position returns the wrapped item's
        // id.
        return if (position >= EXTRA) adapter.getItemId(position - EXTRA) else (position - EXTRA).toLong()
    }

    override fun hasStableIds(): Boolean {
        return adapter.hasStableIds()
    }

    override fun isEmpty(): Boolean {
        return adapter.isEmpty
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {
        adapter.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        adapter.unregisterDataSetObserver(observer)
    }

    /**
     * Returns false because the placeholder at position 0 is disabled, as isEnabled shows.
     */
    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Only one view type is reported, for the placeholder and the wrapped items alike.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    /**
     * Runs after the property declarations and gives values to the fields that have no
     * initializer.
     */
    init {
        layoutInflater = LayoutInflater.from(context)
        this.nothingSelectedLayout = nothingSelectedLayout
        this.nothingSelectedDropdownLayout = nothingSelectedDropdownLayout
        this.context = context
    }
}
