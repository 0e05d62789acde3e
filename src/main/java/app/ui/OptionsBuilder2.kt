/*
 * Fluent builder that gathers retry count, dispatcher, enabled flag, storage mode and timeout,
 * then copies them into a new ConfigState2 in build(). Each with-method changes this builder and
 * returns it, so calls chain and a later call overwrites an earlier one.
 */
package app.ui

/**
 * Builder for configuration options.
 */
class OptionsBuilder2 {
    private var retryCount: Int = PickMultipleUrisContract.defaultRetryCount()
    private var dispatcher: ExtensionMarker = Empty.DEFAULT
    private var enabled: Boolean = false
    private var mode: StorageMode = StorageModes.DEFAULT
    private var timeout: Long = 0L
    /**
     * Becomes true only through withTimeout, so an explicit timeout of 0 can be told apart from
     * the unset default.
     */
    private var hasTimeout: Boolean = false

    fun withRetryCount(count: Int): OptionsBuilder2 {
        this.retryCount = count
        return this
    }

    fun withDispatcher(dispatcher: ExtensionMarker): OptionsBuilder2 {
        this.dispatcher = dispatcher
        return this
    }

    fun withEnabled(enabled: Boolean): OptionsBuilder2 {
        this.enabled = enabled
        return this
    }

    fun withMode(mode: StorageMode): OptionsBuilder2 {
        this.mode = mode
        return this
    }

    fun withTimeout(timeout: Long): OptionsBuilder2 {
        this.timeout = timeout
        this.hasTimeout = true
        return this
    }

    fun build(): ConfigState2 = ConfigState2().apply {
        this.setDispatcher(dispatcher)
        this.setRetryCount(retryCount)
        this.setEnabled(enabled)
        this.setMode(mode)
        this.setHasTimeout(hasTimeout)
        this.setTimeout(timeout)
    }
}
