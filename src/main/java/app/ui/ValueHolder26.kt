/*
 * Attaches the current provider to the node's focus owner on every assignment and again on each
 * update.
 */
package app.ui

class ValueHolder26(value: ValueProvider8) : ModifierNodeBase() {
    var value: ValueProvider8 = value
        set(value) {
            field = value
            FocusOwner.get(this).attach(value)
        }

    override fun onUpdate() {
        FocusOwner.get(this).attach(value)
    }
}
