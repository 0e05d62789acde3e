/*
 * Mutable holder pairing an optional SeedGenerator listener with an enabled flag, both replaceable
 * after construction; by default there is no listener and the flag is false.
 */
package app.ui

class ConfigHolder5(listener: SeedGenerator? = null, enabled: Boolean = false) {
    private var listener: SeedGenerator?
    private var enabled: Boolean
    init {
        this.listener = listener
        this.enabled = enabled
    }

    public fun setListener(listener: SeedGenerator?): Unit {
        this.listener = listener
    }

    public fun getListener(): SeedGenerator? = this.listener

    public fun setEnabled(enabled: Boolean): Unit {
        this.enabled = enabled
    }

    public fun isEnabled(): Boolean = this.enabled

    public companion object {
        public const val DEFAULT_SIZE: Int = 8
    }
}
