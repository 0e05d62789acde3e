/*
 * Wraps a flow so that every collector passed to collect is first wrapped in a
 * ForwardingCollector.
 */
package app.ui

public class CollectorWrapper3(private val flow: Flow2) : Flow2 {

    override suspend fun collect(collector: ValueCollector<Any?>) {
        flow.collect(ForwardingCollector(collector))
    }
}
