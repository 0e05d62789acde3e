package com.weltatro.bus.activities

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import app.ui.Account
import app.ui.Activation
import app.ui.ActivationOptions
import app.ui.FilterSettings
import app.ui.MrtdSession
import android.os.Message
import android.content.Intent
import android.net.Uri
import app.ui.EventType
import app.ui.MrtdSessionState
import app.ui.SelfieStep
import java.lang.reflect.Proxy
import app.ui.BankIdBridge
import com.weltatro.bus.application.Referrer
import app.ui.RouteStep
import app.ui.StartupMessageHandler
import com.weltatro.cava.steps.Step
import kotlinx.coroutines.yield
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import support.StartupExtras

/** The start page's identity list: the identity picked goes back as the page's result, and the page closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupActivityTest {
    @Test
    fun theIdentityPickedFromTheListIsHandedBackAsTheResult() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).get()
        activity.account = Account(SharedPreferencesWrapper(activity)).apply {
            filterSettings = FilterSettings().apply {
                updateIds(listOf("id-a", "id-b"))
                updateNames(listOf("Anna", "Bert"))
            }
        }

        activity.onPositiveButtonClick(143)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(2, list.adapter.count)
        shadowOf(list).performItemClick(1)

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(1, shadow.resultIntent.getIntExtra(StartupExtras.EXTRA_CODE, 0))
        assertEquals("id-b", shadow.resultIntent.getStringExtra(StartupExtras.EXTRA_TEXT))
        assertTrue(activity.isFinishing)
    }

    /** Its reset with an activation under way: the account's route step is cancelled (its block waits for it), then cleared. */
    @Test
    fun resettingDuringAnActivationCancelsTheRouteStepAndClearsIt() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).get()
        val account = Account(SharedPreferencesWrapper(activity))
        activity.account = account
        var cancelled = 0
        account.route(object : RouteStep {
            override fun currentStep(): Step = throw UnsupportedOperationException()
            override suspend fun cancelActivation() { yield(); cancelled++ }
            override suspend fun confirmOverwriteId(): Step? = null
        })
        account.activation = object : Activation {
            override fun cancel() {}
            override fun getOptions() = object : ActivationOptions { override fun isFlowFlagSet() = false }
        }

        activity.startupHandler = StartupMessageHandler(activity, activity, activity)
        activity.dispatch(40102)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, cancelled)
        assertNull(account.currentRoute())
        assertNull(account.activation)
    }

    /** Back on the start page, the chip reading the core started is cancelled, then dropped (its block runs on IO). */
    @Test
    fun startingCancelsThePendingChipReadingAndDropsIt() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).get()
        val account = Account(SharedPreferencesWrapper(activity))
        activity.account = account
        account.setMrtd(MrtdSession(Message.obtain()))

        activity.dispatch(339039)
        for (i in 0 until 100) {
            if (account.pendingHandle() == null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertNull(account.pendingHandle())
    }

    /**
     * A launcher shortcut as the application pushes it (its action and extra names are hidden, GUIDE rule 1; its link
     * here is none of the start links): the start page reads the shortcut's kind from the new intent, and the
     * active-identity one marks the account; the kind is read once.
     */
    @Test
    fun theActiveIdentityShortcutIsReadFromTheIntent() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).get()
        val account = Account(SharedPreferencesWrapper(activity))
        activity.account = account
        val shortcut = Intent("").setClassName(activity, StartupActivity::class.java.name)
            .putExtra("", EventType.ALERT).setData(Uri.parse("app:/shortcut"))

        activity.onNewIntent(shortcut)

        assertTrue(account.flagA)
        assertEquals(-1, account.extractIntent(activity)!!.getIntExtra("", 0))
    }

    /**
     * A link the page is opened with (a VIEW intent; its action name is hidden, GUIDE rule 1) and the app that sent it:
     * the page keeps the link and starts its order through the core's bridge, once.
     */
    @Test
    fun aLinkStartsItsOrderOnce() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).get()
        activity.account = Account(SharedPreferencesWrapper(activity))
        BankIdBridge.setAppContext(activity.applicationContext)
        val link = Intent("", Uri.parse("https://app.example/?autostarttoken=1"))
        Referrer.putInIntent(link, Referrer(Uri.parse("android-app://org.example.shop"), "shop"))

        activity.onNewIntent(link)

        assertEquals(true, activity.dispatch(564978))
        assertEquals(false, activity.dispatch(564978))
    }

    /** Its clearState: the step-up's selfie step and chip reading are cancelled (its block runs on IO), then dropped. */
    @Test
    fun clearingCancelsTheStepUpsStepsAndDropsThem() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).get()
        val account = Account(SharedPreferencesWrapper(activity))
        activity.account = account
        val cancelled = java.util.concurrent.CopyOnWriteArrayList<String>()
        fun <T> step(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            if (m.name == "cancel") cancelled += type.simpleName
            Unit
        })
        account.scanSession.selfieStep = step(SelfieStep::class.java)
        account.scanSession.mrtdStep = step(MrtdSessionState::class.java)

        activity.dispatch(352328)
        for (i in 0 until 100) {
            if (account.scanSession.mrtdStep == null) break
            Thread.sleep(20)
        }

        assertEquals(listOf("SelfieStep", "MrtdSessionState"), cancelled.toList())
        assertNull(account.scanSession.selfieStep)
        assertNull(account.scanSession.mrtdStep)
    }
}
