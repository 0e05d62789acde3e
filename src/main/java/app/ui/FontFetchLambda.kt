/*
 * Coroutine body that builds an ItemLayoutStrategy from the host and the received ScrollMetrics.
 * It then passes that strategy, with the index range, the host's item count and density, to
 * LayoutPrefetcher.fetch. invoke makes a fresh instance through create, which stores the metrics
 * in receiver, and then starts it with invokeSuspend. The label field records progress, so a
 * resumption at label 1 only rethrows a failed result.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class FontFetchLambda(
    @JvmField val host: PageHost,
    @JvmField val fromIndex: Int,
    @JvmField val toIndex: Int,
    completion: Continuation<Unit>
) : SuspendLambdaBase2(2, completion), Function2<ScrollMetrics, Continuation<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var receiver: Any? = null

    /**
     * Each call yields a new instance with the same host and range, so repeated starts never share
     * label or receiver state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FontFetchLambda(host, fromIndex, toIndex, completion as Continuation<Unit>)
        lambda.receiver = value
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSuspension.coroutineSuspended()
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                val metrics = receiver as ScrollMetrics
                val strategy = ItemLayoutStrategy.create(host, metrics)
                val leading = fromIndex
                val trailing = toIndex
                val itemCount = PageHost.itemCount(host)
                val density = host.density()
                // label is set before the call so that, if fetch suspends and later resumes this
                // continuation, invokeSuspend takes the label 1 branch instead of repeating the
                // setup.
                label = 1
                val outcome = LayoutPrefetcher.fetch(strategy, leading, trailing, itemCount, density, this)
                // Returning the suspension marker tells the caller the work is still pending.
                // Otherwise fetch finished at once and control falls through to return Unit.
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
                val mask = (SeedStore.nextSeed() xor 0x45d8).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val codec = CodePointCodec.forCode(code)
                    codes[index] = codec.encode(mask + index + codec.decode(code))
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
        return Unit
    }

    override fun invoke(p1: ScrollMetrics, p2: Continuation<Unit>): Any? {
        // Starts the fresh copy with Unit as the initial result, which throwOnFailure in the label
        // 0 branch accepts.
        return (create(p1, p2) as FontFetchLambda).invokeSuspend(Unit)
    }
}
