/*
 * Builds a scrollable paged layout through a composer. ScrollCaptureContent turns its incoming
 * change ints and default mask into per-parameter dirty bits and fills in defaults. It then calls
 * scrollCapture to get a remembered holder and hands that holder to PagedLayout.render along with
 * a chained modifier. Each parameter owns a three-bit slot in the dirty ints, so every helper call
 * rebuilds the slots for the helper's own parameter order by shifting and masking. Groups are
 * opened and closed in matching pairs, and tracing starts and ends only while a trace is in
 * progress.
 */
package app.ui

/**
 * Returns a Request2Holder kept in the composer, cast to the three-type result. arg12 carries
 * dirty slots only for arg1 to arg7, so arg0, arg8 and arg10 never cause a rebuild, and arg9 is
 * always compared by the composer.
 */
fun scrollCapture(
    arg0: ValueProducer<out ListAdapter3>,
    arg1: PageHost,
    arg2: u871__,
    arg3: Density2?,
    arg4: Boolean,
    arg5: Boolean,
    arg6: ArrayTransform,
    arg7: ScrollBehavior,
    arg8: Request2,
    arg9: ScrollMetrics,
    arg10: TextMeasurer2?,
    arg11: u865u870u1acf,
    arg12: Int,
    arg13: Int
): u873u869u1ace<UnitConverter, SpacingUtils, Dimensions> {
    // Opens the outer group. Its label is built by shifting each code point of the literal through
    // CharDecoder, using a key that also changes with the index.
    run {
        val decK = (RandomSource2.next() xor 0x3295).toShort()
        val _s = ""
        val _codePoints = IntArray(_s.length)
        val _cursor = StringCursor(_s)
        var i = 0
        while (_cursor.hasNext()) {
            val cp = _cursor.next()
            val decoder = CharDecoder.lookup(cp)
            _codePoints[i] = decoder.decode(decoder.offsetOf(cp) - (decK.toInt() xor i))
            i++
        }
        GroupInfo.startGroup(arg11, -2025385037, String(_codePoints, 0, i))
    }
    if (GroupInfo.isTraceInProgress()) {
        // The trace start reuses the group key and passes the caller's two dirty ints unchanged.
        GroupInfo.traceEventStart(-2025385037, arg12, arg13, LiteralCipher.decode("", (SlotStore.next() xor 0x30c8).toShort()))
    }
    // Opens the inner group, whose label is built with two keys taken from SeedSource2.
    run {
        val dLen = (SeedSource2.next() xor 0x64c9).toShort()
        val dEnd = (SeedSource2.next() xor 0x4790).toShort()
        val _s = ""
        val _codePoints = IntArray(_s.length)
        val _cursor = StringCursor(_s)
        var i = 0
        while (_cursor.hasNext()) {
            val cp = _cursor.next()
            val decoder = CharDecoder.lookup(cp)
            _codePoints[i] = decoder.decode(dLen + i + decoder.offsetOf(cp) + dEnd)
            i++
        }
        GroupInfo.startGroup(arg11, 1026611131, String(_codePoints, 0, i))
    }
    val _composer = arg11
    val _dirty = arg12
    // A tracked argument counts as changed when its two change bits say so or the composer reports a new value
    val _invalidateKey = ((((_dirty and 0x70) xor 0x30) > 32 && _composer.changed(arg1)) || (_dirty and 0x30) == 32) or
        ((((_dirty and 0x380) xor 0x180) > 256 && _composer.changed(arg2)) || (_dirty and 0x180) == 256) or
        ((((_dirty and 0x1c00) xor 0xc00) > 2048 && _composer.changed(arg3)) || (_dirty and 0xc00) == 2048) or
        ((((_dirty and 0xe000) xor 0x6000) > 16384 && _composer.changedBoolean(arg4)) || (_dirty and 0x6000) == 16384) or
        ((((_dirty and 0x70000) xor 0x30000) > 131072 && _composer.changedBoolean(arg5)) || (_dirty and 0x30000) == 131072) or
        ((((_dirty and 0x380000) xor 0x180000) > 1048576 && _composer.changed(arg6)) || (_dirty and 0x180000) == 1048576) or
        ((((_dirty and 0x1c00000) xor 0xc00000) > 8388608 && _composer.changed(arg7)) || (_dirty and 0xc00000) == 8388608) or
        // arg9 has no slot in arg12, so the composer is always asked about it. Worked example for
        // arg1: a slot of 0x10 becomes 0x20 after the xor, which is not above 32, and 0x10 is not
        // 32, so arg1 counts as unchanged. A slot of 0x00, or one with 0x40 set, is handed to the
        // composer instead.
        _composer.changed(arg9)
    var _result = _composer.rememberedValue()
    // Rebuilds when a tracked argument changed or nothing is stored yet; otherwise the holder from
    // the previous composition is returned as is.
    if (_invalidateKey || _result === u865u870u1acf.Companion.Empty) {
        // The arguments follow the holder's own order, not this function's parameter order.
        _result = Request2Holder(arg1, arg5, arg3, arg4, arg0, arg2, arg7, arg6, arg8, arg9, arg10)
        _composer.updateRememberedValue(_result)
    }
    @Suppress("UNCHECKED_CAST") val _result2 = _result as u873u869u1ace<UnitConverter, SpacingUtils, Dimensions>
    // Closing order mirrors the opening order: the inner group first, then the trace, then the
    // outer group.
    GroupInfo.endGroup(arg11)
    if (GroupInfo.isTraceInProgress()) {
        GroupInfo.traceEventEnd()
    }
    GroupInfo.endGroup(arg11)
    return _result2
}

