/*
 * Ends the ID card activation flow. Lifecycle hooks, button clicks and incoming messages each pass
 * a fixed number to dispatch, and the remainder of that number modulo a divisor built from
 * SlotStore.base() picks the branch. On create, the activity inflates its layout, binds the UI
 * fragment, builds a Handler on a Looper returned by a static method that it calls through
 * reflection, and observes the AppStateViewModel's live data. Every emitted value goes to
 * getNavigator. One branch starts a follow-up flow for messages that isAllowed rejects, and
 * several branches clear the account's referrer before leaving.
 */
package com.weltatro.bus.activities.idcard

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.Keep as ActivityEntry
import androidx.lifecycle.ViewModelProvider as ViewModelResolver
import android.content.Intent
import app.ui.Account
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.AppStateViewModel
import app.ui.CharDecoder
import app.ui.IdCardActivationCompleteHandler
import app.ui.LayoutIds
import app.ui.MessageListener2
import app.ui.NativeMessage
import app.ui.ObserverCallback
import app.ui.RandomSource2
import app.ui.SeedSource
import app.ui.SeededRandom
import app.ui.SlotStore
import app.ui.StringCursor
import app.ui.ZipEntryVerifier
import com.weltatro.bus.activities.authsign.SignActivity
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.idcard.IdCardActivationCompleteUiFragment
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@ActivityEntry
class IdCardActivationCompleteActivity : BankIDActivity(), MessageListener2, ObserverCallback {
    companion object {
        /**
         * Computed once, when the companion loads, from two RandomSource2 values, and then shared
         * by every instance.
         */
        @JvmField
        val tag: String

        init {
            val seed = RandomSource2.base()
            val seed2 = RandomSource2.base()
            // The second argument is seed xor -13856, and the third is the bitwise complement of
            // seed2 xor 20343. Both are truncated to a Short.
            tag = ZipEntryVerifier.decryptString("",
                ((seed or 0xFFFFC9E0.toInt()) and (seed.inv() or (-13856).inv())).toShort(),
                (((-20344).inv() and seed2) or (seed2.inv() and 0x4F77.inv())).toShort())
        }

        @JvmStatic
        fun staticDispatch(i: Int, vararg os: Any?): Any? =
            when (i % (0x866613CD.toInt() xor SlotStore.base())) {
                116 -> getAppState(os[0] as IdCardActivationCompleteActivity)
                117 -> getNavigator(os[0] as IdCardActivationCompleteActivity, os[1] as NativeMessage?)
                118 -> { (os[0] as IdCardActivationCompleteActivity).handleResult(os[1] as NativeMessage?); Unit }
                // The provider is scoped to the activity, so the view model survives configuration
                // changes and every lookup returns the same instance.
                235 -> ViewModelResolver(os[0] as IdCardActivationCompleteActivity).get(AppStateViewModel::class.java)
                else -> null
            }

        @JvmStatic
        fun getAppState(activity: IdCardActivationCompleteActivity): AppStateViewModel =
            staticDispatch(199525, activity) as AppStateViewModel

        @JvmStatic
        fun getNavigator(activity: IdCardActivationCompleteActivity, message: NativeMessage?): Unit =
            staticDispatch(239266, activity, message) as Unit

        @JvmStatic
        fun navigatorOf(activity: IdCardActivationCompleteActivity, message: NativeMessage?): Unit =
            staticDispatch(166192, activity, message) as Unit

        @JvmStatic
        fun activationViewModelOf(activity: IdCardActivationCompleteActivity): AppStateViewModel =
            staticDispatch(338909, activity) as AppStateViewModel
    }

