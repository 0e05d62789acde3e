/*
 * Maps integer operation codes to Compose UI bodies and to four stored composable lambdas. The
 * branch is chosen by the remainder of the code against a divisor computed from SwitchSeed on
 * every call. Public wrappers pass a fixed code, plus their Composer and changed flags, into
 * dispatch, and the handler getters go through dispatchLambda to read the current handlerA to
 * handlerD fields. The larger branches share one shape: record source information, skip the group
 * when the changed flags allow it, optionally start a trace, resolve a GoalViewModel, build
 * several strings, and pass SpanOptions with a padded modifier to VerificationSession.Text. Trace
 * start and end must pair within a branch, and remembered values must be read in the same order on
 * every composition.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * A singleton, so the handler fields are shared by every caller and are initialised once, in
 * declaration order, when the object is first used.
 */
object EventDispatcher {
    // Routes an operation code to its body; the divisor is derived at runtime.
    @JvmStatic
    fun dispatch(operation: Int, vararg args: Any?): Any? {
        // The remainder keeps the sign of operation, so a negative code can never match 7 to 20
        // and falls to else, which returns null. A zero divisor would throw ArithmeticException.
        // The divisor is recomputed on each call, so the branch a code selects depends on what
        // SwitchSeed returns at that moment.
        val result = when (operation % (0x866613cd.toInt() xor SwitchSeed.value())) {
            7 -> createListEvent()
            // Branches that take a Composer read it and the changed flags by position from args. A
            // missing argument throws ArrayIndexOutOfBoundsException, and a wrongly typed one
            // throws ClassCastException.
            8 -> createHeaderEvent(composer = args[0] as Composer, changed = args[1] as Int)
            9 -> createFooterEvent(composer = args[0] as Composer, changed = args[1] as Int)
            10 -> openWindow(composer = args[0] as Composer, changed = args[1] as Int)
            11 -> createPanelEvent()
            12 -> closeWindow(composer = args[0] as Composer, changed = args[1] as Int)
            13 -> createToolbarEvent()
            14 -> {
                (args[0] as Composer).run {
                    val marker = args[1] as Int
                    val salt = SaltSource.value()
                    // Source information is recorded before any other group work. Its key argument
                    // is cut to 16 bits by toShort.
                    sourceInformation(this, BijectiveCipher.bijectiveCycle("", (salt xor 0x6b8b).toShort()))
                    // The first argument is true unless the low two bits of marker equal 2, which
                    // in Compose's changed-flag convention marks unchanged input. When
                    // shouldExecute declines, skipToGroupEnd skips the whole body, including the
                    // trace and the Text call.
                    if (shouldExecute((marker and 3) != 2, marker and 1)) {
                        // Tracing is guarded by isTraceInProgress here and again before
                        // traceEventEnd, so start and end are issued under the same condition.
                        if (isTraceInProgress()) {
                            // toShort keeps only the low 16 bits of each xor. This gives an offset
                            // and a shift in -32768..32767 that sign-extend when used in Int
                            // arithmetic.
                            val traceOffset = (MaskSource.value() xor 0xffffe0b1.toInt()).toShort()
                            val traceShift = (MaskSource.value() xor 0xffffeca2.toInt()).toShort()
                            // Decodes the trace label
                            val traceCodes = IntArray("".length)
                            // The array is sized by the source's char count, which is at least its
                            // code point count, so traceLength cannot run past its end.
                            val traceReader = CodePointReader("")
                            var traceLength = 0
                            while (traceReader.hasNext()) {
                                val code = traceReader.nextCode()
                                val codec = CharCodec.forChar(code)
                                // Each code becomes code + (offset + index) - shift. With offset 5
                                // and shift 3, the code at index 2 is raised by 4. Because of the
                                // index term, equal input codes at different positions give
                                // different outputs.
                                codes@ traceCodes[traceLength] =
                                    codec.fromCode(codec.toCode(code) + (traceOffset + traceLength) - traceShift)
                                traceLength++
                            }
                            // Only the filled prefix of the array becomes the label. The first
                            // argument is the same key that handlerC passes to
                            // composableLambdaInstance.
                            traceEventStart(1070286540, marker, -1, String(traceCodes, 0, traceLength))
                        }
                        // Two separate reads, in this order, supply the first and second keys for
                        // SpanDecoder.decrypt.
                        val firstKey = PadSource.value()
                        val secondKey = PadSource.value()
                        // The Composer is passed twice along with a derived string. The result is
                        // cast to GoalViewModel, so any other type throws ClassCastException here.
                        val viewModel = ViewModelLookup.dispatch(
                            2023513938,
                            this,
                            this,
                            SpanDecoder.decrypt(
                                "",
                                (firstKey xor 0xffff89a6.toInt()).toShort(),
                                (secondKey xor 0xfffffa7c.toInt()).toShort()
                            )
                        ) as GoalViewModel
                        // The branch's code value goes to SpanOptions.softWrap, title goes to
                        // fontSize and subtitle goes to style.
                        val alphanumeric = ConfigConstants.DEFAULT_CODE
                        val seed = SwitchSeed.value()
                        val title = KeyTable.decode("", (seed xor 0x6744).toShort())
                        val xorKey = XorSource.value()
                        val subtitle = NameCipher.decode("", (xorKey xor 0x48f3).toShort())
                        // The modifier comes from Builder.fill with fraction 0, is wrapped, and is
                        // then padded on all sides by the view model's paddingValues. Spacing
                        // therefore follows the GoalViewModel rather than a constant.
                        VerificationSession.Text(
                            SpanOptions(
                                fontSize = title,
                                style = subtitle,
                                softWrap = alphanumeric
                            ),
                            Builder.wrap(Builder.fill(Modifier3.DEFAULT, 0.0f, 1, null), null, false, 3, null)
                                .paddingAll(viewModel.paddingValues()),
                            null,
                            null,
                            null,
                            null,
                            this,
                            0,
                            60
                        )
                        // Closes the trace opened above. A skipped group never opened one, so it
                        // never reaches this line.
                        if (isTraceInProgress()) traceEventEnd()
                    } else skipToGroupEnd()
                    // Makes the run block, and therefore this branch, evaluate to Unit.
                    Unit
                }
            }
            15 -> {
                (args[0] as Composer).run {
                    val marker = args[1] as Int
                    // Uses the same skeleton as branch 14, with the source information string
                    // produced by SpanDecoder.decode.
                    sourceInformation(this, SpanDecoder.decode("", (SwitchSeed.value() xor 0x23b1).toShort()))
                    if (shouldExecute((marker and 3) != 2, marker and 1)) {
                        if (isTraceInProgress()) {
                            val firstKey = OffsetSource.value()
                            val secondKey = OffsetSource.value()
                            // The trace key equals the one handlerA gives
                            // composableLambdaInstance. Its label uses two OffsetSource reads
                            // taken in order.
                            trace@ traceEventStart(
                                1601317435,
                                marker,
                                -1,
                                TitleCipher.bijectiveDecrypt(
                                    "",
                                    (firstKey xor 0xffff89b8.toInt()).toShort(),
                                    (secondKey xor -7760).toShort()
                                )
                            )
                        }
                        // A single MaskSource read keys the string handed to ViewModelLookup.
                        val maskKey = MaskSource.value()
                        val s = ViewModelLookup.dispatch(
                            2023513938,
                            this,
                            this,
                            InputContextHandler.decrypt("", (maskKey xor 0xffffb497.toInt()).toShort())
                        ) as GoalViewModel
                        // ConfigConstants.DEFAULT_FACTOR is passed on as softWrap, where branch 14
                        // used DEFAULT_CODE.
                        val qrCode = ConfigConstants.DEFAULT_FACTOR
                        // Base and step both come from fresh OffsetSource reads and are truncated
                        // to 16 bits.
                        val titleBase = (OffsetSource.value() xor 0xffffe588.toInt()).toShort()
                        val titleStep = (OffsetSource.value() xor -24020).toShort()
                        // Decodes the title against the shared key table
                        val titleCodes = IntArray("".length)
                        val titleReader = CodePointReader("")
                        var titleLength = 0
                        while (titleReader.hasNext()) {
                            val code = titleReader.nextCode()
                            val codec = CharCodec.forChar(code)
                            val value = codec.toCode(code)
                            // The table key cycles by index modulo the table size, so a string
                            // longer than KeyTable.keys reuses keys from the start. An empty table
                            // would make the modulo throw once a code is read.
                            val tableKey = KeyTable.keys[titleLength % KeyTable.keys.size]
                            // Subtracts (index * step + base) xor tableKey. With step 3, base 10
                            // and index 2 this is 16 xor tableKey, so a table key of 5 removes 21
                            // from the code.
                            titleCodes[titleLength] =
                                codec.fromCode(value - ((titleLength * titleStep + titleBase) xor tableKey.toInt()))
                            titleLength++
                        }
                        val title = String(titleCodes, 0, titleLength)
                        val messageKey = (ShiftSource.value() xor -27606).toShort()
                        val messageCodes = IntArray("".length)
                        val messageReader = CodePointReader("")
                        var messageLength = 0
                        while (messageReader.hasNext()) {
                            val code = messageReader.nextCode()
                            val codec = CharCodec.forChar(code)
                            val value = codec.toCode(code)
                            // Adds three times the key plus the index. Key 4 at index 1 adds 13.
                            messageCodes[messageLength] =
                                codec.fromCode(messageKey + messageKey + messageKey + messageLength + value)
                            messageLength++
                        }
                        val message = String(messageCodes, 0, messageLength)
                        val labelFirstKey = PadSource.value()
                        val labelSecondKey = PadSource.value()
                        // The maxLines label takes two PadSource reads, in order, as its two keys.
                        val label = TagCipher.decode(
                            "",
                            (labelFirstKey xor -4834).toShort(),
                            (labelSecondKey xor 0xffff9f21.toInt()).toShort()
                        )
                        // This branch fills four SpanOptions fields, adding maxLines to the three
                        // used in branch 14.
                        val options = SpanOptions(
                            fontSize = title,
                            style = message,
                            softWrap = qrCode,
                            maxLines = label
                        )
                        // Same padded modifier chain as the other Text branches, driven by this
                        // branch's GoalViewModel.
                        val modifier = Builder.wrap(Builder.fill(Modifier3.DEFAULT, 0.0f, 1, null), null, false, 3, null)
                            .paddingAll(s.paddingValues())
                        val infoStart = (OffsetSource.value() xor 0xffff9533.toInt()).toShort()
                        val infoEnd = (OffsetSource.value() xor 0xffffa3ff.toInt()).toShort()
                        val infoCodes = IntArray("".length)
                        val infoReader = CodePointReader("")
                        var infoLength = 0
                        while (infoReader.hasNext()) {
                            val code = infoReader.nextCode()
                            val codec = CharCodec.forChar(code)
                            // Subtracts (start + index) and then end. With start 7 and end 2, the
                            // code at index 3 is lowered by 12.
                            infoCodes[infoLength] = codec.fromCode(codec.toCode(code) - (infoStart + infoLength) - infoEnd)
                            infoLength++
                        }
                        // Opens a marker around the remember block. sourceInformationMarkerEnd
                        // must follow before Text so the marker covers only the cached lambda.
                        sourceInformationMarkerStart(this, 1267776413, String(infoCodes, 0, infoLength))
                        // On first composition the slot holds Composer.Empty, so an empty lambda
                        // is created and stored once. Later compositions reuse the same instance,
                        // which keeps onAction stable across recompositions.
                        var remembered = rememberedValue()
                        if (remembered == Composer.Empty) {
                            remembered = {}
                            updateRememberedValue(remembered)
                        }
                        // Unchecked cast. It holds because only a no-argument lambda is ever
                        // stored in this slot here.
                        val onAction = remembered as () -> Unit
                        sourceInformationMarkerEnd(this)
                        // Unlike branches 14 and 17, this passes the remembered callback in the
                        // fifth position and different trailing integers.
                        VerificationSession.Text(options, modifier, null, null, onAction, null, this, 24576, 44)
                        if (isTraceInProgress()) traceEventEnd()
                    } else skipToGroupEnd()
                    Unit
                }
            }
            // Does no work and yields Unit without reading args, so callers that cast the result
            // to Unit succeed.
            16 -> Unit
            17 -> {
                (args[0] as Composer).run {
                    val marker = args[1] as Int
                    val markerKey = MaskSource.value()
                    // The marker key comes from one MaskSource read, truncated to 16 bits.
                    sourceInformation(this, SpanDecoder.decodeMarker("", (markerKey xor 0xffffd28d.toInt()).toShort()))
                    if (shouldExecute((marker and 3) != 2, marker and 1)) {
                        if (isTraceInProgress()) {
                            val traceKey = (ShiftSource.value() xor -29926).toShort()
                            val traceCodes = IntArray("".length)
                            val traceReader = CodePointReader("")
                            var traceLength = 0
                            while (traceReader.hasNext()) {
                                val code = traceReader.nextCode()
                                val codec = CharCodec.forChar(code)
                                val value = codec.toCode(code)
                                // Subtracts three times the key plus the index. Key 2 at index 4
                                // removes 10.
                                traceCodes[traceLength] =
                                    codec.fromCode(value - (traceKey + traceKey + traceKey + traceLength))
                                traceLength++
                            }
                            // The same key is given to handlerD's composableLambdaInstance.
                            traceEventStart(1652524935, marker, -1, String(traceCodes, 0, traceLength))
                        }
                        // Base and step come from two XorSource reads, in this order.
                        val lookupBase = (XorSource.value() xor 0x21a7).toShort()
                        val lookupStep = (XorSource.value() xor 0x585a).toShort()
                        val lookupCodes = IntArray("".length)
                        val lookupReader = CodePointReader("")
                        var lookupLength = 0
                        while (lookupReader.hasNext()) {
                            val code = lookupReader.nextCode()
                            val codec = CharCodec.forChar(code)
                            // Subtracts (index * step) xor base. At index 0 this is just base, so
                            // the first code is shifted by the base alone.
                            lookupCodes[lookupLength] =
                                codec.fromCode(codec.toCode(code) - ((lookupLength * lookupStep) xor lookupBase.toInt()))
                            lookupLength++
                        }
                        val s = ViewModelLookup.dispatch(
                            2023513938,
                            this,
                            this,
                            String(lookupCodes, 0, lookupLength)
                        ) as GoalViewModel
                        // The shared icon image goes to SpanOptions.attributes. This branch sets
                        // no softWrap code.
                        val icon = AppIcons.shared.image
                        // Both MixSource reads happen inside the argument list, left to right,
                        // giving the first and second key.
                        val title = TagCipher.unscramble(
                            "",
                            (MixSource.value() xor 0xffffc096.toInt()).toShort(),
                            (MixSource.value() xor 0xffffc2b0.toInt()).toShort()
                        )
                        val messageKey = (XorSource.value() xor 0x7680).toShort()
                        val messageCodes = IntArray("".length)
                        val messageReader = CodePointReader("")
                        var messageLength = 0
                        while (messageReader.hasNext()) {
                            val code = messageReader.nextCode()
                            val codec = CharCodec.forChar(code)
                            // Subtracts key + index. Key 6 at index 2 lowers the code by 8.
                            messageCodes[messageLength] = codec.fromCode(codec.toCode(code) - (messageKey + messageLength))
                            messageLength++
                        }
                        val message = String(messageCodes, 0, messageLength)
                        // Same call shape and trailing integers as branch 14, with the icon in
                        // place of a code value.
                        VerificationSession.Text(
                            SpanOptions(
                                fontSize = title,
                                style = message,
                                attributes = icon
                            ),
                            Builder.wrap(Builder.fill(Modifier3.DEFAULT, 0.0f, 1, null), null, false, 3, null)
                                .paddingAll(s.paddingValues()),
                            null,
                            null,
                            null,
                            null,
                            this,
                            0,
                            60
                        )
                        if (isTraceInProgress()) traceEventEnd()
                    } else skipToGroupEnd()
                    Unit
                }
            }
            18 -> {
                (args[0] as Composer).run {
                    val marker = args[1] as Int
                    // Source information here comes from InfoCipher, keyed by a ShiftSource read.
                    sourceInformation(this, InfoCipher.decode("", (ShiftSource.value() xor 0xfffffa7f.toInt()).toShort()))
                    if (shouldExecute((marker and 3) != 2, marker and 1)) {
                        if (isTraceInProgress()) {
                            // The trace key equals the one handlerB gives
                            // composableLambdaInstance.
                            traceEventStart(
                                -989065032,
                                marker,
                                -1,
                                BijectiveCipher.bijectiveCycle("", (MaskSource.value() xor 0xffffe3de.toInt()).toShort())
                            )
                        }
                        // maskKey is read first, and the second MaskSource read happens inside the
                        // call. Their order sets which key is first for decryptPair.
                        val maskKey = MaskSource.value()
                        val s = ViewModelLookup.dispatch(
                            2023513938,
                            this,
                            this,
                            InputContextHandler.decryptPair(
                                "",
                                (maskKey xor 0xffffe12b.toInt()).toShort(),
                                (MaskSource.value() xor 0xffff883b.toInt()).toShort()
                            )
                        ) as GoalViewModel
                        // This branch uses the ALTERNATE code and display mode. They are passed as
                        // softWrap and onLongPress respectively.
                        val alphanumeric = ConfigConstants.ALTERNATE_CODE
                        val mode = DisplayMode.ALTERNATE
                        val namespaceKey = OffsetSource.value()
                        // The namespace takes two OffsetSource reads as its keys: the first stored
                        // in namespaceKey, the second read inline.
                        val namespace = SpanDecoder.decrypt(
                            "",
                            (namespaceKey xor -18090).toShort(),
                            (OffsetSource.value() xor 0xffffef32.toInt()).toShort()
                        )
                        val heading = KeyTable.decode("", (MaskSource.value() xor 0xffffca43.toInt()).toShort())
                        val styleKey = (OffsetSource.value() xor 0xffffaade.toInt()).toShort()
                        val styleCodes = IntArray("".length)
                        val styleReader = CodePointReader("")
                        var styleLength = 0
                        while (styleReader.hasNext()) {
                            val code = styleReader.nextCode()
                            val codec = CharCodec.forChar(code)
                            // Subtracts index xor key. With key 12, index 1 gives 13 and index 4
                            // gives 8, so the shift does not grow steadily with the index.
                            styleCodes[styleLength] = codec.fromCode(codec.toCode(code) - (styleLength xor styleKey.toInt()))
                            styleLength++
                        }
                        val style = String(styleCodes, 0, styleLength)
                        val clickKey = (XorSource.value() xor 0x38d3).toShort()
                        val clickCodes = IntArray("".length)
                        val clickReader = CodePointReader("")
                        var clickLength = 0
                        while (clickReader.hasNext()) {
                            val code = clickReader.nextCode()
                            val codec = CharCodec.forChar(code)
                            // Adds twice the key plus the index. Key 3 at index 2 adds 8.
                            clickCodes[clickLength] = codec.fromCode(clickKey + clickKey + clickLength + codec.toCode(code))
                            clickLength++
                        }
                        val clickText = String(clickCodes, 0, clickLength)
                        // Only this branch sets key, namespace and onClick. onClick receives the
                        // derived text.
                        val options = SpanOptions(
                            key = true,
                            namespace = namespace,
                            fontSize = heading,
                            style = style,
                            softWrap = alphanumeric,
                            onClick = clickText,
                            onLongPress = mode
                        )
                        val modifier = Builder.wrap(Builder.fill(Modifier3.DEFAULT, 0.0f, 1, null), null, false, 3, null)
                            .paddingAll(s.paddingValues())
                        val infoStart = (PadSource.value() xor -31288).toShort()
                        val infoEnd = (PadSource.value() xor -30303).toShort()
                        val infoCodes = IntArray("".length)
                        val infoReader = CodePointReader("")
                        var infoLength = 0
                        while (infoReader.hasNext()) {
                            val code = infoReader.nextCode()
                            val codec = CharCodec.forChar(code)
                            // Adds start + index + end. With start 1 and end 2, the code at index
                            // 5 is raised by 8.
                            infoCodes[infoLength] = codec.fromCode(infoStart + infoLength + codec.toCode(code) + infoEnd)
                            infoLength++
                        }
                        // Kept in a variable because the same string goes both to the marker and
                        // to GroupMarkers.dispatch.
                        val info = String(infoCodes, 0, infoLength)
                        sourceInformationMarkerStart(this, -1303706694, info)
                        // First remembered slot. An empty lambda is stored on first composition
                        // and reused afterwards.
                        var remembered = rememberedValue()
                        if (remembered == Composer.Empty) {
                            remembered = {}
                            updateRememberedValue(remembered)
                        }
                        val onFirst = remembered as () -> Unit
                        // The second slot is read through GroupMarkers.dispatch. As with the
                        // first, an Empty result is replaced by a new lambda and stored. The two
                        // reads must keep this order, because remembered slots are matched by
                        // position.
                        var rememberedNext = GroupMarkers.dispatch(-1303705670, this, this, info)
                        if (rememberedNext == Composer.Empty) {
                            rememberedNext = {}
                            updateRememberedValue(rememberedNext)
                        }
                        val onSecond = rememberedNext as () -> Unit
                        sourceInformationMarkerEnd(this)
                        // onFirst goes in the third argument position and onSecond in the sixth,
                        // with trailing integers specific to this call.
                        VerificationSession.Text(options, modifier, onFirst, null, null, onSecond, this, 196992, 24)
                        if (isTraceInProgress()) traceEventEnd()
                    } else skipToGroupEnd()
                    Unit
                }
            }
            // Like branch 16, these codes do nothing and yield Unit.
            19 -> Unit
            20 -> Unit
            else -> null
        }
        // null is returned only from the else branch. Each wrapper's cast to Unit then throws.
        return result
    }

