package app.ui

object CoroutineUtil {

    fun release(continuation: Continuation2<*>) {
        SuspendRegistry.release(continuation)
    }

    fun <T> intercepted(continuation: Continuation2<in T>): Continuation2<T> {
        return SuspendRegistry.intercepted(continuation) as Continuation2<T>
    }

    fun reset(continuation: Continuation2<*>) {
        SuspendRegistry.reset(continuation)
    }
}