    // Routes every entry point of this activity through one switch keyed by the call slot.
    override fun dispatch(i: Int, vararg os: Any?): Any? {
        val slot = i % (0x866613CD.toInt() xor SlotStore.base())
        return when (slot) {
            114 -> {
                val fragmentHost = fragmentHost()
                val seed = SeededRandom.base()
                // This equals seed xor 18230, because 0x4736 is 18230 and (not k and s) or (not s
                // and k) is s xor k.
                val key = ((18230.inv() and seed) or (seed.inv() and 0x4736)).toShort()
                // Decodes the fragment name character by character.
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val decoder = CharDecoder.forChar(code)
                    val value = decoder.toCode(code)
                    // (a and a) + (a or a) is 2a. The next line subtracts doubled + index the same
                    // way, so with key 3 at index 2 the code drops by 8.
                    val doubled = (key.toInt() and key.toInt()) + (key.toInt() or key.toInt())
                    codes[index] = decoder.fromCode(value - ((doubled and index) + (doubled or index)))
                    // Adds one to index: for index 4, (4 and 1) + (4 or 1) is 0 + 5.
                    index = (index and 1) + (index or 1)
                }
                fragmentHost.findFragmentByTag(String(codes, 0, index)) as? IdCardActivationCompleteUiFragment
            }
            115 -> viewModelHolder.value as AppStateViewModel
            // A null message, or one that isAllowed accepts, starts nothing. Otherwise code 1
            // selects flow 113, any other code selects flow 128, and the chosen flow is started on
            // this activity.
            234 -> { val message = os[0] as NativeMessage?; if (message != null && !isAllowed(message)) { if (message.code() == 1) { findFlow(113).withText(message).start(this) } else { findFlow(128).withText(message).start(this) } }; null }
            // Calls super.finish directly, because calling finish here would route back through
            // dispatch.
            236 -> { account?.setReferrer(null); super.finish(); null }
            237 -> {
                super.onCreate(os[0] as Bundle?)
                setContentView(LayoutIds.idCardActivation)
                fragment()?.bindHost(this)
                // The looper is obtained through a reflectively resolved static method.
                val seed = SeedSource.base()
                // This is the complement of seed xor 0x6650, since ~(-26193) is 26192, which is
                // 0x6650. Each code then drops by key xor index.
                val key = (((-26193).inv() and seed) or (seed.inv() and 0x6650.inv())).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val decoder = CharDecoder.forChar(code)
                    codes[index] = decoder.fromCode(decoder.toCode(code) - (key.toInt() xor index))
                    index = (index and 1) + (index or 1)
                }
                val cls = Class.forName(String(codes, 0, index))
                val parameterTypes = arrayOf<Class<*>>()
                val args = arrayOf<Any?>()
                val methodSeed = SlotStore.base()
                // This equals seed xor 18622 (0x48BE). The carry loop below adds methodKey to
                // itself, so each code becomes value + 2 × methodKey + methodIndex.
                val methodKey = ((methodSeed or 0x48BE) and (methodSeed.inv() or 18622.inv())).toShort()
                val methodCodes = IntArray("".length)
                val methodCursor = StringCursor("")
                var methodIndex = 0
                while (methodCursor.hasNext()) {
                    val code = methodCursor.next()
                    val decoder = CharDecoder.forChar(code)
                    val value = decoder.toCode(code)
                    var sum = methodKey.toInt()
                    var carry = methodKey.toInt()
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    val shifted = (sum and methodIndex) + (sum or methodIndex)
                    methodCodes[methodIndex] = decoder.fromCode((shifted and value) + (shifted or value))
                    methodIndex++
                }
                // Looks up a method with no parameters on the resolved class. Invoking it with a
                // null receiver requires the method to be static, and its return value must be a
                // Looper or the cast below throws.
                val declaredMethod: Method = cls.getDeclaredMethod(String(methodCodes, 0, methodIndex), *parameterTypes)
                val result: Any?
                try {
                    declaredMethod.isAccessible = true
                    result = declaredMethod.invoke(null, *args)
                } catch (e: InvocationTargetException) {
                    // Rethrows the invoked method's own exception instead of the reflection
                    // wrapper around it.
                    throw e.cause!!
                }
                val looper = result as Looper
                setHandler(Handler(looper, IdCardActivationCompleteHandler(this, this)))
                val data = viewModel().viewModelLiveData()
                // Observing with this activity as owner delivers values only while the activity is
                // at least started, and the observer is removed on destroy. Each value goes to
                // getNavigator together with this activity.
                data.observe(this) { getNavigator(this, it) }
                null
            }
            // Runs on every start, not only the first: it resets the application's order listener
            // and logs an error-screen event.
            238 -> { super.onStart(); val application: Application = getApplication(); (application as BankIDApplication).orderListener.resetState(); Analytics.log(AnalyticsEvent.ERROR_SCREEN); null }
            1510 -> { onFinish(); null }
            // Removes the old fragment and calls executePendingTransactions so the removal
            // completes before the layout is inflated again. Only after that is the new fragment
            // found and bound to this activity.
            1529 -> { val configuration = os[0] as Configuration; applyConfig(configuration); fragment()?.let { val fragmentHost = fragmentHost(); fragmentHost.beginTransaction().remove(it).commit(); fragmentHost.executePendingTransactions() }; super.onConfigurationChanged(configuration); setContentView(LayoutIds.idCardActivation); fragment()?.bindHost(this); null }
            // If the view model still holds a message that isAllowed accepts, that result is
            // cleared before super handles the click. The button index is passed on unchanged.
            1655 -> { val intValue = os[0] as Int; val value = viewModel().viewModelLiveData().value as NativeMessage?; if (value != null && isAllowed(value)) { viewModel().clearResult() }; super.onPositiveButtonClick(intValue); null }
            // Sets the account's flag and stores the incoming message as its state before
            // SignActivity starts, using the same navigationMode as the exit branch below.
            1671 -> { account?.setFlag(true); account?.setState(NativeMessage(os[0] as Message)); startActivityFor(Intent(this, SignActivity::class.java), navigationMode()); null }
            // The referrer is cleared first, as in the finish branch, and then RESULT_OK is set
            // before finishing with the current navigationMode.
            3485 -> { account?.setReferrer(null); setResult(Activity.RESULT_OK); finishWith(navigationMode()); null }
            5705 -> {
                account?.setReferrer(null)
                // Name nothing of this tree (the account keeps no marker or retry, the bridge takes no state):
                // cameraHost.setMarker(null); cameraHost.setRetry(null); BankIdBridge.get().setState(session().state())
                null
            }
            // Wraps the raw Message in a NativeMessage the same way the account-state branch does,
            // then stores it as the view model's result.
            6485 -> { viewModel().setResult(NativeMessage(os[0] as Message)); null }
            else -> super.dispatchCall(slot, *os)
        }
    }


    /**
     * Lazy, so the view model is fetched through the companion only on first use, not while the
     * activity is being constructed.
     */
    @JvmField
    val viewModelHolder = lazy { activationViewModelOf(this) }

    /** The application's account, which keeps the ID card request this screen ends. */
    private val account: Account? get() = (application as? BankIDApplication)?.account

    private fun viewModel(): AppStateViewModel = dispatch(152904) as AppStateViewModel

    private fun fragment(): IdCardActivationCompleteUiFragment? = dispatch(272477) as IdCardActivationCompleteUiFragment?

    override fun onPositiveButtonClick(btn: Int) { dispatch(174373, btn) }

    override fun onReceivedMessage(message: Message) { dispatch(498067, message) }

    private fun handleResult(result: NativeMessage?) { dispatch(186238, result) }

    override fun finish() { dispatch(139739) }

    override fun onCancel() { dispatch(639238) }

    override fun onConfigurationChanged(newConfig: Configuration) { dispatch(101174, newConfig) }

    override fun onCreate(savedInstanceState: Bundle?) { dispatch(172955, savedInstanceState) }

    override fun onReceivedShowAuthSignMessage(message: Message) { dispatch(353750, message) }

    override fun onStart() { dispatch(325745) }

    override fun onFinish() { dispatch(235990) }

    override fun onReady() { dispatch(337855) }

    /**
     * Lets the companion and the base class reach this activity's switch. Dispatch's own fallback
     * calls super.dispatchCall rather than this override, so a number with no matching branch does
     * not loop back here.
     */
    override fun dispatchCall(code: Int, vararg args: Any?): Any? = dispatch(code, *args)
}
