package app.ui

/**
 * Gives access to the default [StateHolder3].
 */
object DispatcherHolder {
    /**
     * Returns the default provider from [CoroutineDispatchers].
     */
    fun instance(): StateHolder3 {
        return CoroutineDispatchers.defaultProvider()
    }
}