/**
 * arg13 holds change slots for arg0 to arg9, arg14 holds them for arg10 and arg11, arg15 has one
 * default bit per parameter in order, and arg12 is the composer. When no slot shows a change, the
 * body is skipped and only the restart scope is updated.
 */
fun ScrollCaptureContent(
    arg0: u872u860?,
    arg1: PageHost,
    arg2: u871__,
    arg3: Density2?,
    arg4: Boolean,
    arg5: Boolean,
    arg6: ScrollAnimationBase?,
    arg7: Boolean,
    arg8: ScrollEffect?,
    arg9: ScrollBehavior,
    arg10: ArrayTransform,
    arg11: u86au867u1ace<GridItemScope, _u1aceu1ac5_4>,
    arg12: u865u870u1acf,
    arg13: Int,
    arg14: Int,
    arg15: Int
) {
    // These copies may be replaced by defaults and are the values handed to the restart lambda.
    var _original = arg0
    var _original2 = arg3
    var _original3 = arg6
    var _finalArg4 = arg4
    // A restart group lets this call be run again on its own.
    val _composer = arg12.startRestartGroup(708740370)
    GroupInfo.describeGroup(_composer, MarkerCipher.decode("", (KeySource.next() xor 0xffff9d4c.toInt()).toShort(), (KeySource.next() xor 0xffffd57b.toInt()).toShort()))
    // Two change bits per parameter; bits of arg15 mark parameters left to their defaults
    val _default0 = arg15 and 1
    var _dirty = arg13
    var _dirty2 = arg14
    // A defaulted parameter gets both bits (6), which reads as unchanged. Otherwise, if the caller
    // left the slot empty, the composer picks 4 for changed or 2 for same.
    if (_default0 != 0) {
        _dirty = _dirty or 6
    } else if (arg13 and 6 == 0) {
        _dirty = _dirty or (if (_composer.changed(arg0)) 4 else 2)
    }
    val _changedFlag = 32
    if (arg15 and 2 != 0) {
        _dirty = _dirty or 48
    } else if (arg13 and 48 == 0) {
        _dirty = _dirty or (if (_composer.changed(arg1)) 32 else 16)
    }
    if (arg15 and 4 != 0) {
        _dirty = _dirty or 384
    } else if (arg13 and 384 == 0) {
        // Bit 512 of arg13 switches the check for arg2 to an instance comparison.
        _dirty = _dirty or (if (if (arg13 and 512 == 0) _composer.changed(arg2) else _composer.changedInstance(arg2)) 256 else 128)
    }
    val _default3 = arg15 and 8
    if (_default3 != 0) {
        _dirty = _dirty or 3072
    } else if (arg13 and 3072 == 0) {
        _dirty = _dirty or (if (_composer.changed(arg3)) 2048 else 1024)
    }
    val _default4 = arg15 and 16
    if (_default4 != 0) {
        _dirty = _dirty or 24576
    } else if (arg13 and 24576 == 0) {
        _dirty = _dirty or (if (_composer.changedBoolean(arg4)) 16384 else 8192)
    }
    if (arg15 and 32 != 0) {
        _dirty = _dirty or 196608
    } else if (arg13 and 196608 == 0) {
        _dirty = _dirty or (if (_composer.changedBoolean(arg5)) 131072 else 65536)
    }
    // arg6 gets no constant when defaulted. It is marked as same (524288), and its slot is cleared
    // later once its default is built.
    if (arg13 and 1572864 == 0) {
        _dirty = _dirty or (if (arg15 and 64 == 0 && _composer.changed(arg6)) 1048576 else 524288)
    }
    if (arg15 and 128 != 0) {
        _dirty = _dirty or 12582912
    } else if (arg13 and 12582912 == 0) {
        _dirty = _dirty or (if (_composer.changedBoolean(arg7)) 8388608 else 4194304)
    }
    if (arg15 and 256 != 0) {
        _dirty = _dirty or 100663296
    } else if (arg13 and 100663296 == 0) {
        _dirty = _dirty or (if (_composer.changed(arg8)) 67108864 else 33554432)
    }
    if (arg15 and 512 != 0) {
        _dirty = _dirty or 805306368
    } else if (arg13 and 805306368 == 0) {
        _dirty = _dirty or (if (_composer.changed(arg9)) 536870912 else 268435456)
    }
    if (arg15 and 1024 != 0) {
        _dirty2 = _dirty2 or 6
    } else if (arg14 and 6 == 0) {
        _dirty2 = _dirty2 or (if (_composer.changed(arg10)) 4 else 2)
    }
    if (arg15 and 2048 != 0) {
        _dirty2 = _dirty2 or 48
    } else if (arg14 and 48 == 0) {
        // arg11 is compared by instance and marked with 32 when it differs.
        _dirty2 = _dirty2 or (if (!_composer.changedInstance(arg11)) 16 else _changedFlag)
    }
    var _arg4Resolved = false
    // The body is skipped only when every slot keeps its low bit and force bit 0 is clear: slots
    // of 6 or 2 keep it, 4 drops it. Example: if only arg7 changed, bit 8388608 is set without
    // 4194304, the masked value differs from 306783378, and the body runs.
    if (_composer.shouldExecute((_dirty and 306783379) != 306783378 || (_dirty2 and 19) != 18, _dirty and 1)) {
        _composer.startDefaults()
        run {
            val dLen = (SaltSource.next() xor 0xffffd844.toInt()).toShort()
            val dEnd = (SaltSource.next() xor 0xffffee17.toInt()).toShort()
            val _s = ""
            val _codePoints = IntArray(_s.length)
            val _cursor = StringCursor(_s)
            var i = 0
            while (_cursor.hasNext()) {
                val cp = _cursor.next()
                val decoder = CharDecoder.lookup(cp)
                _codePoints[i] = decoder.decode(decoder.offsetOf(cp) - (dLen + i) + dEnd)
                i++
            }
            GroupInfo.describeGroup(_composer, String(_codePoints, 0, i))
        }
        // Defaults are not recomputed when bit 0 of arg13 is set and the composer reports them
        // still valid. In that case arg4 is taken as passed, and the arg6 slot is still cleared if
        // arg6 was defaulted.
        if (arg13 and 1 != 0 && !_composer.defaultsInvalid()) {
            _composer.skipToGroupEnd()
            if (arg15 and 64 != 0) {
                // 3670016 covers bits 19 to 21, which is the whole slot of arg6.
                _dirty = _dirty and 3670016.inv()
            }
            _arg4Resolved = arg4
        } else {
            if (_default0 != 0) {
                _original = u872u860.Companion
            }
            if (_default3 != 0) {
                _original2 = BoxLayout.ContentBox(Length.of(0))
            }
            // A defaulted arg4 resolves to false, the initial value of _arg4Resolved. For example,
            // arg15 = 16 yields false whatever arg4 holds.
            if (_default4 == 0) {
                _arg4Resolved = arg4
            }
            if (arg15 and 64 != 0) {
                _original3 = DefaultAnimation.create(_composer, 6)
                _dirty = _dirty and 3670016.inv()
            }
        }
        _composer.endDefaults()
        if (GroupInfo.isTraceInProgress()) {
            GroupInfo.traceEventStart(708740370, _dirty, _dirty2, TraceCipher.decode("", (SeedGenerator.next() xor 0xffffcd7e.toInt()).toShort()))
        }
        // Moves arg1's slot from bits 4 to 6 down to bits 1 to 3, the first-parameter slot of
        // helpers that take arg1 first.
        val _stateFlags = (_dirty shr 3) and 14
        // arg11's slot already sits in bits 4 to 6 of _dirty2, which is this helper's second slot.
        val _valueProducer = TextLayouts.produce(arg1, arg11, _composer, (_dirty2 and 112) or _stateFlags)
        val _shifted9 = _dirty shr 9
        // Shifting by 9 moves arg4's slot from bits 13 to 15 into bits 4 to 6, matching
        // _arg4Resolved as the second argument.
        val _predicate = PredicateSetter.create(arg1, _arg4Resolved, _composer, (_shifted9 and 112) or _stateFlags)
        run {
            val decK = (RandomSource2.next() xor 0x7985).toShort()
            val _s = ""
            val _codePoints = IntArray(_s.length)
            val _cursor = StringCursor(_s)
            var i = 0
            while (_cursor.hasNext()) {
                val cp = _cursor.next()
                val decoder = CharDecoder.lookup(cp)
                _codePoints[i] = decoder.decode((decK.toInt() xor i) + decoder.offsetOf(cp))
                i++
            }
            GroupInfo.startGroup(_composer, 773894976, String(_codePoints, 0, i))
        }
        GroupInfo.startGroup(_composer, -954203484, GroupCipher.decode("", (CharCodec.next() xor 0xffffbc1c.toInt()).toShort()))
        var _extrack = _composer.rememberedValue()
        // Only the empty marker triggers creation, so the Request2 is built once and reused on
        // every later recomposition.
        if (_extrack === u865u870u1acf.Companion.Empty) {
            _extrack = ComposerHelper.create(ContentHost.Default, _composer)
            _composer.updateRememberedValue(_extrack)
        }
        val _request = _extrack as Request2
        GroupInfo.endGroup(_composer)
        GroupInfo.endGroup(_composer)
        val _metricsKey = KeyedContext.metricsKey()
        GroupInfo.startGroup(_composer, 2023513938, LocalCipher.decode("", (SaltSource.next() xor 0xffffa5b8.toInt()).toShort(), (SaltSource.next() xor 0xffffcf53.toInt()).toShort()))
        // Reads the ScrollMetrics value provided by an enclosing scope.
        val _consumedMetrics = _composer.consume(_metricsKey)
        GroupInfo.endGroup(_composer)
        val _context = _consumedMetrics as ScrollMetrics
        val _flagKey = KeyedContext.flagKey()
        GroupInfo.startGroup(_composer, 2023513938, LiteralCipher.decodeKeys("", (RandomSource2.next() xor 0x2492).toShort(), (RandomSource2.next() xor 0x62e8).toShort()))
        val _consumedFlag = _composer.consume(_flagKey)
        GroupInfo.endGroup(_composer)
        // 524272 keeps the slots of arg1 to arg5 in place. arg10's slot moves from bits 1 to 3 of
        // _dirty2 to bits 19 to 21 (scrollCapture's arg6), and arg9's moves from bits 28 to 30 to
        // bits 22 to 24 (its arg7). The text measurer is passed only when the consumed flag is
        // false.
        val _result = scrollCapture(_valueProducer, arg1, arg2, _original2, _arg4Resolved, arg5, arg10, arg9, _request, _context, (if (!(_consumedFlag as Boolean)) TextMeasurer2.Default else null), _composer, (524272 and _dirty) or ((_dirty2 shl 18) and 3670016) or ((_dirty shr 6) and 29360128), 0)
        // arg5 true gives left-to-right.
        val _container = if (arg5) Direction.Ltr else Direction.Rtl
        val _transform = if (arg7) {
            // Each branch has its own replace-group key, so the stored slots stay separate when
            // arg7 flips.
            _composer.startReplaceGroup(-1614890700)
            run {
                val decK = (CharCodec.next() xor 0xffffb6f3.toInt()).toShort()
                val _s = ""
                val _codePoints = IntArray(_s.length)
                val _cursor = StringCursor(_s)
                var i = 0
                while (_cursor.hasNext()) {
                    val cp = _cursor.next()
                    val decoder = CharDecoder.lookup(cp)
                    _codePoints[i] = decoder.decode(decoder.offsetOf(cp) - (decK + decK + i))
                    i++
                }
                GroupInfo.describeGroup(_composer, String(_codePoints, 0, i))
            }
            val _effect = ScrollEffects.apply(u872u860.Companion, ComposeHelpersKt.layout(arg1, _composer, _stateFlags), arg1.contentDescription(), _arg4Resolved, _container)
            _composer.endReplaceGroup()
            _effect
        } else {
            _composer.startReplaceGroup(-1614595456)
            _composer.endReplaceGroup()
            u872u860.Companion
        }
        // Because of !!, arg0 must be non-null unless its default was applied. The flags move
        // arg7's slot (bits 22 to 24) into bits 13 to 15 and arg4's slot (bits 13 to 15) into bits
        // 16 to 18, which are captureScroll's fifth and sixth parameter slots.
        val _scrolled = ScrollCaptureUtil.captureScroll(_original!!.then(arg1.size()).then(arg1.padding()), _valueProducer, _predicate, _container, arg7, _arg4Resolved, _composer, (_shifted9 and 57344) or ((_dirty shl 3) and 458752))
        // Modifiers are chained in this order: the scroll capture, then the optional effect, then
        // the insets.
        val _chained = _scrolled.then(_transform).then(arg1.insets().modifier())
        PagedLayout.render(_valueProducer, DecorAsset(_chained, arg1, _container, arg7, _arg4Resolved, _original3, arg1.scrollPolicy(), false, arg8, null, 256, null), arg1.layoutState(), _result, _composer, 0, 0)
        if (GroupInfo.isTraceInProgress()) {
            GroupInfo.traceEventEnd()
        }
        // Records the resolved arg4 for the restart lambda; on the skip path the incoming arg4 is
        // kept.
        _finalArg4 = _arg4Resolved
    } else {
        _composer.skipToGroupEnd()
    }
    val _scopeUpdate = _composer.endRestartGroup()
    if (_scopeUpdate != null) {
        // The lambda gets the resolved values together with the untouched incoming masks.
        _scopeUpdate.updateScope(BackGestureContentLambda(_original, arg1, arg2, _original2, _finalArg4, arg5, _original3, arg7, arg8, arg9, arg10, arg11, arg13, arg14, arg15))
    }
}
