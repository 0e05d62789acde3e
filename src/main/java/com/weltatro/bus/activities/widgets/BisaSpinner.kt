/*
 * An AppCompatSpinner that can run an optional callback whenever performClick is called. Every
 * constructor just passes its arguments to the matching superclass constructor.
 */
package com.weltatro.bus.activities.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import kotlin.Function1 as SingleArgFunction
import kotlin.Unit

class BisaSpinner : AppCompatSpinner {

    /**
     * Stays null until setClickListener is called, and while it is null clicks behave as in a
     * plain spinner.
     */
    private var clickListener: SingleArgFunction<in View, Unit>? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, mode: Int) : super(context, mode) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mode: Int) : super(context, attrs, defStyleAttr, mode) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
                popupTheme:  Resources.Theme?) : super(context, attrs, defStyleAttr, defStyleRes, popupTheme) {}

    fun getClickListener(): SingleArgFunction<in View, Unit>? = clickListener

    fun setClickListener(newClickListener: SingleArgFunction<in View, Unit>) {
        clickListener = newClickListener
    }

    override fun performClick(): Boolean {
        // The callback receives this spinner and runs before the normal click handling; the result
        // returned comes from super.performClick.
        clickListener?.invoke(this)
        return super.performClick()
    }
}
