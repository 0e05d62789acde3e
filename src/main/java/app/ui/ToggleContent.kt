/*
 * Builds a Modifier that scales and fades content as a Boolean transition changes state, inside
 * one composer group opened at the start and closed after the layer is applied. Two float
 * animations come from the same transition: scale runs between 0.8 and 1.0, and alpha between 0.0
 * and 1.0. Each reads currentState for its start and targetState for its end inside short
 * replaceable groups. Every start call must be matched by its end call in order, or the composer's
 * group nesting goes out of balance.
 */
package app.ui

class ToggleContent(
    @JvmField val checked: Owner<Boolean>
) : LambdaBase(3), (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, flags: Int): Modifier {
        composer.startGroup(-1498516085)
        Logger2.recordString(
            composer,
            StringDecoder3.decode("", (SeedSource.next() xor 0xFFFF9DA1.toInt()).toShort(), (SeedSource.next() xor 0xFFFF9008.toInt()).toShort())
        )
        // Tracing is opened only while inserting, and the matching end at the close of the method
        // checks the same condition, so both sides stay paired.
        if (Logger2.isInserting()) {
            Logger2.startReplaceable(
                -1498516085,
                flags,
                -1,
                ByteCodec.decode("", (SeedSource3.next() xor 0x393F).toShort(), (SeedSource3.next() xor 0x183D).toShort())
            )
        }
        val scaleTransition = checked
        val scaleSpec = AnimatedDpLambda.INSTANCE
        val markerInfo = Constants.decodeWithOffset(
            "",
            (SeedSource2.next() xor 0xFFFFD2B1.toInt()).toShort()
        )
        // Two markers, an outer and an inner one, are opened per animation and closed by the two
        // recordMarkerEnd calls after make.
        Logger2.recordMarkerStart(composer, -1338768149, markerInfo)
        val floatType = FloatCompanion.INSTANCE
        val scaleConverter = Converters.vectorConverter(floatType)
        // Inline-decoded string
        val seed = (SeedSource5.next() xor 0xFFFFA53D.toInt()).toShort()
        // Rebuilds the inner marker label code by code: each code is shifted by the seed XORed
        // with its index, and count ends as the number of codes written.
        val codes = IntArray("".length)
        val cursor = CodeCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val shifter = CharShifter.of(code)
            codes[count] = shifter.fromIndex((seed.toInt() xor count) + shifter.toIndex(code))
            count++
        }
        val innerMarkerInfo = String(codes, 0, count)
        Logger2.recordMarkerStart(composer, -142660079, innerMarkerInfo)
        val currentChecked = scaleTransition.currentState
        composer.startGroup(-1553362193)
        val groupInfo = CryptoUtils.decode("", (SeedGenerator2.next() xor 0x58E1).toShort())
        Logger2.recordString(composer, groupInfo)
        val tracing = Logger2.isInserting()
        val scaleTrace = CacheUtils.decodeWithOffset("", (SeedGenerator2.next() xor 0x1B75).toShort(), (SeedGenerator2.next() xor 0x39CB).toShort())
        if (tracing) {
            Logger2.startReplaceable(-1553362193, 0, -1, scaleTrace)
        }
        // targetScale starts at the unchecked value and is raised only when the target is checked;
        // targetAlpha starts at 1.0 and drops only when the target is unchecked.
        var targetScale = 0.8f
        var targetAlpha = 1.0f
        val initialScale = if (currentChecked) 1.0f else 0.8f
        if (Logger2.isInserting()) {
            Logger2.endReplaceable()
        }
        composer.endGroup()
        val targetChecked = scaleTransition.targetState
        // Uses the same key and trace as the first group, so the currentState and targetState
        // reads sit in sibling groups of identical shape.
        composer.startGroup(-1553362193)
        Logger2.recordString(composer, groupInfo)
        if (Logger2.isInserting()) {
            Logger2.startReplaceable(-1553362193, 0, -1, scaleTrace)
        }
        if (targetChecked) {
            targetScale = 1.0f
        }
        if (Logger2.isInserting()) {
            Logger2.endReplaceable()
        }
        composer.endGroup()
        // For a false-to-true switch this animates from 0.8 to 1.0, with the spec taken from
        // AnimatedDpLambda applied to the transition's current segment.
        val isCheckedAnim = TransitionAnimations.make(
            scaleTransition,
            initialScale,
            targetScale,
            scaleSpec.invoke(scaleTransition.segment, composer, 0) as AnimationSpec<Float>,
            scaleConverter,
            LabelDecoder.decode(
                "",
                (SeedSource2.next() xor 0xFFFF992B.toInt()).toShort(),
                (SeedSource2.next() xor 0xFFFFB089.toInt()).toShort()
            ),
            composer,
            196608
        )
        Logger2.recordMarkerEnd(composer)
        Logger2.recordMarkerEnd(composer)

        // The alpha animation reuses the same transition, converter type and marker labels, but
        // takes its spec from IconSizeLambda.
        val alphaTransition = checked
        val alphaSpec = IconSizeLambda.INSTANCE
        Logger2.recordMarkerStart(composer, -1338768149, markerInfo)
        val alphaConverter = Converters.vectorConverter(floatType)
        Logger2.recordMarkerStart(composer, -142660079, innerMarkerInfo)
        val currentVisible = alphaTransition.currentState
        composer.startGroup(2073045083)
        Logger2.recordString(composer, groupInfo)
        val alphaTracing = Logger2.isInserting()
        // Inline-decoded string
        val alphaSeed = (SeedSource4.next() xor 0x713D).toShort()
        val alphaCodes = IntArray("".length)
        val alphaCursor = CodeCursor("")
        var alphaCount = 0
        while (alphaCursor.hasNext()) {
            val code = alphaCursor.next()
            val shifter = CharShifter.of(code)
            // Here each code is shifted down by twice the seed plus its index, unlike the XOR used
            // for the scale marker.
            alphaCodes[alphaCount] = shifter.fromIndex(shifter.toIndex(code) - (alphaSeed + alphaSeed + alphaCount))
            alphaCount++
        }
        val alphaTrace = String(alphaCodes, 0, alphaCount)
        if (alphaTracing) {
            Logger2.startReplaceable(2073045083, 0, -1, alphaTrace)
        }
        // Example: unchecked now with checked as target gives alpha 0.0 to 1.0, so the content
        // fades in while growing from 0.8 to 1.0.
        val initialAlpha = if (currentVisible) 1.0f else 0.0f
        if (Logger2.isInserting()) {
            Logger2.endReplaceable()
        }
        composer.endGroup()
        val targetVisible = alphaTransition.targetState
        composer.startGroup(2073045083)
        Logger2.recordString(composer, groupInfo)
        if (Logger2.isInserting()) {
            Logger2.startReplaceable(2073045083, 0, -1, alphaTrace)
        }
        if (!targetVisible) {
            targetAlpha = 0.0f
        }
        if (Logger2.isInserting()) {
            Logger2.endReplaceable()
        }
        composer.endGroup()
        val checkboxAnimationProgress = TransitionAnimations.make(
            alphaTransition,
            initialAlpha,
            targetAlpha,
            alphaSpec.invoke(alphaTransition.segment, composer, 0) as AnimationSpec<Float>,
            alphaConverter,
            LabelDecoder2.decode(
                "",
                (SeedSource5.next() xor 0xFFFF9EDE.toInt()).toShort()
            ),
            composer,
            196608
        )
        Logger2.recordMarkerEnd(composer)
        Logger2.recordMarkerEnd(composer)

        // The scale value fills both the X and Y slots and alpha fills the third.
        return LayerModifiers.applyLayer(
            modifier,
            isCheckedAnim.value,
            isCheckedAnim.value,
            checkboxAnimationProgress.value,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0L, null, false, null, 0L, 0L, 0, 131064, null
        ).also {
            // Closes the outer replaceable and group opened at the start only after the modifier
            // is built, so everything in between stays nested.
            if (Logger2.isInserting()) Logger2.endReplaceable()
            composer.endGroup()
        }
    }
}
