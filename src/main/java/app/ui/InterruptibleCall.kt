/*
 * Wraps a ResourceReader so that each acquire first reserves through the RateLimiter and then
 * passes the reserved value on as the amount.
 */
package app.ui

import java.io.InterruptedIOException

class InterruptibleCall(delegate: ResourceReader, private val limiter: RateLimiter) : DelegatingWrapper(delegate) {
    override fun acquire(unit: Buffer3, `type`: Long): Long {
        return try {
            super.acquire(unit, limiter.reserve(`type`))
        } catch (e: InterruptedException) {
            // Restores the interrupt flag before throwing InterruptedIOException, so callers
            // further up still see the interruption.
            Thread.currentThread().interrupt()
            throw InterruptedIOException(ZipEntryVerifier.decryptString("", (RandomSource2.nextValue() xor 0x6197).toShort()))
        }
    }
}
