/*
 * Checks the screen shown when Bluetooth permission is missing: its texts come from
 * BluetoothPermissionViewModel, its two buttons call a PermissionActionHandler, and an indicator
 * can replace the action button. The model is taken from the activity's ViewModelProvider, so the
 * assertions hold only if the fragment reads that same activity-scoped instance. show() adds the
 * fragment and then drains the main looper so queued observer updates reach the views. Clicks are
 * recorded in a list so both their number and their order can be checked.
 */
package com.weltatro.bus.fragments.permission.bluetooth

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.BluetoothPermissionViewModel
import app.ui.PermissionActionHandler
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoBluetoothPermissionUiFragmentTest {

    /**
     * Holds one entry, "action" or "close", per handler call, in call order.
     */
    private val clicks = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val model = ViewModelProvider(activity)[BluetoothPermissionViewModel::class.java]
    private val fragment = NoBluetoothPermissionUiFragment().apply {
        actionHandler = object : PermissionActionHandler {
            override fun onClose() { clicks += "close" }
            override fun onAction() { clicks += "action" }
        }
    }

    private fun show() {
        // The theme is applied before the fragment is added so that its layout inflates with the
        // app's theme attributes.
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the work queued on the main looper, such as LiveData dispatch, before any
        // assertion reads a view.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! throws if the id is missing from the layout, so a wrong id fails at the lookup rather
     * than at a later assertion.
     */
    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById<T>(id)!!

    @Test
    fun explainsTheMissingPermissionAndHandsTheButtonsToTheScreen() {
        // hint is a plain property, and the assertions show it becomes the action button's label.
        // The three LiveData values are set before show(), so the test checks the first binding.
        model.hint = "Allow"
        model.titleLive.value = "No Bluetooth"
        model.messageLive.value = "Nearby devices"
        model.buttonTextLive.value = "Close"
        show()
        assertEquals("No Bluetooth", view<TextView>(R.id.titleId).text.toString())
        assertEquals("Nearby devices", view<TextView>(R.id.subtitleId).text.toString())
        assertEquals("Allow", view<Button>(R.id.action_button).text.toString())
        assertEquals("Close", view<Button>(R.id.secondary_button_id).text.toString())

        // The action button is clicked first and the secondary button second, which fixes the
        // expected list as ["action", "close"].
        view<Button>(R.id.action_button).performClick()
        view<Button>(R.id.secondary_button_id).performClick()
        assertEquals(listOf("action", "close"), clicks)
    }

    @Test
    fun anIndicatorStandsInForTheActionButtonWhileSet() {
        show()
        // The indicator is set after show(), so this checks a live update; the looper must be
        // idled before the visibility changes.
        model.indicatorLive.value = android.R.drawable.ic_popup_sync
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view<View>(R.id.indicatorId).visibility)
        // The button becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, view<View>(R.id.action_button).visibility)

        model.indicatorLive.value = null
        shadowOf(Looper.getMainLooper()).idle()
        // A null indicator hides it again as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view<View>(R.id.indicatorId).visibility)
    }
}
