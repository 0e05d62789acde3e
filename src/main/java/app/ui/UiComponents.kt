/*
 * Supplies default sizes, colors, arrangements and text metrics for a surface-style component, and
 * renders that component through a Composer. Each getter that takes a composer wraps its read in
 * Tracer.startMarker/endMarker, and only while tracing is on also in traceStart/traceEnd, with
 * labels built by seeded decoders. render turns the caller's flags into per-parameter change bits
 * and fills defaulted arguments between startDefaults and endDefaults. It then remembers a
 * label-bound function and hands everything to SurfaceRenderer. After the restart group closes, it
 * registers a RestartScope holding the resolved arguments so the composer can run render again.
 */
package app.ui

object UiComponents {

    @JvmField
    val defaultPadding: Float = ElevationDefaults2.getMaxWidth()
    @JvmField
    val baseSize: Float = Dimension.of(56)
    @JvmField
    val Infinity: Float = Dimension.of(640)

    /**
     * Resolves ElevationDefaults2.getMinimumPadding() into an ArrangedDraw through PaintFactory;
     * the trace calls must stay nested in reverse order (traceEnd before endMarker) to keep the
     * markers balanced.
     */
    fun secondaryArrangement(composer: Composer, i: Int): ArrangedDraw {
        Tracer.startMarker(
            composer,
            -1971658024,
            InfoDecoder.decode("", (PcgRandom.seed() xor 46980).toShort(), (PcgRandom.seed() xor 59605).toShort())
        )
        if (Tracer.isTracing()) {
            Tracer.traceStart(-1971658024, i, -1, StringTable.decodeKeyed("", (PcgRandom.seed() xor 42449).toShort()))
        }
        val result: ArrangedDraw =
            PaintFactory.resolve(ElevationDefaults2.getMinimumPadding(), composer, 6)
        if (Tracer.isTracing()) {
            Tracer.traceEnd()
        }
        Tracer.endMarker(composer)
        return result
    }

    fun defaultPadding(): Float {
        return defaultPadding
    }

