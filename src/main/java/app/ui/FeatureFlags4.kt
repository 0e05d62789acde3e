package app.ui

/**
 * Global switches, all on by default.
 */
object FeatureFlags4 {
    @JvmField
    var enabled: Boolean = true

    @JvmField
    var optionEnabled: Boolean = true

    @JvmField
    var strictEnabled: Boolean = true
}
