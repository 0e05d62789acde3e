/*
 * Runs a settings screen whose UI fragment reports two boolean flags, and routes every lifecycle,
 * menu, dialog and result hook through one dispatch method whose branch is picked by the remainder
 * of a selector. The onCreate branch builds a Handler on a looper fetched by reflection, inflates
 * the layout, hooks the fragment's listener and creates an identity observer. onResume then starts
 * the controller with that handler and registers the observer, and onPause undoes both, so the two
 * must stay paired. When either flag is on, the conditions screen opens for a result. When both
 * are off, dialog 136 asks first, and its positive answer applies the flags and waits for the
 * identity update.
 */
package com.weltatro.bus.activities.preferences.fingerprint

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.application.BasicMessageHandlingActivity
import com.weltatro.bus.fingerprint.FingerprintUtils
import com.weltatro.bus.fragments.preferences.fingerprint.FingerprintConfigurationUiFragment
import com.weltatro.cava.BisaIdentityObserver
import app.ui.ActivityDecorator
import app.ui.ActivityMode
import androidx.annotation.Keep as ActivityEntryPoint
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.BankIdBridge
import app.ui.CacheUtils
import app.ui.CharCodec
import app.ui.Completion
import app.ui.FingerprintHandler
import app.ui.FragmentTags
import app.ui.HintDecoder
import app.ui.KeyProvider
import app.ui.KeyTable
import app.ui.LabelDecoder
import app.ui.LoginViewModel
import app.ui.MessageKind
import app.ui.MessageDecoder
import app.ui.NativeHandle
import app.ui.NativeMessage
import app.ui.ObserverFactory
import app.ui.RandomSource2
import app.ui.ReflectionUtils2
import app.ui.ResourceIds
import app.ui.ScreenSession
import app.ui.SeedSource3
import app.ui.SlotStore
import app.ui.StateListener3
import app.ui.StringCursor
import app.ui.StringDecoder4
import app.ui.TextDecoder
import app.ui.TextFormatter
import java.lang.reflect.InvocationTargetException
import vh.LazyFactory

/**
 * Hook methods hold no logic of their own: each passes a selector and its arguments to dispatch,
 * so a change to a hook's behaviour belongs in the matching branch there.
 */
@OpenForTesting
@ActivityEntryPoint
class FingerprintConfigurationActivity : BasicMessageHandlingActivity(), StateListener3 {
    /**
     * The tag strings are built once, when the class loads, before any instance or static dispatch
     * runs.
     */
    companion object {
        /**
         * Matches the literal request code 1 passed when the conditions screen is launched and
         * checked in the result branch.
         */
        const val CONDITIONS_REQUEST_CODE = 1
        /**
         * Matches the dialog id 1 that the dialog-configuring branch fills with a title and
         * message.
         */
        const val CONFIRM_DIALOG_ID = 1

        /**
         * Set only by the companion's init block from the first decoding loop.
         */
        @JvmField
        val TAG_PRIMARY: String

        /**
         * Set only by the companion's init block from the second decoding loop.
         */
        @JvmField
        val TAG_SECONDARY: String

        init {
            val key = KeyProvider.key()
            // Both constants are one value, so this expression equals key xor that constant, cut
            // to a short.
            val shift = ((key or 0xffffb9fa.toInt()) and (key.inv() or (-17926).inv())).toShort()
            // The array is sized by the source length, so the loop can write at most one code per
            // source character.
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forChar(code)
                // Each character's codec decodes it, the offset is subtracted, and the same codec
                // encodes the result back.
                val decoded = codec.decode(code)
                // Adds shift twice and the position without the + operator.
                var offset = shift + shift
                // The xor/carry loop adds count to offset, so the offset is twice the shift plus
                // the character's position: shift 3 at position 2 gives 8.
                var carry = count
                while (carry != 0) {
                    val sum = offset xor carry
                    carry = (offset and carry) shl 1
                    offset = sum
                }
                codes[count] = codec.encode(decoded - offset)
                count++
            }
            // count equals the number of characters read, so the string covers exactly the filled
            // part of the array.
            TAG_PRIMARY = String(codes, 0, count)

            val secondKey = (KeyTable.key() xor 0x7c91).toShort()
            val secondCodes = IntArray("".length)
            val secondCursor = StringCursor("")
            var index = 0
            while (secondCursor.hasNext()) {
                val code = secondCursor.next()
                val codec = CharCodec.forChar(code)
                secondCodes[index] = codec.encode(
                    codec.decode(code) - ((index.inv() and secondKey.toInt()) or (secondKey.toInt().inv() and index))
                )
                // (index and 1) + (index or 1) equals index + 1, so this is a plain increment and
                // index ends as the character count.
                index = (index and 1) + (index or 1)
            }
            TAG_SECONDARY = String(secondCodes, 0, index)
        }

