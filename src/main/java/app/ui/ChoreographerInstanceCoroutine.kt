/*
 * Runs as a two-argument suspend lambda whose only successful result is the calling thread's
 * Choreographer, returned at once without suspending.
 */
package app.ui

import android.view.Choreographer

class ChoreographerInstanceCoroutine2(completion: Continuation<in ChoreographerInstanceCoroutine2>?) :
    SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope3, Continuation<in Choreographer>, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * Label 0 is the starting state and returns the Choreographer. Any other label builds a
     * message from shifted code points and throws IllegalStateException.
     */
    public override fun invokeSuspend(`$result`: Any?): Any? {
        CoroutineSingletons.coroutineSuspended()
        if (this.label == 0) {
            ResultKt2.throwOnFailure(`$result`)
            return Choreographer.getInstance()
        }
        val key = (StringKey.current() xor 0xfffffad8.toInt()).toShort()
        val offset = (StringKey.current() xor 0xffff84d2.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val shifter = CodeShifter.forCode(code)
            // Each code point becomes its shifter value minus (key plus its index) minus offset,
            // then is mapped back by the same shifter.
            codes[count] = shifter.fromValue(shifter.toValue(code) - (key + count) - offset)
            count++
        }
        throw IllegalStateException(String(codes, 0, count))
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument (the scope) is dropped and only completion is kept, so the fresh
        // instance starts at label 0.
        return ChoreographerInstanceCoroutine2(
            completion as Continuation<in ChoreographerInstanceCoroutine2>?
        ) as Continuation<Unit>
    }

    /**
     * Each invoke builds a new continuation through create and runs it once with Unit as the
     * result.
     */
    public override fun invoke(p1: CoroutineScope3, p2: Continuation<in Choreographer>): Any? {
        return (create(p1, p2) as ChoreographerInstanceCoroutine2).invokeSuspend(Unit)
    }
}
