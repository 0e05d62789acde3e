/*
 * Composable body that lays out a column holding one row with optional leading and main content,
 * followed by a divider from Dividers.horizontal. On each call it first checks whether the
 * composer may skip. It then opens the column node and the row node inside it, and each goes
 * through the same reusable-node sequence: create or reuse the node, apply its measure policy and
 * composition locals, refresh the composite key hash, and set the materialized modifier. The row's
 * arrangement depends on which lambdas are present; leading is wrapped and handed to StyleProvider
 * with config, while content is called directly. The trace start and end calls are paired and run
 * only while a trace is in progress.
 */
package app.ui

/**
 * Arity-two lambda invoked with the Composer and the changed bitmask; the five constructor values
 * are read-only and read on every invocation, so changing them needs a new instance.
 */
@Marked
class ComposableContentLambda2(
    val leading: ((Composer, Int) -> Unit)?,
    val content: ((Composer, Int) -> Unit)?,
    val trailing: ((Composer, Int) -> Unit)?,
    val shape: Shape4,
    val config: FormatConfig
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Tracer.sourceInformation(
            composer,
            StringCrypt.decode(
                "",
                (CipherSalt.value() xor 0xffffa4ee.toInt()).toShort(),
                (CipherSalt.value() xor 0xffffd538.toInt()).toShort()
            )
        )
        // The body jumps to the group end only when the low two bits of changed equal 2 and the
        // composer reports skipping; e.g. changed = 6 gives 6 and 3 = 2 and may skip, while
        // changed = 1 recomposes. Returning before traceEventStart keeps trace start and end
        // paired.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                -229007058, changed, -1,
                TextCrypt.decode("", (CipherPepper.value() xor 0xffffd4d3.toInt()).toShort())
            )
        }

        // Outer column: a row with the leading and main content, then an optional divider
        val modifierCompanion = Modifier.Companion
        // Column modifier; it is materialized against the composer only after the column's key
        // hash and locals are captured.
        val columnModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 0.0f, 1, null)
        Tracer.sourceInformationMarkerStart(
            composer, -483455358,
            LabelCrypt.decode("", (CipherPepper.value() xor 0xfffffa58.toInt()).toShort())
        )
        val arrangement = Arrangements
        val verticalArrangement = arrangement.vertical()
        val alignment = LayoutAlignment.Companion
        // Column measure policy built from the vertical arrangement and horizontal alignment;
        // applyPolicyAndLocals attaches it to the column node below.
        val columnPolicy = ColumnLayout.measurePolicy(verticalArrangement, alignment.horizontal(), composer, 0)

        val layoutKey = (CipherSeed.value() xor 0xffffec6a.toInt()).toShort()
        val layoutCodes = IntArray("".length)
        val layoutReader = CodePointReader("")
        var layoutCount = 0
        while (layoutReader.hasNext()) {
            val codePoint = layoutReader.next()
            val codec = CharCodec.of(codePoint)
            layoutCodes[layoutCount] = codec.encode(layoutKey + layoutKey + layoutCount + codec.decode(codePoint))
            layoutCount++
        }
        val layoutInfo = String(layoutCodes, 0, layoutCount)
        Tracer.sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
        // Key hash and composition-local map are captured before startReusableNode and written
        // onto the node once it exists.
        val columnKeyHash = Composables.compositeKeyHash(composer, 0)
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
        val nodeCompanion = UiNode.Companion
        val columnFactory = nodeCompanion.nodeFactory

        val nodeKeyA = (CipherNonce.value() xor 0x1cbf).toShort()
        val nodeKeyB = (CipherNonce.value() xor 0x35be).toShort()
        val nodeCodes = IntArray("".length)
        val nodeReader = CodePointReader("")
        var nodeCount = 0
        while (nodeReader.hasNext()) {
            val codePoint = nodeReader.next()
            val codec = CharCodec.of(codePoint)
            nodeCodes[nodeCount] = codec.encode(nodeKeyA + nodeCount + codec.decode(codePoint) + nodeKeyB)
            nodeCount++
        }
        val nodeInfo = String(nodeCodes, 0, nodeCount)
        Tracer.sourceInformationMarkerStart(composer, -692256719, nodeInfo)
        // Node creation needs an applier; with none, invalidApplier is called before any node is
        // started.
        if (composer.applier == null) {
            Composables.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is built from columnFactory; on recomposition the
        // existing node at this position is reused, so the factory runs only while inserting.
        if (composer.inserting) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        val columnUpdater = NodeUpdater.wrap(composer)
        val columnKeyHashSetter = Outlines.applyPolicyAndLocals(
            nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocalMap
        )
        // The key hash is written only on insertion or when it differs from the remembered one, so
        // an unchanged recomposition skips the write.
        if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
            Outlines.applyCompositeKeyHash(columnKeyHashSetter, columnKeyHash, columnUpdater, columnKeyHash)
        }
        // The materialized modifier is set on every pass, after the policy and locals.
        NodeUpdater.set(columnUpdater, columnMaterialized, nodeCompanion.setModifier)
        Tracer.sourceInformationMarkerStart(
            composer, -384862393,
            NameCrypt.decode("", (CipherMask.value() xor 0xffffaac3.toInt()).toShort())
        )
        val columnScope = ColumnScopeImpl

        val columnKeyA = (CipherMask.value() xor 0xffffb1f3.toInt()).toShort()
        val columnKeyB = (CipherMask.value() xor 0xffffdc47.toInt()).toShort()
        val columnCodes = IntArray("".length)
        val columnReader = CodePointReader("")
        var columnCount = 0
        while (columnReader.hasNext()) {
            val codePoint = columnReader.next()
            val codec = CharCodec.of(codePoint)
            columnCodes[columnCount] = codec.encode(
                codec.decode(codePoint) -
                    (TextCrypt.KEY[columnCount % TextCrypt.KEY.size].toInt() xor (columnCount * columnKeyB + columnKeyA))
            )
            columnCount++
        }
        Tracer.sourceInformationMarkerStart(composer, 1718813547, String(columnCodes, 0, columnCount))

        // Inner row, arranged by which of the two contents are present
        val horizontalArrangement = when {
            // Leading and content together use getFlowMask, and leading alone uses getSurrogate;
            // content alone or neither falls through to getParent, e.g. leading = null with
            // content set gives getParent.
            leading != null && content != null -> arrangement.getFlowMask()
            leading != null -> arrangement.getSurrogate()
            else -> arrangement.getParent()
        }
        val rowModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 0.0f, 1, null)
        val verticalAlignment = alignment.vertical()
        Tracer.sourceInformationMarkerStart(
            composer, 693286680,
            TagCrypt.decode("", (CipherShift.value() xor 0x294d).toShort())
        )
        // Row policy combines the chosen arrangement with the vertical alignment; the row node
        // then goes through the same create-or-reuse sequence as the column.
        val rowPolicy = RowLayout.measurePolicy(horizontalArrangement, verticalAlignment, composer, 48)
        // Same marker string as the column's, computed once above and reused here, as nodeInfo is
        // for the row node below.
        Tracer.sourceInformationMarkerStart(composer, -1323940314, layoutInfo)
        val rowKeyHash = Composables.compositeKeyHash(composer, 0)
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        val rowFactory = nodeCompanion.nodeFactory
        Tracer.sourceInformationMarkerStart(composer, -692256719, nodeInfo)
        if (composer.applier == null) {
            Composables.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowFactory)
        } else {
            composer.useNode()
        }
        val rowUpdater = NodeUpdater.wrap(composer)
        val rowKeyHashSetter = Outlines.applyPolicyAndLocals(
            nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap
        )
        if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
            Outlines.applyCompositeKeyHash(rowKeyHashSetter, rowKeyHash, rowUpdater, rowKeyHash)
        }
        NodeUpdater.set(rowUpdater, rowMaterialized, nodeCompanion.setModifier)
        Tracer.sourceInformationMarkerStart(
            composer, -407918630,
            DigestHelper.decipher(
                "",
                (CipherSalt.value() xor 0xffffe5a0.toInt()).toShort(),
                (CipherSalt.value() xor 0xffffe03d.toInt()).toShort()
            )
        )
        val rowScope = RowScopeImpl

        val rowKeyA = (CipherSeed.value() xor 0xffff8e81.toInt()).toShort()
        val rowKeyB = (CipherSeed.value() xor 0xfffff755.toInt()).toShort()
        val rowCodes = IntArray("".length)
        val rowReader = CodePointReader("")
        var rowCount = 0
        while (rowReader.hasNext()) {
            val codePoint = rowReader.next()
            val codec = CharCodec.of(codePoint)
            rowCodes[rowCount] = codec.encode(codec.decode(codePoint) - (rowKeyA + rowCount) - rowKeyB)
            rowCount++
        }
        Tracer.sourceInformationMarkerStart(composer, -1252979940, String(rowCodes, 0, rowCount))

        // Leading is emitted inside its own replaceable group, so adding or removing it between
        // recompositions affects only that group.
        composer.startReplaceableGroup(-1287344744)
        Tracer.sourceInformation(
            composer,
            StringCrypt.decodeOne("", (CipherSalt.value() xor 0xffffeeaf.toInt()).toShort())
        )
        if (leading != null) {
            // Leading is wrapped with the row scope in RowContentLambda, remembered under a fixed
            // key, and passed to StyleProvider.provide together with config.
            StyleProvider.provide(
                config,
                ComposableLambdas.rememberLambda(
                    -962031352, true, RowContentLambda(rowScope, leading), composer, 54
                ) as (Composer, Int) -> Unit,
                composer,
                48
            )
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1287336668)
        Tracer.sourceInformation(
            composer,
            TextCrypt.reveal("", (CipherOffset.value() xor 0x634c).toShort())
        )
        if (content != null) {
            // Content is called directly with changed 0, without the row-scope wrapper and config
            // that leading gets.
            content.invoke(composer, 0)
        }
        Outlines.endNodeGroup(composer, composer, composer, composer, composer)
        Tracer.sourceInformationMarkerEnd(composer)

        composer.startReplaceableGroup(1995137078)
        val dividerKeyA = (CipherSeed.value() xor 0xffff87e6.toInt()).toShort()
        val dividerKeyB = (CipherSeed.value() xor 0xffffe865.toInt()).toShort()
        val dividerCodes = IntArray("".length)
        val dividerReader = CodePointReader("")
        var dividerCount = 0
        while (dividerReader.hasNext()) {
            val codePoint = dividerReader.next()
            val codec = CharCodec.of(codePoint)
            dividerCodes[dividerCount] = codec.encode(
                codec.decode(codePoint) - ((dividerCount * dividerKeyB) xor dividerKeyA.toInt())
            )
            dividerCount++
        }
        Tracer.sourceInformation(composer, String(dividerCodes, 0, dividerCount))
        // The divider is emitted when any of trailing, leading or content is set, with
        // shape.height passed through; e.g. only trailing set still emits it, while all three null
        // skips it.
        if (trailing != null || leading != null || content != null) {
            Dividers.horizontal(null, 0.0f, shape.height, composer, 0, 3)
        }
        Outlines.endNodeGroup(composer, composer, composer, composer, composer)
        Tracer.sourceInformationMarkerEnd(composer)
        // Closes the trace event opened at the start, under the same in-progress check.
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }
}
