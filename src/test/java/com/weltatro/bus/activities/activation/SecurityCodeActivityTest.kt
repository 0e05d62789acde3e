package com.weltatro.bus.activities.activation

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.fragments.SecurityCodeUiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import vh.ActivationEvent
import vh.FocusTarget
import vh.SecurityCodeViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityCodeActivityTest {

    private class Screen(val activity: SecurityCodeActivity, val fragment: SecurityCodeUiFragment, val model: SecurityCodeViewModel)

    // The fragment's view calls a method by a hidden name (GUIDE rule 1), so the screen is made up to its created
    // fragment; the keys go through the fragment's routing, as its keypad sends them.
    private fun open(): Screen {
        val activity = Robolectric.buildActivity(SecurityCodeActivity::class.java).create().get()
        val fragment = activity.fragmentHost().findFragmentById(R.id.security_code_fragment) as SecurityCodeUiFragment
        val model = ViewModelProvider(activity)[SecurityCodeViewModel::class.java]
        model.setLength(4, 6) // what the flow's challenge gives; the native library is not here
        return Screen(activity, fragment, model)
    }

    private fun Screen.type(keys: String) = keys.forEach { fragment.onKeyClicked(ActivationEvent.valueOf("DIGIT_$it")) }

    private fun Screen.next() = fragment.onKeyClicked(ActivationEvent.NEXT)

    @Test
    fun aConfirmationThatDiffersIsTypedAgainThenTheCodeIsTaken() {
        val screen = open()
        screen.type("1234567")
        assertEquals("123456", screen.model.firstCode().value) // no longer than the longest valid length
        screen.activity.selectField(1)
        screen.type("123450")
        screen.next()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("", screen.model.secondCode().value)
        assertFalse(screen.activity.isFinishing)

        screen.type("123456")
        screen.next()
        assertTrue(screen.activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen.activity).resultCode)
    }

    @Test
    fun aCodeTooShortIsRefusedAndTypedAgain() {
        val screen = open()
        screen.type("123")
        screen.fragment.onKeyClicked(ActivationEvent.DELETE)
        assertEquals("12", screen.model.firstCode().value)
        screen.activity.selectField(1)
        screen.type("12")
        screen.next()
        assertEquals(FocusTarget.FIRST_CODE, screen.model.focusTarget().value)
        assertEquals("", screen.model.firstCode().value)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(screen.activity.isFinishing)
    }
}
