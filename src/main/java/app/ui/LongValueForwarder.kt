/*
 * Wraps a packed Long in an Offset and passes it to whatever function provider holds at the time
 * of each call.
 */
package app.ui

internal class LongValueForwarder(
    private val provider: ValueProvider3<Function1<Offset, Unit>>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        forward(offset.packedValue)
    }

    fun forward(raw: Long) {
        val function = provider.value
        val offset = Offset(raw)
        function(offset)
    }
}