    /**
     * Reads the Long stored under ElevationDefaults2.getElevation() through FieldReader inside the
     * same marker and trace bracket as the other getters.
     */
    fun primaryColor(composer: Composer, i: Int): Long {
        Tracer.startMarker(composer, 433375448, StringTable.decodeString("", (MaskSource.seed() xor 13421).toShort()))
        if (Tracer.isTracing()) {
            val s: Short = (SeedSource.seed() xor 32804).toShort()
            val decoded = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val entry = CharCodec.of(codePoint)
                val base = entry.codeOf(codePoint)
                // The offset is the seeded shift xor the position; for example, shift 5 at index 3
                // gives 5 xor 3 = 6, added to the code.
                val decodedInt = entry.fromCode((s.toInt() xor index) + base)
                decoded[index] = decodedInt
                index++
            }
            Tracer.traceStart(433375448, i, -1, String(decoded, 0, index))
        }
        val l: Long = FieldReader.read(ElevationDefaults2.getElevation(), composer, 6)
        if (Tracer.isTracing()) {
            Tracer.traceEnd()
        }
        Tracer.endMarker(composer)
        return l
    }

    fun infinity(): Float {
        return Infinity
    }

    /**
     * Reads the color under ConsentDefaults' key and derives a variant with
     * SeededRandom.copyDefault, passing 0.32f as its first float argument.
     */
    fun dimmedColor(composer: Composer, i: Int): Long {
        Tracer.startMarker(composer, -2040719176, LabelDecoder.decode("", (SeedSeq.seed() xor 55544).toShort()))
        if (Tracer.isTracing()) {
            val short = (PcgRandom.seed() xor 56412).toShort()
            val _decoded = IntArray("".length)
            val _unpacked_cursor = StringCursor("")
            var index = 0
            while (_unpacked_cursor.hasNext()) {
                val _unpacked_codePoint = _unpacked_cursor.nextCodePoint()
                val cache = CharCodec.of(_unpacked_codePoint)
                val d = cache.codeOf(_unpacked_codePoint)
                // Adds the shift twice plus the position; for example, shift 2 at index 1 adds 5
                // to the code.
                val decoded = cache.fromCode(short + short + index + d)
                _decoded[index] = decoded
                index++
            }
            Tracer.traceStart(-2040719176, i, -1, String(_decoded, 0, index))
        }
        val l = SeededRandom.copyDefault(
            FieldReader.read(ConsentDefaults.INSTANCE.colorKey(), composer, 6),
            0.32f,
            0f,
            0f,
            0f,
            14,
            null
        )
        if (Tracer.isTracing()) {
            Tracer.traceEnd()
        }
        Tracer.endMarker(composer)
        return l
    }

    /**
     * Looks up the current value of TextMetrics.local in the composer and merges it with
     * TextDecoration.bit2 through MaxWidth.merge.
     */
    fun textMetrics(composer: Composer, i: Int): TextMetrics {
        Tracer.startMarker(
            composer,
            -511309409,
            TextDecoder.decode("", (StringCursorKey.seed() xor 30285).toShort(), (StringCursorKey.seed() xor 18746).toShort())
        )
        if (Tracer.isTracing()) {
            Tracer.traceStart(-511309409, i, -1, CacheUtils.decodeSingle("", (OffsetSource.seed() xor 52744).toShort()))
        }
        val localContentColor =
            TextMetrics.local
        val value = BoxLayout.current(localContentColor, composer, 6)
        val contentColorFor =
            MaxWidth.merge(value, TextDecoration.bit2)
        if (Tracer.isTracing()) {
            Tracer.traceEnd()
        }
        Tracer.endMarker(composer)
        return contentColorFor
    }

    fun baseSize(): Float {
        return baseSize
    }

    /**
     * Unlike the other getters, this one builds its marker label on every call, not only while
     * tracing.
     */
    fun primaryArrangement(composer: Composer, i: Int): ArrangedDraw {
        val s: Short = (StringCursorKey.seed() xor 23100).toShort()
        val i2 = s.toInt()
        val _decoded = IntArray("".length)
        val _unpacked_cursor = StringCursor("")
        var index = 0
        while (_unpacked_cursor.hasNext()) {
            val _unpacked_codePoint = _unpacked_cursor.nextCodePoint()
            val cache = CharCodec.of(_unpacked_codePoint)
            val i1 = cache.codeOf(_unpacked_codePoint)
            // The key table is read cyclically by position, and each key is xored with shift plus
            // index; for example, key 7, shift 1, index 2 gives 7 xor 3 = 4, subtracted from the
            // code.
            val decoded = cache.fromCode(i1 - (StringTable.keys[index % StringTable.keys.size] xor (i2 + index)))
            _decoded[index] = decoded
            index++
        }
        Tracer.startMarker(composer, 1683783414, String(_decoded, 0, index))
        if (Tracer.isTracing()) {
            Tracer.traceStart(
                1683783414,
                i,
                -1,
                CacheUtils.decodeWithOffset("", (SaltSource.seed() xor 36420).toShort(), (SaltSource.seed() xor 59767).toShort())
            )
        }
        val result =
            PaintFactory.resolve(ElevationDefaults2.getDefaultPaddingValues(), composer, 6)
        if (Tracer.isTracing()) {
            Tracer.traceEnd()
        }
        Tracer.endMarker(composer)
        return result
    }

    /**
     * Parameter i packs per-argument change bits into slots (6 for modifier, 48 for f, 384 for f2,
     * 3072 for arrangement, 24576 for l), and bit k of i3 marks argument k as defaulted.
     */
    fun render(
        modifier: Modifier?,
        f: Float,
        f2: Float,
        arrangement: ArrangedDraw?,
        l: Long,
        composer: Composer,
        i: Int,
        i3: Int
    ) {
        var modifier2 = modifier
        var f3 = f
        var f4 = f2
        var arrangement2 = arrangement
        var l2 = l
        var startRestartGroup: Composer = composer.startRestartGroup(-1364277227)
        Tracer.sourceInfo(startRestartGroup, StringTable.decodeInfo("", (SeedSource.seed() xor 62889).toShort()))
        var i8: Int
        val _defaultMask: Int = i3 and 1
        // A defaulted argument gets its whole slot set (here 6); a slot the caller left at 0 is
        // filled from composer.changed, with 4 meaning changed and 2 meaning unchanged.
        if (_defaultMask != 0) {
            i8 = i.or(6)
        } else if ((i and 6) == 0) {
            val changed = startRestartGroup.changed(modifier)
            val i7 = (if (changed) 4 else 2).or(i)
            i8 = i7
        } else {
            i8 = i
        }
        val _defaultMask2 = i3 and 2
        if (_defaultMask2 != 0) {
            i8 = i8.or(48)
        } else if ((i and 48) == 0) {
            val changed = startRestartGroup.changed(f)
            // The same rule one slot up: 32 if f changed, else 16.
            i8 = i8.or(if (changed) 32 else 16)
        }
        val _defaultMask3 = i3 and 4
        if (_defaultMask3 != 0) {
            i8 = i8.or(384)
        } else if ((i and 384) == 0) {
            val changed = startRestartGroup.changed(f2)
            i8 = i8.or(if (changed) 256 else 128)
        }
        // Arrangement and the Long get only the unchanged bit (1024 or 8192) when defaulted,
        // because their defaults are read from the composer below.
        if ((i and 3072) == 0) {
            val _defaultMask4 = i3 and 8
            if (_defaultMask4 == 0) {
                val changed = startRestartGroup.changed(arrangement)
                i8 = i8.or(if (changed) 2048 else 1024)
            } else {
                i8 = i8.or(1024)
            }
        }
        if ((i and 24576) == 0) {
            val _defaultMask5 = i3 and 16
            if (_defaultMask5 == 0) {
                val changed = startRestartGroup.changed(l)
                i8 = i8.or(if (changed) 16384 else 8192)
            } else {
                i8 = i8.or(8192)
            }
        }
        // 9363 takes bit 0 plus the low bit of each slot (2, 16, 128, 1024, 8192); equality with
        // 9362 needs every slot to report unchanged or default and bit 0 clear, and the body is
        // skipped only if the composer is also skipping.
        if ((i8 and 9363) == 9362 && startRestartGroup.skipping()) {
            startRestartGroup.skipToGroupEnd()
        } else {
            startRestartGroup.startDefaults()
            var i10 = i8
            // With bit 0 of i set and defaults still valid, the defaults group is skipped and the
            // given values are kept; only the slots of a defaulted arrangement (7168 =
            // 1024+2048+4096) or Long (57344 = 8192+16384+32768) are cleared.
            if ((i.and(1) != 0) && !startRestartGroup.defaultsInvalid()) {
                startRestartGroup.skipToGroupEnd()
                if ((i3 and 8) != 0) {
                    val andv = i10.and(7168.inv())
                    i10 = andv
                }
                if ((i3 and 16) != 0) {
                    val i16 = i10.and(57344.inv())
                    i10 = i16
                }
            } else {
                val mod = if (_defaultMask != 0) {
                    Modifier.Companion
                } else {
                    modifier2
                }
                val pt = if (_defaultMask2 != 0) {
                    ElevationDefaults2.getDefaultPadding()
                } else {
                    f3
                }
                val pt2 = if (_defaultMask3 != 0) {
                    ElevationDefaults2.getDefaultSpacing()
                } else {
                    f4
                }
                val _defaultMask4 = i3 and 8
                val arrangement3: ArrangedDraw?
                if (_defaultMask4 != 0) {
                    // The default arrangement comes from UiComponents2's current value, so its
                    // slot bits are cleared instead of claiming it is unchanged.
                    val current = UiComponents2.current(startRestartGroup, 6)
                    val arr = current.getArrangement()
                    arrangement3 = arr
                    val i13 = i10.and(7168.inv())
                    i10 = i13
                } else {
                    arrangement3 = arrangement2
                }
                val _defaultMask5 = i3 and 16
                val elevation: Long
                if (_defaultMask5 != 0) {
                    val res = FieldReader.read(
                        ElevationDefaults2.getDefaultColor(),
                        startRestartGroup,
                        6
                    )
                    val i14 = i10.and(57344.inv())
                    i10 = i14
                    elevation = res
                } else {
                    elevation = l2
                }
                // Writing the resolved values back into the vars lets both the body and the
                // RestartScope below use them.
                arrangement2 = arrangement3
                modifier2 = mod
                f3 = pt
                f4 = pt2
                l2 = elevation
            }
            startRestartGroup.endDefaults()
            if (Tracer.isTracing()) {
                val s: Short = (PcgRandom.seed() xor 50308).toShort()
                val s1: Short = (PcgRandom.seed() xor 44835).toShort()
                val _decoded = IntArray("".length)
                val _unpacked_cursor = StringCursor("")
                var index = 0
                while (_unpacked_cursor.hasNext()) {
                    val _unpacked_codePoint = _unpacked_cursor.nextCodePoint()
                    val cache = CharCodec.of(_unpacked_codePoint)
                    val base = cache.codeOf(_unpacked_codePoint)
                    // Kotlin's infix xor binds looser than *, so this is (index*s1) xor s; for
                    // example, index 2, s1 3, s 1 gives 6 xor 1 = 7, subtracted from the code.
                    _decoded[index] = cache.fromCode(base - (index * s1 xor s.toInt()))
                    index++
                }
                Tracer.traceStart(-1364277227, i10, -1, String(_decoded, 0, index))
            }
            val stringIds = StringId.Companion
            val label = StringResolver.getString(StringId.of(ResourceIds.labelId), startRestartGroup, 0)
            val data =
                PaddingKt2.paddingAll(modifier2, 0f, PaddingTokens.vertical(), 1, null)
            Tracer.startMarker(
                startRestartGroup,
                1620989881,
                MarkerDecoder.decode("", (StringCursorKey.seed() xor 26790).toShort(), (StringCursorKey.seed() xor 8872).toShort())
            )
            // The function is rebuilt only when the label changed or nothing was remembered yet
            // (Composer.Empty); otherwise the stored instance is reused, so the wrapped modifier
            // keeps the same function.
            val changed = startRestartGroup.changed(label)
            var value = startRestartGroup.rememberedValue()
            if (changed || value === Composer.Empty) {
                value = SingleArgFunction2(label)
                startRestartGroup.updateRememberedValue(value)
            }
            val _in_mod_input = value as SingleArgFunction
            Tracer.endMarker(startRestartGroup)
            val bit = _in_mod_input
            val wrap = Holder2.wrap(data, false, bit, 1, null)
            val remember = LambdaFactory.remember(
                -1039573072,
                true,
                SizeContent(f3, f4),
                startRestartGroup,
                54
            )
            // Shifting by 6 moves the arrangement slot (3072) into bits 16–64 and the Long slot
            // (24576) into bits 128–512, which masks 112 and 896 keep; for example, changed
            // arrangement 2048 becomes 32.
            val shr = i10.shr(6)
            SurfaceRenderer.render(
                wrap,
                arrangement2,
                l2,
                0L,
                0f,
                0f,
                null,
                remember as BinaryFunction2,
                startRestartGroup,
                (shr and 112) or 12582912 or (shr and 896),
                120
            )
            if (Tracer.isTracing()) {
                Tracer.traceEnd()
            }
        }
        // endRestartGroup can return null, and then no scope is registered; otherwise the scope
        // gets the resolved arguments with the caller's original i and i3 so a re-run repeats the
        // same default handling.
        val recomposeScope = startRestartGroup.endRestartGroup()
        if (recomposeScope != null) {
            val bridge = RestartScope(
                this,
                modifier2,
                f3,
                f4,
                arrangement2,
                l2,
                i,
                i3
            )
            recomposeScope.updateScope(bridge)
        }
    }
}
