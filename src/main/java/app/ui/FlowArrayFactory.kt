/*
 * Builds a new array with one null slot per flow source on each invocation, after registering a
 * type marker whose value is computed from SizeSeed.
 */
package app.ui

class FlowArrayFactory(
    val flows: Array<FlowSource>
) : () -> Array<Any?> {

    override fun invoke(): Array<Any?> {
        val length = flows.size
        val seed = SizeSeed.value()
        // type marker for the element type of the array below
        TypeMarker.mark(
            0,
            KeyedDecoder.decode(
                "1:",
                ((seed or 0xffffae11.toInt()) and (seed.inv() or (-20975).inv())).toShort(),
                (SizeSeed.value() xor 0xffffe04c.toInt()).toShort()
            )
        )
        return arrayOfNulls<Any?>(length)
    }
}
