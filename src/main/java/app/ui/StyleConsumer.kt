/*
 * Forwards an input's position change to the layout holder, then consumes the input; the change is
 * read before the input is consumed.
 */
package app.ui

class StyleConsumer(@JvmField val layoutHolder: GestureCallbacks) : LambdaBase(1), Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any = consume(p0 as Input)

    fun consume(
        input: Input,
    ) {
        layoutHolder.update(
            PointerInputChangeKt.positionChange2(
                input,
            ),
        )
        input.consume()
    }
}
