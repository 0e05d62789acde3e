/*
 * Suspending pointer handler written as a resumable state machine: it waits for a first pointer
 * change, releases that change's id in the scope, and keeps reading events until no change with
 * the same key has its flag set, then calls done on the scope. The label field is the resume
 * point, while value and item carry the pointer scope and the first change across suspensions.
 */
package app.ui

class SuspendCollectLambda(private val scope: ScopeResolver, continuation: ResumeCallback<SuspendCollectLambda?>?) : ResumableLambda(2, continuation), Function2<PointerScope, ResumeCallback<Unit>?, Any?> {
    var value: Any? = null
    var label: Int = 0
    var item: Any? = null

    /**
     * Every run uses a fresh instance holding the receiver in value, so label and saved fields
     * never leak between runs.
     */
    override fun create(`object`: Any?, continuation: ResumeCallback<*>?): ResumeCallback<Unit> {
        val copy = SuspendCollectLambda(this.scope, continuation as ResumeCallback<SuspendCollectLambda?>?)
        copy.value = `object`
        return copy as ResumeCallback<Unit>
    }

    override fun invokeSuspend(obj: Any?): Any? {
        var result: Any? = obj
        val coroutine_suspended = CoroutineSuspension.coroutineSuspended()
        val down: InputChange
        val scopeReceiver: PointerScope
        // Label 0 is first entry, 1 resumes after the initial collect, and 2 resumes after waiting
        // for the next event; any other label throws.
        when (this.label) {
            0, 1 -> {
                if (this.label == 0) {
                    ResultChecks.throwOnFailure(obj)
                    scopeReceiver = this.value as PointerScope
                    this.value = scopeReceiver
                    this.label = 1
                    // The label is set before the call so that, after a suspension, resuming
                    // enters the branch that treats the result as the first change.
                    result = CoroutineUtils2.collect(scopeReceiver, false, null, this, 2, null)
                    if (result == coroutine_suspended) return coroutine_suspended
                } else {
                    scopeReceiver = this.value as PointerScope
                    ResultChecks.throwOnFailure(obj)
                }
                down = result as InputChange
                // The first change's id is released before any further events are awaited.
                this.scope.release(down.id())
                this.value = scopeReceiver
                this.item = down
                this.label = 2
                result = PointerScope.next(scopeReceiver, null, this, 1, null)
                if (result == coroutine_suspended) return coroutine_suspended
            }
            2 -> {
                // Restores the saved change and scope, then drops to the scan below with the event
                // passed in on resume.
                down = this.item as InputChange
                scopeReceiver = this.value as PointerScope
                ResultChecks.throwOnFailure(obj)
            }
            else -> {
                // Only an unknown label reaches here; the exception message is decoded from a
                // string using two seeds.
                val s = (SeedSource3.value() xor 0x3379).toShort().toInt()
                val s1 = (SeedSource3.value() xor 0x65b).toShort().toInt()
                val chars = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.of(codePoint)
                    chars[index] = decoder.decode(((index * s1) xor s) + decoder.offset(codePoint))
                    index++
                }
                throw IllegalStateException(String(chars, 0, index))
            }
        }
        // A new event restarts the scan from index 0.
        while (true) {
            // For an event with changes keyed A and B, where B matches the tracked key but has its
            // flag false, the scan ends, done is called and Unit returned.
            val list = (result as Input).items()
            val size = list.size
            var index = 0
            while (true) {
                if (index >= size) {
                    this.scope.done()
                    return Unit
                }
                val change = list[index]
                // Keep waiting while the tracked pointer is still pressed
                if (change.key() == down.key() && change.flag()) {
                    this.value = scopeReceiver
                    this.item = down
                    this.label = 2
                    result = PointerScope.next(scopeReceiver, null, this, 1, null)
                    if (result == coroutine_suspended) {
                        return coroutine_suspended
                    }
                    // When the next event arrives without suspending, breaking out lets the outer
                    // loop scan it at once.
                    break
                }
                index++
            }
        }
    }

    override fun invoke(scopeReceiver: PointerScope, continuation: ResumeCallback<Unit>?): Any? {
        // Creates a fresh copy and starts it with Unit as the resume value.
        return (create(scopeReceiver, continuation) as SuspendCollectLambda).invokeSuspend(Unit)
    }
}
