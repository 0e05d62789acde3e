/*
 * Invoking it stores name as a TextValue in state, then passes the negation of inverted to
 * onToggle.
 */
package app.ui

internal class BoolToggleAction(
    private val state: Callback3<TextValue>,
    private val name: String,
    private val onToggle: Function1<Boolean, Unit>,
    private val inverted: Boolean
) : ValueProducer {

    fun toggle() {
        state.set(TextValue.of(name))
        onToggle((!inverted))
    }

    override fun invoke() {
        toggle()
    }

}
