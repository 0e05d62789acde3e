package app.ui

/**
 * A function that returns null for any Int argument.
 */
object NullIndexer : (Int) -> Nothing? {
    override fun invoke(p1: Int): Nothing? = null
}
