/*
 * Runs one step of a sheet reaction to a Flags value as a resumable suspend lambda. A
 * VibrationSettings, Constants13 or Constants value suspends until the sheet reaches
 * Defaults3.INSTANCE through awaitState. A StableFlags, ValueHolder11 or ContextHolder7 value
 * dismisses the sheet at once. Any other value does nothing.
 */
package app.ui

class DismissAction3(
    val sheet: Popup,
    continuation: Continuation<in DismissAction3>
) : SuspendLambda(2, continuation as Continuation<Any?>), Function2<Flags, Continuation<Unit>, Any?> {
    var label: Int = 0
    var result: Any? = null

    /**
     * Builds a fresh instance on the same sheet and stores the argument in result, so each run
     * reads its own Flags value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val action = DismissAction3(sheet, completion as Continuation<DismissAction3>)
        action.result = value
        return action as Continuation<Unit>
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended = SuspendMarkers.suspended()
        // Label 0 is the first entry, and label 1 is the resumption after awaitState has
        // suspended.
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                val state = result as Flags
                when {
                    state is VibrationSettings || state is Constants13 || state is Constants -> {
                        val target = Defaults3.INSTANCE
                        // The label is set before the call so that a later resumption goes to
                        // branch 1.
                        label = 1
                        // Returns the suspension marker if awaitState suspends; otherwise control
                        // falls through to return Unit.
                        if (sheet.awaitState(target, this) == suspended) return suspended
                    }
                    state is StableFlags || state is ValueHolder11 || state is ContextHolder7 -> sheet.dismiss()
                }
            }
            // On resumption only a failure carried in outcome is rethrown.
            1 -> ResultChecks.throwOnFailure(outcome)
            else -> {
                // Decodes the exception message from its encoded literal.
                val base = (SeedSource.value() xor 0x6ceb).toShort().toInt()
                val shift = (SeedSource.value() xor 0xffc).toShort().toInt()
                val encoded = ""
                val codePoints = IntArray(encoded.length)
                val cursor = CodePointCursor(encoded)
                var count = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val mapper = CharMapper.of(codePoint)
                    codePoints[count] = mapper.fromCode(mapper.toCode(codePoint) - (base + count) + shift)
                    count++
                }
                throw IllegalStateException(String(codePoints, 0, count))
            }
        }
        return Unit
    }

    override fun invoke(value: Flags, completion: Continuation<Unit>): Any? {
        // Each call runs a new copy, so concurrent invocations do not share label or result.
        return (create(value, completion) as DismissAction3).invokeSuspend(Unit)
    }
}
