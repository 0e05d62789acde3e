/*
 * Calls onChange only when the received span is not equal to current.
 */
package app.ui

class ValueChangeObserver(
    val current: AnnotatedSpan,
    val onChange: (AnnotatedSpan) -> Unit
) : (AnnotatedSpan) -> Unit {

    override operator fun invoke(value: AnnotatedSpan) {
        if (current != value) onChange(value)
    }
}
