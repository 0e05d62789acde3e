package app.ui

object FrameFactory {
    const val FLAG_NONE = 0

    fun createFrameA(composer: Composer, value: Int): LabelStyle {
        Logger2.log(composer, -223833746, CipherTable.decode("", (KeyTwist.value() xor 0xffffd0e2.toInt()).toShort()))
        if (Logger2.isTracing()) {
            // Decode the trace label.
            val offset = (KeySeed.value() xor 0xffffa2a7.toInt()).toShort().toInt()
            val step = (KeySeed.value() xor 0xfffff313.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var n = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.forChar(c)
                codes[n] = codec.encode(codec.decode(c) - ((n * step) xor offset))
                n++
            }
            Logger2.traceStart(-223833746, value, -1, String(codes, 0, n))
        }
        val palette = PaletteProvider.dispatch(
            2023513938,
            composer,
            composer,
            ShortPairDecoder.decode(
                "",
                (KeyShift.value() xor 0x7a38).toShort(),
                (KeyShift.value() xor 0x39a5).toShort()
            )
        ) as Palette
        val style = LabelStyle(color = palette.primaryColor())
        if (Logger2.isTracing()) {
            Logger2.traceEnd()
        }
        Logger2.markerEnd(composer)
        return style
    }

    fun createFrameB(composer: Composer, value: Int): LabelStyle {
        // Decode the source-information label.
        val offset = (KeyMix.value() xor 0xfffffb15.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var n = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.forChar(c)
            codes[n] = codec.encode(codec.decode(c) - (offset + n))
            n++
        }
        Logger2.log(composer, -1487037601, String(codes, 0, n))
        if (Logger2.isTracing()) {
            // Decode the trace label.
            val key = (KeySeed.value() xor 0x31a0.inv()).toShort().toInt()
            val traceCodes = IntArray("".length)
            val traceCursor = CharCursor("")
            var m = 0
            while (traceCursor.hasNext()) {
                val c = traceCursor.next()
                val codec = CharCodec.forChar(c)
                traceCodes[m] = codec.encode((key xor m) + codec.decode(c))
                m++
            }
            Logger2.traceStart(-1487037601, value, -1, String(traceCodes, 0, m))
        }
        val palette = PaletteProvider.dispatch(
            2023513938,
            composer,
            composer,
            ShortDecoder.decode("", (KeySpin.value() xor 0x2998).toShort())
        ) as Palette
        val style = LabelStyle(color = palette.primaryColor(), decoration = Decoration.defaults.primary())
        if (Logger2.isTracing()) {
            Logger2.traceEnd()
        }
        Logger2.markerEnd(composer)
        return style
    }

    fun dispatch(i: Int, vararg args: Any?): Any? = when (i % (0x866613cd.toInt() xor KeyModulus.value())) {
        1 -> createFrameA(args[0] as Composer, args[1] as Int)
        2 -> createFrameB(args[0] as Composer, args[1] as Int)
        else -> null
    }
}
