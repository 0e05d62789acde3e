/*
 * Runs a stored suspend block with a PointerUpdateAction built from the given receiver and the
 * stored context.
 */
package app.ui

class SuspendBlock11(
    private val block: suspend (PointerUpdateAction) -> Unit,
    private val context: AnimationSpec2,
) {
    suspend operator fun invoke(receiver: BitRotator) {
        val scope = PointerUpdateAction(receiver, context)
        block(scope)
    }
}
