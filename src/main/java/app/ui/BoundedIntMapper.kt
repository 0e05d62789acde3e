/*
 * Wraps another IntMapper2 and passes every index through it, validating some results in both
 * directions before returning them unchanged.
 */
package app.ui

class BoundedIntMapper: IntMapper2 {

    @JvmField
    val source: IntMapper2
    @JvmField
    val lower: Int
    @JvmField
    val upper: Int

    constructor(source: IntMapper2, lower: Int, upper: Int) {
        this.source = source
        this.lower = lower
        this.upper = upper
    }

    override fun map(index: Int): Int {
        val s = source.map(index)
        // Only indices from 0 through lower inclusive are checked against upper; negative or
        // larger indices return unchecked.
        if (index in 0..lower) {
            s.checkBounds(upper, index)
        }
        return s
    }

    override fun reverse(p1: Int): Int {
        val s =  source.reverse(p1)
        // This mirrors map with the roles of lower and upper swapped.
        if (p1 in 0..upper) {
            s.checkIndex(lower, p1)
        }
        return s
    }
}
