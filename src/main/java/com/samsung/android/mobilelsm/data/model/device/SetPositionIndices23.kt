/*
 * Callable that writes a row and column into slots 2 and 3 of a list the caller owns.
 */
package com.samsung.android.mobilelsm.data.model.device

private class SetPositionIndices23(private  val tempData: MutableList<Int>): (Int, Int)->Unit {
    override fun invoke(row: Int, col: Int) {
        // The list must already hold at least four items, or this throws
        // IndexOutOfBoundsException.
        tempData[2] = row
        tempData[3] = col
    }
}
