/*
 * Starts a StartCoroutine block built from the holder and the incoming flow source.
 */
package app.ui

class MrtdValidator(
    private val holder: ContextHolder8
) : SuspendAction {

    override suspend fun execute(source: FlowSource) {
        CoroutineUtilsKt2.startBlock(StartCoroutine(holder, source, null))
    }
}
