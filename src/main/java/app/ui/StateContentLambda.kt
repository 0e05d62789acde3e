/*
 * Composes a box that draws a background from a progress value and shows SeededContent built from
 * a seed, a format config and a child lambda. invoke records source information and skips its
 * whole body when the caller reports no change and the composer is skipping. Otherwise it keeps a
 * draw action in the remember slot keyed on the progress instance, obtains a remembered box
 * measure policy, and then creates or reuses a UI node. It writes the policy, the composition
 * locals, the key hash and the materialized modifier to that node through a NodeUpdater before
 * emitting the children.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/**
 * An arity of 2 matches the (Composer, Int) function type the class also implements.
 */
public class StateContentLambda(
    public val progress: ValueProvider3<Float>,
    public val seed: Long,
    public val config: FormatConfig,
    public val content: (Composer, Int) -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposerTrace.sourceInformation(composer,
            StringDecoder.decodeRotated("",
                (MaskStore.current() xor 0xf85).toShort()))
        // A low two-bit value of 2, together with a skipping composer, skips the body. For
        // example, changed = 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventStart(-1526229403, changed, -1,
                PairKeyDecoder.decode("",
                    (MaskTable.current() xor 0xffff81e9.toInt()).toShort(),
                    (MaskTable.current() xor 0xfffffb39.toInt()).toShort()))
        }
        val modifier = Modifier
        // Decodes the source information of the remember group.
        val key = (MaskSource.current() xor 0xffffe141.toInt()).toShort()
        val offset = (MaskSource.current() xor 0xffffeeaa.toInt()).toShort()
        val rememberName = IntArray("".length)
        val rememberCursor = StringCursor("")
        var rememberLength = 0
        while (rememberCursor.hasNext()) {
            val cp = rememberCursor.next()
            val codec = CharCodec.of(cp)
            // Each code point moves by the offset, minus the key, minus its position.
            rememberName[rememberLength] = codec.encode(codec.decode(cp) - (key + rememberLength) + offset)
            rememberLength++
        }
        ComposerTrace.markerStart(composer, -1325775517, String(rememberName, 0, rememberLength))
        val progressChanged = composer.changedInstance(progress)
        val currentProgress = progress
        var remembered = composer.rememberedValue()
        // A different progress instance, or an empty slot on first composition, replaces the
        // stored draw action. Otherwise the action from the previous pass is reused.
        if (progressChanged || remembered === Composer.Empty) {
            remembered = ProgressDrawAction(currentProgress)
            composer.updateRememberedValue(remembered)
        }
        val drawAction = remembered as DrawAction
        ComposerTrace.markerEnd(composer)
        // The draw action is attached to the bare Modifier, so the box carries no other modifiers.
        val drawModifier = DrawModifiers.withDrawAction(modifier, drawAction)
        val currentSeed = seed
        val currentConfig = config
        val currentContent = content
        ComposerTrace.markerStart(composer, 733328855,
            StringDecoder.decodeMixed("",
                (MaskTable.current() xor 0xfffff862.toInt()).toShort()))
        val measurePolicy = ComposeCalls.rememberBoxPolicy(-1323940314, composer, Alignments.DEFAULT,
            LabelDecoder.decode("",
                (MaskSource.current() xor 0xffffaef7.toInt()).toShort()), false)
        val compositeKeyHash = ComposeRuntime.currentCompositeKeyHash(composer, 0)
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, drawModifier)
        val nodeCompanion = UiNode
        val factory = nodeCompanion.factory
        ComposerTrace.markerStart(composer, -692256719,
            NameDecoder.decode("",
                (MaskSource.current() xor 0xffff9b76.toInt()).toShort()))
        // A missing applier is reported before any node is started.
        if (composer.applier() == null) {
            ComposeRuntime.invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created from the factory while inserting. On recomposition, the node
        // already at this position is reused instead.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val setKeyHash = ComposeCalls.applyPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater,
            localMap)
        // The key hash is rewritten only on insertion or when the stored value differs from the
        // current one.
        if (updater.isInserting() || updater.rememberedValue() != compositeKeyHash) {
            ComposeCalls.applyKeyHash(setKeyHash, compositeKeyHash, updater, compositeKeyHash)
        }
        // The materialized modifier is applied last, after the policy, the locals and the key
        // hash.
        NodeUpdater.set(updater, materialized, nodeCompanion.modifierSetter)
        // Decodes the source information of the box content group.
        val key2 = (MaskProvider.current() xor 0xffffce2b.toInt()).toShort()
        val offset2 = (MaskProvider.current() xor 0xfffff5cc.toInt()).toShort()
        val boxName = IntArray("".length)
        val boxCursor = StringCursor("")
        var boxLength = 0
        while (boxCursor.hasNext()) {
            val cp = boxCursor.next()
            val codec = CharCodec.of(cp)
            boxName[boxLength] = codec.encode(key2 + boxLength + codec.decode(cp) - offset2)
            boxLength++
        }
        ComposerTrace.markerStart(composer, -2146769399, String(boxName, 0, boxLength))
        val boxScope = BoxScopeImpl
        ComposerTrace.markerStart(composer, -1244476505,
            TagDecoder.decode("",
                (MaskProvider.current() xor 0xffff80e4.toInt()).toShort(),
                (MaskProvider.current() xor 0xfffffafd.toInt()).toShort()))
        // The children are emitted after the node's properties are set, inside the box content
        // groups opened just above.
        SeededContent.show(currentSeed, currentConfig, currentContent, composer, 0)
        // The trace event is ended only when endNode returns true.
        if (ComposeCalls.endNode(composer, composer, composer, composer, composer)) {
            ComposerTrace.traceEventEnd()
        }
    }
}
