/*
 * A scope over a given context whose close() cancels that context's Job, if it has one.
 */
package app.ui

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeHolder(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    /**
     * Closing this holder then cancels the passed scope too.
     */
    constructor(
        scope: CoroutineScope
    ): this(scope.coroutineContext)

    override fun close() {
        coroutineContext.cancel()
    }
}
