package app.ui

/**
 * Singleton for holding a sentinel marker object.
 */
object SentinelHolder {
    @JvmField
    val SENTINEL = Any()

    @JvmStatic
    fun sentinel(): Any = SENTINEL
}
