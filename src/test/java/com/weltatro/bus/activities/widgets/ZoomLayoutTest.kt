package com.weltatro.bus.activities.widgets

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ConfigException
import app.ui.FragmentLifecycle
import app.ui.ViewListProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoomLayoutTest {

    /** Content of the zoom view: two 200 px rows of text, drawn at its own scale 1. */
    private class Rows(context: Context) : LinearLayout(context), ViewListProvider {
        init {
            orientation = VERTICAL
            listOf("Amount", "Recipient").forEach { addView(TextView(context).apply { text = it }, LayoutParams(200, 200)) }
        }
        override val visibleTextOrImages: List<View> get() = (0 until childCount).map { getChildAt(it) }
        override val pages: Pair<Int, Int> get() = Pair(measuredWidth, measuredHeight)
        override fun dispatchFallback(origin: Int, vararg args: Any?): Any? = null
    }

    private val atBottom = mutableListOf<Boolean>()

    private fun shownZoomLayout(): ZoomLayout {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val zoom = ZoomLayout(activity)
        zoom.setContent(Rows(activity))
        zoom.setListener(object : FragmentLifecycle {
            override fun setAtBottom(atBottom: Boolean) { this@ZoomLayoutTest.atBottom += atBottom }
        })
        activity.setContentView(FrameLayout(activity).apply { addView(zoom, ViewGroup.LayoutParams(200, 100)) })
        zoom.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        zoom.layout(0, 0, 200, 100)
        return zoom
    }

    private fun ZoomLayout.touch(action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        onTouchEvent(MotionEvent.obtain(now, now, action, 100f, y, 0))
    }

    @Test
    fun scrollingTheOrderToItsEndTellsTheScreenItIsAtTheBottom() {
        val zoom = shownZoomLayout()
        assertEquals(false, atBottom.last())

        zoom.touch(MotionEvent.ACTION_DOWN, 90f)
        zoom.touch(MotionEvent.ACTION_MOVE, 40f)
        assertFalse(true in atBottom)
        // Dragged far past the end: the scroll stops at the content's last 100 px, which counts as the bottom.
        zoom.touch(MotionEvent.ACTION_MOVE, -900f)
        assertEquals(300f, zoom.centerY, 0f)
        assertEquals(true, atBottom.last())
    }

    @Test
    fun contentThatCannotListItsViewsIsRefused() {
        val zoom = ZoomLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertThrows(ConfigException::class.java) { zoom.setContent(View(zoom.context)) }
    }

    @Test
    fun accessibilitySeesTheRowsWhereTheScrolledZoomShowsThem() {
        val zoom = shownZoomLayout()
        zoom.zoom = 2f
        zoom.centerY = 150f
        val second = zoom.accessibilityNodeProvider.createAccessibilityNodeInfo(1)!!
        assertEquals("Recipient", second.contentDescription.toString())
        val bounds = android.graphics.Rect().also { second.getBoundsInParent(it) }
        // Drawn at twice its size from 150 px down: the second row starts 2 * (200 - 150) px into the view.
        assertEquals(100, bounds.top)
        assertEquals(500, bounds.bottom)
    }
}
