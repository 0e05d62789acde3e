package com.weltatro.bus.notis

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.NotificationChannelHelper2
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push: a refreshed instance ID registers again; a message from the expected sender (its id is a hidden string, GUIDE rule 1, so "") is shown; others are not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BisaGcmListenerServiceTest {
    private fun message(from: String) = RemoteMessage(Bundle().apply {
        putString("from", from)
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "New order")
        putString("gcm.n.body", "Open the app to approve it")
    })

    @Test
    fun onlyTheExpectedSendersMessageShowsANotification() {
        val service = Robolectric.buildService(BisaGcmListenerService::class.java).get()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationChannelHelper2.create(service.getString(app.ui.NotificationIds.CHANNEL_ID), "Orders", "", manager)

        service.onMessageReceived(message("another-sender"))
        assertEquals(0, shadowOf(manager).allNotifications.size)

        service.onMessageReceived(message(""))
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New order", shadowOf(shown).contentTitle)
        assertEquals("Open the app to approve it", shadowOf(shown).contentText)
    }

    @Test
    fun aRefreshedInstanceIdStartsRegistration() {
        val service = Robolectric.buildService(BisaInstanceIDListenerService::class.java).create().get()
        service.onStartCommand(Intent(), 0, 1)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(BisaRegistrationIntentService::class.java.name, started.component!!.className)
    }
}
