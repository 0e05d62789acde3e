/*
 * Cancels by closing the socket, logging rather than propagating any failure. It also builds
 * SocketTimeoutExceptions for timeouts. Both the log prefix and the timeout message come from
 * seeded loaders, not literals.
 */
package app.ui

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketCloser(
    private val socket: Socket,
) : CancellableTask() {
    override fun cancel() {
        val i = Seeds.seed()
        // (i and k) or (i.inv() and k.inv()) is the bitwise XNOR of the seed with 28349, truncated
        // to a Short.
        val pieces = TextLoader.load("", ((i and 28349) or (i.inv() and 28349.inv())).toShort())
        try {
            socket.close()
        } catch (e: Exception) {
            AssertionLogger.logger().log(Level.WARNING, StringBuilder(pieces).append(socket).toString(), e)
        } catch (ae: AssertionError) {
            if (!AssertionLogger.isIgnorable(ae)) throw ae
            AssertionLogger.logger().log(Level.WARNING, StringBuilder(pieces).append(socket).toString(), ae)
        }
    }

    override fun timeoutException(cause: IOException?): IOException {
        // Decodes the exception message code point by code point.
        val shift = (TimeoutSeeds.seed() xor 0x26b5).toShort()
        val key = TimeoutSeeds.seed()
        val offset = (key xor 0x1553).toShort()
        // The array is sized by UTF-16 length; code points never outnumber chars, so count stays
        // in bounds.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val glyph = GlyphMap.forCode(code)
            // Each output code adds the code's glyph value, its index and two seed-derived
            // constants.
            codes[count] = glyph.charFor(shift + count + glyph.valueOf(code) + offset)
            count++
        }
        val ioe = SocketTimeoutException(String(codes, 0, count))
        // The cause is attached only when it is given; null leaves the exception without one.
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }
}
