package com.weltatro.bus.activities.permission.location

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import app.ui.ActivityInfoProvider
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.UiMessageQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.ActivityState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoLocationPermissionActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        BankIDActivity.State.shared.clearA(null)
    }

    @Test
    fun withThePermissionTheButtonOpensTheLocationSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        BankIDActivity.State.shared.clearA(ActivityState.READY)
        UiMessageQueue(Runnable::run)
        // The screen up to where its onCreate looks up the looper by a hidden class name (GUIDE rule 1).
        val controller = Robolectric.buildActivity(NoLocationPermissionActivity::class.java)
        try {
            controller.create()
        } catch (e: ClassNotFoundException) {
            // the looper's class name is hidden
        }
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        activity.findViewById<Button>(R.id.primaryButton).performClick()
        // The settings' action is hidden; the screen waits for them to come back.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, settings.flags)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aWaitingFlowNeedsThePreciseLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(ActivityInfoProvider().isGranted(app))
        assertFalse(ActivityInfoProvider(target = ActivityState.READY).isGranted(app))
    }
}
