/*
 * Feeds an Android adapter view with one row per month-name resource ID. getView reuses the
 * recycled view when one is passed, otherwise inflates item_month_picker, then sets its txtMonth
 * text to the string at that position. The inflater is fetched from the context on the first
 * getView call and cached. getItem and getItemId return null and 0 for every position, so rows can
 * be told apart only by position.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.datePicker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.samsung.android.mobilelsm.R

class MonthPickerAdapter(private val context: Context, private val months: Array<Int>) :
    BaseAdapter() {
    private var layoutInflater: LayoutInflater? = null
    private var textView: TextView? = null
    private var imageView: ImageView? = null

    override fun getCount(): Int {
        return months.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        if (layoutInflater == null) {
            layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        if (convertView == null) {
            convertView = layoutInflater!!.inflate(R.layout.item_month_picker, null)
        }

        if (convertView != null) {
            // The lookup runs on every call, so a recycled view always shows the month for the
            // current position.
            textView = convertView.findViewById(R.id.txtMonth)
            textView!!.text = context.getString(months[position])
        }

        return convertView
    }
}
