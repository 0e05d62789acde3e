package app.ui

class NodeLocals {
    fun formatLong(c: Int): Int = c
    companion object {
        @JvmStatic fun lookup(c: Int): NodeLocals = NodeLocals()
        @JvmStatic fun of(c: Int): NodeLocals = NodeLocals()
    }
}
