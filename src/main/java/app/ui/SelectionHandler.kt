/*
 * Receives each edited AnnotatedSpan and always stores it. It calls onChange only when the new
 * text differs from the stored text, which it reads before overwriting it. For example, a span
 * whose text is still "ab" is stored, but no callback is made.
 */
package app.ui

class SelectionHandler(
    private val onChange: (String) -> Unit,
    private val lastValue: PopupDataProvider<AnnotatedSpan>,
    private val last: PopupDataProvider<String>
) : ContentView6(1), (AnnotatedSpan) -> Unit {

    override operator fun invoke(value: AnnotatedSpan) {
        TextStateAccess.setSpan(lastValue, value)
        val changed = TextStateAccess.getText(last) != value.text
        TextStateAccess.setText(last, value.text)
        if (changed) {
            onChange(value.text)
        }
    }
}
