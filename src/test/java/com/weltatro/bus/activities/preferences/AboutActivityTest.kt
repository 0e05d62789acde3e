package com.weltatro.bus.activities.preferences

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import vh.AboutViewModel
import vh.EventLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutActivityTest {

    private fun open(): AboutActivity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    private fun rows(activity: AboutActivity): List<View> {
        val content = activity.findViewById<LinearLayout>(R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }
    }

    private fun text(row: View, id: Int): String = row.findViewById<TextView>(id).text.toString()

    @Test
    fun showsContactsTechnicalRowsAndVersion() {
        val activity = open()
        val rows = rows(activity)
        assertEquals(10, rows.size)
        assertTrue(text(rows[1], R.id.value).contains("+1 000 000 0000"))
        assertEquals(activity.getString(R.string.about_technical_title), text(rows[6], R.id.title))
        assertEquals(activity.getString(R.string.about_core_label), text(rows[7], R.id.value))
        assertTrue(text(rows[8], R.id.detail).contains("Android"))
        assertEquals("Version 1.0 (1)", text(rows[9], R.id.value))
        assertEquals(activity.getString(R.string.about_version_label), text(rows[9], R.id.detail))
    }

    @Test
    fun statisticsSwitchIsKeptAndShowsItsPage() {
        val activity = open()
        var rows = rows(activity)
        val switch = rows[4].findViewById<CompoundButton>(R.id.toggle)
        assertFalse(switch.isChecked)
        assertEquals(View.GONE, rows[5].visibility)

        switch.isChecked = true
        assertEquals(View.VISIBLE, rows[5].visibility)
        assertTrue(EventLog.enabled)

        rows[5].findViewById<View>(R.id.value).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(activity.getString(R.string.about_statistics_url), started.dataString)

        // A screen opened again shows the kept choice.
        rows = rows(open())
        assertTrue(rows[4].findViewById<CompoundButton>(R.id.toggle).isChecked)
        assertEquals(View.VISIBLE, rows[5].visibility)
    }

    @Test
    fun hiddenGesturesShowShareAndCopyTheTechnicalInformation() {
        val activity = open()
        val rows = rows(activity)
        val info = rows[0].findViewById<View>(R.id.value)
        repeat(6) { info.performClick() }
        assertNull(ShadowDialog.getLatestDialog())
        info.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message.contains("Version 1.0 (1)"))

        // The action row's detail counts taps only while its title is held down.
        val title = rows[7].findViewById<View>(R.id.value)
        val detail = rows[7].findViewById<View>(R.id.detail)
        repeat(12) { detail.performClick() }
        assertNull(shadowOf(activity).nextStartedActivity)
        val now = SystemClock.uptimeMillis()
        title.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        repeat(12) { detail.performClick() }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(message, send.getStringExtra(Intent.EXTRA_TEXT))

        rows[8].findViewById<View>(R.id.value).performLongClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(message, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
