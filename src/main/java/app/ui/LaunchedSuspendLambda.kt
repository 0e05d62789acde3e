/*
 * Returns the stored result directly when the state already holds a Deferred2. Otherwise it awaits
 * readiness and finishes, and any error thrown while waiting becomes a FailureResult with -1.
 */
package app.ui

// 已有完成结果时直接返回；否则等待就绪（等待失败时返回失败结果），再完成处理
suspend fun ComposeOwner.LaunchedSuspendLambda(
    checkReady: Boolean,
): LoadResult {
    if (stateOf().deferredValue() is Deferred2<*>) {
        return stateOf().deferredValue() as LoadResult
    }
    try {
        awaitReady()
    } catch (cause: Throwable) {
        return FailureResult(cause, -1)
    }
    return finish(checkReady)
}
