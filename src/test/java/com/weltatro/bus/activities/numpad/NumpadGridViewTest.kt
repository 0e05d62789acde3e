/*
 * Lays out a numpad grid of twelve text cells in three columns inside a real activity, then feeds
 * it a down and a long vertical move to check that it intercepts neither.
 */
package com.weltatro.bus.activities.numpad

import android.app.Application
import android.view.MotionEvent
import android.widget.ArrayAdapter
import android.app.Activity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumpadGridViewTest {

    @Test
    fun dragOverTheKeysStaysWithTheTouchedKey() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = NumpadGridView(context)
        context.setContentView(grid)
        grid.numColumns = 3
        grid.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, (1..12).map { it.toString() })
        // Idle the main looper so the adapter's children are laid out before any touch.
        shadowOf(Looper.getMainLooper()).idle()

        // The cells exist, so the down lands on a key.
        assertTrue(grid.childCount > 0)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 20f, 0)
        // A down at (50, 20), in the first row of keys.
        assertFalse(grid.onInterceptTouchEvent(down))
        // A move far past the touch slop: a plain grid would take it to scroll; the numpad leaves it to the key.
        val move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50f, 300f, 0)
        // A 280 px drag down must still not be taken by the grid.
        assertFalse(grid.onInterceptTouchEvent(move))
    }
}
