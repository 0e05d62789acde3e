/*
 * Function object returning the negated key halved toward zero: 7 gives -3, and -5 gives 2.
 */
package app.ui

object NegateHalf : (Int) -> Int {
    override fun invoke(key: Int): Int = -key / 2
}
