package app.ui

/**
 * Immutable holder for a timeout in milliseconds, a delay and a retry count.
 */
class TimeoutConfig2(
    val timeoutMillis: Int = 0,
    val delay: Long = 60000L,
    val retries: Int = 100,
)
