/*
 * Keeps at most one DispatchedTask per thread in a thread-local created once when the object
 * initializes. get reads the current thread's slot without filling it, while set and clear replace
 * it.
 */
package app.ui

internal object ThreadLocalHolder2 {

    private val threadLocal = run {
        val seed = StringKeys.seed()
        val seed2 = StringKeys.seed()
        ThreadLocals.create(
            ThreadKey(
                digest(
                    "",
                    ((seed or -1162) and (seed.inv() or (-1162).inv())).toShort(),
                    (((-24350).inv() and seed2) or (seed2.inv() and 0x5f1d.inv())).toShort()
                )
            )
        )
    }

    fun get(): DispatchedTask? = threadLocal.get()

    /**
     * Only a call that finds the slot empty runs currentState(); later calls on that thread return
     * the stored task until clear or set(null).
     */
    fun getOrCreate(): DispatchedTask = threadLocal.get() ?: currentState().also { threadLocal.set(it) }

    fun clear() {
        threadLocal.set(null)
    }

    fun set(state: DispatchedTask?) {
        threadLocal.set(state)
    }
}
