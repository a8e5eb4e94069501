package com.samsung.android.mobilelsm.ui.common

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A ViewHolder for any data-binding row; the adapter casts binding to its row's type. */
class CustomViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
