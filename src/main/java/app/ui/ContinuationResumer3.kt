/*
 * Adapts a Delegate that expects Unit into a one-argument function whose calls pass through an
 * opcode router, and one branch of that router completes the delegate successfully with Unit.
 */
package app.ui

class ContinuationResumer3(
    continuation: Delegate<in Unit>,
) : SingleArgFunction<Any?, Any?> {
    /**
     * Widened to Delegate<Unit> by an unchecked cast so that resumeWith can take a Unit result.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val continuation: Delegate<Unit> = continuation as Delegate<Unit>

    override fun invoke(e: Any?): Any? = switch(293517, e)

    override fun dispatch(i: Int, vararg objs: Any?): Any? = switch(i, *objs)

    fun fail(e: Throwable) {
        switch(86360, e)
    }

    // Routes calls by opcode.
    private fun switch(i: Int, vararg objs: Any?): Any? =
        when ((i % (0x866613cd.toInt() xor Constants.value()))) {
            1 -> {
                val e = objs[0] as Throwable
                continuation.resumeWith(Results.success(Unit))
                null
            }
            1225 -> {
                fail(objs[0] as Throwable)
                Unit
            }
            else -> null
        }
}
