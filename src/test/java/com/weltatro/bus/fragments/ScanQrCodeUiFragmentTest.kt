/*
 * Checks that the QR scan screen follows the scan model's feedback and passes its main button to
 * the attached camera controller. The fragment is added to a plain activity, and the controller
 * counts button clicks. Outdated feedback swaps the title and shows the info view. Clearing the
 * feedback brings back the instruction title and hides the info view.
 */
package com.weltatro.bus.fragments

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weltatro.bus.R
import core.ScanFeedback
import core.ViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vh.CameraController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanQrCodeUiFragmentTest {

    @Test
    fun showsTheModelsFeedbackAndHandsTheButtonToTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ScanQrCodeUiFragment()
        // commitNow creates the fragment's view synchronously, so the requireView calls below do
        // not throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var clicks = 0
        fragment.attach(object : CameraController {
            override fun toggleCamera() {}
            override fun onActionButtonClicked() {
                clicks++
            }
        })
        // The model is built from the activity, not from the fragment; the title and info
        // assertions below hold only if the fragment observes this same model.
        val model = ViewModelFactory(activity).invoke()
        val title = fragment.requireView().findViewById<TextView>(R.id.title_view)
        val info = fragment.requireView().findViewById<View>(R.id.info_view)

        model.showFeedback(ScanFeedback.OUTDATED)
        assertEquals(activity.getString(R.string.scan_qr_code_outdated_title), title.text.toString())
        assertEquals(View.VISIBLE, info.visibility)
        model.clearFeedback()
        assertEquals(activity.getString(R.string.scan_qr_code_instructions_title), title.text.toString())
        assertEquals(View.GONE, info.visibility)

        // One click must reach onActionButtonClicked exactly once; toggleCamera stays empty
        // because nothing here triggers it.
        fragment.requireView().findViewById<View>(R.id.button).performClick()
        assertEquals(1, clicks)
    }
}
