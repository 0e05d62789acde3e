/*
 * Routes Android Message objects for an activity by their what code. Some go straight to the
 * activity or an optional listener, some to a bridge once it is ready, and the rest into the
 * activity's UI message queue. Construction takes the account and order listener from the
 * application, obtains a Looper reflectively and builds a Handler on it. scheduleTimeout and
 * resetState use that Handler to post or cancel a delayed check that shows the loading indicator,
 * so call scheduleTimeout before work that may stall and resetState when it finishes.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.UiMessageQueue
import java.lang.reflect.InvocationTargetException

open class ActivityMessageHandler3(
    private val activity: BankIDActivity,
    private val listener: AuthSignMessageListener? = null,
) : Handler.Callback {

    companion object {
        /**
         * Delay in milliseconds between scheduleTimeout and the loading check.
         */
        const val DELAY_MS = 110L
    }

    private val session: Account
    private val stateListener: OrderStateListener
    private val handler: Handler
    private val timeoutRunnable: Runnable
    private val messageQueue: UiMessageQueue

    init {
        val application = activity.application
        // Both casts throw ClassCastException if the activity's application is not a
        // BankIDApplication.
        session = (application as BankIDApplication).account
        stateListener = (activity.application as BankIDApplication).orderListener

        // The looper is obtained through reflection on obfuscated names
        val classSeed = ClassKey.value()
        // The class name and the static no-argument method below are resolved at run time from
        // key-derived seeds, and the method's result must be a Looper or the cast fails.
        val looperGetter = Class.forName(
            StringDecoderC2.decode(
                "",
                ((classSeed or 0xffffc750.toInt()) and (classSeed.inv() or (-14512).inv())).toShort()
            )
        )
        val m = looperGetter.getDeclaredMethod(
            MethodNameDecoder.decode("", (MethodKey.value() xor 0xffffcc17.toInt()).toShort())
        )
        m.isAccessible = true
        val looper = try {
            m.invoke(null) as Looper
        } catch (ex: InvocationTargetException) {
            // Rethrows the exception raised inside the invoked method instead of the reflection
            // wrapper; the !! throws NullPointerException if no cause is set.
            throw ex.cause!!
        }
        handler = Handler(looper)

        timeoutRunnable = Runnable { handleTimeout() }

        messageQueue = activity.uiMessageQueue()
    }

    private fun handleTimeout() {
        val acct = session.sessionInfo
        // Loading is shown only while the queue is still bound to this activity and a session
        // exists that has not reached the ready state.
        if (messageQueue.isBoundTo(activity) && acct != null && !acct.isReadyState()) {
            activity.showLoading()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            23, 33 -> activity.routeMessage(msg)

            // The fallback runs when no listener is set or when the listener call yields null.
            5, 6 -> listener?.onReceivedShowAuthSignMessage(msg) ?: activity.routeMessage(msg)

            11 -> listener?.onReceivedShowErrorMessage(msg) ?: messageQueue.enqueue(msg)

            30 -> NativeMessage(msg).process()

            24 -> {
                val json = msg.obj as String
                // Until the bridge is ready, the JSON payload is queued so it is not dropped.
                if (BankIdBridge.isReady()) {
                    BankIdBridge.instance().onMessage(json)
                } else {
                    messageQueue.enqueue(msg)
                }
            }

            25 -> {
                val json = msg.obj as String
                if (BankIdBridge.isReady()) {
                    BankIdBridge.instance().onError(json)
                } else {
                    messageQueue.enqueue(msg)
                }
            }

            else -> messageQueue.enqueue(msg)
        }
        // Every code counts as handled, so the Handler's own handleMessage is never reached.
        return true
    }

    fun resetState() {
        handler.removeCallbacks(timeoutRunnable)
    }

    // Re-posts the timeout runnable with DELAY_MS through a reflectively resolved handler method
    fun scheduleTimeout() {
        // Cancelling first keeps at most one timeout pending, so repeated calls restart the 110 ms
        // window instead of stacking checks.
        handler.removeCallbacks(timeoutRunnable)
        val target = handler
        val runnable = timeoutRunnable
        val seed = HandlerKey.value()
        val seed2 = HandlerKey.value()
        val handlerClass = Class.forName(
            ClassNameDecoder.decode(
                "",
                ((seed or 0x5b5a) and (seed.inv() or 23386.inv())).toShort(),
                ((7992.inv() and seed2) or (seed2.inv() and 0x1f38)).toShort()
            )
        )
        val paramSeed = ParamKey.value()
        // The parameter list is one reflectively named class followed by a primitive long, which
        // matches the runnable and delay passed to invoke below.
        val paramTypes = arrayOf<Class<*>>(
            Class.forName(
                ParamTypeDecoder.decode(
                    "",
                    (((-17451).inv() and paramSeed) or (paramSeed.inv() and 0x442a.inv())).toShort(),
                    (ParamKey.value() xor 0xfffffae5.toInt()).toShort()
                )
            ),
            java.lang.Long.TYPE
        )
        val post = handlerClass.getMethod(
            StringDecoderC2.decodeName("", (HandlerKey.value() xor 0x3501).toShort()),
            *paramTypes
        )
        try {
            post.isAccessible = true
            post.invoke(target, runnable, DELAY_MS)
        } catch (ex: InvocationTargetException) {
            throw ex.cause!!
        }
    }

    fun getSession() = session

    fun getStateListener() = stateListener

    fun getMessageQueue() = messageQueue

    /** Operations reached by a reduced call code (FocusMessageHandler's); the base has none. */
    open fun dispatch(id: Int, vararg args: Any?): Any? = null
}
