package app.ui

import com.weltatro.cava.BisaIdentity

/**
 * What the settings hand the change-security-code screen: the change (its codes as they are typed) and the
 * identity whose code it changes, and the last message the screen was sent.
 */
class PreferenceSession {
    private var payload: MessagePayload? = null
    private var request: BisaIdentity? = null
    private var notice: Any? = null

    fun getPayload(): MessagePayload? = payload

    fun setPayload(payload: MessagePayload?) { this.payload = payload }

    fun getRequest(): BisaIdentity? = request

    fun setRequest(request: BisaIdentity?) { this.request = request }

    /** Drops the change: the screen is done with it. */
    fun clearCallback(payload: MessagePayload?) { this.payload = payload }

    fun setNotice(notice: Any?) { this.notice = notice }

    companion object {
        @JvmField val shared = PreferenceSession()
    }
}
