/*
 * Declares a comparable time value that is also a TimedOperation: it can be shifted by a Long
 * amount, measured against another value, checked for elapsed or pending state, and dispatched by
 * numeric id.
 */
package app.ui

@ClassMetadata
interface ElapsedTime : Comparable<ElapsedTime>, TimedOperation {

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    override fun getTimeoutMillis(): Long

    operator fun plus(amount: Long): ElapsedTime

    fun compareWith(other: ElapsedTime): Int

    fun distanceTo(other: ElapsedTime): Long

    override fun shiftForward(amount: Long): TimedOperation

    override fun shiftBackward(amount: Long): TimedOperation

    operator fun minus(amount: Long): ElapsedTime

    override fun isElapsed(): Boolean

    override fun dispatch(id: Int, vararg args: Any?): Any?

    override fun isPending(): Boolean
}
