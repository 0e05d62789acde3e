/*
 * An Android screen for setting up fingerprint sign-in. It hosts a configuration fragment, binds
 * it to the current session and the available fingerprint types, opens a conditions screen, and
 * reacts to dialog buttons, lifecycle events and session or identity changes. Every override
 * forwards a fixed numeric code and its arguments to one private router. The router reduces the
 * code by a runtime modulus and picks a `when` branch. The branches share the session, handler,
 * observer, pending sign-in flag and last result, and `onCreate` must set the lateinit handler and
 * observer before the resume and pause branches touch them.
 */
package com.weltatro.bus.activities.preferences

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.application.BasicMessageHandlingActivity
import com.weltatro.bus.fingerprint.FingerprintUtils
import com.weltatro.bus.fragments.FingerprintConfigurationUiFragment
import com.weltatro.cava.BisaIdentityObserver
import com.weltatro.cava.UiMessageQueue
import java.util.EnumSet
import shared.ActivityResultEvent
import shared.AuthState
import shared.BisaSession
import shared.CardEntry
import shared.CharCodec
import app.ui.CodePointIterator
import shared.ConstantSeed
import shared.DialogHost
import shared.DialogSeed
import shared.DispatchSeed
import shared.DisplayText
import shared.ErrorReporter
import app.ui.ExtraSeed
import shared.FingerprintCallback
import shared.FingerprintConfigurationListener
import shared.FingerprintSupport
import shared.FingerprintType
import shared.FragmentController
import shared.FragmentUtils
import shared.IdentityChangeCallback
import shared.IdentityObserverFactory
import shared.ResultCode
import shared.SessionObserver
import shared.StartupSeed
import app.ui.StringResolver
import app.ui.TextDecoder
import shared.UiMessageCallback

/**
 * Serves as the fragment's listener, a dialog host and a session observer, and all callbacks from
 * these roles end up in handlerOf.
 */
@OpenForTesting
class FingerprintConfigurationActivity: BasicMessageHandlingActivity(), FingerprintConfigurationListener, DialogHost, SessionObserver {

    companion object {
        /**
         * Request code used when launching the conditions activity, and the result branch compares
         * incoming request codes against it.
         */
        const val REQUEST_CODE_CONDITIONS: Int = 1
        const val FLAG_ENABLED: Int = 1

        @JvmField
        val EMPTY_KEY: String

        @JvmField
        val lookupKey: String

        /**
         * Runs once when the companion is first loaded, so both keys depend on the seed values
         * read at that moment.
         */
        init {
            val firstKey = (StartupSeed.value() xor 0x2b6).toShort()
            val startupSeed = StartupSeed.value()
            EMPTY_KEY = TextDecoder.decode("", firstKey, (startupSeed xor 0x15e1).toShort())

            // Decodes the key from its encoded code points.
            val offsetSeed = ConstantSeed.value()
            // Both values are truncated to 16 bits by toShort and then widened again when added to
            // the Int code points, which keeps their sign.
            val offset = (offsetSeed xor -18138).toShort()
            val shiftSeed = ConstantSeed.value()
            val shift = (shiftSeed xor -23091).toShort()
            // The array is sized by UTF-16 length, which is never less than the number of code
            // points, so writes stay in bounds and count marks how many entries are filled.
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var count = 0
            while (iterator.hasNextCodePoint()) {
                val codePoint = iterator.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point is decoded by its codec, shifted by offset plus its index plus
                // shift, and re-encoded, so the same character maps differently at each position.
                codePoints[count] = codec.encode(codec.decode(codePoint) + offset + count + shift)
                count++
            }
            // Only the first count entries form the string, because surrogate pairs leave unused
            // slots at the end.
            lookupKey = String(codePoints, 0, count)
        }

        /**
         * Uses the same modulus reduction as handlerOf, and its single branch checks isInitialized
         * because reading an unset lateinit property throws.
         */
        @JvmStatic
        fun dispatchStatic(i: Int, vararg args: Any?): Any? {
            return when (i % (0xe15c9796.toInt() xor DispatchSeed.value())) {
                85 -> (args[0] as FingerprintConfigurationActivity).let {
                    if (it::uiHandler.isInitialized) it.uiHandler else null
                }
                else -> null
            }
        }

        /**
         * Returns whatever dispatchStatic gives for its fixed code, which is null if that code
         * misses the handler branch or if onCreate never set uiHandler.
         */
        @JvmStatic fun uiHandlerOf(activity: FingerprintConfigurationActivity): Handler? {
            return dispatchStatic(11608, activity) as Handler?
        }
    }

