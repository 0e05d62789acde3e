package app.ui

/**
 * Invokes a provided block only when the gating flag is true.
 */
class ConditionalInvoker6(
    val enabled: Boolean,
    val block: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        runIfEnabled()
    }

    private fun runIfEnabled() {
        if (enabled) {
            block.invoke()
        }
    }
}
