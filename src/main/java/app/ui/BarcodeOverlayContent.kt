/*
 * Renders a barcode overlay as a composable lambda that captures three content lambdas, their
 * visibility flags and a label. Each call records source information, skips when Compose reports
 * no change, and passes leadingContent and a remembered LabelContent to ActivationRunner. When
 * showLeading is false, it also emits a layout node and places the trailing and action buttons
 * inside it. The strings passed to the markers are rebuilt at run time from key sources, so each
 * loop must finish before its marker call.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class BarcodeOverlayContent(
    val leadingContent: () -> Unit,
    val showLeading: Boolean,
    val label: String,
    val trailingContent: () -> Unit,
    val showTrailing: Boolean,
    val actionContent: () -> Unit,
    val showAction: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }

    fun content(composer: Composer, changed: Int) {
        // A new nonce and mask are drawn from SeedSource on every call. The loop below mixes them
        // into each code point.
        val nonce = (SeedSource.next() xor 0x5851).toShort()
        val mask = (SeedSource.next() xor 0x24E1).toShort()
        // Each string is rebuilt code point by code point with a per-call key.
        val infoCodes = IntArray("".length)
        val infoReader = CodePointReader("")
        var infoCount = 0
        while (infoReader.hasNext()) {
            val codePoint = infoReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The position is nonce plus character position plus the codec index, minus mask. For
            // example, nonce 10, position 0, index 7 and mask 4 give codePointAt(13).
            infoCodes[infoCount] = codec.codePointAt(nonce + infoCount + codec.indexOf(codePoint) - mask)
            infoCount++
        }
        sourceInformation(composer, String(infoCodes, 0, infoCount))
        // The low two bits of changed are tested. For changed=2, 2 and 3 equals 2, so the group is
        // skipped if the composer is skipping. For changed=3 the result is 3, so the body always
        // runs. An early return here happens before tracing starts, so no trace end is needed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -962805198, changed, -1,
                StringDecoder.decodeWithPair(
                    "",
                    (SaltSource.next() xor 0xffffd2c5.toInt()).toShort(),
                    (SaltSource.next() xor 0xffffd1b6.toInt()).toShort(),
                ),
            )
        }
        // This runs whether or not showLeading is set. The flag is only passed on to
        // ActivationRunner, which decides what it does with it.
        ActivationRunner.run(
            leadingContent, showLeading, null,
            ComposableLambdas.remember(1377272806, true, LabelContent(label), composer, 54), composer,
            3072, 4,
        )
        // The row containing the trailing and action buttons is emitted only when the leading
        // content is hidden.
        if (!showLeading) {
            val firstKey = (MaskSource.next() xor 0xffffeed5.toInt()).toShort()
            val firstCodes = IntArray("".length)
            val firstReader = CodePointReader("")
            var firstCount = 0
            while (firstReader.hasNext()) {
                val codePoint = firstReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The key is subtracted twice, plus the character position, from the codec index.
                firstCodes[firstCount] = codec.codePointAt(codec.indexOf(codePoint) - (firstKey + firstKey + firstCount))
                firstCount++
            }
            sourceInformationMarkerStart(composer, 693286680, String(firstCodes, 0, firstCount))
            val LocalRow: Modifier.Companion = Modifier
            val measurePolicy = MeasurePolicies.create(
                Arrangements.shared.defaultArrangement(), Alignments.shared.defaultAlignment(),
                composer, 0,
            )
            val secondKey = (ShiftSource.next() xor 0xffffa29e.toInt()).toShort()
            val secondCodes = IntArray("".length)
            val secondReader = CodePointReader("")
            var secondCount = 0
            while (secondReader.hasNext()) {
                val codePoint = secondReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Here the key is XORed with the position rather than added, so each character
                // gets a different offset.
                secondCodes[secondCount] = codec.codePointAt(codec.indexOf(codePoint) - (secondKey.toInt() xor secondCount))
                secondCount++
            }
            sourceInformationMarkerStart(composer, -1323940314, String(secondCodes, 0, secondCount))
            // fn is compared at the apply step below with the composer's remembered value, and it
            // is reapplied only when that value differs.
            val fn = Cache.get(composer, 0)
            val ComposeNode = composer.currentCompositionLocalMap
            val ACTIVATION_NODE_FACTORY: Modifier = Bounds2.resolve(composer, LocalRow)
            val nodeFactory = UiNode.factory
            val nodeConstructor = nodeFactory.nodeConstructor()
            val thirdKey = (PadSource.next() xor 0x37c).toShort()
            val thirdCodes = IntArray("".length)
            val thirdReader = CodePointReader("")
            var thirdCount = 0
            while (thirdReader.hasNext()) {
                val codePoint = thirdReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                thirdCodes[thirdCount] = codec.codePointAt(thirdKey + thirdKey + thirdCount + codec.indexOf(codePoint))
                thirdCount++
            }
            sourceInformationMarkerStart(composer, -692256719, String(thirdCodes, 0, thirdCount))
            // With no applier attached, Cache is reset before the node is started.
            if (composer.applier == null) Cache.reset()
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) composer.createNode(nodeConstructor)
            else composer.useNode()

            val COLOR_PROVIDER_NODE_FACTORY: Composer = MutableStateValue.resolve(composer)

            val setKeyHash = ComposeSupport.materialize(
                nodeFactory, COLOR_PROVIDER_NODE_FACTORY, measurePolicy, COLOR_PROVIDER_NODE_FACTORY, ComposeNode)

            // The apply step runs on first insertion or when the remembered value is no longer fn.
            if (COLOR_PROVIDER_NODE_FACTORY.inserting || COLOR_PROVIDER_NODE_FACTORY.rememberedValue() != fn) ComposeSupport.apply(
                setKeyHash, fn, COLOR_PROVIDER_NODE_FACTORY, fn
            )

            // The modifier resolved from LocalRow earlier is written to the node through the
            // factory's modifier setter.
            MutableStateValue.force(COLOR_PROVIDER_NODE_FACTORY, ACTIVATION_NODE_FACTORY, nodeFactory.modifierSetter())

            sourceInformationMarkerStart(
                composer, -407918630,
                TextDecoder.decode(
                    "",
                    (ShiftSource.next() xor 0xffffeb61.toInt()).toShort(),
                    (ShiftSource.next() xor 0xffffd638.toInt()).toShort(),
                ),
            )
            val scope = ScopeInstance.shared
            val fourthKey = (ShiftSource.next() xor 0xffffd503.toInt()).toShort()
            val fourthCodes = IntArray("".length)
            val fourthReader = CodePointReader("")
            var fourthCount = 0
            while (fourthReader.hasNext()) {
                val codePoint = fourthReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val index = codec.indexOf(codePoint)
                fourthCodes[fourthCount] = codec.codePointAt(
                    (KeyTable.values[fourthCount % KeyTable.values.size] xor (fourthKey + fourthKey + fourthCount)) + index
                )
                fourthCount++
            }
            sourceInformationMarkerStart(composer, -114486608, String(fourthCodes, 0, fourthCount))
            val contents = ButtonContents.shared
            // Each button gets its own content lambda, visibility flag and slot content from the
            // shared ButtonContents.
            ActionButton.show(trailingContent, null, showTrailing, null, null, contents.forTrailing(), composer, 196608, 26)
            ActionButton.show(actionContent, null, showAction, null, null, contents.forAction(), composer, 196608, 26)

            // Runs after both buttons, at the end of the branch that opened the markers.
            ComposeSupport.pop(composer, composer, composer, composer, composer)
        }
        // Only ends a trace that the matching check above could have started.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
