/*
 * Lets the user supply the location permission and location service that an account's pending
 * order waits for, and then move on in that order's flow. onContinue picks one of three routes: a
 * settings screen when the permission is already granted, the system permission request when a
 * rationale may be shown, or the app's settings page otherwise. Settings screens report back
 * through locationLauncher to onLocationResult, and permission requests report back through
 * dispatchResult. Both paths go forward through continueToNextStep only once the permission and
 * the location service are both on. onFinish cancels and clears both orders, and the handler built
 * in onCreate is attached to the UI message queue on resume and paused on pause.
 */
package com.weltatro.bus.activities.permission.location

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import androidx.lifecycle.ViewModelProvider as ViewModelLookup
import com.weltatro.bus.activities.permission.bluetooth.NoBluetoothPermissionActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.permission.location.NoLocationPermissionUiFragment
import com.weltatro.bus.location.GeolocationListener
import app.ui.ActivityInfoProvider
import app.ui.AnalyticsEvent
import app.ui.Analytics as AnalyticsLog
import app.ui.Account
import app.ui.ActivityDecorator
import app.ui.BankIdViewModel7
import app.ui.PlatformChecks
import app.ui.CharDecoder
import app.ui.KeyTable
import app.ui.LayoutIds
import app.ui.ActivityHandler as LocationMessageCallback
import app.ui.OrderType
import app.ui.StringIndexMap
import app.ui.PermissionStep
import app.ui.Scheduler
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.SeedTable
import app.ui.Seeds
import app.ui.StringCodec
import app.ui.StringCursor
import app.ui.TextDecoder
import app.ui.ViewIds
import java.lang.reflect.InvocationTargetException

/**
 * The step is entered with stateHolder.currentState naming the next screen. It leaves either
 * forward through continueToNextStep or back through onFinish.
 */
class NoLocationPermissionActivity : BankIDActivity(), Scheduler {

    /** The account, whose order waits on the location (none where the application is not the app's own). */
    private val session: Account? get() = (application as? BankIDApplication)?.account

