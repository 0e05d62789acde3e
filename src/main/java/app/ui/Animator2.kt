/*
 * Receives a ScanResult with latency and sequence values that default to NO_ID (-1), and can be
 * reset.
 */
package app.ui

interface Animator2 {
    fun onResult(
        result: ScanResult,
        latencyMs: Long = NO_ID,
        sequence: Long = NO_ID,
    )

    fun reset()

    companion object {
        val SENTINEL = SentinelHolder4.SENTINEL
        const val NO_ID = -1L
    }
}
