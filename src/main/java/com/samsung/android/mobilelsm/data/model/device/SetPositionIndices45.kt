/*
 * Callable that writes a row and column into slots 4 and 5 of a list the caller owns.
 */
package com.samsung.android.mobilelsm.data.model.device

private class SetPositionIndices45(private  val tempData: MutableList<Int>): (Int, Int)->Unit {
    override fun invoke(row: Int, col: Int) {
        // The list must already hold at least six items, or this throws IndexOutOfBoundsException.
        tempData[4] = row
        tempData[5] = col
    }

}
