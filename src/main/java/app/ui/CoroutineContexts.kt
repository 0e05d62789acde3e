package app.ui

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The context that blocking waits run in (suspendUntilCompleted). */
object CoroutineContexts {
    @JvmStatic
    fun get(): CoroutineContext = Dispatchers.IO
}
