/*
 * Compile-time constants, with every flag false and the level zero, plus one shared instance.
 */
package app.ui

@Metadata2
class FeatureFlags {
    companion object {
        const val FLAG_ALPHA = false
        const val FLAG_BETA = false
        const val FLAG_GAMMA = false
        const val FLAG_DELTA = false
        const val LEVEL = 0
        const val FLAG_EPSILON = false
        const val FLAG_ZETA = false

        @JvmField
        val INSTANCE = FeatureFlags()
    }
}
