package app.ui

/** A challenge from another app on this device; cancelled when the account drops it. */
interface AppChallenge : Challenge {
    fun cancel()
}
