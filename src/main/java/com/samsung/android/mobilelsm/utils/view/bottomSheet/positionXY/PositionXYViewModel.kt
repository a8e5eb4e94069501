/*
 * Holds the picker state for the X/Y sheet. initDataMaxMin stores the start pair and maxima in
 * private fields, posts the picker maxima, then raises isFinished. The fragment reacts by calling
 * setValuePicker, which posts the stored current values. All later updates use postValue, so
 * observers get them on the main thread in the order they were posted.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.positionXY

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PositionXYViewModel : ViewModel() {
    var currentX = MutableLiveData<Int>()
    var currentY = MutableLiveData<Int>()

    private var stepSize = 1

    private var _currentX = 0
    private var _currentY = 0
    private var _maxX = 0
    private var _maxY = 0
    private var _minX = 0
    private var _minY = 0

    var maxX = MutableLiveData<Int>()
    var maxY = MutableLiveData<Int>()

    var minX = MutableLiveData<Int>(0)
    var minY = MutableLiveData<Int>(0)

    var listDataX = MutableLiveData<Array<String>>()

    var listDataY = MutableLiveData<Array<String>>()

    var isFinished = MutableLiveData<Boolean>(false)

    fun initDataMaxMin(valueXY: Pair<Int, Int>, maxXY: Pair<Int, Int>) {
        _currentX = valueXY.first
        _currentY = valueXY.second

        _maxX = maxXY.first
        _maxY = maxXY.second

        setValueAndDisplayedList()
        isFinished.postValue(true)
    }

    fun setValuePicker() {
        currentX.postValue(_currentX)
        currentY.postValue(_currentY)
    }

    private fun setValueAndDisplayedList() {
        // Maxima count steps above the minimum. With stepSize 1 and _minX 0, a _maxX of 50 posts
        // 50.
        maxX.postValue((_maxX - _minX) / stepSize)
        maxY.postValue((_maxY - _minY) / stepSize)

        minY.postValue(0)
        minY.postValue(0)
    }
}
