/*
 * Two-argument suspend block that sets a flag; invoke makes a fresh instance through create and
 * runs it with Unit. In state 0 it rethrows a failed result, calls setFlag with negate and returns
 * Unit. In any other state it throws IllegalStateException with a decoded message.
 */
package app.ui

@DeferredNull
class SuspendFailure(
    @JvmField val flag: FlagHolder,
    @JvmField val negate: Boolean,
    completion: Resumable<in SuspendFailure>?
) : SuspendBlock(2, completion as Resumable<Any?>?),
    FlowScope3<CoroutineScope3, Resumable<in UnitValue>, Any?> {

    @JvmField var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        Suspension.marker()
        return when (state) {
            0 -> {
                // A failed result stops here, before the flag is touched.
                ResultChecks.throwOnFailure(result)
                flag.setFlag(negate)
                UnitValue.INSTANCE
            }
            else -> {
                // Decode the failure message.
                val base = (DecodeSeed.get() xor 0xffffac21.toInt()).toShort()
                val factor = (DecodeSeed.get() xor 0xfffff17b.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    codes[count] = mapper.fromValue(mapper.toValue(codePoint) -
                            (KeyTable.KEYS[count % KeyTable.KEYS.size].toInt() xor (count * factor + base)))
                    count++
                }
                val message = String(codes, 0, count)
                throw IllegalStateException(message)
            }
        }
    }

    /**
     * Copies flag and negate into a new instance bound to the given completion.
     */
    override fun create(value: Any?, completion: Resumable<*>?): Resumable<UnitValue> =
        SuspendFailure(flag, negate, completion as Resumable<in SuspendFailure>?) as Resumable<UnitValue>

    override fun invoke(scope: CoroutineScope3, completion: Resumable<in UnitValue>): Any? =
        (create(scope, completion) as SuspendFailure).invokeSuspend(UnitValue.INSTANCE)
}
