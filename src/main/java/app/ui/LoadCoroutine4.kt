/*
 * Runs a suspendable block as a label-driven state machine that collects a flow source into a
 * collector. The first resume checks the result, sets label to 1 and starts collection. If
 * collection suspends, the suspension marker is returned, and the next resume lands in label 1,
 * which only rethrows a failure. invoke builds a fresh instance through create before running it,
 * so each call has its own label.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
internal class LoadCoroutine4(
    private val source: FlowSource,
    private val collector: CoroutineStarters2,
    continuation: Continuation2<in LoadCoroutine4>
) : SuspendBlock(2, continuation as Continuation2<Any?>),
    Function2<CoroutineScope3, Continuation2<in Unit>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return LoadCoroutine4(source, collector, completion as Continuation2<in LoadCoroutine4>) as Continuation2<Unit>
    }

    override fun invokeSuspend(result: Any?): Any {
        val flow = SuspendMarkers.suspended()
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // The label is set before collect so that a suspended collection resumes into the
                // second branch.
                label = 1
                if (FlowCollection.collect(source, collector, this) === flow) return flow
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                // Any other label is an invalid resume: a message is built from code points and an
                // IllegalStateException is thrown.
                val errorSeed = (ErrorSeed.value() xor 0xffff94eb.toInt()).toShort()
                val errorOffset = (ErrorSeed.value() xor 0xffffea1e.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.of(code)
                    codes[count] = codec.encode(errorSeed + count + codec.decode(code) - errorOffset)
                    count++
                }
                val message = String(codes, 0, count)
                throw IllegalStateException(message)
            }
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope3, continuation: Continuation2<in Unit>): Any? {
        return (create(scope, continuation) as LoadCoroutine4).invokeSuspend(Unit)
    }
}
