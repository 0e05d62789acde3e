/*
 * Passes each emitted value to a suspend block; a true result marks the shared flag and throws
 * CollectorAbortedException.
 */
package app.ui

internal class SuspendWrapper2(
    private val block: suspend (Any?) -> Any?,
    private val flag: FlagHolder2
) : FlowCollector {

    override suspend fun emit(value: Any?) {
        val aborted = block(value) as Boolean
        if (aborted) {
            flag.aborted = true
            throw CollectorAbortedException(this)
        }
    }
}
