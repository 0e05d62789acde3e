/*
 * Casts its one argument to a canvas and, in that canvas's scope, draws the held item at 0, 0.
 */
package app.ui

class ActionInvoker11(private val target: Item4) : LambdaBase(1), SingleArgFunction {
    fun invokeOn(canvas: Canvas2) {
        with(canvas) {
            target.draw(0, 0)
        }
    }

    override fun invoke(p1: Any): Any {
        invokeOn(p1 as Canvas2)
        return Unit
    }

}
