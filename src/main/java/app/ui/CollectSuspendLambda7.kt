/*
 * Runs a suspend lambda that asks the GattClient's session for its count source and awaits the
 * integer it yields. create copies gattClient into a fresh instance, invoke starts that instance
 * with UnitValue, and invokeSuspend is a state machine driven by label.
 */
package app.ui

// 挂起等待 GattClient 会话提供的整数值
@Suppress("RemoveRedundantQualifierName")
class CollectSuspendLambda7(
    val gattClient: GattClient,
    completion: Continuation2<in CollectSuspendLambda7>?,
) : SuspendLambdaBase2(2, completion),
    BinaryFunction2<CoroutineScope3, Continuation2<in Int>?, Any?> {
    /**
     * 0 on first entry and 1 once await has been started; any other value reaches the throwing
     * branch.
     */
    var label=0
    override fun create(
        value: Any?,
        completion: Continuation2<*>?,
    ): Continuation2<UnitValue> = CollectSuspendLambda7(
        gattClient, completion as Continuation2<in CollectSuspendLambda7>?,
    )

    override fun invoke(
        p1: CoroutineScope3,
        p2: Continuation2<in Int>?,
    ): Any? = (create(p1, p2 as Continuation2<*>?) as CollectSuspendLambda7).invokeSuspend(UnitValue)

    override fun invokeSuspend(result: Any?): Any? {
        val o = result
        val o1 = CoroutineSuspension.coroutineSuspended()
        when(label) {
            0 -> {
                ResultKt2.throwOnFailure(o)
                val source = GattClient.sessionOf(gattClient).countValue()
                // Set before awaiting so that, if await suspends, the resumed call lands in branch
                // 1 instead of repeating the request.
                label=1
                val awaited = source.await(this)
                // A returned suspension marker is passed up unchanged; any other value means await
                // finished at once and is the lambda's result.
                return if(awaited===o1) o1 else awaited
            }
            1 -> {
                ResultKt2.throwOnFailure(o)
                return o
            }
            else -> {
                val seed = SeedProvider.seed()
                val key = (seed xor 0x5cbb).toShort()
                val offset = (SeedProvider.seed() xor 0x5f6d).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                // 解码错误提示
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.forChar(c)
                    codes[index] = codec.fromCode(key + index + codec.codeOf(c) - offset)
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }
    }
}
