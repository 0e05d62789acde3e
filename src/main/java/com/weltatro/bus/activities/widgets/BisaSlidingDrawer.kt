package com.weltatro.bus.activities.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.SlidingDrawer
import app.ui.DrawerCloser

/**
 * The sign screen's keypad drawer: the platform's sliding drawer (its handle and content named in the layout), which
 * the screen opens, closes and locks. [hide] closes it once the event at hand is handled.
 */
@Suppress("DEPRECATION")
class BisaSlidingDrawer(context: Context, attrs: AttributeSet?) : SlidingDrawer(context, attrs) {

    /** Closes the drawer after the current event, through [DrawerCloser] (e.g. when the code field takes focus). */
    fun hide() {
        post(DrawerCloser(this))
    }

    companion object {
        @JvmStatic
        fun closeDrawer(drawer: BisaSlidingDrawer) {
            drawer.close()
        }
    }
}
