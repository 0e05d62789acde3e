/*
 * Coroutine body that loads a value for key through a PageSource, then reports the source's
 * current value to an optional callback. If key already equals runner.currentKey(), it returns at
 * once without loading or calling back. Otherwise it calls runner.load with a mapper derived from
 * loader, suspending if load does. After an immediate finish or a resumption at label 1, it
 * fetches the callback and passes runner.currentValue() to it.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class FontLoadLambda(
    @JvmField val key: Any?,
    @JvmField val runner: PageSource,
    @JvmField val loader: ValueProvider3,
    @JvmField val callback: ValueProvider3,
    completion: Continuation<Unit>
) : SuspendLambdaBase2(2, completion), Function2<CoroutineScope3, Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the captured key, runner, loader and callback; the scope argument passed in is
        // not kept.
        return FontLoadLambda(key, runner, loader, callback, completion as Continuation<Unit>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSuspension.coroutineSuspended()
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                // A matching key skips the load, and this early return also skips the callback.
                if (key == runner.currentKey()) {
                    return Unit
                }
                val typeMapper = FontCallbacks.mapper(loader)
                // label is set before load so that a resumption enters the label 1 branch and goes
                // on to the callback.
                label = 1
                val outcome = runner.load(key, typeMapper, this)
                if (outcome == suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultKt2.throwOnFailure(result)
            }

            else -> {
                // Any other label is not a valid state; this branch builds an exception message
                // and throws IllegalStateException.
                val mask = (SlotStore.nextSlot() xor 0x6743).toShort()
                val step = (SlotStore.nextSlot() xor 0x663).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CodePointCodec.forCode(code)
                    codes[index] = codec.encode(codec.decode(code) - ((index * step) xor mask.toInt()))
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
        // Reached both when load completes without suspending and after resumption. If callbackOf
        // yields null, nothing is reported.
        val callback1 = FontCallbacks.callbackOf(callback)
        if (callback1 != null) {
            val current = runner.currentValue()
            callback1.invoke(current)
        }
        return Unit
    }

    override fun invoke(p1: CoroutineScope3, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FontLoadLambda).invokeSuspend(Unit)
    }
}
