package app.ui

/** A device pairing under way. */
interface PairingFlow {
    fun cancel()
    fun isComplete(): Boolean
}
