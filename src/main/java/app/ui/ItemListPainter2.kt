/*
 * Lambda that draws every item of the list, in list order, onto the given Element at offset 0, 0.
 */
package app.ui

class ItemListPainter2(val items: List<Item4> ) : LambdaBase(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        paintItems(p1 as Element)
    }

    fun paintItems(cv: Element
     ) {
        // Size is read once, before the loop starts.
        val size = items.size
        var index = 0
        while ( index < size) {
            cv.draw(
                items[index], 0, 0,
            ); index++
        }
    }

}
