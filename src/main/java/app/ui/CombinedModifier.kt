/*
 * Chains two modifiers into one, with outer's elements placed ahead of inner's. foldIn walks outer
 * first and hands its result to inner as the starting accumulator, while foldOut does the reverse
 * and starts with inner. any stops at outer as soon as it finds a match, and all stops at the
 * first side that fails.
 */
package app.ui

class CombinedModifier(val outer: Modifier3, val inner: Modifier3) : Modifier3 {

    override fun <R> foldIn(accumulator: R, operation: (R, Modifier3.Element) -> R): R =
        inner.foldIn(outer.foldIn(accumulator, operation), operation)

    override fun <R> foldOut(accumulator: R, operation: (Modifier3.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(accumulator, operation), operation)

    override fun any(predicate: (Modifier3.Element) -> Boolean): Boolean =
        outer.any(predicate) || inner.any(predicate)

    override fun all(predicate: (Modifier3.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    /**
     * Hash and equality both depend on order, so swapping outer and inner gives an unequal
     * modifier.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()
    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && Objects2.equals(outer, other.outer) && Objects2.equals(inner, other.inner)

    override fun toString(): String {
        val s: Short = (Seeds.nextSeed() xor 0xFFFF851A.toInt()).toShort()
        // decode the prefix text one code point at a time
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.of(c)
            codes[i] = codec.fromCode(s + i + codec.toCode(c))
            i++
        }
        val prefix = String(codes, 0, i)
        // The prefix is followed by the elements folded in outer-to-inner order, and ']' closes
        // the text.
        return TextJoiner.join(StringBuilder(prefix), foldIn("", SeparatorJoiner.DEFAULT), ']')
    }
}
