/*
 * A continuation whose invokeSuspend goes through an indexed dispatch. It handles one reduced
 * index itself and hands every other index to ContinuationBase.
 */
package app.ui

import kotlin.coroutines.Continuation

class CoroutineWrapper(
    completion: Continuation<Any?>,
    context: CaptureTarget?
) : ContinuationBase(completion, context) {
    override fun dispatch(i: Int, vararg params: Any?): Any? {
        // The operation index is reduced by a key obtained at runtime.
        val index = i % (0x866613cd.toInt() xor DispatchKey.value())
        when (index) {
            // Checks the first parameter with ResultChecks.verify and returns it unchanged.
            6 -> {
                val byteAt = params[0]
                ResultChecks.verify(byteAt)
                return byteAt
            }

            else -> return super.dispatch(index, *params)
        }
    }

    override fun invokeSuspend(p0: Any): Any? {
        // The fixed index 13292 is reduced by the modulus in dispatch before any branch is chosen.
        return dispatch(13292, p0)
    }
}
