/*
 * Extends FlowSource with a size setter whose value defaults to the packed value of
 * Offset.Infinite.
 */
package app.ui

internal interface SizedNodeSpec : FlowSource {
    fun setSize(value: Long = Offset.Infinite.packedValue)

    override fun getSize_YbymL2g(): Long

    override fun request(): Request

    override suspend fun withScope(block: BinaryFunction2<Any?, Any?, Any?>): Any?

    override fun primaryScale(): Float

    override fun secondaryScale(): Float
}
