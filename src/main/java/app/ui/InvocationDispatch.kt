/*
 * Sends a coroutine exception through each registered handler and then reports it.
 * handleCoroutineException packs the context and the exception into dispatchHandling, whose branch
 * reads them back by position, so the argument order must stay context, then exception.
 */
package app.ui

fun dispatchHandling(selector: Int, vararg args: Any?): Any? {
    // Only a selector that reduces to 1 runs the handling path.
    when (selector % (0x866613cd.toInt() xor SeedProvider.seed())) {
        1 -> {
            val context = args[0] as TaskContext
            val exception = args[1] as Throwable
            // A CancelledException from a handler stops the remaining handlers and the final
            // report. Any other handler failure is combined with the original exception and
            // reported, and the loop continues.
            for (handler in ExceptionHandlers.handlers()) {
                try {
                    handler.handleException(context, exception)
                } catch (processed: CancelledException) {
                    return null
                } catch (t: Throwable) {
                    ExceptionHandlers.report(CoroutineExceptionsKt.combine(exception, t))
                }
            }
            try {
                ServiceExceptionHandler.handle(exception, DispatcherException(context))
            } catch (t: Throwable) {
                // Attaching the context is best effort.
            }
            ExceptionHandlers.report(exception)
            return null
        }
        else -> return null
    }
}

internal fun handleCoroutineException(context: TaskContext, exception: Throwable) {
    dispatchHandling(358723, context, exception)
}
