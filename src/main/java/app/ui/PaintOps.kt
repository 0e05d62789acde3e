/*
 * Routes a set of composable drawing entry points through one dispatch function. Each public
 * method passes a numeric key and its arguments to dispatch, which takes the key modulo a value
 * derived from SlotStore.slotCount() and runs the matching branch. Branches cast the positional
 * args back to fixed types, so callers must supply them in the order and types their branch reads.
 * The largest branch records parameter changes in a dirty bitmask and fills in defaults. It then
 * picks one of three renderings by the runtime type of src and hands a Mirror of its arguments to
 * the restart scope.
 */
package app.ui

object PaintOps {

    /**
     * Passes composer before dirty, the reverse of the (dirty, composer, changed) order that
     * branch 3 reads.
     */
    @JvmStatic
    fun emitGroup(composer: Composer, dirty: Int) {
        dispatch(425154, composer, dirty)
    }

    @JvmStatic
    fun paintNode(
        src: Any?,
        alignment: Float,
        scale: Modifier3?,
        color: Long,
        description: String?,
        interactionSource: Boolean,
        tintBlendMode: Int,
        dirty: Int,
        composer: Composer,
        changed: Int
    ): UnitResult {
        // The dispatched result is cast to non-null UnitResult, so the branch this key reaches
        // must return a UnitResult; a branch that ends in null, or the else case, makes this cast
        // throw.
        return dispatch(
            538087,
            src,
            alignment,
            scale,
            color,
            description,
            interactionSource,
            tintBlendMode,
            dirty,
            composer,
            changed
        ) as UnitResult
    }

    @JvmStatic
    fun createPaint(dirty: Int, composer: Composer, changed: Int): UnitResult {
        return dispatch(305581, dirty, composer, changed) as UnitResult
    }

    @JvmStatic
    fun paintObject(
        input: Any?,
        opacity: Float,
        colorFilter: Modifier3?,
        contentPadding: Long,
        codecDescriptor: String?,
        shouldMirror: Boolean,
        drawScope: Int,
        drawBox: Int,
        boxDescription: Composer,
        infoWindow: Int
    ): UnitResult {
        // The parameter names differ from paintNode's, but the positional types match, so both fit
        // the ten-argument layout that branches 4 and 5 read.
        return dispatch(
            332155,
            input,
            opacity,
            colorFilter,
            contentPadding,
            codecDescriptor,
            shouldMirror,
            drawScope,
            drawBox,
            boxDescription,
            infoWindow
        ) as UnitResult
    }

    @JvmStatic
    fun PhotoSurface(
        src: Any?,
        alignment: Float,
        scale: Modifier3?,
        color: Long,
        description: String?,
        interactionSource: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The dispatch result is discarded; these nine args are in the order branch 1 reads: src,
        // alignment, scale, color, description, interactionSource, composer, changed, defaults.
        dispatch(
            46502,
            src,
            alignment,
            scale,
            color,
            description,
            interactionSource,
            composer,
            changed,
            defaults
        )
    }

    @JvmStatic
    fun createPaintEntry(dirty: Int, composer: Composer, changed: Int): UnitResult {
        return dispatch(484945, dirty, composer, changed) as UnitResult
    }

