/*
 * Contract for a suspending source that exposes counts and a Unit flow and runs blocks in a scoped
 * context.
 */
package app.ui

internal interface SuspendingSource {
    suspend fun awaitCount(): Int

    suspend fun count(): Int

    fun flow(): CollectableFlow<Unit>

    suspend fun <T> withFlag(block: suspend (Boolean) -> T): T

    suspend fun <T> withSource(block: suspend () -> T): T
}
