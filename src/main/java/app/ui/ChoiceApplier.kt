package app.ui

internal class ChoiceApplier(private val callback: Callback3<AnnotatedString>) : (RangeSpec) -> Unit {
    override fun invoke(p1: RangeSpec) {
        // Passes one of the range's two values on to the callback state
        updateChoice(callback, if (p1.hasFirst()) p1.first() else p1.second())
    }
}
