package app.ui

/**
 * Lambda singleton for a specific OptionRegistry.invalidate
 */

object ScopeInvalidator : (OptionRegistry<*>) -> Unit {
    /**
     * Invokes OptionRegistry.invalidate.
     */

    override fun invoke(
        scope: OptionRegistry<*>
    ) = scope.invalidate()
}
