/*
 * When invoked, disposes every measurer held in the owner list; the canvas argument is ignored.
 */
package app.ui

class DisposeAllLambda(private val owners: ListHolder<Dimensions>) : LambdaBase<Unit>(1), SingleArgFunction<Canvas2> {

    override fun invoke(canvas: Canvas2) {
        dispose(canvas)
    }

    fun dispose(canvas: Canvas2) {
        val elements = owners.elements
        // The loop is bounded by count rather than by the length of the elements array.
        val elementCount = owners.count()

        for (index in 0 until elementCount) {
            val measurer = elements[index] as Dimensions
            measurer.dispose()
        }
    }
}
