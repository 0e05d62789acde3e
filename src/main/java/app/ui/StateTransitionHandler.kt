package app.ui

// Copies span values into the node, starting with the host's measurement
class StateTransitionHandler(private val node: BaseLayoutNode2) : Function1<LayoutHost2, Unit> {
    override fun invoke(host: LayoutHost2) {
        if (host.isValid()) {
            if (host.state().isDirty()) {
                host.invalidateAll()
            }
            val spans = BaseLayoutNode2.collectSpans(host.state())
            for ((key, value) in spans) {
                BaseLayoutNode2.putValue(node, key, value, host.measurement())
            }
            // Walk the following measurements until the root's measurement is reached
            var measurement = host.measurement().next()!!
            while (measurement != node.root().measurement()) {
                for (key in node.spans(measurement).keys) {
                    val value = node.valueAt(measurement, key)
                    BaseLayoutNode2.putValue(node, key, value, measurement)
                }
                measurement = measurement.next()!!
            }
        }
    }
}
