/*
 * Lists three popup kinds (target, align and auto) as enum constants.
 */
package com.samsung.android.mobilelsm.data.model.editlayout

enum class TypePopup { TARGET, ALIGN, AUTO }
