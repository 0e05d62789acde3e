/*
 * Continuation whose invokeSuspend runs throwOnFailure on the result and then returns that result
 * unchanged, routed through handle like every dispatch call.
 */
package app.ui

class DelegatingCoroutine(completion: Continuation2<*>) : CoroutineBase2(completion) {
    private fun handle(id: Int, vararg args: Any?): Any? {
        val key = id % (0x866613cd.toInt() xor HashCodes.entropy())
        when (key) {
            6 -> return invokeSuspend0(args[0])
        }
        // Passes the reduced key to the base class, not the original id.
        return super.dispatch(key, *args)
    }

    override fun invokeSuspend(result: Any?): Any? = handle(66436, result) as? Any

    override fun dispatch(id: Int, vararg args: Any?): Any? = handle(id, *args) as Any?

    private fun invokeSuspend0(result: Any?): Any? {
        throwOnFailure(result)
        return result
    }
}
