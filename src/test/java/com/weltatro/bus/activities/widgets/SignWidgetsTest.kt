package com.weltatro.bus.activities.widgets

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.SlidingDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignWidgetsTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The keypad drawer opens; locked, its handle does not close it; hide closes it once the event is handled. */
    @Test
    fun keypadDrawerOpensLocksAndHides() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.handle, "@android:id/button1")
            .addAttribute(android.R.attr.content, "@android:id/button2")
            .build()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val drawer = BisaSlidingDrawer(activity, attrs)
        val handle = View(context).apply { id = android.R.id.button1 }
        drawer.addView(handle)
        drawer.addView(FrameLayout(context).apply { id = android.R.id.button2 })
        // The inflater calls this once the layout's children are in.
        SlidingDrawer::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(drawer)
        val opened = mutableListOf<Boolean>()
        drawer.setOnDrawerOpenListener { opened += true }
        drawer.setOnDrawerCloseListener { opened += false }
        activity.setContentView(drawer)

        drawer.open()
        drawer.lock()
        handle.performClick()
        assertTrue(drawer.isOpened)

        drawer.hide()
        assertTrue(drawer.isOpened)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(drawer.isOpened)
        assertEquals(listOf(true, false), opened)
    }

    /** A page scrolled past its end tells the sign screen, with where it stopped and which way it was clamped. */
    @Test
    fun webViewReportsOverScrollToItsCallback() {
        val view = BisaWebView(context)
        val reported = mutableListOf<List<Any>>()
        view.setScrollCallback { x, y, clampedX, clampedY -> reported += listOf(x, y, clampedX, clampedY) }
        view.onOverScrolled(0, 480, false, true)
        assertEquals(listOf(listOf<Any>(0, 480, false, true)), reported)

        view.setScrollCallback(null)
        view.onOverScrolled(0, 500, false, true)
        assertEquals(1, reported.size)
    }
}
