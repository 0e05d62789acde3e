package app.ui

/** A flow of the account that is cancelled when the account drops it. */
interface Upgrade {
    fun cancel()
}
