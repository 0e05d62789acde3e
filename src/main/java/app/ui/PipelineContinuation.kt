/*
 * Continuation wrapper that ignores its argument and runs process on the owner.
 */
package app.ui

class PipelineContinuation(
    private val owner: Pipeline
) {
    suspend fun run(dummy: Any?) = process(owner)
}
