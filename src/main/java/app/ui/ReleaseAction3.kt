/*
 * Passes the config's current value and the seed to store.store. The value is cleared and flag set
 * true only when that returns true. On failure, both the value and the flag stay unchanged.
 */
package app.ui

class ReleaseAction3(
    @JvmField val store: StoreHolder,
    @JvmField val seed: SeedSource,
    @JvmField val flag: FlagHolder2,
) : (PropertyInfo) -> Unit {
    override fun invoke(config: PropertyInfo) {
        val pw = config.valueOrNull()
        if (store.store(pw, seed)) {
            config.clearValue()
            flag.value = true
        }
    }
}
