/*
 * A measuring node that hands all of its measurement to a replaceable factory function. measure
 * wraps the raw constraints Long with Dimensions.of and passes it, together with scope and
 * measurable, to whatever factory is current, so replacing it through setFactory changes every
 * later measurement.
 */
package app.ui

class NodeFactory3(private var factory: Function3<LayoutScope, Anchor3, Dimensions, MeasureResult>) : BaseFilter(), MeasuringNode {

    override fun measure(
        scope: LayoutScope,
        measurable: Anchor3,
        constraints: Long
    ): MeasureResult {
        return factory.invoke(scope, measurable, Dimensions.of(constraints))
    }

    override fun toString(): String {
        val key: Short = (StringKey.value() xor 0xffffc6f2.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val mapper = CodePointMapper.of(c)
            // Each character of the source string is shifted down by the key plus its index to
            // form the prefix printed before the factory.
            codes[i] = mapper.encode(mapper.decode(c) - (key + i))
            i++
        }
        val prefix = String(codes, 0, i)
        return "$prefix$factory)"
    }

    fun setFactory(factory : Function3<LayoutScope, Anchor3, Dimensions, MeasureResult>) {
        this.factory = factory
    }

    fun getFactory(): Function3<LayoutScope, Anchor3, Dimensions, MeasureResult> {
        return this.factory
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
