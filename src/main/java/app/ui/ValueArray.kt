/*
 * Each invocation returns a new array of nulls whose length equals the number of flows.
 */
package app.ui

private class ValueArray(private val flows: Array<CollectableFlow>) : ValueProducer<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        val length = flows.size
        return arrayOfNulls<Any?>(length)
    }
}
