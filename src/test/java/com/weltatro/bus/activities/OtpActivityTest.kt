package com.weltatro.bus.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import com.weltatro.bus.fragments.OtpUiFragment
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
import vh.ActivationEvent
import vh.FocusPolicy
import vh.OtpViewModel
import vh.SignPresenter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpActivityTest {

    // The fragment's view resolves a system service by a hidden name (GUIDE rule 1), so the screen is made
    // up to its created fragment, and its action row is the one the fragment makes.
    private fun open(): Pair<OtpActivity, OtpUiFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), OtpActivity::class.java)
            .putExtra(OtpActivity.EXTRA_CODE, "123456")
            .putStringArrayListExtra(OtpActivity.EXTRA_OPTIONS, arrayListOf("070-111", "070-222"))
        val activity = Robolectric.buildActivity(OtpActivity::class.java, intent).create().get()
        return activity to activity.fragmentHost().findFragmentById(R.id.otp_fragment) as OtpUiFragment
    }

    private fun click(activity: OtpActivity, fragment: OtpUiFragment, event: ActivationEvent) =
        SignPresenter(activity, fragment).getView(event.ordinal, null, null).performClick()

    @Test
    fun sendAgainHandsBackTheChosenPlaceAndWaitsForTheNewCode() {
        val (activity, fragment) = open()
        val model = ViewModelProvider(activity)[OtpViewModel::class.java]
        assertEquals("123456", model.codeText.value)
        assertEquals(2, model.optionCount.value)

        FocusPolicy(fragment).onItemSelected(null, null, 1, 1L)
        click(activity, fragment, ActivationEvent.RESEND)
        assertEquals(OtpActivity.RESULT_RESEND, shadowOf(activity).resultCode)
        assertEquals("070-222", shadowOf(activity).resultIntent.getStringExtra(OtpActivity.EXTRA_OPTION))
        assertFalse(model.actionState.value!!.isResendEnabled())
        assertTrue(model.actionState.value!!.isCancelEnabled())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelAndStartOverCloseWithTheirResults() {
        val (activity, fragment) = open()
        click(activity, fragment, ActivationEvent.RESTART)
        assertEquals(OtpActivity.RESULT_RESTART, shadowOf(activity).resultCode)

        val (other, otherFragment) = open()
        click(other, otherFragment, ActivationEvent.CANCEL)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).resultCode)
        assertTrue(other.isFinishing)
    }
}
