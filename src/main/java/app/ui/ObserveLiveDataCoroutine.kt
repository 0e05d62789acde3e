/*
 * Runs a coroutine body as a label-driven state machine that attaches a sink to a LiveData. invoke
 * builds a fresh instance through create and runs invokeSuspend with Unit. On label 0 it rethrows
 * any failure carried in the result, calls observeForever and completes with Unit. Any other label
 * leads to a decoded message thrown as IllegalStateException.
 */
package app.ui

import androidx.lifecycle.LiveData

internal class ObserveLiveDataCoroutine(
    private val data: LiveData<Any>,
    private val observer: ValueSink2,
    completion: Continuation2<Any?>?,
) : SuspendLambdaBase2(2, completion), BinaryFunction2<CoroutineScope3, Continuation2<Unit>, Any?> {
    /**
     * This is the resume point, and only 0 has a branch; no code in this class assigns it.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> =
        ObserveLiveDataCoroutine(data, observer, completion as Continuation2<Any?>) as Continuation2<Unit>

    override fun invokeSuspend(o: Any?): Any? {
        CoroutineSuspension.coroutineSuspended()
        when (label) {
            0 -> {
                throwOnFailure(o)
                // No lifecycle owner is given, so the observer stays attached until something
                // removes it.
                data.observeForever(observer)
                return Unit
            }
        }
        // Decodes the error message code point by code point.
        val s = (CipherSeed.value() xor 0xffffdc84.toInt()).toShort()
        val s1 = (CipherSeed.value() xor 0xffff8de7.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val cp = reader.nextCodePoint()
            val codec = CharCodec.of(cp)
            codePoints[i] = codec.fromValue(codec.toValue(cp) - ((i * s1) xor s.toInt()))
            i++
        }
        val message = String(codePoints, 0, i)
        throw IllegalStateException(message)
    }

    override fun invoke(scope: CoroutineScope3, continuation: Continuation2<Unit>): Any? =
        (create(scope, continuation) as ObserveLiveDataCoroutine).invokeSuspend(Unit)
}
