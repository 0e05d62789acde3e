package app.ui

@ModelMarker
data class LayoutParams(
    val key: Long, val x: Int, val y: Int,
    val tint: Int, val layers: Int, val padding: Int, val alpha: Int,
    var left: Float, var scale: Float, var top: Float,
    var offsetY: Float, var stride: Float, var mode: Int, var count: Int,
    var weight: Float, var right: Float, var bottom: Float,
    var elevation: Float, var lineHeight: Float, var radius: Float,
    var visible: Boolean, var enabled: Boolean, var ratio: Float, var paint: RenderEffect2?, var flags: FlagSet,
) {

    // Field labels are kept encoded and decoded each time the text is built.
    override fun toString(): String = buildString {
        append(
            LiteralDecoder.decodeLiteral(
                "",
                (SaltSource.saltKey() xor 0x5eba).toShort(),
                (SaltSource.saltKey() xor 0xf39).toShort()
            )
        )
        append(key)
        append(NameDecoder.decodeName("", (SaltSource.saltKey() xor 0x623e).toShort()))
        append(x)
        append(TableDecoder.decodeByTable("", (NonceSource.nonceKey() xor 0xffffc351.toInt()).toShort()))
        append(y)
        append(
            PairDecoder.decodePair(
                "",
                (MaskSource.maskKey() xor 0x1c78).toShort(),
                (MaskSource.maskKey() xor 0x793c).toShort()
            )
        )
        append(tint)
        append(
            FieldDecoder.decodeField(
                "",
                (ShiftSource.shiftKey() xor 0x4bc5).toShort(),
                (ShiftSource.shiftKey() xor 0x14f6).toShort()
            )
        )
        append(layers)
        append(paddingLabel())
        append(padding)
        append(alphaLabel())
        append(alpha)
        append(leftLabel())
        append(left)
        append(
            LabelDecoder.decodeLabel(
                "",
                (PadSource.padKey() xor 0xffffdb32.toInt()).toShort(),
                (PadSource.padKey() xor 0xfffffe63.toInt()).toShort()
            )
        )
        append(scale)
        append(
            NameDecoder.decodeNamePair(
                "",
                (MaskSource.maskKey() xor 0x7be7).toShort(),
                (MaskSource.maskKey() xor 0x1508).toShort()
            )
        )
        append(top)
        append(offsetYLabel())
        append(offsetY)
        append(strideLabel())
        append(stride)
        append(modeLabel())
        append(mode)
        append(
            TokenDecoder.decodeToken(
                "",
                (MixSource.mixKey() xor 0xffffaa0b.toInt()).toShort(),
                (MixSource.mixKey() xor 0xffffa7e2.toInt()).toShort()
            )
        )
        append(count)
        append(LabelDecoder.decodeLabelShort("", (ShiftSource.shiftKey() xor 0x28bd).toShort()))
        append(weight)
        append(rightLabel())
        append(right)
        append(bottomLabel())
        append(bottom)
        append(
            FieldDecoder.decodeFieldPair(
                "",
                (MaskSource.maskKey() xor 0x457a).toShort(),
                (MaskSource.maskKey() xor 0x55d5).toShort()
            )
        )
        append(elevation)
        append(lineHeightLabel())
        append(lineHeight)
        append(NameDecoder.decodeName("", (SaltSource.saltKey() xor 0x76b2).toShort()))
        append(radius)
        append(visibleLabel())
        append(visible)
        append(enabledLabel())
        append(enabled)
        append(ratioLabel())
        append(ratio)
        append(TableDecoder.decodeByShift("", (ShiftSource.shiftKey() xor 0x570c).toShort()))
        append(paint)
        append(flagsLabel())
        append(flags.toString())
        append(')')
    }

    private fun paddingLabel(): String {
        val _s: Short = (SaltSource.saltKey() xor 0x66ee).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() + index)

            val decodedChar = decryptor.fromValue(baseOffset - keyOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun alphaLabel(): String {
        val _s: Short = (OffsetSource.offsetKey() xor 0xffffe6ca.toInt()).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() xor index)

            val decodedChar = decryptor.fromValue(keyOffset + baseOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun leftLabel(): String {
        val _s: Short = (SaltSource.saltKey() xor 0xe7d).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (TableDecoder.keyTable[index % TableDecoder.keyTable.size] xor
                    (_s.toInt() + index))

            val decodedChar = decryptor.fromValue(baseOffset - keyOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun offsetYLabel(): String {
        val _s: Short = (OffsetSource.offsetKey() xor 0xffff8a61.toInt()).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() + _s.toInt() + index)

            val decodedChar = decryptor.fromValue(baseOffset - keyOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun strideLabel(): String {
        val _s: Short = (SaltSource.saltKey() xor 0x360b).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() xor index)

            val decodedChar = decryptor.fromValue(baseOffset - keyOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun modeLabel(): String {
        val _s: Short = (MixSource.mixKey() xor 0xffffbb3c.toInt()).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() + _s.toInt() + index)

            val decodedChar = decryptor.fromValue(keyOffset + baseOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun rightLabel(): String {
        val _s: Short = (MaskSource.maskKey() xor 0x6304).toShort()
        val _t: Short = (MaskSource.maskKey() xor 0x77bc).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (TableDecoder.keyTable[index % TableDecoder.keyTable.size] xor
                    (index * _t.toInt() + _s.toInt()))

            val decodedChar = decryptor.fromValue(baseOffset - keyOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun bottomLabel(): String {
        val _s: Short = (PadSource.padKey() xor 0xffffb0d8.toInt()).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() + _s.toInt() + _s.toInt() + index)

            val decodedChar = decryptor.fromValue(keyOffset + baseOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun lineHeightLabel(): String {
        val _s: Short = (ShiftSource.shiftKey() xor 0x3a96).toShort()
        val _t: Short = (ShiftSource.shiftKey() xor 0x847).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() + index)

            val decodedChar = decryptor.fromValue(baseOffset - keyOffset - _t.toInt())

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun visibleLabel(): String {
        val _s: Short = (TurnSource.turnKey() xor 0xffff9fb7.toInt()).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() + _s.toInt() + _s.toInt() + index)

            val decodedChar = decryptor.fromValue(baseOffset - keyOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun enabledLabel(): String {
        val _s: Short = (MixSource.mixKey() xor 0xffffcd04.toInt()).toShort()
        val _t: Short = (MixSource.mixKey() xor 0xffffa575.toInt()).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = ((index * _t.toInt()) xor _s.toInt())

            val decodedChar = decryptor.fromValue(baseOffset - keyOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun ratioLabel(): String {
        val _s: Short = (TurnSource.turnKey() xor 0xffffee5c.toInt()).toShort()
        val _t: Short = (TurnSource.turnKey() xor 0xffffc00c.toInt()).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() + index)

            val decodedChar = decryptor.fromValue(baseOffset - keyOffset + _t.toInt())

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    private fun flagsLabel(): String {
        val _s: Short = (PadSource.padKey() xor 0xfffffc7d.toInt()).toShort()
        val _chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNextCode()) {
            val encodedInt = cursor.nextCode()
            val decryptor = CharDecoder.forCode(encodedInt)
            val baseOffset = decryptor.valueOf(encodedInt)
            val keyOffset = (_s.toInt() xor index)

            val decodedChar = decryptor.fromValue(keyOffset + baseOffset)

            _chars[index] = decodedChar
            index++
        }
        return String(_chars, 0, index)
    }

    companion object {
        const val SIZE: Int = 8
    }
}
