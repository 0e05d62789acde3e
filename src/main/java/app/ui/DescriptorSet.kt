/*
 * Describes and binds three indexed parameters. describe returns a name for each of the three
 * indices and defers to the base class for any other index. bind reads the callbacks, layout node
 * and session at those indices, builds a store with Tracer.build and attaches it to the node and
 * target.
 */
package app.ui

object DescriptorSet : AbstractRangeSpec(objectCount = 3) {
    fun descriptorA() = ParamIndex(2)
    fun descriptorB() = ParamIndex(1)
    fun descriptorC() = ParamIndex(0)

    /**
     * The when branches compare index against newly created ParamIndex values, so matching depends
     * on ParamIndex equality.
     */
    override fun describe(index: ParamIndex): String = when (index) {
        descriptorC() -> {
            val s = (InfoSeed.value() xor 0xffffb974.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val glyphs = GlyphMap.of(c)
                // This branch offsets each code point by s XOR its position; the next branch
                // instead adds twice s plus the position.
                codes[n] = glyphs.fromIndex(glyphs.toIndex(c) - (s.toInt() xor n))
                n++
            }
            String(codes, 0, n)
        }
        descriptorB() -> {
            val s = (TraceSeed.value() xor 0xffff96a6.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val glyphs = GlyphMap.of(c)
                codes[n] = glyphs.fromIndex(s + s + n + glyphs.toIndex(c))
                n++
            }
            String(codes, 0, n)
        }
        descriptorA() -> NameDecoder.decode(
            "",
            (TraceSeed.value() xor 0xfffff971.toInt()).toShort(),
            (TraceSeed.value() xor 0xffff80f4.toInt()).toShort(),
        )
        else -> super.describe(index)
    }

    override fun bind(
        args: ValueSource3, target: Modifier3<*>,
        context: StepContext, handler: ResultHandler,
    ) {
        // Each cast throws ClassCastException if args holds a different type at that index.
        val callbacks = args.get(descriptorC()) as CallbackSet
        val node          = args.get(descriptorA()) as LayoutNode
        val applier           = args.get(descriptorB()) as AbstractSession

        val store        = Tracer.build(callbacks, node, context, null)
        // The session attaches the store built from the callbacks and node to the target modifier.
        applier.attach( node, store, target)
    }
}
