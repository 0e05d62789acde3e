/*
 * Each call resolves a fresh Offset from source through DurationHelper.
 */
package app.ui

class DurationProvider(
    private val source: ValueProvider3<Offset>
) : ValueProducer {

    fun compute() = DurationHelper.resolve(source)

    override fun invoke(): Offset = compute()
}