    /**
     * Replaced by the session-change branch, which releases the previous session before storing
     * the new one.
     */
    var bisaSession: BisaSession? = null
    /**
     * Set only in onCreate on supported devices, then attached to UiMessageQueue on resume and
     * removed on pause.
     */
    lateinit var uiHandler: Handler
    lateinit var identityObserver: BisaIdentityObserver
    /**
     * Set after a positive dialog starts a card entry. An identity update with the flag set ends
     * the screen, and a changed session clears the flag.
     */
    var pendingSignIn: Boolean = false
    var lastResult: Int = 0
    /**
     * Resolved through the router on every read instead of being cached, so it always reflects the
     * fragment now in the container, including after a configuration change recreates it.
     */
    private val fingerprintFragment: FingerprintConfigurationUiFragment?
        get() = handlerOf(57701) as FingerprintConfigurationUiFragment?

    private fun applyFingerprintCallback(callback: FingerprintCallback?) {
        handlerOf(46197, callback)
    }

    // Routes each call code to its handler; unknown codes go to the superclass.
    private fun handlerOf(i: Int, vararg args: Any?): Any? {
        // The modulus is recomputed on every call from DispatchSeed, so which branch a given code
        // reaches depends on that seed.
        val i2: Int = i % (0xe15c9796.toInt() xor DispatchSeed.value())
        return when (i2) {
            21 -> {
                null
            }
            86 -> {
                // Yields null when the container is empty or holds a fragment of another type.
                val findFragmentById: Fragment? = fragmentController().findFragmentById(R.id.fingerprint_configuration_fragment)
                if (findFragmentById is FingerprintConfigurationUiFragment) findFragmentById else null
            }
            105 -> {
                // Binding only happens while a session exists, and the available fingerprint types
                // are queried again on each bind.
                val param1: FingerprintCallback? = args[0] as FingerprintCallback?
                bisaSession?.run {
                    val availableFingerprintTags: EnumSet<FingerprintType> = FingerprintUtils.getAvailableFingerprintTypes(this@FingerprintConfigurationActivity)
                    fingerprintFragment?.bind(this, availableFingerprintTags, param1)
                }
                null
            }
            106 -> {
                // The superclass sees the result first. For other request codes, code 0 refreshes
                // app state and clears the in-progress flag, and any other code is ignored.
                super.onActivityResult(args[0] as Int, args[1] as Int, args[2] as Intent?)
                if (args[0] as Int != REQUEST_CODE_CONDITIONS) {
                    if (args[0] as Int != 0) {
                        return null
                    }
                    AppState.refreshState()
                    AppState.setInProgress(false)
                    return null
                }
                // For the conditions request, result 419 keeps the screen open and any other
                // result finishes it.
                if (args[1] as Int == 419) {
                    return null
                }
                finish()
                return null
            }
            108 -> {
                val menuItem: MenuItem = args[0] as MenuItem
                // The home/up item is handled like back, so the pending-changes dialog applies to
                // it too.
                if (menuItem.itemId == android.R.id.home) {
                    onBackPressed()
                    true
                } else {
                    super.onOptionsItemSelected(menuItem)
                }
            }
            109 -> {
                super.onPause()
                // Pause undoes what resume set up: the identity observer stops and the queue drops
                // this handler.
                identityObserver.deregister()
                UiMessageQueue.getInstance().removeHandler()
                null
            }
            110 -> {
                super.onResume()
                // Resume restarts the inactivity timer and stores 1 as the last result through the
                // router before attaching the handler and observer.
                AppState.inactivityTimer.restart(0)
                saveLastResult(1)
                UiMessageQueue.getInstance().setHandler(this, uiHandler)
                identityObserver.register()
                null
            }
            111 -> {
                super.onStart()
                ErrorReporter.report(ResultCode.FINGERPRINT_SETTINGS_OPENED)
                null
            }
            1163 -> {
                val fragment: FingerprintConfigurationUiFragment? = fingerprintFragment
                // The screen finishes directly only when no fragment exists, or when it has
                // neither pending changes nor a running operation. Otherwise dialog 1 asks first.
                if (fragment == null || !fragment.hasPendingChanges()) {
                    val runningFragment: FingerprintConfigurationUiFragment? = fingerprintFragment
                    if (runningFragment == null || !runningFragment.isOperationRunning()) {
                        finishWithTransition(currentTransition())
                        return null
                    }
                }
                showDialogById(1)
                null
            }
            1184 -> {
                val configuration: Configuration = args[0] as Configuration
                applyConfiguration(configuration)
                // The fragment's callback is captured before the fragment is removed, so the fresh
                // fragment can be rebound with it.
                val clickListener: FingerprintCallback? = fingerprintFragment?.currentCallback()
                val controller: FragmentController = fragmentController()
                fingerprintFragment?.let {
                    controller.beginTransaction().remove(it).commit()
                    // Runs the removal right away, so the fragment inflated by setContentView is
                    // the one the getter finds next.
                    controller.executePendingTransactions()
                }
                setContentView(R.layout.fingerprint_configuration_activity)
                fingerprintFragment?.setListener(this)
                applyFingerprintCallback(clickListener)
                // The superclass is notified only after the layout and the fragment binding have
                // been rebuilt.
                super.onConfigurationChanged(configuration)
                null
            }
            2327 -> {
                val flagOne: Boolean = args[0] as Boolean
                val flagTwo: Boolean = args[1] as Boolean
                // Ignored while an operation is active. With either flag set, the conditions
                // screen opens with both flags as extras, and with neither set, setup starts
                // directly.
                if (!AppState.isOperationActive()) {
                    if (flagOne || flagTwo) {
                        val intent: Intent = Intent(this, FingerprintConditionsActivity::class.java)
                        val firstSeed = ExtraSeed.value()
                        val secondSeed = ExtraSeed.value()
                        val decoded: String = FragmentUtils.decode("", (firstSeed xor 0x3c08).toShort(), (secondSeed xor 0x306b).toShort())
                        intent.putExtra(decoded, flagOne)

                        // Decodes the second extra key from its encoded code points.
                        val offsetSeed = DispatchSeed.value()
                        val offset = (offsetSeed xor -25116).toShort()
                        val shift = (DispatchSeed.value() xor -13772).toShort()
                        val codePoints = IntArray("".length)
                        val iterator = CodePointIterator("")
                        var count = 0
                        while (iterator.hasNextCodePoint()) {
                            val codePoint = iterator.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            // Unlike the companion loop, shift is subtracted here, so each code
                            // point becomes offset plus index plus its decoded value minus shift.
                            codePoints[count] = codec.encode(offset + count + codec.decode(codePoint) - shift)
                            count++
                        }
                        intent.putExtra(String(codePoints, 0, count), flagTwo)
                        showProgress()
                        // Progress stays visible until the result branch handles
                        // REQUEST_CODE_CONDITIONS.
                        startActivityForResultWithTransition(intent, REQUEST_CODE_CONDITIONS, currentTransition())
                        return null
                    }
                    setAuthState(AuthState.FINGERPRINT_SETUP)
                    return null
                }
                null
            }
            2893 -> {
                val i3: Int = args[0] as Int
                // Dialog 1 finishes the screen, while dialog 133 completes the current operation
                // with 1, clears it and resets the flow.
                if (i3 == 1) {
                    finishWithTransition(currentTransition())
                    return null
                }
                if (i3 == 133) {
                    AppState.currentOperation()?.complete(1)
                    AppState.setCurrentOperation(null)
                    resetFlow()
                    return null
                }
                if (i3 == 136) {
                    val authState: AuthState = currentAuthState()
                    val authstate2: AuthState = AuthState.FINGERPRINT_SETUP
                    if (authState == authstate2) {
                        // Without a session the screen finishes. Otherwise a card entry starts
                        // under a progress indicator and pendingSignIn is set so a later identity
                        // update can finish the screen.
                        val requestAutoStartCardEntry: CardEntry = bisaSession?.requestCardEntry(24, false, false) ?: run {
                            finish()
                            return null
                        }
                        showProgress()
                        pendingSignIn = true
                        requestAutoStartCardEntry.configure(false, false)
                        requestAutoStartCardEntry.start()
                        null
                    } else {
                        null
                    }
                } else if (i3 != 137) {
                    super.onDialogPositive(i3)
                    null
                } else {
                    finishWithTransition(currentTransition())
                    null
                }
            }
            3206 -> {
                lastResult = args[0] as Int
                null
            }
            3368 -> {
                val i10: Int = args[0] as Int
                // Negative presses on dialog 136 are swallowed, and all other ids reach the
                // superclass.
                if (i10 != 136) {
                    super.onDialogNegative(i10)
                }
                null
            }
            3448 -> {
                lastResult
            }
            3505 -> {
                // A pending sign-in is completed by stopping the observer and finishing. Otherwise
                // the fragment is rebound with no callback so it shows the updated identities.
                if (pendingSignIn) {
                    pendingSignIn = false
                    identityObserver.deregister()
                    finishWithTransition(currentTransition())
                } else {
                    applyFingerprintCallback(null)
                }
                null
            }
            3654 -> {
                val session: BisaSession? = args[0] as BisaSession?
                bisaSession?.release()
                if (hasSessionChanged(session)) {
                    pendingSignIn = false
                }
                bisaSession = session
                // The fragment is rebound only while the observer is registered, which is between
                // resume and pause.
                if (identityObserver.isRegistered) {
                    applyFingerprintCallback(null)
                }
                null
            }
            3696 -> {
                val activityResultEvent: ActivityResultEvent = args[0] as ActivityResultEvent
                val i11: Int = args[1] as Int
                // Dialog 1 is prepared as a help dialog: the event is reported, the icon is
                // removed, and a resolved title and a decoded message are set.
                if (i11 == 1) {
                    ErrorReporter.report(ResultCode.FINGERPRINT_HELP_OPENED)
                    val withoutIcon: ActivityResultEvent = activityResultEvent.withIcon(null)
                    val titleSeed = ConstantSeed.value()
                    val titleShiftSeed = ConstantSeed.value()
                    val withTitle: ActivityResultEvent = withoutIcon.withTitle(DisplayText.from(StringResolver.resolve("",
                            (titleSeed xor -27118).toShort(), (titleShiftSeed xor -15198).toShort())))

                    // Decodes the dialog message from its encoded code points.
                    val messageKey = (DialogSeed.value() xor 0x5587).toShort()
                    val codePoints = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var count = 0
                    while (iterator.hasNextCodePoint()) {
                        val codePoint = iterator.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        // Each code point is shifted by three times messageKey plus its index.
                        codePoints[count] = codec.encode(messageKey * 3 + count + codec.decode(codePoint))
                        count++
                    }
                    withTitle.withMessage(DisplayText.from(String(codePoints, 0, count)))
                    null
                } else {
                    super.onPrepareDialog(activityResultEvent, i11)
                    null
                }
            }
            else -> {
                // Unknown codes go to the superclass with the already reduced code, not the
                // original one.
                super.dispatch(i2, *args)
            }
        }
    }

