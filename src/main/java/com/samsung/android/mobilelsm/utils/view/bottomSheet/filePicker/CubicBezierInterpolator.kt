/*
 * Maps animation time onto a Bézier timing curve. getInterpolation solves the x polynomial for the
 * curve parameter, then evaluates the y polynomial at that parameter. solveT tries up to eight
 * Newton steps and falls back to bisection.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker

import android.view.animation.Interpolator

/**
 * Interpolator for a cubic Bézier timing curve from (0, 0) to (1, 1) with control points
 * (x1, y1) and (x2, y2); the curve parameter for a time x is found by Newton steps with a
 * bisection fallback.
 */
class CubicBezierInterpolator(
    private val x1: Double,
    private val y1: Double,
    private val x2: Double,
    private val y2: Double
) : Interpolator {

    constructor(x1: Float, y1: Float, x2: Float, y2: Float) :
        this(x1.toDouble(), y1.toDouble(), x2.toDouble(), y2.toDouble())

    private fun bezier(t: Double, p1: Double, p2: Double): Double {
        val u = 1 - t
        // Endpoints 0 and 1 reduce the cubic to its two control terms plus t³.
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t
    }

    private fun bezierSlope(t: Double, p1: Double, p2: Double): Double {
        val u = 1 - t
        return 3 * u * u * p1 + 6 * u * t * (p2 - p1) + 3 * t * t * (1 - p2)
    }

    private fun solveT(x: Double): Double {
        var t = x
        repeat(8) {
            val dx = bezier(t, x1, x2) - x
            if (Math.abs(dx) < EPSILON) return t
            val slope = bezierSlope(t, x1, x2)
            // A near-flat slope skips only this step; the loop goes on with the same t.
            if (Math.abs(slope) < EPSILON) return@repeat
            t -= dx / slope
        }
        // Bisection restarts from t = x and halves the interval until the value is within EPSILON
        // or the interval is narrower than EPSILON.
        var lo = 0.0
        var hi = 1.0
        t = x
        while (lo < hi) {
            val value = bezier(t, x1, x2)
            if (Math.abs(value - x) < EPSILON) return t
            if (x > value) lo = t else hi = t
            if (hi - lo < EPSILON) break
            t = (lo + hi) / 2
        }
        return t
    }

    override fun getInterpolation(input: Float): Float {
        // The ends are pinned, so inputs outside 0..1 never reach the solver.
        if (input <= 0f) return 0f
        if (input >= 1f) return 1f
        return bezier(solveT(input.toDouble()), y1, y2).toFloat()
    }

    companion object {
        private const val EPSILON = 1e-6

        /** Standard ease: quick start, gentle end. */
        @JvmField
        val DEFAULT = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)

        @JvmField
        val EASE_OUT = CubicBezierInterpolator(0.0, 0.0, 0.58, 1.0)

        @JvmField
        val EASE_IN = CubicBezierInterpolator(0.42, 0.0, 1.0, 1.0)
    }
}
