/*
 * Holds fixed references to several StateHolder3 providers and a default dispatcher, and hands
 * them out through static getters; reset() resets two shared instances.
 */
package app.ui

object FeatureFlags10 {

    private val fallbackProvider: StateHolder3 =
        EmptyTextLayout.INSTANCE

    private val flowProvider: StateHolder3 =
        ActionDispatcher8.provider

    @JvmStatic
    fun getDefaultProvider(): StateHolder3 = fallbackProvider

    @JvmStatic
    fun getFlowProvider(): DerivedStateHolder =
        DispatcherExecutor.DEFAULT_DISPATCHER

    @JvmStatic
    fun getSecondaryProvider(): StateHolder3 = flowProvider

    @JvmStatic
    fun getAlternateProvider(): StateHolder3 = ProviderHolder.provider

    /**
     * Resets ExecutorHolder first, then EmptyTextLayout.INSTANCE, which is also the default
     * provider.
     */
    fun reset() {
        ExecutorHolder.INSTANCE.reset()
        EmptyTextLayout.INSTANCE.reset()
    }
}
