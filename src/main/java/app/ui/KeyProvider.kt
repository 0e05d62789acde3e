package app.ui

class KeyProvider {
    // A pager's state saver (PagerModel stands nowhere in the tree; nothing reads it): kept as a comment.
    // val key: StateSaver<PagerModel, Any> get() = PagerModel.createSaver()
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextState(vararg a: Any?): Int = -2040133058
    }
}
