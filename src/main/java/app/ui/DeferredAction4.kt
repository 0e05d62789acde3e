/*
 * Captures a block, its options and a direction; invoking it later passes all three to
 * focusHandler.applyBlock.
 */
package app.ui

class DeferredAction4(
    private val focusHandler: FocusHandler,
    private val block: () -> Unit,
    private val options: TransitionOptions,
    private val direction: LayoutDirection,
) : () -> Unit {
    override fun invoke() {
        focusHandler.applyBlock(block, options, direction)
    }
}
