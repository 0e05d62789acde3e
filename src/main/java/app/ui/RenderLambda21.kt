/*
 * A composable body that first renders the wrapped content and then, when the spec's flags allow
 * and a range exists, draws one styled container per side. render rebuilds source-information
 * strings from encoded code points, asks the composer whether to run or skip, and wraps the
 * optional part in replace groups. For each side it remembers gesture callbacks, a value producer
 * and a scan runner. Each is rebuilt only when its key changes. These are then passed with the
 * side's media range and width to StyledContainer.
 */
package app.ui

// internal
internal class RenderLambda21(
    private val content: BinaryFunction2<Composer, Int, Unit>,
    private val spec: RenderSpec
) : BinaryFunction2<Composer, Int, Unit>, LambdaBase(2) {
     /**
      * Lets the instance be called as the two-argument function; all the work happens in render.
      */
     override operator fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        // Source information is rebuilt from its encoded code points.
        val infoKeyA = (SaltSource.value() xor 0x5ba9).toShort()
        val infoKeyB = (SaltSource.value() xor 0x6273).toShort()
        val infoCodes = IntArray("".length)
        val infoReader = CodePointReader("")
        var infoLength = 0
        while (infoReader.hasNextCodePoint()) {
            val codePoint = infoReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point becomes encode(keyA + position + decode(codePoint) - keyB), so the
            // same input character maps differently depending on its position.
            infoCodes[infoLength] = codec.encode(infoKeyA + infoLength + codec.decode(codePoint) - infoKeyB)
            infoLength++
        }
        sourceInformation(composer, String(infoCodes, 0, infoLength))
        // The low two bits of changed choose the first argument: changed = 2 gives (2 and 3) = 2,
        // so false is passed, while changed = 3 or 0 gives true. The low bit alone goes in as the
        // second argument.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -272381430, changed, -1,
                    ZipEntryVerifier.buildKeyedMessage(
                        "",
                        (RandomSource2.value() xor 0x441e).toShort(),
                        (RandomSource2.value() xor 0x5c62).toShort()
                    )
                )
            }
            content.invoke(composer, 0)
            // Side containers are built only for a spec that is primary and secondary but not
            // tertiary; otherwise an empty replace group keeps the group structure in place.
            if (spec.isPrimary() && spec.isSecondary() && !spec.isTertiary()) {
                composer.startReplaceGroup(-881553831)
                sourceInformation(composer, "")
                val range = spec.range()
                // Both branches keep group starts and ends balanced: a null range opens two
                // groups, which the two endReplaceGroup calls below close, and a non-null range
                // opens three, closed by three ends.
                if (range == null) {
                    composer.startReplaceGroup(-881514989)
                } else {
                    composer.startReplaceGroup(-881514988)
                    sourceInformation(composer, "")
                    composer.startReplaceGroup(1495586214)
                    val groupKey = (OffsetSource.value() xor -14580).toShort()
                    val groupCodes = IntArray("".length)
                    val groupReader = CodePointReader("")
                    var groupLength = 0
                    while (groupReader.hasNextCodePoint()) {
                        val codePoint = groupReader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        // Here the shift is twice groupKey plus the position, subtracted from the
                        // decoded value.
                        groupCodes[groupLength] = codec.encode(codec.decode(codePoint) - (groupKey + groupKey + groupLength))
                        groupLength++
                    }
                    sourceInformation(composer, String(groupCodes, 0, groupLength))
                    // The body runs once per flag in arrayOf(true, false); true selects the start
                    // side and false the end side in every choice below.
                    for (isStart in EmptyGroups.toList(arrayOf(true, false))) {
                        val markerKey = (SaltSource.value() xor 0x3818).toShort()
                        val markerCodes = IntArray("".length)
                        val markerReader = CodePointReader("")
                        var markerLength = 0
                        while (markerReader.hasNextCodePoint()) {
                            val codePoint = markerReader.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            // The marker text is built once per side and shared by all three
                            // marker start calls below.
                            markerCodes[markerLength] = codec.encode(codec.decode(codePoint) - (markerKey.toInt() xor markerLength))
                            markerLength++
                        }
                        val markerInfo = String(markerCodes, 0, markerLength)

                        sourceInformationMarkerStart(composer, -1635755966, markerInfo)
                        val callbacksChanged = composer.changed(isStart)
                        var callbacksValue = composer.rememberedValue()
                        // rememberedValue takes no key, so each of the three lookups relies on
                        // running in this same order every pass; a stored value is replaced when
                        // the side flag changed or nothing is stored yet.
                        if (callbacksChanged || callbacksValue == Composer.Empty) {
                            callbacksValue = spec.createGestureCallbacks(isStart)
                            composer.updateRememberedValue(callbacksValue)
                        }
                        val gestureCallbacks = callbacksValue as GestureCallbacks
                        sourceInformationMarkerEnd(composer)

                        sourceInformationMarkerStart(composer, -1635748166, markerInfo)
                        val producerChanged = composer.changed(isStart)
                        var producerValue = composer.rememberedValue()
                        if (producerChanged || producerValue == Composer.Empty) {
                            // The start side gets ElapsedTimeSupplier4 and the end side
                            // ValueSupplier, both built over the same spec.
                            producerValue = if (isStart) ElapsedTimeSupplier4(spec) else ValueSupplier(spec)
                            composer.updateRememberedValue(producerValue)
                        }
                        val sideValueProducer = producerValue as ValueProducer
                        sourceInformationMarkerEnd(composer)

                        val mediaRange = if (isStart) range.startSide().mediaRange() else range.endSide().mediaRange()
                        val width = if (isStart) spec.widthA() else spec.widthB()
                        val handle = ProducerHandle(sideValueProducer)
                        val isVisible = range.isVisible()
                        val baseModifier = DefaultModifier

                        sourceInformationMarkerStart(composer, -1635702440, markerInfo)
                        // Keyed on the callbacks object rather than the flag, so new gesture
                        // callbacks force a new ScanRunner.
                        val runnerChanged = composer.changed(gestureCallbacks)
                        var runnerValue = composer.rememberedValue()
                        if (runnerChanged || runnerValue == Composer.Empty) {
                            runnerValue = ScanRunner(gestureCallbacks)
                            composer.updateRememberedValue(runnerValue)
                        }
                        val scanRunner = runnerValue as SuspendAction
                        sourceInformationMarkerEnd(composer)

                        // The input handler combines the default modifier with this side's
                        // callbacks and runner.
                        StyledContainer(
                            handle,
                            isStart,
                            mediaRange,
                            isVisible,
                            0L,
                            width,
                            applyInputHandler(baseModifier, gestureCallbacks, scanRunner),
                            composer,
                            0,
                            16,
                        )
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-879541497)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Returning here means skipToGroupEnd runs only when shouldExecute declined.
            return
        }
        composer.skipToGroupEnd()
    }
}
