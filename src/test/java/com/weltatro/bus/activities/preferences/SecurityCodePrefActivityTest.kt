package com.weltatro.bus.activities.preferences

import android.app.Application
import app.ui.MessagePayload
import app.ui.Origin
import app.ui.PreferenceSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vh.ActivationEvent

/**
 * The change-security-code screen takes the change the settings hand it and types the keypad's digits into it.
 * Its fragment's view looks up the input method by a hidden class name (GUIDE rule 1), so onCreate stops there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityCodePrefActivityTest {

    @Test
    fun aRepeatedCodeThatDiffersIsNotAccepted() {
        val change = MessagePayload(null)
        PreferenceSession.shared.setPayload(change)
        val controller = Robolectric.buildActivity(SecurityCodePrefActivity::class.java)
        assertTrue(runCatching { controller.create() }.isFailure)
        val activity = controller.get()

        for (key in listOf(ActivationEvent.DIGIT_1, ActivationEvent.DIGIT_2)) {
            assertTrue(activity.hasKeyFor(Origin.NEW_CODE, key))
        }
        activity.hasKeyFor(Origin.REPEAT_CODE, ActivationEvent.DIGIT_1)
        activity.hasKeyFor(Origin.REPEAT_CODE, ActivationEvent.DIGIT_3)
        assertEquals(2, change.getState(1).count)
        assertFalse(activity.hasPattern())

        assertTrue(activity.hasError(Origin.REPEAT_CODE))
        activity.hasKeyFor(Origin.REPEAT_CODE, ActivationEvent.DIGIT_2)
        assertTrue(activity.hasPattern())
        // The identity's valid lengths come from the core: without an identity no code is valid.
        assertEquals(1, activity.getErrorCount())
    }
}
