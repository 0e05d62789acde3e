/*
 * Locks the holder's lock, stores the holder's current value, resumes any waiting continuation
 * with that value, then clears the holder. The state field lets invokeSuspend continue after the
 * lock suspends, and holderRef and field carry the store and the lock across that pause.
 */
package app.ui

class CoroutineBody2(
    val holder: MutableStateHolder,
    completion: Continuation<Unit>?,
) : SuspendLambdaBase2(2, completion), Function2<CoroutineScope3, Continuation<Unit>, Any?> {

    /**
     * The store and the lock are kept in fields because locals are lost across a suspension. State
     * 1 reads them back.
     */
    var holderRef: Any? = null
    /**
     * Holds 0 before the first run and 1 once the lock is requested. Any other value throws.
     */
    var state: Int = 0
    var field: Any? = null

    /**
     * Each invocation gets a fresh instance sharing the same holder, so it starts at state 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CoroutineBody2(holder, completion as Continuation<Unit>)
    }

    override fun invoke(scope: CoroutineScope3, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as CoroutineBody2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any? = COROUTINE_SUSPENDED
        val store: MutableStateHolder
        val mutex: LockHandle
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("")
            }
            store = holderRef as MutableStateHolder
            mutex = field as LockHandle
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            (holder as SlotStore2).prepare()
            mutex = (holder as SlotStore2).lock
            store = holder
            // These are set before lock is called, so a resume after suspension finds them.
            field = mutex
            holderRef = store
            state = 1
            // Suspends until the lock is acquired
            if (mutex.lock(null, this) === suspended) {
                return suspended
            }
        }
        // The finally block releases the lock even if storing, resuming or clearing throws.
        try {
            (store as SlotStore2).storeValue(store.value)
            store.continuation?.resumeWith(
                Results.success(store.value))
            store.clear(null)
        } finally {
            mutex.unlock(null)
        }
        return Unit
    }
}
