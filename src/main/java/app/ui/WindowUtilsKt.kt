/*
 * Provides factories that build a SessionImpl from a session and a window context, returned as
 * KeyAction, ReusableSession or Attachable, plus helpers for scoped switching and service lookup.
 * withSessionContext switches a KeyAction to a Pausable for the duration of the block and restores
 * the previous value afterwards, even if the block throws. The published getters expose the lock
 * object and the session marker key to inline callers.
 */
package app.ui

private val resultKey: Tagged<SessionImpl> = object : Tagged<SessionImpl> {}

@PublishedApi
internal val  lockObject = Any()

inline fun <R> withSessionContext(
    keyAction: KeyAction,
    pausable: Pausable,
    block: ValueProducer<R>
): R {
    @Suppress("DEPRECATION")
    val previous = keyAction.switchTo(pausable)
    try {
        return block.invoke()
    } finally {
        @Suppress("DEPRECATION")
        keyAction.switchTo(previous)
    }
}

fun createSession(
    context: WindowContext<*>,
    session: AbstractSession
): KeyAction {
    return SessionImpl(session, context)
}

fun createSessionFor(
    context: WindowContext<*>,
    session: AbstractSession
): ReusableSession {
    return SessionImpl(session, context)
}

fun createAttachedSession(
    context: WindowContext<*>,
    session: AbstractSession
): Attachable {
    return SessionImpl(session, context)
}

/**
 * Unlike the two-argument factories, this one passes info on as the session's KeyedContext, and it
 * may be null.
 */
fun createSessionWithInfo(
    windowContext: WindowContext<*>,
    session: AbstractSession,
    info: KeyedContext?
): Attachable {
    return SessionImpl(session, windowContext, info)
}

fun createSessionWithTarget(
    windowContext: WindowContext<*>,
    session: AbstractSession,
    target: KeyedContext?
): KeyAction {
    return SessionImpl(session, windowContext, target)
}

/**
 * Looks up the service registered under [key], if [attachable] provides services.
 */
fun <T> serviceOf(attachable: Attachable, key: Tagged<T>): T? {
    // The as? cast yields null, instead of throwing, for any attachable that is not a
    // KeyedServiceProvider.
    return (attachable as? KeyedServiceProvider)?.getService(key)
}

@PublishedApi
internal fun getLock(): Any = lockObject

@PublishedApi
internal fun getSessionMarker(): Tagged<SessionImpl> = resultKey

@PublishedApi
internal fun sessionContextOf(keyAction: KeyAction): KeyedContext {
    // Any KeyAction that is not a SessionImpl, or a SessionImpl whose target is null, maps to
    // Defaults2.DEFAULT.
    return when (keyAction) {
        is SessionImpl -> keyAction.targetOrNull() ?: Defaults2.DEFAULT
        else -> Defaults2.DEFAULT
    }
}
