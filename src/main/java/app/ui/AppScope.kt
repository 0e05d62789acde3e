package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The application's coroutine scope: work that outlives a screen (the sign screen's signing). */
object AppScope {
    private val scope = CoroutineScope(SupervisorJob())

    @JvmStatic
    fun get(): CoroutineScope = scope
}