    // Every entry point forwards here; the key selects which body runs.
    @JvmStatic
    fun dispatch(switch: Int, vararg args: Any?): Any? = when (switch % (SlotStore.slotCount() xor 0x866613cd.toInt())) {
        // Kotlin's % keeps the dividend's sign, so the positive keys used here give a non-negative
        // remainder; a remainder with no branch falls to else and yields null.
        3 -> {
            val composer = args[1] as Composer
            val dirty = args[0] as Int
            args[2] as Int
            // dirty + 1 - (dirty and 1) sets bit 0: an even value such as 6 becomes 7, and an odd
            // value such as 7 stays 7. The third arg is only cast.
            emitGroup(composer, Flag.of(dirty + 1 - (dirty and 1)))
            UnitResult.INSTANCE
        }

        // Unpacks ten positional args and passes them to paintNode unchanged; its result becomes
        // dispatch's result.
        5 -> {
            val src = args[0]
            val alignment = args[1] as Float
            val scale = args[2] as Modifier3?
            val color = args[3] as Long
            val description = args[4] as String?
            val interactionSource = args[5] as Boolean
            val tintBlendMode = args[6] as Int
            val dirty = args[7] as Int
            val composer = args[8] as Composer
            val changed = args[9] as Int
            paintNode(
                src,
                alignment,
                scale,
                color,
                description,
                interactionSource,
                tintBlendMode,
                dirty,
                composer,
                changed
            )
        }

        6 -> {
            val dirty = args[0] as Int
            val composer = args[1] as Composer
            val changed = args[2] as Int
            createPaint(dirty, composer, changed)
        }

        // Opens a restart group under a fixed key that traceChanged reuses below; both the run and
        // skip paths reach endRestartGroup, so the group always closes.
        1 -> {
            val src = args[0]
            val alignment = args[1] as Float
            var scale = args[2] as Modifier3?
            var color = args[3] as Long
            var description = args[4] as String?
            var interactionSource = args[5] as Boolean
            val composer = args[6] as Composer
            val changed = args[7] as Int
            val defaults = args[8] as Int
            val restartComposer = composer.startGroupKey(-2125734305)
            // Decode the group's source information.
            val infoKey = (SeedHelper.seed() xor 0x2bfa).toShort()
            val infoChars = IntArray("".length)
            val infoIterator = CodePointIterator("")
            var infoLength = 0
            while (infoIterator.hasNext()) {
                val codePoint = infoIterator.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                // Each code point's value is raised by twice the key plus its index, and the
                // decoded text is logged against the restart composer.
                infoChars[infoLength] = mapper.fromValue(infoKey + infoKey + infoLength + mapper.toValue(codePoint))
                infoLength++
            }
            Logger2.logString(restartComposer, String(infoChars, 0, infoLength))
            // dirty holds one slot per parameter above bit 0: src uses mask 6, alignment 0x30,
            // scale 0x180, color 0xc00, description 0x6000 and interactionSource 0x30000. A slot
            // the caller already filled in changed is kept. Otherwise the lower bit (2, 16, 128
            // and so on) marks the value as the same and the upper bit (4, 32, 256 and so on)
            // marks it as changed, as the composer reports.
            var dirty = if ((changed and 6) == 0) {
                (if (restartComposer.changedInstance(src)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restartComposer.changedFloat(alignment)) 32 else 16)
            }
            val scaleDefault = defaults and 4
            // A defaulted scale gets both slot bits, 0x180, so it is never compared and counts as
            // unchanged in the skip test.
            if (scaleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (restartComposer.changed(scale)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // When color is defaulted (defaults bit 8), it is not compared and records 1024,
                // its lower bit.
                dirty = dirty or (if ((defaults and 8) == 0 && restartComposer.changedLong(color)) 2048 else 1024)
            }
            val descriptionDefault = defaults and 16
            if (descriptionDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (restartComposer.changed(description)) 16384 else 8192)
            }
            val interactionDefault = defaults and 0x20
            if (interactionDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (restartComposer.changedBoolean(interactionSource)) 131072 else 65536)
            }
            // Mask 74899 keeps bit 0 and the lower bit of each slot, and the result equals 74898
            // only when every slot has that bit set and bit 0 is clear. Example: six unchanged
            // parameters give 2+16+128+1024+8192+65536 = 74898, so the first argument is false.
            // When the call returns false, the body is skipped through skipToGroupEnd.
            if (restartComposer.shouldSkip((dirty and 74899) != 74898, dirty and 1)) {
                // Defaults are resolved between startDefaults and endDefaults, and every path
                // through this block reaches endDefaults.
                restartComposer.startDefaults()
                val defaultsKey = (SaltSource.salt() xor -12587).toShort()
                val defaultsOffset = (SaltSource.salt() xor -12283).toShort()
                val defaultsChars = IntArray("".length)
                val defaultsIterator = CodePointIterator("")
                var defaultsLength = 0
                while (defaultsIterator.hasNext()) {
                    val codePoint = defaultsIterator.nextCodePoint()
                    val mapper = CharMapper.of(codePoint)
                    // Each code point's value is raised by the key, its index and a second offset,
                    // and the text is logged as the defaults group's information.
                    defaultsChars[defaultsLength] =
                        mapper.fromValue(defaultsKey + defaultsLength + mapper.toValue(codePoint) + defaultsOffset)
                    defaultsLength++
                }
                Logger2.logString(restartComposer, String(defaultsChars, 0, defaultsLength))
                // With bit 0 of changed set and defaults still valid, the defaults group is
                // skipped and the parameters keep the values passed in.
                if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
                    restartComposer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        // 0x1c00 covers bits 10 to 12, the color slot, so clearing it leaves
                        // color's change state unknown for the callees that receive that slot.
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    if (scaleDefault != 0) {
                        scale = Modifier3.DEFAULT
                    }
                    if ((defaults and 8) != 0) {
                        // The default color comes from ColorDefaults.dispatch, which is passed the
                        // composer twice and a decoded name; it is kept as its packed Long.
                        color = (ColorDefaults.dispatch(
                            2023513938,
                            restartComposer,
                            restartComposer,
                            KeyDecoder.decode("", (MaskSource.mask() xor -3858).toShort())
                        ) as ColorValue).packedValue()
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (descriptionDefault != 0) {
                        description = null
                    }
                    if (interactionDefault != 0) {
                        interactionSource = false
                    }
                }
                restartComposer.endDefaults()
                if (Logger2.isTraceEnabled()) {
                    Logger2.traceChanged(
                        -2125734305,
                        dirty,
                        -1,
                        TraceDecoder.decode(
                            "",
                            (SaltSource.salt() xor 0xffffc61e.toInt()).toShort(),
                            (SaltSource.salt() xor 0xffff9b5a.toInt()).toShort()
                        )
                    )
                }
                // scale must be non-null here: a defaulted scale was set to Modifier3.DEFAULT
                // above, but a null passed without defaults bit 4 makes !! throw. The alignment
                // scale is chained after it.
                val scaled = scale!!.then(Builder.applyScale(Modifier3.DEFAULT, alignment))
                // The runtime type of src selects the rendering. A ColorProducer goes to
                // ZoomableImage, an Int becomes a CoverCard shown in ContentTile, and anything
                // else shows ContentPlacer only while interactionSource is true. Each case sits in
                // its own movable group key.
                if (src is ColorProducer) {
                    restartComposer.startMovableGroup(1573776134)
                    Logger2.logString(
                        restartComposer,
                        SourceDecoder.decode("", (OffsetSource.offset() xor -18608).toShort())
                    )
                    ImageViews.ZoomableImage(
                        src,
                        description,
                        scaled,
                        color,
                        restartComposer,
                        (dirty and 14) or ((dirty shr 9) and 112) or (dirty and 7168),
                        0
                    )
                    restartComposer.endMovableGroup()
                } else if (src is Int) {
                    restartComposer.startMovableGroup(1573780457)
                    Logger2.logString(
                        restartComposer,
                        InfoDecoder.decode(
                            "",
                            (MaskSource.mask() xor -15763).toShort(),
                            (MaskSource.mask() xor 0xffffdafa.toInt()).toShort()
                        )
                    )
                    // CoverCard receives only src's slot (dirty and 14) as its flags.
                    val cover = CoverCards.CoverCard((src as Number).toInt(), restartComposer, 14 and dirty)
                    // ContentTile gets description's and color's slots placed as for
                    // ZoomableImage, but no bits for cover, which has just been computed.
                    ImageViews.ContentTile(
                        cover,
                        description,
                        scaled,
                        color,
                        restartComposer,
                        ((dirty shr 9) and 112) or (dirty and 0x1c00),
                        0
                    )
                    restartComposer.endMovableGroup()
                } else {
                    restartComposer.startMovableGroup(1573784760)
                    Logger2.logString(restartComposer, "")
                    if (interactionSource) {
                        restartComposer.startMovableGroup(1542708448)
                        val placeholderKey = (SeedHelper.seed() xor 0x5e48).toShort()
                        Logger2.logString(
                            restartComposer,
                            SourceDecoder.decodePair("", placeholderKey, (SeedHelper.seed() xor 0x7f4b).toShort())
                        )
                        ContentPlacer.place(scaled, restartComposer, 0)
                    } else {
                        restartComposer.startMovableGroup(1542742083)
                    }
                    // Both arms above opened one inner movable group under different keys, so
                    // these two calls close the inner group and then the outer group opened for
                    // this case.
                    restartComposer.endMovableGroup()
                    restartComposer.endMovableGroup()
                }
                if (Logger2.isTraceEnabled()) {
                    Logger2.traceEnd()
                }
            } else {
                // On the skip path, the parameters keep their passed-in values, which are then
                // captured in the Mirror below.
                restartComposer.skipToGroupEnd()
            }
            // When endRestartGroup returns a scope, that scope is given a Mirror built from the
            // arguments after defaults were applied, plus the caller's original changed and
            // defaults.
            val scopeUpdateScope = restartComposer.endRestartGroup()
            if (scopeUpdateScope != null) {
                scopeUpdateScope.updateScope(
                    Mirror(
                        src,
                        alignment,
                        scale,
                        color,
                        description,
                        interactionSource,
                        changed,
                        defaults
                    )
                )
            }
            null
        }

