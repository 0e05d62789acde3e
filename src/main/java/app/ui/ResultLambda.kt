/*
 * Returns the text's boxed width paired with a height measured against the matcher through
 * Floats.measure.
 */
package app.ui

internal object ResultLambda : LambdaBase<Any>(2), Function2<Matcher2, AnnotatedString, Any> {
    override fun invoke(p1: Matcher2, p2: AnnotatedString): Any {
        val height = Floats.measure(
            p2.height(),
            Floats.unit(),
            p1
        )

        return DefaultIds.of(Floats.box(p2.width()), height)
    }
}
