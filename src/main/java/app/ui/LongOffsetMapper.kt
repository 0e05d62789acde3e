/*
 * Function object that casts its input to FocusDirection and returns owner.applyOffset for it with
 * the fixed offset.
 */
package app.ui

class LongOffsetMapper(val owner: FocusOwner2, val offset: Long) : LambdaBase(1), SingleArgFunction {
    override fun invoke(input: Any?): Any? = invoke(input as FocusDirection)

    operator fun invoke(direction: FocusDirection): PackedInts = owner.applyOffset(direction, offset)
}
