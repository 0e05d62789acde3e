package app.ui

class CancelAwareDispatcher : RemoteViewDispatcher() {
    // Routes a call by its slot number; slots not handled here go to the parent.
    private fun route(id: Int, vararg args: Any?): Any? {
        val slot = id % (0x866613cd.toInt() xor DispatchKey.value())
        return when (slot) {
            2 -> {
                (args[0] as Pipe).submit(ElementHolder.ELEMENT, null)
                null
            }
            else -> super.dispatch(slot, *args)
        }
    }

    override fun onApply(stream: Pipe) {
        route(245793, stream)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? = route(id, *args)
}
