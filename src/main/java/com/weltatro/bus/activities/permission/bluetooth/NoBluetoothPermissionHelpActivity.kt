/*
 * Shows a help screen for when Bluetooth permission is missing, tracks analytics when it is shown
 * and when the user chooses to open settings, and finishes with a result. When the bridge is not
 * ready at creation, the activity cancels, starts the startup activity through a method found by
 * reflection and finishes without building any UI. Otherwise the layout's fragment is looked up
 * and given this activity as its dispatcher, and this is redone after each configuration change.
 * Opening settings launches an intent built at run time, and whatever it returns leads to
 * onFinish.
 */
package com.weltatro.bus.activities.permission.bluetooth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.weltatro.bus.activities.StartupActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionHelpUiFragment
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.Account
import app.ui.ActivityDecorator
import app.ui.BankIdBridge
import app.ui.CharCodec
import app.ui.CharDecoder
import app.ui.OrderType
import app.ui.Dispatcher6 as HelpActionListener
import app.ui.StatusViewModel3 as HelpViewModel
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as IntentResultContract
import app.ui.KeyProvider
import app.ui.KeyTable
import app.ui.LayoutIds
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.ViewIds
import androidx.lifecycle.ViewModelProvider as ViewModelLocator
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class NoBluetoothPermissionHelpActivity : BankIDActivity(), HelpActionListener {

    /** The account, whose order waits on Bluetooth (none where the application is not the app's own). */
    private val session: Account? get() = (application as? BankIDApplication)?.account

    /**
     * Assigned in onCreate and again in onConfigurationChanged; on the early-return path of
     * onCreate it is never assigned.
     */
    lateinit var uiFragment: NoBluetoothPermissionHelpUiFragment

    /**
     * Registered during construction, as AndroidX requires before the activity is started; the
     * returned result is ignored and the screen always finishes.
     */
    private val activityResultLauncher = registerForActivityResult(IntentResultContract()) {
        onFinish()
    }

    /**
     * Resolved on first access, scoped to this activity, so the same view model survives
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelLocator(this).get(HelpViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!BankIdBridge.isReady()) {
            // Restart from the startup screen, invoking the launch method reflectively.
            setResult(Activity.RESULT_CANCELED)
            val intent = Intent(this, StartupActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, an existing startup activity in the task has the
            // activities above it cleared and receives the intent instead of a new instance being
            // created.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val targetClass = Class.forName(
                CharDecoder.decode(
                    "",
                    (SeedGenerator.value() xor 0x3160).toShort(),
                    (SeedGenerator.value() xor 0x210a).toShort()
                )
            )
            val parameterKey = (KeyTable.value() xor 0xffffee14.toInt()).toShort()
            val parameterSeed = KeyTable.value()
            val parameterTypes = arrayOf<Class<*>>(
                Class.forName(StringCrypt.unscramble("", parameterKey, (parameterSeed xor 0x17b6).inv().toShort()))
            )
            val methodNameKey = (SeedSource.value() xor 0xfffff670.toInt()).toShort()
            // The array is sized to the input length and only the first methodNameLength slots are
            // filled; each code point is shifted down by the key plus its index, so index 2
            // subtracts methodNameKey + 2.
            val methodNameChars = IntArray("".length)
            val methodNameCursor = StringCursor("")
            var methodNameLength = 0
            while (methodNameCursor.hasNext()) {
                val codePoint = methodNameCursor.next()
                val codec = CharCodec.forChar(codePoint)
                methodNameChars[methodNameLength] =
                    codec.fromValue(codec.toValue(codePoint) - (methodNameKey + methodNameLength))
                methodNameLength++
            }
            // getMethod finds only public methods, inherited ones included, taking the single
            // parameter type built above.
            val method: Method = targetClass.getMethod(String(methodNameChars, 0, methodNameLength), *parameterTypes)
            try {
                method.isAccessible = true
                method.invoke(this, intent)
            } catch (e: InvocationTargetException) {
                // Rethrows the exception raised inside the invoked method rather than the
                // reflective wrapper.
                throw e.cause!!
            }
            // Finishing here keeps this help screen off the back stack once the startup screen is
            // launched.
            finish()
            return
        }
        // Observing with this activity as lifecycle owner delivers title updates only while it is
        // started.
        viewModel.title.observe(this) { title -> setTitle(title) }

        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)

        setContentView(LayoutIds.activityNoBluetoothPermissionHelp)

        // The fragment is declared in the layout, so it can only be found after setContentView.
        val navHostFragment =
            fragmentHost().findFragmentById(ViewIds.noBluetoothPermissionHelpFragment) as NoBluetoothPermissionHelpUiFragment

        this.uiFragment = navHostFragment
        // Setting the dispatcher routes the fragment's actions to this activity's onFinish and
        // reset.
        this.uiFragment.dispatcher = this
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, so the help-shown event can be tracked
        // more than once per instance.
        onFinishHelper()
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        applyConfig(newConfiguration)
        val navHostFragmentManager = fragmentHost()
        // The old fragment is removed synchronously before the layout is inflated again, so the
        // lookup below returns the newly inflated fragment.
        navHostFragmentManager
            .beginTransaction()
            .remove(this.uiFragment)
            .commitNow()

        navHostFragmentManager.executePendingTransactions()

        super.onConfigurationChanged(newConfiguration)
        setContentView(LayoutIds.activityNoBluetoothPermissionHelp)

        val navHostFragment =
            navHostFragmentManager.findFragmentById(ViewIds.noBluetoothPermissionHelpFragment) as NoBluetoothPermissionHelpUiFragment
        this.uiFragment = navHostFragment
        this.uiFragment.dispatcher = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button finishes with the same result intent as the other finish paths.
            android.R.id.home -> {
                onFinish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onFinish() {
        finishWith(onResultIntent())
    }

    override fun reset() {
        // Here reset does no resetting; it only starts the settings flow.
        openAppSettings()
    }

    private fun openAppSettings() {
        // Tracked before the intent is built, so the event is recorded even when the launch fails.
        trackOpenSettings()
        val intent = Intent()
        val actionSeed = SeedSource.value()
        intent.action = StringDecoder.decode("", (actionSeed xor 0x157c).inv().toShort())
        val partKey = (SeedSource.value() xor 0xfffff2b5.toInt()).toShort()
        val partSeed = SeedSource.value()
        val schemeSpecificPart = StringCrypt.decrypt("", partKey, (partSeed xor 0x2179).inv().toShort())
        val shiftSeed = KeyProvider.value()
        val shift = (shiftSeed xor 0x310d).inv().toShort()
        val offsetSeed = KeyProvider.value()
        val offset = (offsetSeed xor 0xa9b).inv().toShort()
        // Same shifting as in onCreate plus a fixed offset: each value loses shift + index, then
        // offset.
        val schemeChars = IntArray("".length)
        val schemeCursor = StringCursor("")
        var schemeLength = 0
        while (schemeCursor.hasNext()) {
            val codePoint = schemeCursor.next()
            val codec = CharCodec.forChar(codePoint)
            schemeChars[schemeLength] = codec.fromValue(codec.toValue(codePoint) - (shift + schemeLength) - offset)
            schemeLength++
        }
        intent.data = Uri.fromParts(String(schemeChars, 0, schemeLength), schemeSpecificPart, null)
        // NO_HISTORY keeps the launched screen out of the history once the user leaves it, and
        // EXCLUDE_FROM_RECENTS keeps it out of the recents list.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        try {
            launchForResult(intent, activityResultLauncher, onResultIntent())
        } catch (e: ActivityNotFoundException) {
            onFinish()
        }
    }

    private fun trackOpenSettings() {
        // Only AUTH and SIGN orders are tracked; a null session or any other order type records
        // nothing.
        when (session?.orderType()) {
            OrderType.AUTH -> Analytics.track(AnalyticsEvent.PRIMARY_OPEN_SETTINGS)
            OrderType.SIGN -> Analytics.track(AnalyticsEvent.SECONDARY_OPEN_SETTINGS)
            else -> {}
        }
    }

    /**
     * Despite its name, this only tracks the help-shown event and finishes nothing.
     */
    private fun onFinishHelper() {
        when (session?.orderType()) {
            OrderType.AUTH -> Analytics.track(AnalyticsEvent.PRIMARY_HELP_SHOWN)
            OrderType.SIGN -> Analytics.track(AnalyticsEvent.SECONDARY_HELP_SHOWN)
            else -> {}
        }
    }
}
