/*
 * Producer that returns the overlay's current FlowItem each time it is invoked, so the result
 * reflects the overlay at call time.
 */
package app.ui

class SessionSupplier(val overlay: OverlayLayer) : ValueProducer<FlowItem> {
    override fun invoke(): FlowItem {
        return overlay.currentItem()
    }
}
