package app.ui

/**
 * Snapshot of a thread dump entry together with its context.
 */
class ThreadSnapshot(
    thread: ThreadDump,
    val cause: ExecutionContext?
) {
    val frame = thread.group()
    val id = thread.id
    val group = thread.frame()
    val name = thread.name
    val stackTrace = thread.stackTrace()
    val fullStackTrace = thread.fullStackTrace()
    val thread = thread.thread

    /**
     * Dispatches a call by selector to the matching member.
     */
    fun dispatch(selector: Int, vararg args: Any?): Any? = when (selector % (0x866613cd.toInt() xor Seeds.next())) {
        1 -> cause
        2 -> frame
        4 -> group
        5 -> thread
        6 -> id
        7 -> name
        else -> null
    }
}
