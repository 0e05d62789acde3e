package app.ui

/** The core's prompt for a card or fingerprint during a signing (queue message 29's object); the flow drops its listener. */
interface AuthSignMessage {
    fun setListener(listener: Any?)
}
