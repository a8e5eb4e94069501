/*
 * Declares the single call through which each adapter supplies its export params.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.adapter

import com.samsung.android.mobilelsm.data.model.features.Param

interface AdapterExportDevice {
    fun getParamList() :  List<Param>
}
