/*
 * Process-wide switches exposed to Java as plain static fields: MAX_CACHE is fixed at 8, while the
 * six Boolean flags can be changed at runtime.
 */
package app.ui

object FeatureFlags {
    @JvmField
    val MAX_CACHE = 8

    @JvmField
    var isExperimentalModeEnabled: Boolean = false
    @JvmField
    var isStrictModeEnabled: Boolean = false
    @JvmField
    var isCachingEnabled: Boolean = true
    @JvmField
    var isPrefetchEnabled: Boolean = true
    @JvmField
    var isBatchingEnabled: Boolean = true
    @JvmField
    var isValidationEnabled: Boolean = true
}
