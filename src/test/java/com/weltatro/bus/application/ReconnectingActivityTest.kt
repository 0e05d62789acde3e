package com.weltatro.bus.application

import com.weltatro.bus.activities.mexx.MexxMessageActivity
import android.app.Application
import android.content.Intent
import android.os.Message
import app.ui.ReconnectReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.weltatro.cava.UiMessageQueue
import java.util.concurrent.Executor

/** Created only: onResume registers the receiver through classes named by hidden strings (GUIDE rule 1). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReconnectingActivityTest {

    class Screen : BasicMessageHandlingActivity()

    private val activity = Robolectric.buildActivity(Screen::class.java).create().get()

    @Test
    fun networkBackReconnectsOnceAndMarksAReconnectWhileConnected() {
        val connection = BankIDActivity.Connection()
        activity.connection = connection
        activity.getNavigator().launched(BankIDActivity.REQUEST_SIGN)
        val receiver = activity.reconnectReceiver as ReconnectReceiver
        receiver.onReceive(activity, Intent())
        assertTrue(connection.isActive() && activity.isReconnecting())
        assertEquals(BankIDActivity.NONE, activity.getNavigator().waitingOn())

        receiver.onReceive(activity, Intent())
        assertTrue(connection.isActive() && connection.isPending())
    }

    @Test
    fun showSignCallbackOpensSignScreen() {
        val queue = UiMessageQueue(Executor { it.run() })
        activity.onReceivedShowAuthSignMessage(Message.obtain(null, BankIDActivity.MSG_SHOW_SIGN))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BankIDActivity.SIGN_ACTIVITY, started.intent.component!!.className)
        queue.clearDelayed()
        UiMessageQueue.stopRunning(queue)
    }

    @Test
    fun nativeMessageOpensMessageScreenOnlyAfterAnError() {
        activity.onMessage(Message.obtain(null, BankIDActivity.MSG_NATIVE_MESSAGE))
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.lastErrorCode = 7
        activity.onMessage(Message.obtain(null, BankIDActivity.MSG_NATIVE_MESSAGE))
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MexxMessageActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NO_USER_ACTION != 0)
        assertFalse(activity.isFinishing)
    }
}
