/*
 * Loads two AcePrefix values once from a source that subclasses supply, and serves them through
 * the Channel accessors. The first caller of release runs the load on its own thread. Later or
 * concurrent callers block on a one-shot latch until that load ends. The load reads two records in
 * order, assigns both under the object lock and keeps any IOException. If the first value was
 * never assigned, release throws an IllegalStateException whose message wraps describe() and whose
 * cause is that error.
 */
package app.ui

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseWorker : Channel {
    private var lastError: IOException? = null
    private val started = AtomicBoolean(false)
    private val ready = CountDownLatch(1)

    /**
     * Each record is an int read from the stream and then passed to readPrefix. Neither value is
     * assigned unless both reads and the stream close succeed.
     */
    private fun runStartup() {
        try {
            var first: AcePrefix? = null
            var second: AcePrefix? = null
            openSource().buffered().use { input ->
                first = input.readPrefix(input.readInt())
                second = input.readPrefix(input.readInt())
            }
            // Both values are set in one block synchronized on this, so other code that locks on
            // this sees either neither or both.
            synchronized(this) {
                setNetOutput(first!!)
                setTimeInput(second!!)
            }
        } finally {
            // Waiters are released even when reading throws, so a failed load never leaves callers
            // of release blocked.
            ready.countDown()
        }
    }

    abstract fun openSource(): SourceBuffer

    private fun runLoop() {
        var interrupted = false
        try {
            // An InterruptedIOException restarts the whole startup, reopening the source from the
            // beginning.
            while (true) {
                try {
                    runStartup()
                    break
                } catch (e: InterruptedIOException) {
                    // The interrupt flag is cleared so the retry starts clean. The finally below
                    // sets it again once the loop exits, so the caller still sees it.
                    Thread.interrupted()
                    interrupted = true
                } catch (e: IOException) {
                    // Any other IOException ends the attempts and is kept as the cause for
                    // awaitAndFail.
                    lastError = e
                    break
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    private fun awaitAndFail() {
        // After the first call, started.get() short-circuits straight to waiting. Among racing
        // first callers, only the one whose compareAndSet turns false into true runs the load;
        // every other caller waits.
        if (started.get() || !started.compareAndSet(false, true)) {
            try {
                ready.await()
            } catch (e: InterruptedException) {
                // The interrupt is restored and the check below still runs, even though loading
                // may not have finished.
                Thread.currentThread().interrupt()
            }
        } else {
            runLoop()
        }
        // An IOException during reading leaves the first value unassigned with lastError set, so
        // the exception below carries that error.
        if (!this::_prefixA.isInitialized) {
            // Both parts of the message are stored encoded and decoded here.
            val headSalt = (StringSalt.value() xor 0x3102).toShort()
            val head = "Wqegrl(}y+x|os0"
            val headCodes = IntArray(head.length)
            val headCursor = CodePointCursor(head)
            var headCount = 0
            while (headCursor.hasNext()) {
                val code = headCursor.next()
                val codec = GlyphCodec.forCode(code)
                // Each code point is shifted by the salt xor its index and then re-encoded by the
                // codec picked for it. headCount serves as both index and final length.
                headCodes[headCount] = codec.encode((headSalt.toInt() xor headCount) + codec.decode(code))
                headCount++
            }
            val tailSalt = (StringSalt.value() xor 0x64fa).toShort()
            val tail = "^`\u00067kM\"j:6"
            val tailCodes = IntArray(tail.length)
            val tailCursor = CodePointCursor(tail)
            var tailCount = 0
            while (tailCursor.hasNext()) {
                val code = tailCursor.next()
                val codec = GlyphCodec.forCode(code)
                val key = CipherKeys.KEY[tailCount % CipherKeys.KEY.size].toInt()
                // The tail subtracts a CipherKeys.KEY entry, cycling by index and xored with salt
                // plus index.
                tailCodes[tailCount] = codec.encode(codec.decode(code) - (key xor (tailSalt.toInt() + tailCount)))
                tailCount++
            }
            val message = StringBuilder(String(headCodes, 0, headCount))
                .append(describe())
                .append(String(tailCodes, 0, tailCount))
                .toString()
            val e = IllegalStateException(message)
            // The cause is null when no IOException was recorded.
            e.initCause(lastError)
            throw e
        }
    }

    open fun setNetOutput(prefix: AcePrefix) {
        _prefixA = prefix
    }

    open fun setTimeInput(prefix: AcePrefix) {
        _prefixB = prefix
    }

    abstract fun describe(): Any

    override fun attach(): AcePrefix {
        // Reading a lateinit property before it is assigned throws
        // UninitializedPropertyAccessException.
        return _prefixA
    }

    override fun detach(): AcePrefix {
        return _prefixB
    }

    override fun release() {
        awaitAndFail()
    }

    // Routes numeric member ids to the matching members.
    override fun fallback(id: Int, vararg args: Any?): Any? {
        // The id is reduced modulo a value mixed from a constant and DispatchKey.value(). Only the
        // detach and attach cases return a value; every other case, matched or not, returns null.
        when (id % (0x866613cd.toInt() xor DispatchKey.value())) {
            3 -> setNetOutput(args[0] as AcePrefix)
            4 -> setTimeInput(args[0] as AcePrefix)
            8 -> runStartup()
            9 -> runLoop()
            4266 -> return detach()
            4438 -> return attach()
            4712 -> awaitAndFail()
        }
        return null
    }

    private lateinit var _prefixA: AcePrefix

    private lateinit var _prefixB: AcePrefix
}
