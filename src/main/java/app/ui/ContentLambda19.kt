/*
 * Builds a horizontal row that holds an input field bound to `content`, a sized divider, and a
 * second input field bound to `extra`. Both fields share the `owner` flags and `factory` params.
 * Each field's modifier handler, value handler and next-action handler is kept in the composer's
 * remembered slots and is rebuilt only when the state it captures changes. The composer calls must
 * run in the order shown: source markers, node start, updater writes, children, then `endLayout`,
 * because the composer reads its slots by position.
 */
package app.ui

/**
 * The four constructor values are read into locals once per `invoke`. `LambdaBase(2)` matches the
 * two-argument generic `invoke`.
 */
class ContentLambda19(
    val content: Callback3<AnnotatedSpan>,
    val owner: WindowFlags,
    val factory: DrawParams,
    val extra: Callback3<AnnotatedSpan>
) : LambdaBase(2), fn {

    /**
     * Casts the untyped arguments and forwards them to the typed body. A non-`Composer` composer
     * or a non-`Number` `changed` throws `ClassCastException`.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        this.invoke(composer as Composer, (changed as Number).toInt())
        return UnitResult.INSTANCE
    }

    fun invoke(`$composer`: Composer, `$changed`: Int) {
        ComposerKt.sourceInformation(
            `$composer`,
            TextDecoder.decode("", (SeedSource.value() xor 0x73fe).toShort())
        )
        // The low two bits of `$changed` equal to 2 mean the caller reports no change. For
        // example, 6 and 3 gives 2, so the group is skipped while the composer is skipping, and 7
        // and 3 gives 3, so the body runs.
        if ((`$changed` and 3) == 2 && `$composer`.isSkipping()) {
            `$composer`.skipToGroupEnd()
            return
        }
        // The trace label is built only while tracing is active, so normal passes pay nothing for
        // the loop. Each code point's codec index is shifted by the key, its position and the
        // shift, then mapped back through the same codec.
        if (ComposerKt.isTraceInProgress()) {
            // Decode the trace label code point by code point
            val traceKey = (SaltSource.value() xor 0x1aa2).toShort()
            val traceShift = (SaltSource.value() xor 0x541b).toShort()
            // The array is sized by UTF-16 length. A string never has more code points than chars,
            // so the loop cannot overrun it.
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                traceCodes[traceLength] =
                    codec.fromIndex(traceKey + traceLength + codec.toIndex(codePoint) + traceShift)
                traceLength++
            }
            ComposerKt.traceEventStart(1306700887, `$changed`, -1, String(traceCodes, 0, traceLength))
        }
        // Copying the fields into locals gives every reader below the same references for this
        // pass.
        val contentState = this.content
        val flags = this.owner
        val params = this.factory
        val extraState = this.extra
        ComposerKt.sourceInformationMarkerStart(
            `$composer`, 693286680,
            KeyedDecoder.decode("", (MixSource.value() xor 0xffffe037.toInt()).toShort())
        )
        val modifier: ModifierCompanion = Modifier.Companion
        // The measure policy combines the horizontal arrangement and vertical alignment. It is
        // passed to the node through `setPolicyAndLocals` further down.
        val measurePolicy: MeasurePolicy = RowLayout.rowMeasurePolicy(
            Arrangement.INSTANCE.horizontal(), Alignment.Companion.vertical(),
            `$composer`, 0
        )
        // Unlike the trace loop, this one subtracts a `KeyTable` entry XORed with `position *
        // shift + key`. The modulo wraps the table index, so input of any length works.
        val layoutKey = (PadSource.value() xor 0xffffa6bf.toInt()).toShort()
        val layoutShift = (PadSource.value() xor 0xfffffb26.toInt()).toShort()
        val layoutCodes = IntArray("".length)
        val layoutReader = CodePointReader("")
        var layoutLength = 0
        while (layoutReader.hasNext()) {
            val codePoint = layoutReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            layoutCodes[layoutLength] = codec.fromIndex(
                codec.toIndex(codePoint)
                    - (KeyTable.values[layoutLength % KeyTable.values.size] xor (layoutLength * layoutShift + layoutKey))
            )
            layoutLength++
        }
        ComposerKt.sourceInformationMarkerStart(`$composer`, -1323940314, String(layoutCodes, 0, layoutLength))
        // The hash, the locals and the materialized modifier are read from the composer before the
        // node group is opened.
        val compositeKeyHash = Composables.currentCompositeKeyHash(`$composer`, 0)
        val localMap: CompositionLocalMap = `$composer`.currentCompositionLocalMap()
        val materialized: Modifier = ComposedModifier.materialize(`$composer`, modifier)
        val nodeCompanion: ComposeUiNodeCompanion = ComposeUiNode.Companion
        val nodeFactory: Producer<ComposeUiNode> = nodeCompanion.nodeFactory()
        val nodeKey = (MixSource.value() xor 0xffffd9df.toInt()).toShort()
        val nodeCodes = IntArray("".length)
        val nodeReader = CodePointReader("")
        var nodeLength = 0
        while (nodeReader.hasNext()) {
            val codePoint = nodeReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // The key is added three times plus the position, with no separate shift.
            nodeCodes[nodeLength] = codec.fromIndex(nodeKey + nodeKey + nodeKey + nodeLength + codec.toIndex(codePoint))
            nodeLength++
        }
        ComposerKt.sourceInformationMarkerStart(`$composer`, -692256719, String(nodeCodes, 0, nodeLength))
        // A missing applier is reported through `invalidApplier` before any node work starts.
        if (`$composer`.getApplier() == null) {
            Composables.invalidApplier()
        }
        // On first composition a node is created from the factory. Later passes reuse the existing
        // node, and `endLayout` closes this reusable node group.
        `$composer`.startReusableNode()
        if (`$composer`.isInserting()) {
            `$composer`.createNode(nodeFactory)
        } else {
            `$composer`.useNode()
        }
        val updater: Composer = Updater.of(`$composer`)
        // Writes the measure policy and locals. It returns the setter that is then used to write
        // the composite key hash.
        val hashSetter: fn = LayoutOutline.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
        // The hash is written on insertion or when the remembered value differs. An unchanged hash
        // on recomposition skips the write.
        if (updater.isInserting() || !Equality.isEqual(updater.rememberedValue(), compositeKeyHash)) {
            LayoutOutline.applyCompositeKeyHash(hashSetter, compositeKeyHash, updater, compositeKeyHash)
        }
        Updater.set(updater, materialized, nodeCompanion.modifierSetter())
        ComposerKt.sourceInformationMarkerStart(
            `$composer`, -407918630,
            PairKeyDecoder.decode(
                "",
                (SeedSource.value() xor 0x20ce).toShort(), (SeedSource.value() xor 0x7661).toShort()
            )
        )
        val rowScope: RowScopeInstance = RowScopeInstance.INSTANCE
        val contentKey = (ShiftSource.value() xor 0xffffab8c.toInt()).toShort()
        val contentShift = (ShiftSource.value() xor 0xffff8719.toInt()).toShort()
        val contentCodes = IntArray("".length)
        val contentReader = CodePointReader("")
        var contentLength = 0
        while (contentReader.hasNext()) {
            val codePoint = contentReader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            contentCodes[contentLength] =
                codec.fromIndex(codec.toIndex(codePoint) - (contentKey + contentLength) - contentShift)
            contentLength++
        }
        ComposerKt.sourceInformationMarkerStart(`$composer`, -227350393, String(contentCodes, 0, contentLength))
        // One decoded info string is shared by all six remember markers below.
        val rememberInfo = TextDecoder.unmask("", (MaskSource.value() xor 0x6f88).toShort())

        // Remembered handlers are rebuilt only when their inputs change
        ComposerKt.sourceInformationMarkerStart(`$composer`, -284428440, rememberInfo)
        // `or` evaluates both checks every pass, whereas `||` would skip the second check once the
        // first was true. That keeps each recorded comparison in step across compositions.
        val contentModifierChanged = `$composer`.changed(contentState) or `$composer`.changedInstance(flags)
        var contentModifierValue = `$composer`.rememberedValue()
        // The Empty sentinel appears on first composition, so the handler is always created at
        // least once.
        if (contentModifierChanged || contentModifierValue === Composer.Companion.getEmpty()) {
            contentModifierValue = ContentModifierHandler(flags, contentState)
            `$composer`.updateRememberedValue(contentModifierValue)
        }
        // The cast relies on this slot holding the value stored here earlier. Reordering the
        // remember blocks would hand a different slot to this cast.
        val contentModifierHandler = contentModifierValue as Handler
        ComposerKt.sourceInformationMarkerEnd(`$composer`)
        // The modifier is built on the plain companion modifier, not on the materialized one used
        // for the row.
        val contentModifier: Modifier = ModifierHooks.forContent(modifier, contentModifierHandler)
        val contentText: AnnotatedSpan = ContentFields.readContent(contentState)
        ComposerKt.sourceInformationMarkerStart(`$composer`, -284409126, rememberInfo)
        // The checks run in the opposite order from the modifier block. Each block must keep its
        // own order stable between passes.
        val contentValueChanged = `$composer`.changedInstance(flags) or `$composer`.changed(contentState)
        var contentValueValue = `$composer`.rememberedValue()
        if (contentValueChanged || contentValueValue === Composer.Companion.getEmpty()) {
            contentValueValue = ContentValueHandler(flags, contentState)
            `$composer`.updateRememberedValue(contentValueValue)
        }
        val contentValueHandler = contentValueValue as Handler
        ComposerKt.sourceInformationMarkerEnd(`$composer`)
        val labels: FieldLabelCompanion = FieldLabel.Companion
        val contentLabel = labels.contentLabel()
        val imeActions: ImeActionCompanion = ImeAction.Companion
        val contentAction = imeActions.contentAction()
        val keyboardTypes: KeyboardTypeCompanion = KeyboardType.Companion
        val contentInputType = keyboardTypes.inputType()
        // Both option sets use the same `inputType()` and differ only in their IME action.
        val contentOptions = KeyboardOptions(0, null, contentInputType, contentAction, null, null, null, 115, null)
        ComposerKt.sourceInformationMarkerStart(`$composer`, -284381013, rememberInfo)
        // The next-action handler depends only on `flags`, so edits to `content` do not rebuild
        // it.
        val contentNextChanged = `$composer`.changedInstance(flags)
        var contentNextValue = `$composer`.rememberedValue()
        if (contentNextChanged || contentNextValue === Composer.Companion.getEmpty()) {
            contentNextValue = ContentNextHandler(flags)
            `$composer`.updateRememberedValue(contentNextValue)
        }
        val contentNextHandler = contentNextValue as Handler
        ComposerKt.sourceInformationMarkerEnd(`$composer`)
        // The field gets the current text, the change handler, the label, the options and the next
        // handler, plus the shared flags and params.
        ContentFields.inputField(
            contentModifier, contentText, contentValueHandler, flags, contentLabel, contentOptions,
            KeyboardActions(null, null, contentNextHandler, null, null, null, 59, null), params,
            `$composer`, 24576, 0
        )
        // The divider between the two fields is sized by `dividerWidth()` and the spacing
        // dimension.
        ContentFields.divider(
            Sizing.sized(modifier, ContentFields.dividerWidth(), Dimensions.INSTANCE.spacing()),
            `$composer`, 6
        )

        // The extra field repeats the content field's sequence with `extraState`. The block count
        // and order must stay the same as in the content path.
        ComposerKt.sourceInformationMarkerStart(`$composer`, -284368035, rememberInfo)
        val extraModifierChanged = `$composer`.changed(extraState) or `$composer`.changedInstance(flags)
        var extraModifierValue = `$composer`.rememberedValue()
        if (extraModifierChanged || extraModifierValue === Composer.Companion.getEmpty()) {
            extraModifierValue = ExtraModifierHandler(flags, extraState)
            `$composer`.updateRememberedValue(extraModifierValue)
        }
        val extraModifierHandler = extraModifierValue as Handler
        ComposerKt.sourceInformationMarkerEnd(`$composer`)
        val extraModifier: Modifier = ModifierHooks.forExtra(modifier, extraModifierHandler)
        val extraText: AnnotatedSpan = ContentFields.readExtra(extraState)
        ComposerKt.sourceInformationMarkerStart(`$composer`, -284351996, rememberInfo)
        val extraValueChanged = `$composer`.changedInstance(flags) or `$composer`.changed(extraState)
        var extraValueValue = `$composer`.rememberedValue()
        if (extraValueChanged || extraValueValue === Composer.Companion.getEmpty()) {
            extraValueValue = ExtraValueHandler(flags, extraState)
            `$composer`.updateRememberedValue(extraValueValue)
        }
        val extraValueHandler = extraValueValue as Handler
        ComposerKt.sourceInformationMarkerEnd(`$composer`)
        val extraLabel = labels.extraLabel()
        val extraAction = imeActions.extraAction()
        val extraInputType = keyboardTypes.inputType()
        val extraOptions = KeyboardOptions(0, null, extraInputType, extraAction, null, null, null, 115, null)
        ComposerKt.sourceInformationMarkerStart(`$composer`, -284324501, rememberInfo)
        val extraNextChanged = `$composer`.changedInstance(flags)
        var extraNextValue = `$composer`.rememberedValue()
        if (extraNextChanged || extraNextValue === Composer.Companion.getEmpty()) {
            extraNextValue = ExtraNextHandler(flags)
            `$composer`.updateRememberedValue(extraNextValue)
        }
        val extraNextHandler = extraNextValue as Handler
        ComposerKt.sourceInformationMarkerEnd(`$composer`)
        ContentFields.inputField(
            extraModifier, extraText, extraValueHandler, flags, extraLabel, extraOptions,
            KeyboardActions(null, null, extraNextHandler, null, null, null, 59, null), params,
            `$composer`, 24576, 0
        )
        // `endLayout` closes the markers and the node opened above. `traceEventEnd` runs only when
        // it returns true.
        if (LayoutOutline.endLayout(`$composer`, `$composer`, `$composer`, `$composer`, `$composer`)) {
            ComposerKt.traceEventEnd()
        }
    }
}
