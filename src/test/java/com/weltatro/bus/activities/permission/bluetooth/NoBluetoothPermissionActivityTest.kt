package com.weltatro.bus.activities.permission.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ui.BluetoothPermissionViewModel
import app.ui.BluetoothStateReceiver
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import core.StateValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.ActivityState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoBluetoothPermissionActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        BankIDActivity.State.shared.clearA(null)
    }

    @Test
    fun theScreenFollowsTheBluetoothStateAndGoesOnToTheWaitingFlowOnceReady() {
        val adapter = shadowOf(app.getSystemService(BluetoothManager::class.java).adapter)
        adapter.setEnabled(false)
        BankIDActivity.State.shared.clearA(ActivityState.READY)
        // The screen as made; its onCreate stops at hidden class names (GUIDE rule 1).
        val activity = Robolectric.buildActivity(NoBluetoothPermissionActivity::class.java).get()
        val model = ViewModelProvider(activity)[BluetoothPermissionViewModel::class.java]
        val receiver = BluetoothStateReceiver(activity)
        // The Bluetooth state's broadcast; its action is a hidden string (GUIDE rule 1).
        val changed = Intent("")

        receiver.onReceive(app, changed)
        assertEquals(StateValue.BLUETOOTH_UNAVAILABLE, model.state().value)
        assertEquals(app.getString(R.string.bluetooth_off_title), model.title().value)

        adapter.setEnabled(true)
        receiver.onReceive(app, changed)
        assertEquals(StateValue.PERMISSION_MISSING, model.state().value)

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        receiver.onReceive(app, changed)
        assertEquals(StateValue.READY, model.state().value)

        // The fragment's action button: the waiting flow's screen opens in place of this one.
        activity.onAction()
        assertEquals(ActivityState.READY.activityClass().name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
