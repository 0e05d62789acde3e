/*
 * Each public builder forwards its arguments to dispatch with a fixed selector, and dispatch
 * reduces that selector to choose one body. The bodies create or reuse a ScopeCoroutine for a
 * caller continuation, attach an owner or handler to a delegate, or run a block inside a coroutine
 * and return its result. The running bodies first intercept the caller continuation, then hand the
 * coroutine to the block, then read the coroutine's result. When that result is the suspended
 * marker, they report the caller to SuspensionProbes.
 */
package app.ui

fun <T> withScope(block: SingleArgFunction<in Delegate<in T>, Unit>, cont: Continuation2<in T>): Any? =
    dispatch(484944, block, cont)

fun <T> withSuspendScope(block: SingleArgFunction<in ScopeCoroutine<in T>, Unit>, cont: Continuation2<in T>): Any? =
    dispatch(577947, block, cont)

fun <T> attachHandler(delegate: Delegate<in T>, owner: FailableContinuation) {
    dispatch(252437, delegate, owner)
}

fun <T> scopeOf(cont: Continuation2<in T>): ScopeCoroutine<T> =
    dispatch(86361, cont) as ScopeCoroutine<T>

fun <T> runScope(block: SingleArgFunction<in ScopeCoroutine<in T>, Unit>, cont: Continuation2<in T>): Any? =
    dispatch(438445, block, cont)

fun attachOwner(delegate: Delegate<*>, owner: CoroutineOwner) {
    dispatch(265721, delegate, owner)
}

fun <T> withDelegate(block: SingleArgFunction<in Delegate<in T>, Unit>, cont: Continuation2<in T>): Any? =
    dispatch(611160, block, cont)

// Selects the builder body for the given selector.
fun dispatch(i: Int, vararg args: Any?): Any? {
    // The remainder against a SlotStore.key()-mixed modulus chooses the body. Arguments are cast
    // by position, so a wrongly typed argument throws ClassCastException.
    return when (i.rem(0x866613cd.toInt() xor SlotStore.key())) {
        1 -> {
            // Wraps the owner in a CoroutineOwnerHandler and passes it on through attachHandler,
            // which enters dispatch again.
            attachHandler(args.get(0) as Delegate<Any?>, CoroutineOwnerHandler(args.get(1) as CoroutineOwner))
            null
        }
        2 -> {
            val cont = args.get(0) as Continuation2<Any?>
            // An owner continuation that already has an active scope coroutine returns that
            // coroutine straight out of dispatch, so no second one is built. Otherwise a new
            // coroutine is made with 2, and any other continuation gets one made with 1.
            if (cont is CoroutineOwnerImpl<*>) {
                (cont as CoroutineOwnerImpl<*>).scopeCoroutine()?.takeIf { scope -> scope.isActive() }?.let { scope -> return scope }
                ScopeCoroutine(cont, 2)
            } else {
                ScopeCoroutine(cont, 1)
            }
        }
        3 -> {
            val delegate: Delegate<*> = args.get(0) as Delegate<*>
            val owner = args.get(1) as FailableContinuation
            // Only a ScopeCoroutine delegate can take an owner; any other delegate throws
            // UnsupportedOperationException, with its message produced by
            // ZipEntryVerifier.decryptString.
            val scope = delegate as? ScopeCoroutine<*>
                ?: throw UnsupportedOperationException(IntField.key().let { key ->
                    ZipEntryVerifier.decryptString("", ((9376.inv() and key) or (key.inv() and 0x24a0)).toShort())
                })
            scope.attach(owner)
            null
        }
        4 -> {
            val block = args.get(0) as SingleArgFunction<Any?, Unit>
            val cont = args.get(1) as Continuation2<Any?>
            val coroutine = ScopeCoroutine(CoroutineStarters.intercept(cont), 1)
            // initialize runs before the block receives the coroutine. In this body an exception
            // from the block propagates without the coroutine being cancelled.
            coroutine.initialize()
            block.invoke(coroutine)
            val result = coroutine.result()
            // The result is either a finished value or the suspended marker. Only the marker is
            // reported to SuspensionProbes, and both kinds are returned unchanged.
            if (result === CoroutineSuspension.coroutineSuspended()) {
                SuspensionProbes.onSuspended(cont)
            }
            result
        }
        5 -> {
            val block = args.get(0) as SingleArgFunction<Any?, Unit>
            val cont = args.get(1) as Continuation2<Any?>
            // Same steps as the previous body, bracketed by TraceMarkers 0 and 1; mark 1 is not
            // reached if the block throws.
            TraceMarkers.mark(0)
            val coroutine = ScopeCoroutine(CoroutineStarters.intercept(cont), 1)
            coroutine.initialize()
            block.invoke(coroutine)
            val result = coroutine.result()
            if (result === CoroutineSuspension.coroutineSuspended()) {
                SuspensionProbes.onSuspended(cont)
            }
            TraceMarkers.mark(1)
            result
        }
        6 -> {
            val block = args.get(0) as SingleArgFunction<Any?, Unit>
            val cont = args.get(1) as Continuation2<Any?>
            // The coroutine comes from scopeOf, which goes back through dispatch, rather than from
            // a direct constructor call.
            val coroutine = scopeOf(CoroutineStarters.intercept(cont))
            try {
                block.invoke(coroutine)
            } catch (e: Throwable) {
                // A throwing block gets its coroutine cancelled before the same exception is
                // rethrown to the caller.
                coroutine.cancel()
                throw e
            }
            val result = coroutine.result()
            if (result === CoroutineSuspension.coroutineSuspended()) {
                SuspensionProbes.onSuspended(cont)
            }
            result
        }
        7 -> {
            val block = args.get(0) as SingleArgFunction<Any?, Unit>
            val cont = args.get(1) as Continuation2<Any?>
            // Traced form of the previous body; a throwing block cancels the coroutine and skips
            // mark 1.
            TraceMarkers.mark(0)
            val coroutine = scopeOf(CoroutineStarters.intercept(cont))
            try {
                block.invoke(coroutine)
            } catch (e: Throwable) {
                coroutine.cancel()
                throw e
            }
            val result = coroutine.result()
            if (result === CoroutineSuspension.coroutineSuspended()) {
                SuspensionProbes.onSuspended(cont)
            }
            TraceMarkers.mark(1)
            result
        }
        else -> null
    }
}
