package app.ui

/**
 * The sign screen's input for a signing (SignFlowController): the credential it is for, the security code entered,
 * the order's payload and flags, and whether the entry is complete.
 */
interface LocationBridge {
    fun setCredential(credential: Any?)
    fun setEnabled(enabled: Boolean)
    fun reset()
    fun pin(): Any?
    fun payload(): Any?
    fun flags(): Any?
    fun isComplete(): Boolean
}
