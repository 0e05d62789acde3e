/*
 * Each call returns a new holder with a span of windowFlags.value formatted by NumberFormats.
 */
package app.ui

class CacheProvider2(
    val windowFlags: WindowFlags
) : ValueProducer<MutableValueHolder<AnnotatedSpan>> {
    override fun invoke(): MutableValueHolder<AnnotatedSpan>  = createHolder(
        AnnotatedSpan(NumberFormats.getNumberFormat(windowFlags.value, 2, 0, false))
    )
}
