/*
 * Keeps a subscription alive between measure and place. onMeasure subscribes the given Subscriber2
 * to owner and stores the returned Releasable, while onPlace and onReset release it and clear it.
 */
package app.ui

internal class SubcomposeNode(var owner: Factory2?) : ModifierNodeBase(), ContentNode, MeasureAware, FlowBuilder
{
    private var releasable: Releasable? = null

    override fun onReset() {
        releasable?.release()
        // Clearing after release keeps a later place or reset from releasing the same object
        // twice.
        releasable = null
        super.onReset()
    }

    private val onMeasure: (Subscriber2) -> Unit = { subscriber ->
        releasable = subscriber.subscribe(owner)
    }

    private val onPlace: (Subscriber2) -> Unit = {
        releasable?.release()
        releasable = null
    }

    override fun onMeasureModifier(node: Listener2)
    {
        with(node) {
            addOnPlace(onPlace)
            // Both callbacks are registered on the node each time this runs.
            addOnMeasure(onMeasure)
        }
    }
}
