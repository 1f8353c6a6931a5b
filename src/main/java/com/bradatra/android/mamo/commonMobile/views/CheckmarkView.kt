/*
 * Draws an animated round checkbox. setChecked stores the new state at once, then either animates
 * progress toward 0 or 1 with a ValueAnimator or sets it directly, and notifies the listener.
 * onDraw renders from progress alone, so isChecked and the picture differ until an animation ends.
 * toggle only flips the state through setChecked.
 */
package com.bradatra.android.mamo.commonMobile.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The round selection mark of list rows in edit mode: an outlined circle, filled with a check
 * when checked. The listener hears every change of the checked state.
 */
class CheckmarkView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Only setChecked changes it, so every change of state goes through the listener call and the
     * redraw.
     */
    var isChecked = false
        private set

    private var checkedChangedListener: ((Boolean) -> Unit)? = null

    /** 0 draws the empty circle, 1 the full check; in between while animating. */
    private var progress = 0f
    private var animator: ValueAnimator? = null

    /**
     * The 2dp stroke widths below are scaled by this density.
     */
    private val density = resources.displayMetrics.density

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.BLACK
    }

    fun setCheckedChangedListener(listener: ((Boolean) -> Unit)?) {
        checkedChangedListener = listener
    }

    fun setChecked(checked: Boolean, animated: Boolean = true) {
        // Setting the current state again does nothing: no animation and no listener call.
        if (checked == isChecked) {
            return
        }
        isChecked = checked
        // A running animation is cancelled and the new one starts from the current progress, so
        // reversing midway turns back from where it stands.
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (animated) {
            // Default ValueAnimator duration and interpolator apply; each frame stores the value
            // and redraws.
            animator = ValueAnimator.ofFloat(progress, target).apply {
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            progress = target
            invalidate()
        }
        // Called as soon as the state changes, before any animation has finished.
        checkedChangedListener?.invoke(checked)
    }

    fun toggle(animated: Boolean = true) {
        setChecked(!isChecked, animated)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The drawing uses a square of the smaller side at the top left: in a 100 by 60 view the
        // circle is centred at 30,30.
        val size = minOf(width, height).toFloat()
        val center = size / 2
        // A full stroke width is kept inside the edge, so the centred stroke is not clipped: at
        // size 48px with a 6px stroke the radius is 18.
        val radius = center - strokePaint.strokeWidth
        canvas.drawCircle(center, center, radius, strokePaint)
        if (progress > 0f) {
            // The white disc grows from the centre with progress: at 0.5 it reaches half the
            // radius.
            canvas.drawCircle(center, center, radius * progress, fillPaint)
            val check = Path().apply {
                // The check is set at fixed fractions of size, so it scales with the view.
                moveTo(size * 0.3f, size * 0.5f)
                lineTo(size * 0.45f, size * 0.65f)
                lineTo(size * 0.7f, size * 0.37f)
            }
            // The check fades in with progress: at 0.5 its alpha is 127.
            checkPaint.alpha = (255 * progress).toInt()
            canvas.drawPath(check, checkPaint)
        }
    }
}
