package app.ui

/**
 * Wraps [block] in a [LambdaCallback] and registers it on this registry,
 * bound to [owner] when one is given.
 */
fun CallbackRegistry.registerCallback(
    owner: CallbackOwner? = null,
    enabled: Boolean = true,
    block: RegisteredCallback.() -> Unit
): RegisteredCallback {
    val callback = LambdaCallback(enabled, block)
    if (owner != null) {
        addOwnedCallback(owner, callback)
        return callback
    }
    addCallback(callback)
    return callback
}