    /**
     * This override and those below pass only a fixed code and their arguments to handlerOf, and
     * the branch each one reaches depends on the runtime modulus.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        handlerOf(376524, i, i2, intent)
    }

    override fun onBackPressed() {
        handlerOf(270033)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        handlerOf(54958, configuration)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // On unsupported devices the screen returns result 0 and finishes, leaving uiHandler and
        // identityObserver unset.
        if (!FingerprintSupport.isSupported()) {
            setResult(0)
            finish()
        } else {
            uiHandler = Handler(Looper.getMainLooper(), UiMessageCallback(this, this, this))

            // The layout must be inflated before the listener is set, because the getter looks the
            // fragment up in it, and the observer is created before the first bind.
            setContentView(R.layout.fingerprint_configuration_activity)
            fingerprintFragment?.setListener(this)
            identityObserver = IdentityObserverFactory.create(IdentityChangeCallback(this))
            applyFingerprintCallback(null)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The cast relies on the selected branch returning a Boolean, as the menu branch does on
        // both paths.
        return handlerOf(138384, menuItem) as Boolean
    }

    override fun onPause() {
        handlerOf(249774)
    }

    override fun onResume() {
        handlerOf(380369)
    }

    override fun onStart() {
        handlerOf(180638)
    }

    override fun showFingerprintConditions(z: Boolean, z1: Boolean) {
        handlerOf(48419, z, z1)
    }

    override fun onFingerprintConfigurationChanged() {
        handlerOf(353393)
    }

    override fun onDialogPositive(i: Int) {
        handlerOf(348583, i)
    }

    override fun saveLastResult(i: Int) {
        handlerOf(279758, i)
    }

    override fun onDialogNegative(i: Int) {
        handlerOf(249192, i)
    }

    /**
     * External dispatch calls enter the same router, so they share the reduction and fallback to
     * the superclass.
     */
    override fun dispatch(i: Int, vararg args: Any?): Any? {
        return handlerOf(i, *args)
    }

    override fun loadLastResult(): Int {
        // The cast relies on the selected branch returning the stored lastResult.
        return handlerOf(237749) as Int
    }

    override fun onIdentitiesUpdated() {
        handlerOf(7346)
    }

    override fun onSessionChanged(session: BisaSession?) {
        handlerOf(111202, session)
    }

    override fun onPrepareDialog(activityResultEvent: ActivityResultEvent, i: Int) {
        handlerOf(234156, activityResultEvent, i)
    }
}
