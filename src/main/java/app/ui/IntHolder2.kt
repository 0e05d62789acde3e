package app.ui

/**
 * A single shared, mutable Timestamp2 whose two Int fields both start at 0.
 */
object IntHolder2 : Timestamp2 {
    override var first: Int = 0

    override var second: Int = 0
}