        @JvmStatic
        fun postIdentityMessageStatic(
            activity: FingerprintConfigurationActivity,
            observer: BisaIdentityObserver,
            message: NativeHandle
        ): Any? = dispatchStatic(305821, activity, observer, message)

        @JvmStatic
        fun viewModelInitializer(activity: FingerprintConfigurationActivity): LoginViewModel =
            dispatchStatic(259319, activity) as LoginViewModel

        @JvmStatic
        fun identityCallback(
            activity: FingerprintConfigurationActivity,
            observer: BisaIdentityObserver,
            message: NativeHandle
        ): Any? = dispatchStatic(139744, activity, observer, message)

        @JvmStatic
        fun getViewModelStatic(activity: FingerprintConfigurationActivity): LoginViewModel =
            dispatchStatic(219463, activity) as LoginViewModel

        // Selects the static handler by the reduced selector; unknown selectors yield null.
        @JvmStatic
        fun dispatchStatic(i: Int, vararg os: Any?): Any? {
            val o: Any?
            when (i % (0x866613cd.toInt() xor SlotStore.getSlot())) {
                241 -> {
                    // Forwards to the wrapper, which itself calls back into this method with its
                    // own selector.
                    o = postIdentityMessageStatic(
                        os[0] as FingerprintConfigurationActivity,
                        os[1] as BisaIdentityObserver,
                        os[2] as NativeHandle
                    )
                }

                242 -> {
                    o = getViewModelStatic(os[0] as FingerprintConfigurationActivity)
                }

                243 -> {
                    val activity = os[0] as FingerprintConfigurationActivity
                    val observer = os[1] as BisaIdentityObserver
                    val message = os[2] as NativeHandle
                    // Posts the native handle as the message object with the identity-event what
                    // code to the activity's UI handler, so this branch needs the onCreate branch
                    // to have run; the result is sendMessage's boolean.
                    o = activity.uiHandler.sendMessage(
                        Message.obtain(null, MessageKind.IDENTITY_EVENT.what, message)
                    )
                }

                244 -> {
                    val activity = os[0] as FingerprintConfigurationActivity
                    // The view model is scoped to the activity, so every lookup in one activity
                    // returns the same instance.
                    o = ViewModelProvider(activity).get(LoginViewModel::class.java)
                }

                else -> return null
            }
            return o
        }
    }

    /**
     * Created on first access through the static view-model wrapper, so the provider runs only
     * once per activity.
     */
    private val viewModel: Lazy<LoginViewModel> = LazyFactory.create { getViewModelStatic(this) }

    /** The request the screen works on and the messages it shows. */
    @JvmField
    val bankIdBridge = ScreenSession()
    /**
     * Written by one dispatch branch and returned by another; nothing else in this class reads it.
     */
    internal var lastMessage: Int = 0
    /**
     * Set just before the flags are applied from the positive answer to dialog 136; an identity
     * update that shows the fingerprint is no longer activated clears it, and the step-up branch
     * finishes the screen only while it is still set.
     */
    private var awaitingStepUp: Boolean = false
    /**
     * Created at the end of the onCreate branch; registered on resume and deregistered on pause
     * and when step-up finishes.
     */
    private lateinit var identityObserver: BisaIdentityObserver
    /**
     * Built in the onCreate branch; the resume branch, the retry of a pending message and the
     * static identity branch all post through it, so none may run before onCreate.
     */
    private lateinit var uiHandler: Handler

    private fun getViewModel(): LoginViewModel = dispatch(319104) as LoginViewModel

    /**
     * Returns null when no fragment has the configuration tag or it is of another type.
     */
    private fun getUiFragment(): FingerprintConfigurationUiFragment? = dispatch(591466) as FingerprintConfigurationUiFragment?

    /** A screen opened for a result came back cancelled while the flow had a message: it is shown here. */
    private fun shouldHandleResult(requestCode: Int, resultCode: Int): Boolean =
        resultCode == RESULT_CANCELED && bankIdBridge.getMessage() != null

    /** Shows the flow's message in its dialog (by the message's code). */
    private fun onDecoratedResult(message: NativeMessage?) {
        hideLoading()
        // A null message only hides the loading indicator, and no dialog flow starts.
        if (message != null) findFlow(message.code()).start(this)
    }

    /** Both switches off: the screen asks first (dialog 136), and its answer applies them in [mode]. */
    private fun onStateCleared(mode: Int) {
        // The mode is stored before dialog 136 shows, because its positive-answer branch acts only
        // in CONFIRMATION mode.
        setCurrentMode(mode)
        hideLoading()
        findFlow(136).start(this)
    }

    /** The identity's new flags came: turning fingerprint use off has taken effect. */
    private fun canProceed(identity: NativeHandle): Boolean = !FingerprintUtils.isActivated(identity)

    // Selects the handler by the reduced selector; unknown selectors go to the superclass.
    override fun dispatch(i: Int, vararg os: Any?): Any? {
        var o: Any? = null
        // The reduced value, not the original selector, picks the branch and is what goes to the
        // superclass for unknown cases.
        val i1 = i % (0x866613cd.toInt() xor SlotStore.getSlot())
        when (i1) {
            39 -> {
            }

            239 -> {
                val fragment: Fragment? = fragmentHost().findFragmentByTag(FragmentTags.CONFIGURATION_UI)
                // A safe cast, so a fragment of another type under the tag yields null rather than
                // an exception.
                o = fragment as? FingerprintConfigurationUiFragment
            }

            240 -> {
                // Reading value makes the lazy create the view model on first use.
                o = viewModel.value as LoginViewModel
            }

            245 -> {
                val intValue = os[0] as Int
                val intValue1 = os[1] as Int
                // The superclass sees the result first, whatever the request code.
                super.onActivityResult(intValue, intValue1, os[2] as Intent?)
                when (intValue) {
                    // Request code 0: a cancelled return with a held message shows that message,
                    // and the bridge is then reset and stopped in every case.
                    0 -> {
                        if (shouldHandleResult(intValue, intValue1)) onDecoratedResult(
                            bankIdBridge.getMessage()
                        )
                        bankIdBridge.reset()
                        bankIdBridge.setRunning(false)
                    }

                    1 -> {
                        // Request code 1 is the conditions screen: only result 4 keeps this screen
                        // open, and any other result, cancel included, finishes it.
                        if (intValue1 != 4) finish()
                    }
                }
            }

            246 -> {
                super.onCreate(os[0] as Bundle?)
                // Without the bridge the screen ends with result 0, before the layout, handler or
                // observer exist.
                if (!BankIdBridge.isAvailable()) {
                    setResult(0)
                    finish()
                    return null
                }
                // The looper is looked up reflectively through a static no-argument method.
                val cls = Class.forName(
                    StringDecoder4.decode(
                        "",
                        (ReflectionUtils2.key() xor 0xffffcd15.toInt()).toShort(),
                        (ReflectionUtils2.key() xor 0xffffa51f.toInt()).toShort()
                    )
                )
                // No parameter types and no arguments, so a no-argument method is looked up and
                // called with a null receiver, which is how a static method is invoked.
                val emptyArray = arrayOfNulls<Class<*>>(0)
                val arrayOfNulls = arrayOfNulls<Any>(0)
                val seed = SeedSource3.next()
                val declaredMethod = cls.getDeclaredMethod(
                    CacheUtils.decodeString("", ((27976 and seed) or (seed.inv() and 0x6d48.inv())).toShort()),
                    *emptyArray
                )
                val invoke = try {
                    declaredMethod.isAccessible = true
                    declaredMethod.invoke(null, *arrayOfNulls)
                } catch (e: InvocationTargetException) {
                    // Rethrows the invoked method's own exception instead of the reflection
                    // wrapper.
                    throw e.cause!!
                }
                val looper = invoke as Looper
                val handlerCallback = FingerprintHandler(this, this, this)
                val looper2 = looper
                // Messages posted to this handler run on the fetched looper through the
                // fingerprint handler callback.
                this.uiHandler = Handler(looper2, handlerCallback)
                setContentView(ResourceIds.ROOT)
                val fragment = getUiFragment()
                // Wires the fragment's listener to this activity; the layout must be set first, or
                // the lookup finds no fragment.
                fragment?.listener = this
                setTitle(getViewModel().titleKey)
                ActivityDecorator.apply(this)
                val completion = Completion(this, 5)
                // The non-null assertion throws if the factory returns null, so onCreate fails
                // there rather than later on resume.
                val create = ObserverFactory.create(completion)!!
                this.identityObserver = create
            }

            247 -> {
                val item = os[0] as MenuItem
                // The home button ends the screen through onFinish and consumes the click; other
                // items go to the superclass.
                o = if (item.itemId == android.R.id.home) {
                    onFinish()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }

            248 -> {
                super.onPause()
                identityObserver.deregister()
                // Undoes the resume branch's start so the controller stops posting to the handler
                // while paused.
                getController().stop()
            }

            249 -> {
                super.onResume()
                // Each resume clears the status flag and returns to mode 1 before the controller
                // and the observer restart.
                bankIdBridge.getStatusHolder().setFlag(0)
                setCurrentMode(1)
                val messageQueue = getController()
                messageQueue.start(this, uiHandler)
                identityObserver.register()
            }

            250 -> {
                super.onStart()
                Analytics.log(AnalyticsEvent.ON_START)
            }

            1529 -> {
                val configuration = os[0] as Configuration
                this.applyConfig(configuration)
                val backStack = fragmentHost()
                val uiFragment = getUiFragment()
                if (uiFragment != null) {
                    // The old fragment is removed and the removal is run at once, so the lookup
                    // after the new layout finds only the freshly inflated fragment.
                    backStack.beginTransaction().remove(uiFragment).commit()
                    backStack.executePendingTransactions()
                }
                setContentView(ResourceIds.ROOT)
                val uiFragment1 = getUiFragment()
                uiFragment1?.listener = this
                ActivityDecorator.apply(this)
                // The superclass is told of the change last, after the new layout and decorations
                // are in place.
                super.onConfigurationChanged(configuration)
            }

            1655 -> {
                val intValue = os[0] as Int
                when (intValue) {
                    // Dialogs 1 and 137 end the screen with the current request code.
                    1, 137 -> {
                        val lastErrorMessage = getRequestCode()
                        finishScreen(lastErrorMessage)
                    }
                    133 -> {
                        // The held message is switched to mode 1 and dropped from the bridge
                        // before the controller restarts with the handler.
                        val identityObserverHandler = bankIdBridge.getPendingMessage()
                        identityObserverHandler?.setMode(1)
                        bankIdBridge.setPendingMessage(null)
                        getController().start(this, uiHandler)
                    }
                    136 -> {
                        // Acts only in CONFIRMATION mode: with no details the screen finishes,
                        // otherwise both flags are set false and marked pending while
                        // awaitingStepUp waits for the identity update.
                        if (this.currentMode() == ActivityMode.CONFIRMATION) {
                            val vm = getViewModel().getDetails()
                            if (vm == null) {
                                finish()
                            } else {
                                hideLoading()
                                awaitingStepUp = true
                                vm.applyFlags(false, false)
                                vm.markPending()
                            }
                        }
                    }
                    else -> {
                        super.onPositiveButtonClick(intValue)
                    }
                }
            }

            3187 -> {
                val booleanValue = os[0] as Boolean
                val booleanValue1 = os[1] as Boolean
                // Flag changes are ignored while the bridge is busy.
                if (!bankIdBridge.isBusy()) {
                    // Either flag on opens the conditions screen with both flags as extras under
                    // request code 1; both off asks for confirmation with dialog 136.
                    if (booleanValue || booleanValue1) {
                        val intent = Intent(this, FingerprintConditionsActivity::class.java)
                        val slot = SlotStore.getSlot()
                        intent.putExtra(
                            TextDecoder.decode("", ((slot or 0x2d5b) and (slot.inv() or 11611.inv())).toShort()),
                            booleanValue
                        )
                        intent.putExtra(
                            LabelDecoder.decode("", (ReflectionUtils2.key() xor 0xffffa43b.toInt()).toShort()),
                            booleanValue1
                        )
                        hideLoading()
                        launchForResult(intent, 1, getRequestCode())
                    } else {
                        onStateCleared(ActivityMode.CONFIRMATION)
                    }
                }
            }

            3452 -> {
                // Runs only after a confirmed change and only once, because the flag is cleared
                // before the observer is deregistered and the screen finishes.
                if (awaitingStepUp) {
                    awaitingStepUp = false
                    identityObserver.deregister()
                    val lastErrorMessage = getRequestCode()
                    finishScreen(lastErrorMessage)
                }
            }

            3485 -> {
                val canProceed = getViewModel().enabled.value
                // Only an enabled value of true sets result 4; false or null finishes without
                // setting a result.
                if (canProceed == true) {
                    this.setResult(4)
                    this.finishScreen(getRequestCode())
                } else {
                    val lastErrorMessage = getRequestCode()
                    finishScreen(lastErrorMessage)
                }
            }

            3835 -> {
                val nativeHandle = os[0] as NativeHandle
                val viewModel = getViewModel()
                viewModel.startFlow(
           
                 nativeHandle)
                // Once the update shows the fingerprint is no longer activated, the pending
                // step-up is dropped.
                if (canProceed(nativeHandle)) {
                    awaitingStepUp = false
                }
            }

            4692 -> {
                val decorator = os[0] as AlertDialog.Builder
                val intValue = os[1] as Int
                // Dialog 1 gets its own title and message and is logged; other ids use the
                // superclass setup.
                if (intValue == 1) {
                    Analytics.track(AnalyticsEvent.CONFIRM_DIALOG_SHOWN)
                    val builder = decorator
                    val firstKey = KeyTable.key()
                    val secondKey = KeyTable.key()
                    builder.setTitle(
                        TextFormatter.format(
                            MessageDecoder.decode(
                                "",
                                ((firstKey or 0x1a40) and (firstKey.inv() or 6720.inv())).toShort(),
                                ((9896.inv() and secondKey) or (secondKey.inv() and 0x26a8)).toShort()
                            )
                        )
                    ).setMessage(
                        TextFormatter.format(
                            HintDecoder.decode("", (RandomSource2.getSeed() xor 0x616d).toShort())
                        )
                    )
                } else {
                    super.configureDialog(decorator, intValue)
                }
            }

            4873 -> {
                val intValue = os[0] as Int
                // A negative answer on dialog 136 does nothing here, so the flags stay as they
                // were; other dialogs go to the superclass.
                if (intValue != 136) {
                    super.onNegativeButtonClick(intValue)
                }
            }

            5407 -> {
                val intValue = os[0] as Int
                lastMessage = intValue
            }

            6477 -> {
                o = lastMessage
            }

            else -> {
                // Unknown cases are passed on with their arguments unchanged.
                return super.dispatch(i1, *os)
            }
        }
        return o
    }

    override fun onPositiveButtonClick(p0: Int) {
        dispatch(220874, p0)
    }

    override fun onCreate(p0: Bundle?) {
        dispatch(438684, p0)
    }

    fun currentMode(): Int {
        return dispatch(365199) as Int
    }

    override fun onStart() {
        dispatch(544976)
    }

    override fun onConfigurationChanged(p0: Configuration) {
        dispatch(194176, p0)
    }

    /**
     * Listener callback; it stores the mode through the same dispatch path as setCurrentMode.
     */
    override fun setMode(mode: Int) = setCurrentMode(mode)

    fun setCurrentMode(p0: Int) {
        dispatch(158196, p0)
    }

    override fun onActivityResult(p0: Int, p1: Int, p2: Intent?) {
        dispatch(40103, p0, p1, p2)
    }

    override fun onPause() {
        dispatch(86607)
    }

    override fun configureDialog(p0: AlertDialog.Builder, p1: Int) {
        dispatch(177410, p0, p1)
    }

    /**
     * Called by the fragment's listener with the two switch states.
     */
    override fun setFlags(e: Boolean, f: Boolean) {
        dispatch(355266, e, f)
    }

    override fun onFinish() {
        dispatch(249276)
    }

    override fun onResume() {
        dispatch(432044)
    }

    fun onMessage(p0: NativeHandle) {
        dispatch(322699, p0)
    }

    fun onRetry() {
        dispatch(611195)
    }

    override fun onOptionsItemSelected(p0: MenuItem): Boolean {
        return dispatch(246038, p0) as Boolean
    }

    fun onRefresh() {
        dispatch(36667)
    }

    /**
     * Passes the selector on unreduced; dispatch does the reduction.
     */
    fun dispatchAny(p0: Int, vararg p1: Any?): Any? {
        return dispatch(p0, *p1)
    }

    override fun onNegativeButtonClick(p0: Int) {
        dispatch(290522, p0)
    }
}
