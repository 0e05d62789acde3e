package app.ui

import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fingerprint.FingerprintUtils

/**
 * The native request a screen works on, the request waiting to be answered, and the messages it shows. [shared] is
 * the one that the fingerprint conditions screen fills and the activation screen it opens reads (its `controller`),
 * with the activation's own state: the core's request to sign, its message and the fingerprint check under way.
 */
class ScreenSession {
    private var request: FaceStepUpSession? = null
    private var pending: PendingAuthRequest? = null
    private var message: NativeMessage? = null
    private var pendingMessage: NativeMessage? = null
    private var running = false
    private val statusHolder = StatusHolder()
    private var authRequest: AuthRequest? = null
    private var wrapper: AuthRequestWrapper? = null
    private var authentication: FingerprintUtils.Authentication? = null

    /** A request is under way: a new one is not taken. */
    fun isBusy(): Boolean = running
    fun setRunning(running: Boolean) { this.running = running }
    fun setRequest(request: FaceStepUpSession?) { this.request = request; running = request != null }
    fun getPendingRequest(): PendingAuthRequest? = pending
    fun setPendingRequest(pending: PendingAuthRequest?) { this.pending = pending }
    fun getMessage(): NativeMessage? = message
    fun setMessage(message: NativeMessage?) { this.message = message }
    fun getPendingMessage(): NativeMessage? = pendingMessage
    fun setPendingMessage(message: NativeMessage?) { pendingMessage = message }
    fun getStatusHolder(): StatusHolder = statusHolder

    /** The identity the request is for, as the activation screen reads it (its code's length). */
    fun getNativeRequest(): NativeRequest? = request?.let { NativeRequest(it.nativeObject) }
    /** Dropped (null) when the activation ends: the conditions screen takes a new request again. */
    fun setNativeRequest(request: NativeRequest?) { if (request == null) setRequest(null) }

    /** A native message the screen hands on: it waits as the screens' pending message. */
    fun postMessage(holder: NativeMessageHolder2?) = BankIDActivity.State.shared.setPendingMessage(holder)

    /** The core's request to sign with the fingerprint (message 26). */
    fun currentAuthRequest(): AuthRequest? = authRequest
    fun setAuthRequest(request: AuthRequest?) { authRequest = request }

    /** The core's message of the step under way (message 14; 16 clears it). */
    fun currentWrapper(): AuthRequestWrapper? = wrapper
    fun setState(wrapper: AuthRequestWrapper?) { this.wrapper = wrapper }

    /** The fingerprint check under way. */
    fun currentCancelable(): FingerprintUtils.Authentication? = authentication
    fun setAuthentication(authentication: FingerprintUtils.Authentication?) { this.authentication = authentication }

    /** Drops the request and the messages; a request still waiting is released. */
    fun reset() {
        pending?.release()
        pending = null
        request = null
        message = null
        pendingMessage = null
    }

    /** The screen's status flag (0 when the screen shows again, 2 after an error). */
    class StatusHolder {
        private var flag = 0
        fun setFlag(flag: Int) { this.flag = flag }
    }

    companion object {
        @JvmField
        val shared = ScreenSession()
    }
}
