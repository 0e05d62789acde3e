/*
 * Creates one channel through the helper on the test application's notification manager, then
 * reads it back by its id to check its name, description and high importance.
 */
package app.ui

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start path's notification channel: create goes through the dispatch switch to the channel's case. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationChannelHelper2Test {
    @Test
    fun createMakesAHighImportanceChannelWithItsDescription() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Arguments: channel id, name, description, then the manager it is registered with.
        NotificationChannelHelper2.create("orders", "Orders", "New orders", manager)
        val channel = manager.getNotificationChannel("orders")
        assertEquals("Orders", channel.name)
        assertEquals("New orders", channel.description)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}
