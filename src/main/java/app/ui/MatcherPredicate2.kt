/*
 * Exposes AnnotatedText.matches as a two-argument function reference. It can be passed wherever an
 * (AnnotatedText, CharSequence) -> Boolean predicate is expected, and it returns exactly what
 * matches returns.
 */
package app.ui

object MatcherPredicate2 : FunctionReferenceImpl(2, AnnotatedText::class.java, KeyedText.decode("", (SeededRandom.next() xor 0xFFFFB74B.toInt()).toShort()), DualKeyText.decode("", (SeedSource.next() xor 0xFFFF8860.toInt()).toShort(), (SeedSource.next() xor 0xFFFF9C0B.toInt()).toShort()), 0), Function2<AnnotatedText, CharSequence, Boolean> {
    override operator fun invoke(p0: AnnotatedText, p1: CharSequence): Boolean { return p0.matches(p1) }
}
