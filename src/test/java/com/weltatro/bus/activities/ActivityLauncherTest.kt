package com.weltatro.bus.activities

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.ui.ActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start page's lifecycle observer (kind 1): a stop while an action is pending interrupts it, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLauncherTest {
    @Test
    fun aStopWhileAnActionIsPendingInterruptsIt() {
        val results = ArrayList<ActionType>()
        val pending = mutableStateOf<Any?>(true)
        val callback = mutableStateOf<Any?>({ type: ActionType -> results.add(type); Unit })
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().lifecycle.addObserver(ActivityLauncher(pending, callback, 1))

        controller.pause().stop()
        assertEquals(listOf(ActionType.INTERRUPTED), results)
        assertFalse(pending.value as Boolean)
        controller.start().resume().pause().stop()
        assertEquals(1, results.size)
    }
}
