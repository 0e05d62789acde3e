/*
 * Ignores its Matcher2 argument. It returns a two-element list, overrides.slot1() followed by
 * overrides.slot2(), built through DefaultIds.toList.
 */
package app.ui

object IntPairListFunction : LambdaBase<List<Int>>(2), BinaryFunction2<Matcher2, Source3, List<Int>> {
    override fun invoke(passed: Matcher2, overrides: Source3): List<Int> {
        return DefaultIds.toList(arrayOf(overrides.slot1(), overrides.slot2()))
    }
}
