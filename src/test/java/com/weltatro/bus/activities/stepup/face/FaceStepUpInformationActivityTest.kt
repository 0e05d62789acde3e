package com.weltatro.bus.activities.stepup.face

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import app.ui.FaceStepUpOrigin
import com.weltatro.bus.R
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
class FaceStepUpInformationActivityTest {

    // Opened as the settings open it (the face step-up under the extra's hidden name), the screen shows its page, and
    // the page's button closes it.
    @Test
    fun theSettingsFaceStepUpShowsThePageWhoseButtonClosesIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FaceStepUpInformationActivity::class.java)
            .putExtra("", FaceStepUpOrigin.FACE)
        val screen = Robolectric.buildActivity(FaceStepUpInformationActivity::class.java, intent).setup().get()
        assertFalse(screen.isFinishing)

        screen.findViewById<Button>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
