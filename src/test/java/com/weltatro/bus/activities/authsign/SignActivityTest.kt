package com.weltatro.bus.activities.authsign

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.Message
import android.view.View
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignActivityTest {

    /** The show-sign message that opened the screen is its order: shown, not opened again; cancel or back closes it. */
    @Test
    fun takesTheOrderOfTheShowSignMessageAndCancelsIt() {
        val screen = Robolectric.buildActivity(SignActivity::class.java).setup().get()
        screen.screenHandler.sendMessage(Message.obtain(screen.screenHandler, BankIDActivity.MSG_SHOW_SIGN))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.order)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.text_to_be_signed_scroll).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_overlay).visibility)

        screen.findViewById<View>(R.id.cancel_button).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)

        val back = Robolectric.buildActivity(SignActivity::class.java).setup().get()
        back.onBackPressedDispatcher.onBackPressed()
        assertTrue(back.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
    }
}