    /**
     * Uses the same runtime divisor as dispatch, but maps remainders 1 to 4 to the handler fields
     * and anything else to null.
     */
    private fun dispatchLambda(operation: Int, vararg args: Any?): Any? {
        return when (operation % (0x866613cd.toInt() xor SwitchSeed.value())) {
            // Returns the field's value at call time, so reassigning a handler field changes what
            // later lookups return.
            1 -> handlerB
            2 -> handlerC
            3 -> handlerA
            4 -> handlerD
            else -> null
        }
    }

    /**
     * A public entry point that forwards its arguments unchanged to the private lookup.
     */
    fun dispatchMember(operation: Int, vararg args: Any?): Any? = dispatchLambda(operation, *args)

    /**
     * If dispatchLambda returns null, the cast throws because the target type is non-null. The
     * generic function cast is unchecked, so a lambda of the wrong shape would fail only when
     * invoked.
     */
    fun getHandlerA(): (Composer, Int) -> Unit = dispatchLambda(146149) as (Composer, Int) -> Unit

    fun getHandlerD(): (Composer, Int) -> Unit = dispatchLambda(219223) as (Composer, Int) -> Unit

    fun getHandlerC(): (Composer, Int) -> Unit = dispatchLambda(53146) as (Composer, Int) -> Unit

