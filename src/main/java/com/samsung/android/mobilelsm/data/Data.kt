/*
 * Shared top-level data for alignment controls: the file name of the supported-devices JSON, plus
 * two global mutable lists. Each list entry pairs an alignment choice with its drawable resources.
 * Each alignment entry uses a text label. Each auto-align entry uses a number. Both lists live at
 * package level, so every caller reads and changes the same instances.
 */
package com.samsung.android.mobilelsm.data

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.editlayout.AlignItem
import com.samsung.android.mobilelsm.data.model.editlayout.AutoAlignItem

/**
 * As a const val, this file name is inlined at every use site, so a changed value only reaches
 * callers that are recompiled.
 */
const val SUPPORTED_DEVICES = "supported_devices.json"

/**
 * Eight entries in the order Left, Center, Right, Top, Middle, Bottom, Horizontally, Vertically,
 * each with three drawables taken from the sel, nor and dim variants of its icon. The property is
 * a var holding a MutableList, so any code can edit its contents or swap the whole list; a holder
 * of the old reference will not see a reassignment.
 */
var listAlignItem = mutableListOf(
    AlignItem("Left", R.drawable.ic_set_toolbar_ic_align_left_sel, R.drawable.ic_set_toolbar_ic_align_left_nor, R.drawable.ic_set_toolbar_ic_align_left_dim),
    AlignItem("Center", R.drawable.ic_set_toolbar_ic_align_center_sel, R.drawable.ic_set_toolbar_ic_align_center_nor, R.drawable.ic_set_toolbar_ic_align_center_dim),
    AlignItem("Right", R.drawable.ic_set_toolbar_ic_align_right_sel, R.drawable.ic_set_toolbar_ic_align_right_nor, R.drawable.ic_set_toolbar_ic_align_right_dim),
    AlignItem("Top", R.drawable.ic_set_toolbar_ic_align_top_sel, R.drawable.ic_set_toolbar_ic_align_top_nor, R.drawable.ic_set_toolbar_ic_align_top_dim),
    AlignItem("Middle", R.drawable.ic_set_toolbar_ic_align_middle_sel, R.drawable.ic_set_toolbar_ic_align_middle_nor, R.drawable.ic_set_toolbar_ic_align_middle_dim),
    AlignItem("Bottom", R.drawable.ic_set_toolbar_ic_align_bottom_sel, R.drawable.ic_set_toolbar_ic_align_bottom_nor, R.drawable.ic_set_toolbar_ic_align_bottom_dim),
    AlignItem("Horizontally", R.drawable.ic_set_toolbar_ic_align_horizontal_sel, R.drawable.ic_set_toolbar_ic_align_horizontal_nor, R.drawable.ic_set_toolbar_ic_align_horizontal_dim),
    AlignItem("Vertically", R.drawable.ic_set_toolbar_ic_align_vertical_sel, R.drawable.ic_set_toolbar_ic_align_vertical_nor, R.drawable.ic_set_toolbar_ic_align_vertical_dim)
)

/**
 * Eighteen entries numbered 1 to 18 in order, so an entry's number is its index plus one, for
 * example index 0 holds 1. Entries 13 to 18 pass only two drawables, which compiles only because
 * AutoAlignItem's constructor lets the third be left out.
 */
var listAutoItem = mutableListOf(
    AutoAlignItem(1, R.drawable.set_toolbar_ic_autoalign_01_select, R.drawable.set_toolbar_ic_autoalign_01_nor, R.drawable.set_toolbar_ic_autoalign_01_dim),
    AutoAlignItem(2, R.drawable.set_toolbar_ic_autoalign_02_select, R.drawable.set_toolbar_ic_autoalign_02_nor, R.drawable.set_toolbar_ic_autoalign_02_dim),
    AutoAlignItem(3, R.drawable.set_toolbar_ic_autoalign_03_select, R.drawable.set_toolbar_ic_autoalign_03_nor, R.drawable.set_toolbar_ic_autoalign_03_dim),
    AutoAlignItem(4, R.drawable.set_toolbar_ic_autoalign_04_select, R.drawable.set_toolbar_ic_autoalign_04_nor, R.drawable.set_toolbar_ic_autoalign_04_dim),
    AutoAlignItem(5, R.drawable.set_toolbar_ic_autoalign_05_select, R.drawable.set_toolbar_ic_autoalign_05_nor, R.drawable.set_toolbar_ic_autoalign_05_dim),
    AutoAlignItem(6, R.drawable.set_toolbar_ic_autoalign_06_select, R.drawable.set_toolbar_ic_autoalign_06_nor, R.drawable.set_toolbar_ic_autoalign_06_dim),
    AutoAlignItem(7, R.drawable.set_toolbar_ic_autoalign_07_select, R.drawable.set_toolbar_ic_autoalign_07_nor, R.drawable.set_toolbar_ic_autoalign_07_dim),
    AutoAlignItem(8, R.drawable.set_toolbar_ic_autoalign_08_select, R.drawable.set_toolbar_ic_autoalign_08_nor, R.drawable.set_toolbar_ic_autoalign_08_dim),
    AutoAlignItem(9, R.drawable.set_toolbar_ic_autoalign_09_select, R.drawable.set_toolbar_ic_autoalign_09_nor, R.drawable.set_toolbar_ic_autoalign_01_dim),
    AutoAlignItem(10, R.drawable.set_toolbar_ic_autoalign_10_select, R.drawable.set_toolbar_ic_autoalign_10_nor, R.drawable.set_toolbar_ic_autoalign_10_dim),
    AutoAlignItem(11, R.drawable.set_toolbar_ic_autoalign_11_select, R.drawable.set_toolbar_ic_autoalign_11_nor, R.drawable.set_toolbar_ic_autoalign_11_dim),
    AutoAlignItem(12, R.drawable.set_toolbar_ic_autoalign_12_select, R.drawable.set_toolbar_ic_autoalign_12_nor, R.drawable.set_toolbar_ic_autoalign_12_dim),
    AutoAlignItem(13, R.drawable.set_toolbar_ic_autoalign_13_select, R.drawable.set_toolbar_ic_autoalign_13_nor),
    AutoAlignItem(14, R.drawable.set_toolbar_ic_autoalign_14_select, R.drawable.set_toolbar_ic_autoalign_14_nor),
    AutoAlignItem(15, R.drawable.set_toolbar_ic_autoalign_15_select, R.drawable.set_toolbar_ic_autoalign_15_nor),
    AutoAlignItem(16, R.drawable.set_toolbar_ic_autoalign_16_select, R.drawable.set_toolbar_ic_autoalign_16_nor),
    AutoAlignItem(17, R.drawable.set_toolbar_ic_autoalign_17_select, R.drawable.set_toolbar_ic_autoalign_17_nor),
    AutoAlignItem(18, R.drawable.set_toolbar_ic_autoalign_18_select, R.drawable.set_toolbar_ic_autoalign_18_nor),

)
