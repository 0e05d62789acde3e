/*
 * Holds a fixed set of arguments and, when invoked with a composer, forwards them to draw on the
 * stored Easing2, with expectedType's lowest bit forced on before BitMath.set.
 */
package app.ui

class ProgressDrawAction(
    val imageProvider: Easing2,
    val modifier: Modifier3,
    val height: Float,
    val alpha: Float,
    val width: Long,
    val dimensions: Dimensions,
    val expectedType: Int,
    val drawState: Int,
) : LambdaBase(2), (UiComposer, Int) -> Unit {

    fun invokeAction(composer: UiComposer, flags: Int) {
        this.imageProvider
                .draw(this.modifier, this.height, this.alpha, this.width, this.dimensions,
                        composer, BitMath.set(this.expectedType or 1), this.drawState)
    }

    override fun invoke(composer: UiComposer, flags: Int) {
        invokeAction(composer, flags)
    }
}