    fun getHandlerB(): (Composer, Int) -> Unit = dispatchLambda(265721) as (Composer, Int) -> Unit

    @JvmStatic
    fun createEvent(composer: Composer, changed: Int): Unit = dispatch(219229, composer, changed) as Unit

    @JvmStatic
    fun createDefaultEvent(): Unit = dispatch(46508) as Unit

    @JvmStatic
    fun openWindow(composer: Composer, changed: Int): Unit = dispatch(19947, composer, changed) as Unit

    @JvmStatic
    fun closeWindow(composer: Composer, changed: Int): Unit = dispatch(471668, composer, changed) as Unit

    @JvmStatic
    fun createToolbarEvent(): Unit = dispatch(571318) as Unit

    @JvmStatic
    fun showDialog(composer: Composer, changed: Int): Unit = dispatch(471662, composer, changed) as Unit

    @JvmStatic
    fun createHeaderEvent(composer: Composer, changed: Int): Unit = dispatch(611173, composer, changed) as Unit

    @JvmStatic
    fun createMenuEvent(composer: Composer, changed: Int): Unit = dispatch(405235, composer, changed) as Unit

    @JvmStatic
    fun createFooterEvent(composer: Composer, changed: Int): Unit = dispatch(219233, composer, changed) as Unit

    @JvmStatic
    fun createPanelEvent(): Unit = dispatch(637744) as Unit

