/*
 * One-argument function that places each stored item on the given canvas in list order, passing 0
 * and a null layer.
 */
package app.ui

class ListLambda(val items: List<Item4>) : LambdaBase(1), SingleArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        invoke(p1 as Canvas2)
        return Unit
    }
    fun invoke(canvas: Canvas2) {
        val list = items
        for (i in list.indices) canvas.place(list[i], 0, layer = null)
    }
}
