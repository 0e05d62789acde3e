/*
 * State machine for a suspending block that may wait on an Awaitable before running the user block
 * with a CoroutineScope3. label records the resume point: 0 is the first entry, 1 resumes after
 * scope.join, 2 resumes after the block, and any other value throws IllegalStateException. result
 * carries the scope from create into the first step, and across the join suspension. invoke builds
 * a fresh instance through create and runs its first step with UnitValue.
 */
package app.ui

class UploadCoroutine(
    private val scope: Awaitable,
    private val block: TwoArgFunction<CoroutineScope3, Resumable<in UnitValue>, Any?>,
    continuation: Resumable<in UploadCoroutine>?,
) : SuspendBlock(2, continuation as Resumable<Any?>?), TwoArgFunction<CoroutineScope3, Resumable<in UnitValue>, Any?> {
    /**
     * Resume point of the state machine; it moves from 0 to 2 directly, or through 1 in strict
     * mode.
     */
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.suspended()
        // Label 2 skips both branches and ends at the failure check at the bottom.
        if (this.label != 0) {
            if (this.label != 1) {
                if (this.label != 2) {
                    val shift = (MessageSeed.value() xor 0xffffa82c.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var length = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        codes[length] = codec.fromCode((shift.toInt() xor length) + codec.toCode(codePoint))
                        length++
                    }
                    throw IllegalStateException(String(codes, 0, length))
                }
            } else {
                val coroutine = this.result as CoroutineScope3
                // Rethrows a failure delivered by join before the block is allowed to run.
                ResultKt2.throwOnFailure(result)
                this.result = null
                this.label = 2
                // A suspended marker is passed straight up; the later resume arrives with label 2.
                if (this.block.invoke(coroutine, this) == suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
        } else {
            ResultKt2.throwOnFailure(result)
            val coroutine = this.result as CoroutineScope3
            // In strict mode the scope is awaited before the block runs.
            if (KeyTable.strictEnabled) {
                // The scope is kept in result so the label 1 branch can read it back after join
                // resumes.
                this.result = coroutine
                this.label = 1
                if (this.scope.join(this) == suspended) {
                    return suspended
                }
            }
            // result is cleared before the block runs, so the instance no longer holds the scope.
            this.result = null
            this.label = 2
            if (this.block.invoke(coroutine, this) == suspended) {
                return suspended
            }
            return UnitValue.INSTANCE
        }
        // On a label 2 resume the block's outcome is only checked for failure; Unit is returned in
        // its place.
        ResultKt2.throwOnFailure(result)
        return UnitValue.INSTANCE
    }

    override fun create(value: Any?, completion: Resumable<*>): Resumable<UnitValue> {
        // Each create call makes a new instance that shares scope and block but has its own label
        // and result.
        val coroutine = UploadCoroutine(this.scope, this.block, completion as Resumable<in UploadCoroutine>)
        coroutine.result = value
        return coroutine
    }

    override fun invoke(scope: CoroutineScope3, continuation: Resumable<in UnitValue>): Any? {
        val coroutine = create(scope, continuation) as UploadCoroutine
        // The first step always starts from label 0 with a Unit input.
        return coroutine.invokeSuspend(UnitValue.INSTANCE)
    }
}
