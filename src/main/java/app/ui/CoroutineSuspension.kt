package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine intrinsics: the suspension marker and a stub that always throws.
 */
open class CoroutineSuspension : CoroutineStarters() {

    companion object {
        // The body is never meant to run; it only throws.
        @JvmStatic
        fun <T> suspendWith(
            block: (Continuation<T>) -> Any?,
            continuation: Continuation<T>
        ): Any? {
            throw NotImplementedError("")
        }

        @JvmStatic
        fun coroutineSuspended(): Any {
            return COROUTINE_SUSPENDED
        }
    }
}
