package app.ui

internal class FlowCollectLambda3(
    val uiConfigRef: PageProvider,
    val uiRef: FocusFlow<FocusItem>,
    completion: CoroutineContinuation<in FlowCollectLambda3>?,
) : SuspendBlock(2, completion as CoroutineContinuation<Any?>?), (LaunchScope, CoroutineContinuation<in Unit>) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return FlowCollectLambda3(uiConfigRef, uiRef, completion as CoroutineContinuation<Any?>) as CoroutineContinuation<Unit>
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = SuspendMarkers.marker()
        val state = label
        if (state != 0) {
            if (state != 1) {
                val shift = (OffsetStore.offset() xor 0xffffe51a.toInt()).toShort()
                val bias = (OffsetStore.offset() xor 0xfffffb46.toInt()).toShort()
                val codePoints = IntArray("".length)
                val cursor = CodePointCursor("")
                var length = 0
                while (cursor.hasNext()) {
                    val current = cursor.next()
                    val codec = CharCodec.of(current)
                    codePoints[length] = codec.encode(shift + length + codec.decode(current) - bias)
                    length++
                }
                val message = String(codePoints, 0, length)
                throw IllegalStateException(message)
            }
            ResultChecks.throwOnFailure(`$result`)
        } else {
            ResultChecks.throwOnFailure(`$result`)
            val flow = uiConfigRef.provide()
            val collector = StateCollector(uiRef)
            label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun invoke(scope: LaunchScope, completion: CoroutineContinuation<in Unit>): Any? {
        return (create(scope, completion) as FlowCollectLambda3).invokeSuspend(Unit)
    }
}
