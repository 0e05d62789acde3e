/*
 * Fixed Request timing values, except retryDelay, which is recomputed from DelayConfig.DEFAULT on
 * every read.
 */
package app.ui

class TimeoutConfig4 : Request {
    override val retryDelay: Long
        get() = DelayConfig.DEFAULT.computeDelay()
    override val initialDelay: Long = 300L
    override val maxDelay: Long = 400L
    override val backoffFactor: Float = 16f
    override val jitter: Long = 40L
}
