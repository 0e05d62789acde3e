/*
 * Base callback handler whose open methods each forward their arguments to one private dispatch
 * function, tagged with a fixed selector number. Dispatch reduces the selector by a SlotStore
 * value and casts the arguments expected for the chosen case. It returns null in every case, so a
 * callback has an effect only when a subclass overrides it.
 */
package app.ui

abstract class BaseStateHandler {
    open fun handle(task: Task3, result: DispatchResult) { dispatch(318870, task, result) }
    open fun report(task: Task3, i: Int, s: String) { dispatch(325508, task, i, s) }
    open fun attach(task: Task3, bufferSpan: BufferSpan) { dispatch(139508, task, bufferSpan) }
    open fun notify(task: Task3, s: String) { dispatch(298939, task, s) }
    open fun emit(task: Task3, i: Int, s: String) { dispatch(611158, task, i, s) }
    /**
     * Exposes the same dispatch for any selector and argument list; the result is always null.
     */
    open fun route(i: Int, vararg os: Any?): Any? = dispatch(i, *os)
    open fun fail(task: Task3, e: Throwable, result: DispatchResult) { dispatch(584587, task, e, result) }

    // Every callback is routed here by its selector; by default none of them does anything.
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        // The casts throw ClassCastException when the values do not match the case's types, and
        // reading past a shorter os throws an index error; only remainders that fall to else
        // ignore the arguments.
        when (i % (0x866613cd.toInt() xor SlotStore.nextSlot())) {
            6 -> { val task = os[0] as Task3; val result = os[1] as DispatchResult }
            3 -> { val task = os[0] as Task3; val e = os[1] as Throwable; val result = os[2] as DispatchResult }
            4 -> { val task = os[0] as Task3; val s = os[1] as String }
            5 -> { val task = os[0] as Task3; val bufferSpan = os[1] as BufferSpan }
            2 -> { val task = os[0] as Task3; val i = os[1] as Int; val s = os[2] as String }
            1 -> { val task = os[0] as Task3; val i = os[1] as Int; val s = os[2] as String }
            else -> return null
        }
        return null
    }
}
