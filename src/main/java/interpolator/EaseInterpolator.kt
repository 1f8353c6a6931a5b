/*
 * Piecewise cubic ease-in-out: 4x³ below one half and 1 − (2 − 2x)³/2 from there on. Both halves
 * give 0.5 at x = 0.5, and 0.25 maps to 0.0625.
 */
package interpolator

import android.view.animation.Interpolator

/**
 * Ease in and out: slow at the start and end, fastest in the middle (a cubic curve).
 */
class EaseInterpolator : Interpolator {

    override fun getInterpolation(input: Float): Float =
        if (input < 0.5f) 4 * input * input * input
        else 1 - Math.pow((-2.0 * input + 2), 3.0).toFloat() / 2
}
