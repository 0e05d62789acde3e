/*
 * Handles two-float scroll offsets packed into Longs for one axis. consume aborts a cancel-source
 * scroll that moves along the axis. settle clamps a snap-source offset to a range derived from the
 * scheduler's velocity, page size and layout, passes it through snapBack, and writes it back. Only
 * the component on the configured axis is ever changed; the other keeps its bits.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

internal class ScrollDeltaConsumer(
    val scheduler: Scheduler3,
    val alignment: Alignment4,
) : Buffer2 {
    /**
     * The high 32 bits hold the horizontal float and the low 32 bits the vertical one, read back
     * with Float.fromBits.
     */
    private fun axisValue(l: Long): Float =
        if (alignment == Alignment4.Horizontal) {
            Float.fromBits((l shr 32).toInt())
        } else {
            Float.fromBits((l and 4294967295L).toInt())
        }

    override suspend fun awaitPacked(
        l: Long,
        l1: Long,
    ): Offset2 {
        val emptyOffset = emptyOffset(l1, alignment)
        return Offset2.fromPacked(emptyOffset)
    }

    /**
     * Both branches pass zero floats; Vertical selects 2 for the copy call and any other alignment
     * selects 1.
     */
    fun emptyOffset(
        l: Long,
        a: Alignment4,
    ): Long =
        if (a == Alignment4.Vertical) {
            Offset2.copy(l, 0.0f, 0.0f, 2, null)
        } else {
            Offset2.copy(l, 0.0f, 0.0f, 1, null)
        }

    override fun consume(
        l: Long,
        l1: Long,
        i: Int,
    ): Long {
        // Input from any source other than the cancel source returns Unspecified without being
        // inspected.
        if (!ScrollSource.sameAs(i, ScrollSource.Companion.cancelSource())) return PackedOffset.Unspecified
        val axisValue = axisValue(l1)
        // A zero component on this axis falls through, so only movement along the axis throws.
        if (axisValue != 0.0f) {
            throw CancellationException(
                ProcessUtils.decodeString("", (ScrollSeeds.seed() xor 0xffff98df.toInt()).toShort()),
            )
        }
        return PackedOffset.Unspecified
    }

    override fun settle(
        l: Long,
        i: Int,
    ): Long {
        // Settling requires the snap source and a velocity magnitude above 1e-6; otherwise it
        // returns Unspecified.
        if (!ScrollSource.sameAs(i, ScrollSource.Companion.snapSource()) ||
            !(abs(scheduler.velocity()) > 1.0E-6)
        ) {
            return PackedOffset.Unspecified
        }
        val pageSize = scheduler.velocity() * scheduler.pageSize()
        val i2 = scheduler.layout().extent()
        val maxOffset = scheduler.layout().offset()
        // Example: velocity 2, page size 100, extent 50, offset 30 give f = 200 and f2 = -80 + 200
        // = 120, so the range is 120 to 200. With velocity -2 the range is -200 to -120.
        val pageSize2 =
            (maxOffset + i2) * -sign(scheduler.velocity()) +
                pageSize
        val f = pageSize
        val f2 = pageSize2
        val axisValue: Float = axisValue(l)
        val positive = scheduler.velocity() > 0.0f
        val f3 = if (positive) f2 else f
        var clamp = MathUtils2.clamp(axisValue, f3, if (positive) f else f2)
        // snapBack runs on the negated value and its result is negated back.
        clamp = -scheduler.snapBack(-clamp)
        return PackedOffset.pack(
            l,
            if (alignment == Alignment4.Horizontal) {
                clamp
            } else {
                Float.fromBits((l shr 32).toInt())
            },
            if (alignment == Alignment4.Vertical) {
                clamp
            } else {
                Float.fromBits((l and 4294967295L).toInt())
            },
        )
    }
}
