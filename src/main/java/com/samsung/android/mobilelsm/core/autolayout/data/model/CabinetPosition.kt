/*
 * Holds a cabinet's start and end on each axis, its grid index and the midpoint of each span.
 * setPos assigns all of them together and logs the result, while the constructor takes midpoints
 * as given.
 */
package com.samsung.android.mobilelsm.core.autolayout.data.model

import android.util.Log

data class CabinetPosition(
    var startX : Int = 0,
    var endX : Int = 0,
    var startY : Int = 0,
    var endY : Int = 0,
    var xMidPos : Int = 0,
    var yMidPos : Int = 0
) {
    /**
     * Both stay null until setPos runs.
     */
    var xPos : Int? = null
    var yPos : Int? = null

    companion object {
       val TAG = CabinetPosition::class.simpleName
    }

    fun setPos(_startX : Int, _startY: Int, _endX: Int, _endY: Int, _xPos : Int, _yPos : Int){
        startX = _startX
        startY = _startY
        endX = _endX
        endY = _endY

        xPos = _xPos
        yPos = _yPos

        // Midpoint of the cabinet's span on each axis
        xMidPos = (endX - startX)/2 + startX
        yMidPos = (endY - startY)/2 + startY

        Log.d(TAG, "setPos X to X : ${startX}, ${endX}")
        Log.d(TAG, "setPos Y to Y : ${startY}, ${endY}")
        Log.d(TAG, "setPos Index : ${_xPos}, ${_yPos} : Pos : ${xMidPos}, ${yMidPos}")
    }
}
