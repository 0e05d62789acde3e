/*
 * When invoked with a Canvas2 scope, places the wrapped item at offset 0, 0 within that scope.
 */
package app.ui

class ProcessorAction(
    private val item: Item4,
) : SingleArgFunction {
    
    override fun invoke(scope: Canvas2) {
        with(scope) {
            item.placeAt(0, 0)
        }
    }
    
}
