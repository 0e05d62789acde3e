package app.ui

import java.util.concurrent.CompletableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class ContinuationException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)

    companion object {
        /**
         * Waits for [future] in the coroutine of [continuation] (a suspending call in compiled form): its
         * value when it is done, else COROUTINE_SUSPENDED, and [continuation] is resumed when it completes.
         */
        @JvmStatic
        fun await(future: CompletableFuture<Any>, continuation: Continuation<*>?): Any? {
            @Suppress("UNCHECKED_CAST")
            val target = continuation as Continuation<Any?>?
            if (future.isDone || target == null) return future.join()
            future.whenComplete { value, error ->
                target.resumeWith(if (error == null) Result.success(value) else Result.failure(error))
            }
            return COROUTINE_SUSPENDED
        }
    }
}
