/*
 * Draws a toggleable surface as one box layout node inside a composition. invoke unpacks the
 * Composer and change flags and calls drawSurface, which logs source information, may skip the
 * whole group, then builds one modifier chain from size, shape, color, border, shadow elevation
 * and toggle handling with a ripple. That chain and a box measure policy are applied to a node
 * that is either created or reused, and the stored content lambda runs inside it before the node
 * is ended. Each logged label is rebuilt at call time from a string cursor, with keys taken from
 * seed sources.
 */
package app.ui

class ComposeSurfaceLambda(
    val modifier: Modifier3,
    val shape: ArrangementSpec,
    val color: Long,
    val contentColor: Float,
    val border: BorderStroke2,
    val enabled: Boolean,
    val interactionSource: ChunkSource,
    val selected: Boolean,
    val onCheckedChange: SingleArgFunction<Boolean, Unit>,
    val shadowElevation: Float,
    val content: BinaryFunction2<Composer, Int, Unit>,
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Unit> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ) {
        drawSurface(p0 as Composer, p1 as Int )
    }
    fun drawSurface(
        composer : Composer,
        changed: Int,
    ) {
        // Decode the source information string for this group.
        val infoKey = (PcgRandom.seed() xor 0xffffc67d.toInt()).toShort()
        // Each label loop fills an int array sized to the string's char count; one slot is written
        // per code point read, and String(chars, 0, length) keeps only the filled prefix.
        val infoChars = IntArray("".length)
        val infoCursor = StringCursor("")
        var infoLength = 0
        while (infoCursor.hasNextCodePoint()) {
            val codePoint = infoCursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // Here the key is doubled and the position added, so position 2 uses infoKey + infoKey
            // + 2 before the raw value is added.
            infoChars[infoLength] = decoder.mapChar(infoKey + infoKey + infoLength + decoder.rawValue(codePoint))
            infoLength++
        }
        Logger2.log(composer, String(infoChars, 0, infoLength))
        // The low two bits of changed decide skipping: with changed = 6, 6 and 3 is 2, so a
        // skipping composer jumps to the group end; with changed = 7 the result is 3 and the
        // surface is rebuilt.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // Trace bookkeeping, and the label built for it, happens only while tracing is on.
        if (Logger2.isTracing()) {
            Logger2.traceStart(
                712720927,
                changed,
                -1,
                StringDecoder4.decode(
                    "",
                    (SeedSource3.next() xor 0x4617).toShort(),
                    (SeedSource3.next() xor 0x75f0).toShort(),
                ),
            )
        }
        val sizedModifier = ModifierSizing.resolve(modifier)
        val surfaceShape = shape
        // The surface color is derived from the stored color and contentColor through the composer
        // before it joins the modifier chain.
        val surfaceColor = Clock.offset(color, contentColor, composer, 0)
        val surfaceBorder = border
        // The lookup result is cast to PixelDensity so the shadow elevation can be converted from
        // dp to pixels; a result of another type would throw ClassCastException.
        val density = HashUtil.lookup(
            2023513938,
            composer,
            composer,
            ShortKeyDecoder.decode("", (SlotStore.seed5() xor 0x76f1).toShort()),
        )
        val elevation = shadowElevation
        // Surface drawing is built first and toggle handling wraps it, with selected as the toggle
        // state and onCheckedChange called on a change.
        val toggleModifier = ToggleModifier.toggleable(
            Clock.surface(sizedModifier, surfaceShape, surfaceColor, surfaceBorder, (density as PixelDensity).dpToPx(elevation)),
            enabled,
            interactionSource,
            RippleFactory.ripple(false, 0.0f, 0L, composer, 0, 7),
            selected,
            onValueChange = onCheckedChange,
        )
        val surfaceContent = content
        // Decode the group marker with a keyed table.
        val markerOffset = (SeedSource3.next() xor 0x46c6).toShort()
        val markerStep = (SeedSource3.next() xor 0x5039).toShort()
        val markerChars = IntArray("".length)
        val markerCursor = StringCursor("")
        var markerLength = 0
        while (markerCursor.hasNextCodePoint()) {
            val codePoint = markerCursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // The key cycles through KeyTable.keys by position, so with four keys position 5 uses
            // index 1, xored with 5 times markerStep plus markerOffset.
            markerChars[markerLength] = decoder.mapChar(
                decoder.rawValue(codePoint) -
                    (KeyTable.keys[markerLength % KeyTable.keys.size] xor (markerLength * markerStep + markerOffset)),
            )
            markerLength++
        }
        Logger2.write(composer, 733328855, String(markerChars, 0, markerLength))
        val alignment = BoxAlignment.DEFAULT
        val policyKey = (PolicyKeySeed.next() xor 0xffff9438.toInt()).toShort()
        val policyChars = IntArray("".length)
        val policyCursor = StringCursor("")
        var policyLength = 0
        while (policyCursor.hasNextCodePoint()) {
            val codePoint = policyCursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // The policy label key adds policyKey three times plus the position.
            policyChars[policyLength] = decoder.mapChar(policyKey + policyKey + policyKey + policyLength + decoder.rawValue(codePoint))
            policyLength++
        }
        val measurePolicy = HashUtil.measurePolicy(-1323940314, composer, alignment, String(policyChars, 0, policyLength), true)
        // The key hash and current locals are read before the node starts so the updater can write
        // them into it below.
        val keyHash = Composables2.keyHash(composer, 0)
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(composer, toggleModifier)
        val factory = UiNode.FACTORY
        val nodeConstructor = factory.nodeConstructor()
        Logger2.write(
            composer,
            -692256719,
            SourceInfoDecoder.decode(
                "",
                (MarkerSeed.next() xor 0xffff8c88.toInt()).toShort(),
                (MarkerSeed.next() xor 0xffffea59.toInt()).toShort(),
            ),
        )
        // A missing applier is reported before any node is started.
        if (composer.applier() == null) {
            Composables2.invalidApplier()
        }
        composer.startNode()
        // A valid composer creates a fresh node from the factory constructor; otherwise the
        // existing node is reused.
        if (composer.isValid()) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val updater = Updater2.of(composer)
        val setKeyHash = HashUtil.applyPolicy(factory, updater, measurePolicy, updater, locals)
        // The key hash is written when the updater is valid or the remembered value differs, so a
        // reused node holding the same hash skips the write.
        if (updater.isValid() || updater.rememberedValue() != keyHash) {
            HashUtil.applyKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        // The materialized modifier is set after the measure policy, locals and key hash.
        Updater2.set(updater, materialized, factory.setModifier())
        Logger2.write(
            composer,
            -2146769399,
            NodeInfoDecoder.decode(
                "",
                (MarkerSeed.next() xor 0xffffbb15.toInt()).toShort(),
                (MarkerSeed.next() xor 0xfffff439.toInt()).toShort(),
            ),
        )
        val boxScope = BoxScope2.INSTANCE
        val scopeKey = (PcgRandom.seed() xor 0xffff91d8.toInt()).toShort()
        val scopeChars = IntArray("".length)
        val scopeCursor = StringCursor("")
        var scopeLength = 0
        while (scopeCursor.hasNextCodePoint()) {
            val codePoint = scopeCursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // The scope label key is just scopeKey plus the position.
            scopeChars[scopeLength] = decoder.mapChar(scopeKey + scopeLength + decoder.rawValue(codePoint))
            scopeLength++
        }
        Logger2.write(composer, -1137556078, String(scopeChars, 0, scopeLength))
        // The stored content lambda runs after the node is set up and before it is ended.
        HashUtil.invokeContent(0, surfaceContent, composer, composer, composer)
        // Logger2.finish runs only when endNode returns true.
        if (HashUtil.endNode(composer, composer, composer)) {
            Logger2.finish()
        }
    }
}
