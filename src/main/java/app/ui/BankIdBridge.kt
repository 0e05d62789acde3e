package app.ui

import android.content.Context
import com.weltatro.cava.CavaLib
import java.util.concurrent.CompletableFuture

/**
 * The app's way into the core library (com.weltatro.cava.CavaLib, whose native part is not here): the
 * application hands it its context once; screens then reach the one instance through get() or instance().
 */
class BankIdBridge {
    private var status: String? = null
    private var code: String? = null

    /** The referrer that orders are started with; the order listener sets it. */
    var referrer: String? = null
    private var enabled = false
    private var activated = false

    /** The core's native part is loaded. */
    fun isReady(): Boolean = CavaLib.isNativeLoaded()

    fun isEnabled(): Boolean = isReady()

    /** The core's order controller state (1: an order is running). */
    fun getState(): Int = CavaLib.createInstance().GetOrderControllerState()

    /** Whether the app listens for orders. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Whether the app holds an activated identity (the flag the app stores). */
    fun setActivated(activated: Boolean) {
        this.activated = activated
    }

    /** The last message (queue message 24) and error (25) the core sent as JSON text, once the bridge is set up. */
    var message: String? = null
        private set
    var error: String? = null
        private set

    fun onMessage(json: String) {
        message = json
    }

    fun onError(json: String) {
        error = json
    }

    /** Forgets the status and code of the last order. */
    fun clearResult() {
        status = null
        code = null
    }

    /** The status text that the start page shows. */
    fun setStatus(status: String?) {
        this.status = status
    }

    /** The code the start page's scan shortcut starts with. */
    fun setCode(code: String?) {
        this.code = code
    }

    /**
     * Starts the order that a link names; the future completes with the core's answer, null when there is no
     * link. The core's StartOrderForURL takes the link alone, so the referrer's uri and label stop here.
     */
    fun startOrderForURL(url: String?, referrerUri: String?, referrerLabel: String?): CompletableFuture<Int>? {
        if (url == null) return null
        return CompletableFuture.supplyAsync { CavaLib.createInstance().StartOrderForURL(url) }
    }

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun setAppContext(context: Context) {
            appContext = context
            CavaLib.setAppContext(context)
        }

        /** The core can be used on this device (its native part loaded). */
        @JvmStatic
        fun isAvailable(): Boolean = CavaLib.isNativeLoaded()

        /** The application has set the bridge up. */
        fun isReady(): Boolean = appContext != null

        @JvmStatic
        fun instance(): BankIdBridge = ValueHolder7.INSTANCE

        /** The set-up bridge; callers check isReady() first. */
        @JvmStatic
        fun get(): BankIdBridge {
            check(isReady())
            return instance()
        }
    }
}
