/*
 * Runs one suspending call as a resumable two-step coroutine body. invoke builds a fresh instance
 * through create and starts invokeSuspend, which calls suspendCall on the target of source with
 * index. It then either returns the suspension marker or finishes with the value returned at the
 * end.
 */
package app.ui

import app.ui._u1ad4u1acbu1ac5
import app.ui._u1aceu1ac5_4
import app.ui._u869u1ace_5
import app.ui.u862u869u1ace
import app.ui.u872u867u1ac5
import app.ui.u873u869u1ace

class CollectJob2(
    @JvmField val source: StateHolder6,
    @JvmField val index: Int,
    continuation: _u869u1ace_5<in CollectJob2>?,
) : u862u869u1ace(2, continuation), u873u869u1ace<CoroutineScope3, _u869u1ace_5<in _u1aceu1ac5_4>, Any?> {

    /**
     * Resume point: 0 before the call, 1 after it has suspended; any other value ends in an
     * exception.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: _u869u1ace_5<*>?): _u869u1ace_5<_u1aceu1ac5_4> {
        // Each start gets a new instance with the same source and index, so label begins at 0.
        return CollectJob2(source, index, completion as _u869u1ace_5<in CollectJob2>?) as _u869u1ace_5<_u1aceu1ac5_4>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = u872u867u1ac5.___46()

        when (label) {
            0 -> {
                _u1ad4u1acbu1ac5.`_᫄`(result)
                val localSource = StateHolder6.targetOf(source)
                val i = index
                // Set before the call, so a resume after suspension enters branch 1 instead of
                // repeating the call.
                label = 1
                if (localSource.suspendCall(i, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                _u1ad4u1acbu1ac5.`_᫄`(result)
            }

            else -> {
                throw IllegalStateException(TextDecoder.decode("",
                    (KeyBase.value() xor 0xffff81cd.toInt()).toShort()))
            }
        }

        return _u1aceu1ac5_4.`_᫊`
    }

    override fun invoke(p1: CoroutineScope3, p2: _u869u1ace_5<in _u1aceu1ac5_4>): Any? {
        return (create(p1, p2) as CollectJob2).invokeSuspend(_u1aceu1ac5_4.`_᫊`)
    }
}
