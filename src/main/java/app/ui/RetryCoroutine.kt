/*
 * Decides whether to retry after a failure. Each invoke builds a new state machine that holds the
 * cause and the attempt count, then runs it at once. The machine answers false once the attempt
 * reaches max. Otherwise it passes the cause to operation, with itself as the continuation, and
 * returns operation's Boolean. If operation suspends, the level field lets the resumed call go
 * straight to reading that answer.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class RetryCoroutine(

    private val max: Long,
    private val operation: BinaryFunction<in Throwable, in Resumable<in Boolean>, out Any?>,
    continuation: Resumable<*>?,

    ) : SuspendBlock(4, continuation as Resumable<Any?>?),
    QuadFunction<Collector<*>, Throwable, Long, Resumable<in Boolean>, Any?> {

    /**
     * invoke sets throwable and depth before the first step. level records which step to resume
     * at: 0 before operation is called, 1 after.
     */
    var throwable: Any? = null
    var level: Int = 0
    var depth: Long = 0

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = Suspension.marker()
        var retry = true
        when (level) {
            0 -> {
                Failures.throwOnFailure(value)
                val cause = throwable as Throwable
                // With max 3, attempt 2 calls operation, while attempt 3 returns false without
                // calling it.
                if (depth >= max) {
                    return Boxes.box(false)
                }
                // level is set before the call, so a suspended operation resumes in the level 1
                // branch and does not call operation again.
                level = 1
                value = operation.invoke(cause, this)
                if (value === suspended) return suspended
            }
            // On resumption, value carries operation's answer. After the failure check it falls
            // through to the Boolean handling below.
            1 -> Failures.throwOnFailure(value)
            else -> {
                // The two steps above only ever set level to 0 or 1. This branch raises
                // IllegalStateException with a message built from code points.
                val firstKey = MessageKeys.value()
                val start = ((firstKey or 0xffff9438.toInt()) and (firstKey.inv() or (-27592).inv())).toShort()
                val secondKey = MessageKeys.value()
                val shift = (((-16646).inv() and secondKey) or (secondKey.inv() and 0x4105.inv())).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapping = CharShift.forCode(codePoint)
                    var addend = mapping.decode(codePoint)
                    var sum = start.toInt()
                    var carry = count
                    // Adds without the + operator.
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    while (addend != 0) {
                        val partial = sum xor addend
                        addend = (sum and addend) shl 1
                        sum = partial
                    }
                    codePoints[count] = mapping.encode(sum - shift)
                    // Equals count + 1, because (a and 1) plus (a or 1) is a + 1. Count 4 gives 0
                    // + 5 and count 5 gives 1 + 5.
                    count = (count and 1) + (count or 1)
                }
                throw IllegalStateException(String(codePoints, 0, count))
            }
        }
        // A false answer, whether returned at once or on resumption, turns retry to false. Either
        // way the result is returned boxed.
        if (!(value as Boolean)) retry = false
        return Boxes.box(retry)
    }

    override fun invoke(
        collector: Collector<*>,
        cause: Throwable,
        attempt: Long,
        continuation: Resumable<in Boolean>
    ): Any? {
        // Each call gets a new instance, so separate retries do not share level, cause or depth.
        val next = RetryCoroutine(max, operation, continuation)
        next.throwable = cause
        next.depth = attempt
        // Starting at level 0 with VoidResult as the incoming result runs the depth check and the
        // operation call straight away.
        return next.invokeSuspend(VoidResult)
    }
}