    /**
     * Created on first access, which is the title observer in onCreate, and scoped to this
     * activity through ViewModelProvider.
     */
    private val viewModel: BankIdViewModel7 by lazy {
        ViewModelLookup(this).get(BankIdViewModel7::class.java)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. The returned result is ignored, and onLocationResult reads the
     * current state again instead.
     */
    private val locationLauncher = registerForActivityResult(StartActivityContract()) { _ ->
        onLocationResult()
    }

    /**
     * Set in onCreate. onResume passes it to the UI message queue, so the lateinit access needs
     * onCreate to have run first.
     */
    lateinit var handler: Handler

    /**
     * Replaced on every configuration change with the fragment found in the newly inflated layout.
     */
    lateinit var fragment: NoLocationPermissionUiFragment

    /**
     * Runs when a settings screen returns. If the permission or the location service is still off,
     * it falls back to a fresh permission request, which also logs its analytics event.
     */
    private fun onLocationResult() {
        if (isLocationGranted() && GeolocationListener.isLocationEnabled(this)) {
            continueToNextStep()
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Checks against the screen that stateHolder.currentState targets, while hasPermission uses a
     * default-built ActivityInfoProvider; the visibility flag combines the two.
     */
    private fun isLocationGranted(): Boolean {
        return ActivityInfoProvider(target = stateHolder.currentState).isGranted(this)
    }

    private fun hasPermission(): Boolean {
        return ActivityInfoProvider().isGranted(this)
    }

    /**
     * onContinue uses this to choose between the system request and the app settings page.
     */
    private fun canRequestPermission(): Boolean {
        return activityRouter.isShouldShowRationale(this, ActivityInfoProvider(step = PermissionStep.RATIONALE_CHECK))
    }

    private fun showSettingsPrompt() {
        val intent = Intent()
        val actionSeed = SeedGenerator.value()
        val actionSeedSecond = SeedGenerator.value()
        // (x or c) and (x.inv() or c.inv()) equals x xor c, so each key is a fresh seed xor'd with
        // a constant and cut to 16 bits by toShort.
        intent.action = TextDecoder.decodeWithKeys(
            "",
            ((actionSeed or 0xe10) and (actionSeed.inv() or 3600.inv())).toShort(),
            ((actionSeedSecond or 0x7b37) and (actionSeedSecond.inv() or 31543.inv())).toShort()
        )
        // NO_HISTORY drops the launched screen once the user leaves it, and EXCLUDE_FROM_RECENTS
        // keeps it out of the recents list.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        try {
            launchForResult(intent, locationLauncher, onResultIntent())
        } catch (e: ActivityNotFoundException) {
            e.toString()
            onFinish()
        }
    }

    private fun showAppSettings() {
        val intent = Intent()

        // Decodes the intent action character by character
        val actionSeed = SeedSource.value()
        val actionKey = (((-5191).inv() and actionSeed) or (actionSeed.inv() and 0x1446.inv())).toShort()
        val actionChars = IntArray("".length)
        val actionCursor = StringCursor("")
        var actionLength = 0
        // Each character is decoded, shifted by the key xor its index, and re-encoded into
        // actionChars at that index.
        while (actionCursor.hasNext()) {
            val ch = actionCursor.next()
            val decoder = CharDecoder.of(ch)
            var addend = decoder.decode(ch)
            var sum = actionKey.toInt() xor actionLength
            // Adds addend to sum without +, using carries: for sum 5 and addend 3, the sum goes 6,
            // 4, 0 and then 8 as addend becomes 2, 4, 8 and then 0, giving 5+3.
            while (addend != 0) {
                val partial = sum xor addend
                addend = (sum and addend) shl 1
                sum = partial
            }
            actionChars[actionLength] = decoder.encode(sum)
            var carry = 1
            // Adds one to actionLength the same way: for 3, it steps through 2 and 0 and ends at
            // 4.
            while (carry != 0) {
                val next = actionLength xor carry
                carry = (actionLength and carry) shl 1
                actionLength = next
            }
        }
        // Only the first actionLength slots are filled, so the string is built from exactly that
        // many.
        intent.action = String(actionChars, 0, actionLength)

        // Decodes the scheme-specific part of the data URI
        val packageSeed = SeedSource.value()
        val packageKey = ((packageSeed or 0xffffbb3b.toInt()) and (packageSeed.inv() or (-17605).inv())).toShort()
        val packageChars = IntArray("".length)
        val packageCursor = StringCursor("")
        var packageLength = 0
        while (packageCursor.hasNext()) {
            val ch = packageCursor.next()
            val decoder = CharDecoder.of(ch)
            val value = decoder.decode(ch)
            // Keys are reused cyclically by index modulo the table size, so with four keys, index
            // 5 uses KEYS[1].
            val key = KeyTable.KEYS[packageLength % KeyTable.KEYS.size].toInt()
            // (k and n) + (k or n) equals k + n, so for k=6 and n=3 this gives 2 + 7 = 9.
            val mixed = (packageKey.toInt() and packageLength) + (packageKey.toInt() or packageLength)
            // The left and right or-terms together form key xor mixed, which is subtracted from
            // the decoded value.
            packageChars[packageLength] = decoder.encode(value - ((mixed.inv() and key) or (key.inv() and mixed)))
            var carry = 1
            while (carry != 0) {
                val next = packageLength xor carry
                carry = (packageLength and carry) shl 1
                packageLength = next
            }
        }
        val packageValue = String(packageChars, 0, packageLength)

        val schemeSeed = Seeds.value()
        val schemeSeedSecond = Seeds.value()
        // Uri.fromParts takes a scheme, a scheme-specific part and a fragment, and null here
        // leaves the fragment out.
        intent.data = Uri.fromParts(
            StringCodec.decodeWithKeys(
                "",
                ((14080.inv() and schemeSeed) or (schemeSeed.inv() and 0x3700)).toShort(),
                ((schemeSeedSecond or 0xe9e) and (schemeSeedSecond.inv() or 3742.inv())).toShort()
            ),
            packageValue,
            null
        )
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        try {
            launchForResult(intent, locationLauncher, onResultIntent())
        } catch (e: ActivityNotFoundException) {
            e.toString()
            onFinish()
        }
    }

    /**
     * Logs only for AUTH and SIGN orders; with no session or another type, nothing is logged.
     */
    private fun logSettingsOpened() {
        when (session?.orderType()) {
            OrderType.AUTH -> AnalyticsLog.log(AnalyticsEvent.PRIMARY_SETTINGS_OPENED)
            OrderType.SIGN -> AnalyticsLog.log(AnalyticsEvent.SECONDARY_SETTINGS_OPENED)
            else -> {}
        }
    }

    /**
     * A missing Bluetooth permission takes precedence over the target screen. If there is no
     * target or it has no activity class, nothing happens and this screen stays.
     */
    private fun continueToNextStep() {
        val order = session?.currentOrder()
        val bluetoothGranted = PlatformChecks.hasBluetoothPermission(this)
        if (order != null && order.requiresBluetooth() && !bluetoothGranted) {
            navigateTo(Intent(this, NoBluetoothPermissionActivity::class.java))
            return
        }
        val target = stateHolder.currentState
        if (target != null) {
            val activityClass = target.activityClass()
            if (activityClass != null) {
                navigateTo(Intent(this, activityClass))
            }
        }
    }

    /**
     * Called for each result the router's observable emits. A finished request with the location
     * service off only updates the visibility flag.
     */
    private fun dispatchResult(request: ActivityInfoProvider, result: StringIndexMap) {
        if (request.isDone(result) && GeolocationListener.isLocationEnabled(this)) {
            continueToNextStep()
            return
        }
        viewModel.setVisible(hasPermission() && !isLocationGranted())
    }

    /**
     * The observer is tied to this activity's lifecycle, and every emitted result goes to
     * dispatchResult with the same request.
     */
    private fun requestLocationPermission() {
        when (session?.orderType()) {
            OrderType.AUTH -> AnalyticsLog.log(AnalyticsEvent.PRIMARY_PERMISSION_REQUESTED)
            OrderType.SIGN -> AnalyticsLog.log(AnalyticsEvent.SECONDARY_PERMISSION_REQUESTED)
            else -> {}
        }
        val request = ActivityInfoProvider(step = PermissionStep.REQUEST, target = stateHolder.currentState)
        activityRouter.dispatch(this, request)
            .observe(this) { result -> dispatchResult(request, result) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.title.observe(this) { title -> setTitle(title) }
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)
        setContentView(LayoutIds.noLocationPermission)
        fragment = fragmentHost().findFragmentById(ViewIds.noLocationPermissionFragment) as NoLocationPermissionUiFragment
        fragment.bindTo(this)

        // Looks up the looper through reflection; class and method names are decoded at runtime
        val looperClass = Class.forName(StringCodec.decode("", (SeedTable.value() xor 0xffffd89d.toInt()).toShort()))
        val parameterTypes = arrayOf<Class<*>>()
        val arguments = arrayOf<Any?>()
        // nameKey and nameStep are each derived from a separate seed; the loop below combines them
        // per index.
        val nameKey = (SeedGenerator.value() xor 0x487c).toShort()
        val stepSeed = SeedGenerator.value()
        val nameStep = ((14377.inv() and stepSeed) or (stepSeed.inv() and 0x3829)).toShort()
        val nameChars = IntArray("".length)
        val nameCursor = StringCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val ch = nameCursor.next()
            val decoder = CharDecoder.of(ch)
            val value = decoder.decode(ch)
            val key = KeyTable.KEYS[nameLength % KeyTable.KEYS.size].toInt()
            // The carry loop adds nameKey to this, so shift = nameLength * nameStep + nameKey; for
            // step 2, key 5 and index 3 that is 11.
            var shift = nameLength * nameStep
            var addend = nameKey.toInt()
            while (addend != 0) {
                val partial = shift xor addend
                addend = (shift and addend) shl 1
                shift = partial
            }
            nameChars[nameLength] = decoder.encode(value - (key xor shift))
            var carry = 1
            while (carry != 0) {
                val next = nameLength xor carry
                carry = (nameLength and carry) shl 1
                nameLength = next
            }
        }
        // Looks up a method with no parameters, which is invoked below with a null receiver as a
        // static call.
        val looperMethod = looperClass.getDeclaredMethod(String(nameChars, 0, nameLength), *parameterTypes)
        val looperValue: Any?
        try {
            looperMethod.isAccessible = true
            looperValue = looperMethod.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method instead of the reflection
            // wrapper; a null cause makes !! throw instead.
            throw e.cause!!
        }
        val looper = looperValue as Looper
        // Messages posted to this handler run through LocationMessageCallback on the looper
        // obtained above.
        handler = Handler(looper, LocationMessageCallback(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button behaves like cancelling: the orders are dropped through onFinish.
        if (item.itemId == android.R.id.home) {
            onFinish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Pauses the queue before the rest of the pause work; onResume attaches it again with the
        // handler from onCreate.
        uiMessageQueue().pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        uiMessageQueue().attach(this, handler)
    }

    override fun onStart() {
        super.onStart()
        // Recomputed on every start, so the flag reflects changes made in a settings screen or
        // elsewhere.
        viewModel.setVisible(hasPermission() && !isLocationGranted())
        when (session?.orderType()) {
            OrderType.AUTH -> AnalyticsLog.log(AnalyticsEvent.PRIMARY_SCREEN_SHOWN)
            OrderType.SIGN -> AnalyticsLog.log(AnalyticsEvent.SECONDARY_SCREEN_SHOWN)
            else -> {}
        }
    }

    /**
     * The old fragment is removed and the pending transaction is run at once, so the lookup after
     * setContentView finds the fragment from the new layout rather than the old one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        val host = fragmentHost()
        host.beginTransaction().remove(fragment).commit()
        host.executePendingTransactions()
        super.onConfigurationChanged(newConfig)
        setContentView(LayoutIds.noLocationPermission)
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)
        fragment = host.findFragmentById(ViewIds.noLocationPermissionFragment) as NoLocationPermissionUiFragment
        fragment.bindTo(this)
    }

    /**
     * Both orders are cancelled and cleared before the result is set; 0 is
     * Activity.RESULT_CANCELED.
     */
    override fun onFinish() {
        session?.authOrder?.cancel()
        session?.signOrder?.cancel()
        session?.authOrder = null
        session?.signOrder = null
        setResult(0)
        finishWith(onResultIntent())
    }

    /**
     * With the permission already granted, the settings prompt is shown. Otherwise the system
     * request is used while a rationale is allowed, and the app settings page is opened once it is
     * not.
     */
    override fun onContinue() {
        if (isLocationGranted()) {
            showSettingsPrompt()
            logSettingsOpened()
            return
        }
        if (canRequestPermission()) {
            requestLocationPermission()
            return
        }
        showAppSettings()
        logSettingsOpened()
    }

    override fun onReadMore() {
        // Launched through startActivityFor with the same result intent used when finishing.
        startActivityFor(Intent(this, NoLocationPermissionReadMoreActivity::class.java), onResultIntent())
    }
}
