/*
 * Two-argument suspending task that, when run in state 0, calls controller.update with first,
 * second and true and finishes with _u1aceu1ac5_4 without suspending. invoke builds a fresh copy
 * through create and runs it directly. Any other label throws IllegalStateException with a message
 * decoded at run time.
 */
package app.ui

class UpdateTask(
    @JvmField val controller: ItemController,
    @JvmField val first: Int,
    @JvmField val second: Int,
    continuation: _u869u1ace_5<*>?
) : SuspendLambdaBase2(2, continuation),
    u873u869u1ace<TaskScope, _u869u1ace_5<in _u1aceu1ac5_4>, Any?> {
    /**
     * Only read in this class, and at 0 it lets the update run.
     */
    @JvmField var label: Int = 0

    override fun create(o: Any?, continuation: _u869u1ace_5<*>): _u869u1ace_5<_u1aceu1ac5_4> =
        UpdateTask(controller, first, second, continuation) as _u869u1ace_5<_u1aceu1ac5_4>

    override fun invokeSuspend(o: Any?): Any? {
        // Its return value is discarded, because this task never suspends.
        u872u867u1ac5.___46()
        if (label == 0) {
            // Applied to the incoming value before the update runs.
            _u1ad4u1acbu1ac5.`_᫄`(o)
            controller.update(first, second, true)
            return _u1aceu1ac5_4
        }
        // any other state is invalid
        val shift = (StateKey.value() xor 0xffffcf00.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val codec = CharCodec.of(cp)
            codes[n] = codec.encode(shift + shift + shift + n + codec.decode(cp))
            n++
        }
        val message = String(codes, 0, n)
        throw IllegalStateException(message)
    }

    override fun invoke(scope: TaskScope, continuation: _u869u1ace_5<in _u1aceu1ac5_4>): Any? =
        (create(scope, continuation) as UpdateTask).invokeSuspend(_u1aceu1ac5_4)
}
