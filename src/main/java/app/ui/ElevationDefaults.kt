package app.ui

/**
 * Default value constants for element rendering.
 */
object ElevationDefaults {
    /**
     * Medium elevation level (0.1).
     */
    const val ELEVATION_MEDIUM = 0.1f

    /**
     * High elevation level (0.16).
     */
    const val ELEVATION_HIGH = 0.16f

    /**
     * Low elevation level (0.08).
     */
    const val ELEVATION_LOW = 0.08f

    /**
     * Default value (0).
     */
    const val VALUE_ZERO = 0
    const val ELEVATION_DEFAULT = 0.1f
}
