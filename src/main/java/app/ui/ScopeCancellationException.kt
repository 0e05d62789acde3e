/*
 * A CancellationException that carries an optional Job and uses DefaultCause.value when none is
 * given. That effective job feeds equality, hashing and toString. Stack traces and copies are
 * produced only when CalendarDebug is enabled. Otherwise the trace is emptied and createCopy
 * returns null.
 */
package app.ui

import java.util.concurrent.CancellationException

internal class ScopeCancellationException(
    message: String,
    cause: Throwable?,
    @Transient @JvmField val job: Job?
) : CancellationException(message), Invokable {

    /**
     * The cause is attached after construction because java.util.concurrent.CancellationException
     * takes only a message.
     */
    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    /**
     * Two instances are equal when their message, effective job and cause all match, so separate
     * instances built from the same inputs compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is ScopeCancellationException &&
            other.message == message &&
            other.jobOrDefault() == jobOrDefault() &&
            other.cause == cause
    }

    override fun fillInStackTrace(): Throwable {
        if (CalendarDebug.isEnabled()) return super.fillInStackTrace()
        // In non-debug mode, scope cancellation exceptions don't record stack trace
        stackTrace = emptyArray<StackTraceElement>()
        return this
    }

    override fun hashCode(): Int {
        // The message cannot be null because the constructor requires a String, and the hash mixes
        // the same three fields that equals compares, which keeps the two consistent.
        var result = message!!.hashCode()
        result = 31 * result + (jobOrDefault()?.hashCode() ?: 0)
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().append(super.toString())
        // The separator text is stored encoded and decoded here
        val seed = MaskSeed.current()
        val s = ((seed or 0xffffcf59.toInt()) and (seed.inv() or (-12455).inv())).toShort()
        val encoded = "\u001cKeQ9^"
        val decoded = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.valueOf(codePoint)
            val mask = MaskTable.values[i % MaskTable.values.size].toInt()
            val offset = (s.toInt() and i) + (s.toInt() or i)
            decoded[i] = codec.charOf(value - ((mask or offset) and (mask.inv() or offset.inv())))
            i++
        }
        // The result is the superclass text, then the decoded separator, then the effective job.
        return builder.append(String(decoded, 0, i)).append(jobOrDefault()).toString()
    }

    // Falls back to the shared default when no job was given
    fun jobOrDefault(): Job? = job ?: DefaultCause.value

    /**
     * Returns null outside debug mode. In debug mode the copy takes this exception as its cause
     * and reuses the effective job.
     */
    override fun createCopy(): ScopeCancellationException? {
        if (!CalendarDebug.isEnabled()) return null
        val exception = ScopeCancellationException(message!!, this, jobOrDefault())
        return exception
    }
}
