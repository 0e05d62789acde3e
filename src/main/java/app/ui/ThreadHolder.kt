package app.ui

public class ThreadHolder(@JvmField public val thread: Thread) : EventLoopBase() {

    // Resolves the member selected by the given id; unknown ids go to the parent.
    private fun dispatchLocal(id: Int, vararg args: Any?): Any? {
        val index = id % (0x866613cd.toInt() xor key())
        return when (index) {
            19 -> thread
            else -> super.dispatch(index, *args)
        }
    }

    override fun getThread(): Thread = dispatchLocal(172737) as Thread

    override fun dispatch(id: Int, vararg args: Any?): Any? = dispatchLocal(id, *args)
}
