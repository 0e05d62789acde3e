/*
 * Holds shared long and int constants, and maps a runnable's enabled state to a flag.
 */
package app.ui

public object PathFlags {
    public const val NO_ID_LONG: Long = -1L
    public const val NEG_TWO_LONG: Long = -2L
    public const val FLAG_ONE: Int = 1
    public const val FLAG_TWO: Int = 2
    public const val FLAG_THREE: Int = 3
    public const val FLAG_SEVEN: Int = 7
    public const val FLAG_127: Int = 127
    public const val FLAG_128: Int = 128
    
    /**
     * Returns FLAG_ONE (1) when enabled, otherwise FLAG_TWO (2).
     */
    @JvmStatic
    public fun flagOf(runnable: DelayedRunnable3): Int =
        if (runnable.enabled) FLAG_ONE else FLAG_TWO
}
