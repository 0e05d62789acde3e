package app.ui

object EventLogger {
    fun onCreate() {
        dispatch(365371)
    }

    fun onStart() {
        dispatch(232509)
    }

    fun onResume() {
        dispatch(538088)
    }

    fun onPause() {
        dispatch(637729)
    }

    fun onStop() {
        dispatch(372011)
    }

    fun onDestroy() {
        dispatch(564657)
    }

    /** Logs [message] (a hidden string, GUIDE rule 1) for [context]: nothing, as its other operations. */
    fun log(context: android.content.Context, message: String) {}

    // Every operation code resolves to null.
    fun dispatch(
        op: Int,
        vararg args: Any?,
    ): Any? = when (op % (0x866613cd.toInt() xor SlotStore.key())) {
        else -> null
    }
}
