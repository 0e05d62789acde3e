package com.weltatro.bus.activities.bluetooth

import android.app.Application
import android.widget.Button
import com.weltatro.bus.R
import com.weltatro.bus.fragments.bluetooth.BluetoothTimeoutUiFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothTimeoutActivityTest {

    /** The timeout screen shows its fragment's texts and button, bound to the screen; the button closes it. */
    @Test
    fun showsTheTimeoutAndItsButtonClosesIt() {
        val screen = Robolectric.buildActivity(BluetoothTimeoutActivity::class.java).setup().get()
        val fragment = screen.fragmentHost().findFragmentById(R.id.bluetooth_timeout_fragment) as BluetoothTimeoutUiFragment
        assertSame(screen, fragment.uiModel)
        val button = fragment.requireView().findViewById<Button>(R.id.button)
        assertFalse(screen.isFinishing)
        button.performClick()
        assertTrue(screen.isFinishing)
    }
}
