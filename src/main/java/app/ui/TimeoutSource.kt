/*
 * Reads from an owner's shared source only while that owner lists this reader as its open source,
 * layering this reader's own timeout onto the source's. Each read narrows the shared timeout to
 * the combined value of the two. Where either side has a deadline, the earlier one applies. Both
 * are restored in a finally block, so the source's settings survive exceptions. close only
 * detaches the reader from the owner. Closing a reader that is no longer the open one changes
 * nothing.
 */
package app.ui

import java.util.concurrent.TimeUnit
import kotlin.math.min

class TimeoutSource(
    private val owner: SourceOwner,
) : ResourceReader {
    /**
     * This reader's own timeout, exposed through timeout() and merged into the shared source's
     * timeout on every read.
     */
    private val timeout = Frame4()

    override fun close() {
        val owner = this.owner
        if (owner.openSource == this) {
            owner.openSource = null
        }
    }

    override fun timeout(): Frame4 = timeout

    override fun read(sink: Buffer3, byteCount: Long): Long {
        // Negative byte counts fail with IllegalArgumentException. The message has the count
        // appended.
        require(byteCount >= 0L) {
            val firstKey = StringMaskElm.value()
            val secondKey = StringMaskElm.value()
            AesDecryptor.verifyTaskId(
                "",
                ((-9308).inv() and firstKey or (firstKey.inv() and 0x245b.inv())).toShort(),
                ((-30560).inv() and secondKey or (secondKey.inv() and 0x775f.inv())).toShort(),
            ) + byteCount
        }
        val owner = this.owner
        // Reads fail with IllegalStateException once this reader was closed or another reader took
        // its place as the owner's open source.
        check(owner.openSource == this) {
            // Unmasks the message code point by code point.
            val key = StringMaskBirch.value()
            val mask = ((key or 0x3a96) and (key.inv() or 14998.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val offset = codec.toOffset(codePoint)
                codes[count] = codec.fromOffset(mask + mask + mask + count + offset)
                count++
            }
            String(codes, 0, count)
        }

        val outerTimeout = owner.source.timeout()
        val innerTimeout = timeout
        // Despite the name, this holds the outer timeout duration, which both finally blocks put
        // back.
        val originalDeadline = outerTimeout.timeoutNanos()

        val effectiveTimeout = Frame4.minTimeout(
            innerTimeout.timeoutNanos(),
            outerTimeout.timeoutNanos(),
        )
        outerTimeout.setTimeout(effectiveTimeout, TimeUnit.NANOSECONDS)

        return if (outerTimeout.hasDeadline()) {
            // Saved before narrowing so that the outer deadline can be restored after the read.
            val originalLocalDeadline = outerTimeout.deadlineNanoTime()

            if (innerTimeout.hasDeadline()) {
                // The earlier deadline wins: an outer deadline 10 s away and an inner one 4 s away
                // give 4 s.
                val newDeadline = min(
                    outerTimeout.deadlineNanoTime(),
                    innerTimeout.deadlineNanoTime(),
                )
                outerTimeout.deadline(newDeadline)
            }

            try {
                // A zero allowance ends the read with -1 without touching the source. Otherwise
                // the source is asked for at most the allowed number of bytes.
                val allowed = SourceOwner.availableBytes(owner, byteCount)
                if (allowed == 0L) -1L else owner.source.read(sink, allowed)
            } finally {
                outerTimeout.setTimeout(originalDeadline, TimeUnit.NANOSECONDS)
                if (innerTimeout.hasDeadline()) {
                    outerTimeout.deadline(originalLocalDeadline)
                }
            }
        } else {
            // The outer timeout had no deadline, so the inner one is applied directly. It is
            // cleared again afterwards instead of being restored.
            if (innerTimeout.hasDeadline()) {
                outerTimeout.deadline(innerTimeout.deadlineNanoTime())
            }

            try {
                val allowed = SourceOwner.availableBytes(owner, byteCount)
                if (allowed == 0L) -1L else owner.source.read(sink, allowed)
            } finally {
                outerTimeout.setTimeout(originalDeadline, TimeUnit.NANOSECONDS)
                if (innerTimeout.hasDeadline()) {
                    outerTimeout.clearDeadline()
                }
            }
        }
    }
}
