/*
 * Holds one cabinet's imported address, id, position and sizes; mapper merges part of them with a
 * Cabinet's rotations into an integer list.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.utils.Utils

data class ImportCabinetData(
    val ip: String,
    val id: Int,
    val cx: Int,
    val cy: Int,
    val cWIDTH: Int,
    val cHEIGHT: Int,
    val mWIDTH: Int,
    val mHEIGHT: Int
){
    fun mapper(cabinet: Cabinet):ArrayList<Int>{
        val CWIthPair = Utils.convertIntToHighLow(cWIDTH)
        val CHeightPair = Utils.convertIntToHighLow(cHEIGHT)
        val xPair = Utils.convertIntToHighLow(cx)
        val yPair = Utils.convertIntToHighLow(cy)

        // Ten values in fixed order: rotation, vdRotation, then x, y, width and height, each split
        // into its pair's first and second; ip, id and the m sizes are left out.
        return arrayListOf(
            cabinet.rotation,cabinet.vdRotation,xPair.first,xPair.second,
            yPair.first,yPair.second,CWIthPair.first,CWIthPair.second,
            CHeightPair.first,CHeightPair.second
        )
    }
}
