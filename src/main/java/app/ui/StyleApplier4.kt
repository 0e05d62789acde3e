/*
 * Each event sets the stored name as text, then the default style.
 */
package app.ui

class StyleApplier4(private val name: String) : SingleArgFunction<Event3, Unit> {
    override fun invoke(p1: Event3) {
        setText(p1)
    }

    fun setText(p1: Event3) {
        setText(p1, AnnotatedString(name))
        setStyle(p1, StyleKind.default)
    }
}
