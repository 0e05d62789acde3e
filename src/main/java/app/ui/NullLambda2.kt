package app.ui

/** Function that ignores its argument and returns null. */
object NullLambda2 : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
