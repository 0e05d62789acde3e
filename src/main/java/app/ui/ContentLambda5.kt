/*
 * Composable lambda that shows text and attaches semantics built from text and tag to its
 * modifier. It records source and trace information around the call, remembers the semantics block
 * across recompositions, and creates a new block only when either input changes.
 */
package app.ui

internal class ContentLambda5(
    val text: String,
    val tag: String,
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(
            composer,
            TextDecoder.decode("", (SeedSource.value() xor 0x4ae6).toShort(), (SeedSource.value() xor 0x6486).toShort()),
        )
        // Skips the body when the low two bits of changed equal 2 and the composer is skipping:
        // for example, changed 6 gives 6 and 3 = 2, so the body can be skipped, while changed 7
        // gives 3, so it runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1819015125,
                changed,
                -1,
                LabelDecoder.decodeLabel("", (MaskSeed.value() xor 0xffff87f9.toInt()).toShort()),
            )
        }
        val modifier = Modifier

        // Decodes the marker text character by character.
        val shift = (ShiftSeed.value() xor 0x56de).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val mapper = CharMapper.forCode(code)
            // Each character's value is lowered by three times shift plus its index before being
            // mapped back to a code.
            codes[count] = mapper.fromValue(mapper.toValue(code) - (shift + shift + shift + count))
            count++
        }
        sourceInformationMarkerStart(composer, -49706674, String(codes, 0, count))

        // The non-short-circuit or runs the composer's changed check for both text and tag on
        // every call.
        val invalid = composer.changed(text) or composer.changed(tag)
        var semanticsValue = composer.rememberedValue()
        // Composer.Empty marks the first composition, when nothing has been remembered yet, so the
        // block is created then as well as whenever an input changes.
        if (invalid || semanticsValue === Composer.Empty) {
            semanticsValue = TextSemanticsBlock(text, tag)
            composer.updateRememberedValue(semanticsValue)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsBlock = semanticsValue as Function1<Any?, Unit>
        sourceInformationMarkerEnd(composer)

        // A changed value of zero passes no stability information to Text.
        Text(
            text = text,
            modifier = modifier.withDefaultFlag(properties = semanticsBlock),
            composer = composer,
            changed = 0,
            changed1 = 0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
