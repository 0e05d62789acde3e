/*
 * Each call measures the distance between the root view's frame and the bounds of the callback's
 * current value, using offset, then records it on counter.
 */
package app.ui

import android.view.View

class RootViewAction(val view: View, val offset: Int, val callback: MutableValueHolder<FlowItem>,
                     val counter: NativeCounter) : ValueProducer {

    override fun invoke(): Any? {
        val rootView = this.view.rootView
        val screen = toFrame(rootView)
        val boundsVec = boundsOf(unwrapValue(this.callback))
        val distance = measureDistance(screen, boundsVec, this.offset)
        recordDistance(this.counter, distance)
        return Unit
    }

}
