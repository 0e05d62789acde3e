/*
 * Reports nanoseconds left until a fixed System.nanoTime deadline, never below zero.
 */
package app.ui

import java.lang.System.nanoTime
import kotlin.math.max

class NanoDeadline(deadline: Long) : TimestampSource3 {
  private val deadline = deadline

  override fun remainingNanos(): Long {
    // Once the deadline has passed, the difference is negative and clamps to zero.
    return max(0L, deadline - nanoTime())
  }
}
