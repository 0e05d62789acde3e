package app.ui

import java.util.concurrent.CompletableFuture

/**
 * The answer to one permission request of [AuthDialogManager]: the permissions' grant results, or cancelled when
 * the request's dialog goes with its screen.
 */
class DeferredResult2 : CompletableFuture<StringIndexMap>() {
    fun setResult(result: StringIndexMap) {
        complete(result)
    }

    fun cancel() {
        cancel(false)
    }
}
