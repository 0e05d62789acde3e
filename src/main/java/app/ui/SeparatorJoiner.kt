/*
 * A fold step that joins parts with a decoded separator; an empty accumulator returns only the
 * part's text, so no leading separator appears.
 */
package app.ui

object SeparatorJoiner : LambdaBase<String>(2), BinaryFunction2<String, Part, String> {
    override fun invoke(ctx: String, part: Part): String {
        if (ctx.length == 0) return part.toString()
        return ctx + StringUnscrambler.decode("0%", (0x117 xor SeedProvider.currentSeed()).toShort()) + part
    }
}
