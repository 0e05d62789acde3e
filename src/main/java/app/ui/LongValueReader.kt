/*
 * Returns the current counter value of the given provider.
 */
package app.ui

@Marker4
internal object LongValueReader : Lambda<Long>(2),
    Function2<ImpressionRecorder, ValueProvider3, Long> {
    override fun invoke(recorder: ImpressionRecorder, provider: ValueProvider3): Long {
        return provider.counter.get()
    }
}
