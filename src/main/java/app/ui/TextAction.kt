package app.ui

// Applies [text] to the given event.
class TextAction(private val text: String) : SingleArgFunction<Event3, Unit> {
    override fun invoke(event: Event3) {
        event.setText(text)
    }
}
