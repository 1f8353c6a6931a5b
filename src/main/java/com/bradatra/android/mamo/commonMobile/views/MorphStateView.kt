/*
 * Shows one of several fixed state shapes by turning a state value into a morph drawn on this
 * view. setState stores the new state, calls clearMorphs, then queues one morph built for that
 * state. For NONE, it sets no current morph and redraws instead.
 */
package com.bradatra.android.mamo.commonMobile.views

import android.content.Context
import android.util.AttributeSet

import com.bradatra.android.mamo.commonMobile.views.morph.MorphView

import app.mobile.common.ui.views.morph.shapes.PauseMorph
import app.mobile.common.ui.views.morph.shapes.ResumeMorph
import app.mobile.common.ui.views.morph.shapes.SuccessMorph
import app.mobile.common.ui.views.morph.shapes.RetryMorph
import app.mobile.common.ui.views.morph.shapes.ErrorMorph
import app.mobile.common.ui.views.morph.shapes.LoadingMorph
import app.mobile.common.ui.views.morph.shapes.RemoveMorph

class MorphStateView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : MorphView(context, attrs, defStyleAttr) {

    enum class State {
        NONE,
        PAUSE,
        RESUME,
        SUCCESS,
        RETRY,
        ERROR,
        LOADING,
        REMOVE
    }

    /**
     * Starts at NONE, so an early setState(NONE) returns at once and leaves the view untouched.
     */
    private var currentState = State.NONE
    val state: State get() = currentState

    fun setState(state: State, animated: Boolean = true) {

        // Asking for the state already shown returns here, so its morph is not rebuilt and the
        // animated argument is ignored.
        if (state == currentState) {
            return
        }

        currentState = state

        clearMorphs()

        when (currentState) {
            State.NONE -> {
                // No morph for this state: clear the drawing and redraw empty
                `setCurrentMorph$common_mobile_release`(null)
                invalidate()
            }
            State.PAUSE -> queueMorph(PauseMorph(this, true, animated))
            State.RESUME -> queueMorph(ResumeMorph(this, true, animated))
            State.SUCCESS -> queueMorph(SuccessMorph(this, true, animated))
            State.RETRY -> queueMorph(RetryMorph(this, true, animated))
            State.ERROR -> queueMorph(ErrorMorph(this, true, animated))
            // LoadingMorph gets only the view, so the animated argument has no effect for LOADING.
            State.LOADING -> queueMorph(LoadingMorph(this))
            State.REMOVE -> queueMorph(RemoveMorph(this, true, animated))
        }
    }
}