        // Opens its own restart group from args (Composer, Int) and logs group text decoded as
        // value plus key plus index.
        2 -> {
            val composer = args[0] as Composer
            val changed = args[1] as Int
            val composerWrapper = composer.startGroupKey(-2090320540)
            val infoKey = (SeedHelper.seed() xor 0x271f).toShort()
            val infoChars = IntArray("".length)
            val infoIterator = CodePointIterator("")
            var infoLength = 0
            while (infoIterator.hasNext()) {
                val codePoint = infoIterator.nextCodePoint()
                val mapper = CharMapper.of(codePoint)
                infoChars[infoLength] = mapper.fromValue(infoKey + infoLength + mapper.toValue(codePoint))
                infoLength++
            }
            Logger2.logString(composerWrapper, String(infoChars, 0, infoLength))
            // The body runs only when the call returns true. It receives whether changed is
            // nonzero and changed's bit 0, so a changed of zero passes false first.
            if (composerWrapper.shouldSkip(changed != 0, changed and 1)) {
                if (Logger2.isTraceEnabled()) {
                    val traceKey = (SeedHelper.seed() xor 0x5504).toShort()
                    val traceChars = IntArray("".length)
                    val traceIterator = CodePointIterator("")
                    var traceLength = 0
                    while (traceIterator.hasNext()) {
                        val codePoint = traceIterator.nextCodePoint()
                        val mapper = CharMapper.of(codePoint)
                        traceChars[traceLength] =
                            mapper.fromValue(mapper.toValue(codePoint) - (traceKey + traceKey + traceKey + traceLength))
                        traceLength++
                    }
                    Logger2.traceChanged(-2090320540, changed, -1, String(traceChars, 0, traceLength))
                }
                // themeSurface receives the current ColorProvider.DEFAULT value along with fixed
                // flag arguments.
                ImageKt.themeSurface(
                    false,
                    false,
                    ColorProvider.DEFAULT.current(),
                    composerWrapper,
                    384,
                    3
                )
                if (Logger2.isTraceEnabled()) {
                    Logger2.traceEnd()
                }
            } else {
                composerWrapper.skipToGroupEnd()
            }
            val endRestartGroup = composerWrapper.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart scope is handed an IndexedOperation that carries this call's changed
                // value and 4.
                endRestartGroup.updateScope(IndexedOperation(changed, 4))
            }
            null
        }

        // Reads the same ten-argument layout as branch 5 but renders through PhotoSurface: args[6]
        // becomes changed with bit 0 forced on, and args[7] becomes defaults.
        4 -> {
            val entry = args[0]
            val entry32 = args[1] as Float
            val notifier = args[2] as Modifier3?
            val animationSpec = args[3] as Long
            val alpha = args[4] as String?
            val dirty = args[5] as Boolean
            val tintBlendMode = args[6] as Int
            val dirty1 = args[7] as Int
            val composer = args[8] as Composer
            val changed = args[9] as Int
            PhotoSurface(
                entry,
                entry32,
                notifier,
                animationSpec,
                alpha,
                dirty,
                composer,
                Flag.of(tintBlendMode or 1),
                dirty1
            )
            // Returns UnitResult.INSTANCE, so entry points that cast the result to non-null
            // UnitResult succeed.
            UnitResult.INSTANCE
        }

        else -> null
    }
}
