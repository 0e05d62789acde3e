/*
 * A one-argument callback that casts its input to LongValue4 and rotates the manager by the
 * block-converted value, using the default mask.
 */
package app.ui

internal class PointerUpdateAction(
    private val manager: BitRotator,
    private val block: AnimationSpec2
) : LambdaBase(1), SingleArgFunction<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        onEvent(value as LongValue4)
        return Unit
    }

    fun onEvent(event: LongValue4) {
        manager.rotate(block.convert(event.value), UInt32.defaultMask())
    }
}
