/*
 * Key-holder element that holds a style, a visibility producer, a width and a content builder, and
 * passes them to a transition target or a state object. Equality mixes value comparison for style
 * and width with identity comparison for the two function-like fields. applyTo starts one key and
 * then stores each of the four values in the target's canvas under its own decoded key.
 */
package app.ui

data class StyledEffect(
    var style: Builder3,
    var visible: ValueProducer<Boolean>,
    val width: Float,
    val content: BinaryFunction2<LayoutDirection, Density, Canvas2>,
) : AbstractKeyedHolder<StyleState>() {

    /**
     * Style and width are compared by value, but visible and content must be the same instances.
     * Two effects with equal-looking but separately created lambdas therefore differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StyledEffect) return false
        return style == other.style &&
                visible === other.visible &&
                width == other.width &&
                content === other.content
    }

    /**
     * Each step folds the running result with a multiplier of 31, and width goes through
     * HashUtil.combine. Because style and visible are var, the hash changes if either is
     * reassigned, and a copy already stored in a hashed set would then be hard to find.
     */
    override fun hashCode(): Int {
        var result = style.hashCode() * 31
        result = (visible.hashCode() + result) * 31
        result = HashUtil.combine(width, result, 31)
        return content.hashCode() + result
    }

    /**
     * The text is a decoded prefix followed by the style, a separator, visible, a second
     * separator, width, a third separator, content, and a closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder(
            StringCodec.decode(
                "",
                (KeySeed.next() xor 0xffff83c1.toInt()).toShort(),
                (KeySeed.next() xor 0xffff881a.toInt()).toShort(),
            )
        ).append(style)
            .append(ZipEntryVerifier.unmask("", (MaskSeed.next() xor 0x431d).toShort()))
            .append(visible)
        // Each code point is rebuilt through its codec. Only the first i entries of codes are
        // filled, and only those are used.
        val s = (ShiftSeed.next() xor 0x56e9).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = GlyphCodec.of(point)
            codes[i] = codec.fromValue(codec.toValue(point) - (s + s + s + i))
            i++
        }
        return builder.append(String(codes, 0, i)).append(width)
            .append(
                TextCipher.decode(
                    "",
                    (OffsetSeed.next() xor 0xffffd32d.toInt()).toShort(),
                    (OffsetSeed.next() xor 0xffffa17a.toInt()).toShort(),
                )
            )
            .append(content).append(')').toString()
    }

    /**
     * The key is started once before any value is put. The canvas is fetched again for each of the
     * four puts, and each put uses its own decoded key.
     */
    override fun applyTo(target: TransitionHolder2) {
        target.beginKey(
            ReflectionUtils2.decode(
                "",
                (MaskSeed.next() xor 0x1156).toShort(),
                (MaskSeed.next() xor 0x50c1).toShort(),
            )
        )
        target.canvas().put(StringMask.decode("", (ShiftSeed.next() xor 0x610c).toShort()), style)

        val visibleHolder = target.canvas()
        val s = (SlotStore.next() xor 0x60dd).toShort()
        val s1 = (SlotStore.next() xor 0x63ee).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = GlyphCodec.of(point)
            // The shift for position i combines a rotating KeyTable entry with two seed values, so
            // equal characters at different positions decode differently.
            codes[i] = codec.fromValue(
                codec.toValue(point) - (KeyTable.keys[i % KeyTable.keys.size] xor (i * s1 + s))
            )
            i++
        }
        visibleHolder.put(String(codes, 0, i), visible)

        val widthHolder = target.canvas()
        val s2 = (ShiftSeed.next() xor 0x6d1).toShort()
        val widthCodes = IntArray("".length)
        val widthReader = CodePointReader("")
        var i2 = 0
        while (widthReader.hasNext()) {
            val point = widthReader.next()
            val codec = GlyphCodec.of(point)
            // The offset grows by one for each position: the first point gets three times s2, the
            // next gets three times s2 plus one, and so on.
            widthCodes[i2] = codec.fromValue(s2 + s2 + s2 + i2 + codec.toValue(point))
            i2++
        }
        widthHolder.put(String(widthCodes, 0, i2), width)

        val contentHolder = target.canvas()
        val s3 = (SaltSeed.next() xor 0xffffae3e.toInt()).toShort()
        val s4 = (SaltSeed.next() xor 0xffffcd4b.toInt()).toShort()
        val contentCodes = IntArray("".length)
        val contentReader = CodePointReader("")
        var i3 = 0
        while (contentReader.hasNext()) {
            val point = contentReader.next()
            val codec = GlyphCodec.of(point)
            contentCodes[i3] = codec.fromValue(((i3 * s4) xor s3.toInt()) + codec.toValue(point))
            i3++
        }
        contentHolder.put(String(contentCodes, 0, i3), content)
    }

    /**
     * The four current values overwrite whatever the existing state held.
     */
    override fun saveTo(state: StyleState) {
        state.setStyle(style)
        state.setVisible(visible)
        state.setWidth(width)
        state.setContent(content)
    }

    /**
     * A new state is seeded directly from the current four values.
     */
    override fun createState(): StyleState = StyleState(style, visible, width, content)
}
