package app.ui

/**
 * PointerInputWrapper - wraps a NodeWrapper and forwards density conversions and layout calls to it.
 */
class PointerInputWrapper(
    val delegate: NodeWrapper,
    var filterableProperty: Filterable
) : Dimensions3, Constraints, DefaultArgsInterface {

    companion object
    {
        const val DEFAULT_FLAGS = 0
    }

    var dirty: Boolean = false

    override fun toDp(v: Float): Float = delegate.toDp(v)

    override fun toDpPacked(v: Float): Long = delegate.toDpPacked(v)

    override fun toPxPacked(v: Long): Float = delegate.toPxPacked(v)

    override fun layoutDirection(): Direction2 = delegate.layoutDirection()

    override fun packedSize(): PackedIntSize {
        val node = delegate.currentNode()!!
        val measured = node.measuredSize()
        // width in the high 32 bits, height in the low 32 bits
        return PackedIntSize((measured.width.toLong() shl 32) or (measured.height.toLong() and 0xFFFFFFFFL))
    }

    override fun spacing(): Long {
        val source = delegate.spacingSource() ?: run { ErrorReporter.report(KeyedTextDecoder.decode("", (MaskSeed.value() xor 0xFFFFD5CC.toInt()).toShort()));throw ProcessException()  }
        return source.packedValue()
    }

    override fun toSp(v: Float): Float = delegate.toSp(v)

    override fun isEnabled(): Boolean = false

    override fun resolveContext(context: Context3): Context3 {
        if (context is CachedSizeTracker) {
            return context
        }
        return when (context) {
            is NodeContext -> {
                val node = context.currentNode()
                if (node != null) {
                    node.cachedSizeTracker() ?: context
                } else {
                    context
                }
            }
            else -> {
                val s = (CipherSeed.value() xor 0xc6d).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.forChar(code)
                    codes[i] = codec.fromValue(s + s + i + codec.toValue(code))
                    i++
                }
                ErrorReporter.report(String(codes, 0, i))
                throw ProcessException()
            }
        }
    }

    override fun toRoundedPx(v: Float): Long = delegate.toRoundedPx(v)

    override fun getFontScale(): Float = delegate.fontScale

    override fun toSpLong(units: Long): Long = delegate.toSpLong(units)

    override fun resolve(rect: Canvas2): Context3 {
        val container = delegate.currentOwner().rootItem()
            ?: run { ErrorReporter.report(TwoKeyDecoder.decode("", (CipherSeed.value() xor 0x65E7).toShort(), (CipherSeed.value() xor 0x0D17).toShort()));throw ProcessException() }

        return if (container.hasParent()) {
            val parentContext = container.parent()?.asNodeContext()
            if (parentContext != null) {
                parentContext
            } else {
                val children = container.children()
                val firstChild = children[0] as Item3
                firstChild.toContext()
            }
        } else {
            container.toContext()
        }
    }

    override fun toIntPx(px: Long): Int = delegate.toIntPx(px)

    override fun toPxFloat(px: Long): Float = delegate.toPxFloat(px)

    override fun toPxLong(px: Long): Long = delegate.toPxLong(px)

    override fun roundToPx(v: Float): Int = delegate.roundToPx(v)

    override fun toPxFromInt(v: Int): Float = delegate.toPxFromInt(v)

    override fun getDensity(): Float = delegate.density

    override fun toLayoutInfo(zIndex: BoundsRect): FloatRange2 = delegate.toLayoutInfo(zIndex)

    override fun layout(width: Int, height: Int, alignmentLines: Map<SpanKey, Int>, placementBlock: SingleArgFunction<Canvas2, Unit>): Dimensions {
        return delegate.layout(width, height, alignmentLines, placementBlock)
    }

    override fun layoutWithHooks(width: Int, height: Int, alignmentLines: Map<SpanKey, Int>, measureBlock: SingleArgFunction<DensityScope3, Unit>, placementBlock: SingleArgFunction<Canvas2, Unit>): Dimensions {
        if ((width and 0xFFFFFF.inv()) != 0 || (height and 0xFFFFFF.inv()) != 0) {
            val s = (CipherSeed.value() xor 0x7445).toShort()
            val step = (CipherSeed.value() xor 0x70e4).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val codec = CharCodec.forChar(code)
                val value = codec.toValue(code)
                codes[i] = codec.fromValue((StringCrypt.keyTable[i % StringCrypt.keyTable.size].toInt() xor (s + s + i * step)) + value)
                i++
            }
            val prefix = String(codes, 0, i)
            ErrorReporter.log(prefix + width + StringCrypt.decode("kEm", (TableSeed.value() xor 0x4f1f).toShort()) + height + MaskedTextDecoder.decode("", (SuffixSeed.value() xor 0xFFFFE03E.toInt()).toShort()))
        }
        return LayoutConfig2(width, height, alignmentLines, measureBlock, placementBlock, this)
    }

    override fun toPxPackedFromIntValue(v: Int): Long = delegate.toPxPackedFromIntValue(v)
}
