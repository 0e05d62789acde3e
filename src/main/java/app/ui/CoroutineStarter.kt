package app.ui

internal object CoroutineStarter {

    // Routes a call by its site id; site 1 starts the block and waits for it to finish.
    fun dispatch(dexCallSite: Int, vararg dexArgs: Any?): Any? {
        when (dexCallSite % (SlotStore.current() xor 0x866613CD.toInt())) {
            1 -> {
                val block = dexArgs[0] as SingleArgFunction<Continuation2<Unit>, Any?>
                val waiter = WaiterContinuation<Any?>()
                CoroutinesKt.runCoroutine(block, waiter)
                waiter.await()
                return null
            }
        }
        return null
    }

    fun start(action: SingleArgFunction<Continuation2<in Unit>, Any?>) {
        dispatch(491583, action)
    }

}
