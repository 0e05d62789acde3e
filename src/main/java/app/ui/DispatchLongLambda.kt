package app.ui

/**
 * Offset callback that invokes the config's onDismiss callback, if one is set.
 *
 * @param config Configuration holding the dismiss callback
 */
class DispatchLongLambda(val config: KeyEventJobs) : (Offset) -> Unit {
    /**
     * Invokes the lambda with the given offset.
     *
     * @param offset Event location offset
     */
    override fun invoke(offset: Offset) {
        dispatch(offset.packedValue)
    }

    /**
     * Invokes the onDismiss callback if present. The offset is not used.
     *
     * @param packedValue The packed offset of the event
     */
    fun dispatch(packedValue: Long) {
        config.onDismiss?.invoke()
    }
}
