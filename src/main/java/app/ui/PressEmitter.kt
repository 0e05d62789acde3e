/*
 * Passes each change and its centre offset to block, then consumes the change.
 */
package app.ui

class PressEmitter(val block: (PropertyInfo, Offset) -> Unit) : Function1<PropertyInfo, Unit> {
    override fun invoke(input: PropertyInfo) {
        block(input, Offset.pack(PointerInputs.center(input)))
        input.consume()
    }
}
