/*
 * A named node that holds a one-count latch; each countdownOrNegative call counts it down,
 * releasing any waiters, and returns -1.
 */
package app.ui

import java.util.concurrent.CountDownLatch

class CompletionLatch : AbstractNamedNode(
    "${Assertions.TEXT_PREFIX}${
        StringDecoderC.decode("", StringKeys.key().let { ((it or 0x40f3) and (it.inv() or 16627.inv())).toShort() })
    }",
    false
) {

    val latch = CountDownLatch(1)

    override fun countdownOrNegative(): Long {
        latch.countDown()
        return -1L
    }
}
