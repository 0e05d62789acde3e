package app.ui

/** Passes a pointer change and its position change to [onChange], then consumes the change. */
class DragChangeHandler(
    val onChange: (PointerChange, Offset) -> Unit
) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        handle(change)
    }

    fun handle(change: PointerChange) {
        onChange(change, positionChange(change))
        change.consume()
    }
}