    @JvmStatic
    fun createStatusEvent(): Unit = dispatch(518165) as Unit

    @JvmStatic
    fun createSidebarEvent(composer: Composer, changed: Int): Unit = dispatch(285657, composer, changed) as Unit

    @JvmStatic
    fun createEmptyEvent(): Unit = dispatch(212589) as Unit

    @JvmStatic
    fun createListEvent(): Unit = dispatch(631104) as Unit

    @JvmField
    var handlerA: (Composer, Int) -> Unit = composableLambdaInstance(1601317435, false) { composer: Composer, changed: Int
        ->
        closeWindow(composer, changed)
    } as (Composer, Int) -> Unit

    @JvmField
    var handlerB: (Composer, Int) -> Unit = composableLambdaInstance(-989065032, false) { composer: Composer, changed: Int
        ->
        openWindow(composer, changed)
    } as (Composer, Int) -> Unit

    @JvmField
    var handlerC: (Composer, Int) -> Unit = composableLambdaInstance(1070286540, false) { composer: Composer, changed: Int
        ->
        createFooterEvent(composer, changed)
    } as (Composer, Int) -> Unit

    @JvmField
    var handlerD: (Composer, Int) -> Unit = composableLambdaInstance(1652524935, false) { composer: Composer, changed: Int
        ->
        createHeaderEvent(composer, changed)
    } as (Composer, Int) -> Unit
}
