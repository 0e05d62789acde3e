package app.ui

class RefCollector<T>(@JvmField val holder: Holder2<T>) : ValueCollector<T> {

    // Routes calls by id; the emit route stores the value in the holder
    private fun route(id: Int, vararg args: Any?): Any? {
        when (id % (0x866613cd.toInt() xor MaskSource.next())) {
            4805 -> {
                @Suppress("UNCHECKED_CAST")
                holder.value = args[0] as T
                return Unit
            }
            else -> return null
        }
    }

    override suspend fun emit(value: T) {
        route(456529, value)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return route(id, *args)
    }
}
