/*
 * MaterialButton that adds a custom drawable state for dimming, so state-list drawables and colors
 * can react to the dimmed attribute. Setting dimmed triggers refreshDrawableState, which calls
 * onCreateDrawableState to rebuild the state array.
 */
package com.weltatro.bus.activities.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.ThemeAttrIds
import com.google.android.material.button.MaterialButton

class DimmableButton : MaterialButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var dimmed = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    /**
     * Reserving one more slot than requested leaves room for mergeDrawableStates to append the
     * dimmed id.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot for the dimmed state.
        return super.onCreateDrawableState(extraSpace + 1).apply {
            if (dimmed) {
                View.mergeDrawableStates(this, DIMMED_STATE_SET)
            }
        }
    }

    companion object {
        private val DIMMED_STATE_SET = intArrayOf(ThemeAttrIds.dimmed)
    }
}
