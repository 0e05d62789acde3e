package app.ui

/**
 * Each call reads the holder's duration state afresh and returns its durationValue.
 */
internal class ValueProvider4(private val durationHolder: MarkerLayer.LpeMaxDurationHolder) : () -> Context3 {
    override fun invoke(): Context3 {
        return MarkerLayer.LpeMaxDurationHolder.durationStateOf(durationHolder).durationValue()
    }
}
