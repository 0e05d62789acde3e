package app.ui

// Compares an element's key with the captured value
internal class CompareToFunction(
    private val value: Comparable<Any?>
) : Function1<IntArrayHolder, Int>, LambdaBase(1) {
    override operator fun invoke(p0: IntArrayHolder): Int = compareValues(p0.key(), value)
}
