/*
 * Produces a new null-filled array on each call, with one slot per flow, so a collector can hold
 * one latest value for each.
 */
package app.ui

class ArrayFactory2(

    private val flows: Array<CollectableFlow>

) : ValueProducer<Array<Any?>> {

    // 按流的数量创建空数组

    override operator fun invoke(): Array<Any?> =

        arrayOfNulls<Any?>(flows.size)

}
