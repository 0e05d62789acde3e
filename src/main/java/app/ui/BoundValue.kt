/*
 * Wraps another PathVisitor so that values travel inside a StateHolder20. decode reads through the
 * wrapped visitor and wraps the result with stateOf, and encode unwraps value before writing
 * through it. The descriptor is computed once, at construction: a preview lookup is used when the
 * wrapped descriptor's kind is an AbstractPreviewState, and a plain descriptor lookup otherwise.
 */
package app.ui

class BoundValue<T : Any?>(
    val visitor: PathVisitor<T>,
) : PathVisitor<StateHolder20<T>> {

    override val descriptor: ValueDescriptor

    init {
        val kind = visitor.descriptor.kind
        val isPreview = kind is AbstractPreviewState
        // Each code point is changed by a per-position key, with KeyTable cycled by index modulo
        // its size, to build the name used for the lookup.
        val key: Short = (Seeds.seed() xor 0xffff9981.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val decoder = CharDecoder.of(codePoint)
            codePoints[index] = decoder.transformChar(
                decoder.keyFor(codePoint) - (KeyTable.keys[index % KeyTable.keys.size] xor key + index)
            )
            index++
        }
        val name = String(codePoints, 0, index)
        // The cast below comes after the is-check above, so it cannot fail.
        descriptor = if (isPreview) {
            DescriptorLookup.forPreview(name, kind as AbstractPreviewState)
        } else {
            DescriptorLookup.forDescriptor(name, visitor.descriptor)
        }
    }

    override fun decode(input: Input): StateHolder20<T> {
        return input.read(visitor).stateOf()
    }

    override fun encode(encoder: ValueEncoder, value: StateHolder20<T>) {
        encoder.write(visitor, value.value)
    }
}
