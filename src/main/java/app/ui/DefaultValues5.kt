package app.ui

/**
 * Holds one compile-time Long constant equal to zero.
 */
object DefaultValues5 {

    const val DEFAULT_VALUE = 0L
}
