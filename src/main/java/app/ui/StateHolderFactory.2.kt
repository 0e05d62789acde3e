/*
 * Builds a StateHolder backed by AppHolder. Unless given, it uses the default config and a no-op
 * logger.
 */
package app.ui

class StateHolderFactory {
    operator fun <T> invoke(
        value: T,
        name: String,
        config: StateHolderConfig = StateHolderDefaults.getDefaultConfig(),
        logger: StateHolderLogger = ConfigurableLogger.Noop,
    ): StateHolder<T> = AppHolder(value, name, config, logger)
}
