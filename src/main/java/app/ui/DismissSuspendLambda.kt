/*
 * Suspend lambda of two parameters that takes a Boolean and dismisses the held Popup when that
 * Boolean is false. invoke casts its arguments and calls suspendWith. suspendWith asks create for
 * a fresh instance carrying the flag and runs that instance's body once with Unit, so the body
 * never runs on the receiving object itself.
 */
package app.ui

class DismissSuspendLambda(
    private val dialogRef: Popup,
    completion: Continuation2<*>?,
) : SuspendLambdaBase2(2, completion),
    BinaryFunction2 {

    var label = 0
    var dismissed = false

    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<*> {
        return DismissSuspendLambda(dialogRef, completion).also {
            it.dismissed = value as Boolean
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        suspendWith(value as Boolean, completion as Continuation2<*>?)

    /**
     * Dismisses [dialogRef] when the received flag is false.
     */
    override fun invokeSuspend(result: Any?): Any? {
        CoroutineMarkers.suspended()
        // Only label 0 is a valid entry state. Any other value throws IllegalStateException, whose
        // message is built by shifting each code point by three times a seed-derived key plus its
        // position.
        if (label != 0) {
            val key = Seeds.nextSeed().xor(0xffffb40f.toInt()).toShort()
            val chars = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val mapper = CharMapper.of(codePoint)
                chars[i] = mapper.fromValue(key + key + key + i + mapper.toValue(codePoint))
                i++
            }
            throw IllegalStateException(String(chars, 0, i))
        }
        ResultKt2.throwOnFailure(result)
        if (!dismissed) {
            dialogRef.dismiss()
        }
        return Unit
    }

    fun suspendWith(dismissed: Boolean, completion: Continuation2<*>?): Any? =
        (create(dismissed, completion) as DismissSuspendLambda).invokeSuspend(Unit)
}
