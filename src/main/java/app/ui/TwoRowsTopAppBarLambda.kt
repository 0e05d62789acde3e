/*
 * Emits a column layout node containing two BarRowLayout rows, using the values captured in the
 * constructor. The top row gets the small title, navigation icon and actions. It is limited to
 * pinnedHeight and has a constant zero offset. The bottom row gets the large title and is limited
 * to maxHeight minus pinnedHeight, for example 152 - 64 = 88. Its vertical offset is read from the
 * scroll behavior's heightOffset. Calls run in a fixed order: start the reusable node, apply the
 * measure policy and key hash, set the modifier, lay out both rows, then close the node.
 */
package app.ui

/**
 * Every constructor value is read only inside invokeBody. The composer and changed flags come from
 * the caller on each invocation.
 */
class TwoRowsTopAppBarLambda(val windowInsets: InsetsSpec, val pinnedHeight: Float, val colors: BarColors, val smallTitle: Function2<Composer, Int, Unit>, val smallTitleTextStyle: TitleStyle, val topTitleAlpha: Float, val hideTopRowSemantics: Boolean, val navigationIcon: Function2<Composer, Int, Unit>, val actions: Function2<Composer, Int, Unit>, val maxHeight: Float, val scrollBehavior: StyleProvider?, val title: Function2<Composer, Int, Unit>, val titleTextStyle: TitleStyle, val bottomTitleAlpha: Float, val state: StateHolder, val hideBottomRowSemantics: Boolean): LambdaBase(2), Function2<Composer, Int, Unit> {
    fun invokeBody(composer: Composer, changed: Int) {
        Tracer.sourceInformation(composer, "")
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and neither row is recomposed.
        if((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if(Tracer.isTraceInProgress()) {
            Tracer.traceEvent(-1350062619, changed, -1, "androidx.compose.material3.TwoRowsTopAppBar.<anonymous> (AppBar.kt:2043)")
        }
        Tracer.traceBegin(composer, -483455358, "")
        val baseModifier = UiModifier.Companion
        val arrangements = Arrangements
        val measurePolicy = ColumnLayout.measurePolicy(arrangements.top, Alignments.Companion.start, composer, 0)
        Tracer.traceBegin(composer, -1323940314, "")
        val keyHash = Composables.currentKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, baseModifier)
        val nodeFactory = UiNode.Companion
        val constructor = nodeFactory.constructor
        Tracer.traceBegin(composer, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
        // This check runs before any node is created or reused, so a missing applier is reported
        // first.
        if(composer.applier == null) {
            Composables.invalidApplier()
        }
        composer.startReusableNode()
        // During insertion a new node is built with the factory's constructor; otherwise the
        // existing node at this position is reused.
        if(composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val keyHashSetter = NodeSetup.applyPolicy(nodeFactory, updater, measurePolicy, updater, localMap)
        // The key hash is written only on insertion or when the remembered value differs, so
        // unchanged recompositions avoid the write.
        if(updater.inserting || updater.rememberedValue() != keyHash) {
            NodeSetup.applyKeyHash(keyHashSetter, keyHash, updater, keyHash)
        }
        NodeUpdater.set(updater, materialized, nodeFactory.setModifier)
        Tracer.traceBegin(composer, -384862393, "")
        val columnScope = ColumnScopeImpl
        Tracer.traceBegin(composer, 251887626, "")
        // Top row: pinned height, never scrolls
        BarRowLayout.layout(SizeModifiers.heightIn(ClipModifiers.clipToBounds(InsetsPadding.windowInsetsPadding(baseModifier, windowInsets)), 0.0F, pinnedHeight, 1, null), OffsetProvider { 0.0F }, colors.navigationIconColor, colors.titleColor, colors.actionIconColor, smallTitle, smallTitleTextStyle, topTitleAlpha, arrangements.center, arrangements.start, 0, hideTopRowSemantics, navigationIcon, actions, composer, 905969712, 3078)
        // Bottom row: remaining height, offset by the scroll behavior
        val bottomModifier = SizeModifiers.heightIn(ClipModifiers.clipToBounds(InsetsPadding.windowInsetsPadding(baseModifier, InsetsOps.only(windowInsets, InsetSides.Companion.horizontal))), 0.0F, Dimension.of(maxHeight - pinnedHeight), 1, null)
        // The offset provider is rebuilt only when scrollBehavior changes or nothing is remembered
        // yet. The lambda reads heightOffset each time it is called, so a heightOffset of -40
        // gives an offset of -40. A null behavior or state gives 0.
        Tracer.traceBegin(composer, 1947835376, "CC(remember):AppBar.kt#9igjgp")
        val behaviorChanged = composer.changed(scrollBehavior)
        var remembered = composer.rememberedValue()
        if(behaviorChanged || remembered === Composer.Companion.empty) {
            remembered = OffsetProvider { scrollBehavior?.state?.heightOffset ?: 0.0F }
            composer.updateRememberedValue(remembered)
        }
        val bottomOffset = remembered as OffsetProvider
        Tracer.traceEnd(composer)
        val navigationColor = colors.navigationIconColor
        val titleColor = colors.titleColor
        val actionColor = colors.actionIconColor
        val verticalArrangement = arrangements.bottom
        val horizontalArrangement = arrangements.start
        // The bottom row receives state.value in the position where the top row receives 0.
        val bottomPadding = state.value
        val slots = SlotLambdas
        // The bottom row uses SlotLambdas' navigation and action slots, so the navigationIcon and
        // actions passed in appear only in the top row.
        BarRowLayout.layout(bottomModifier, bottomOffset, navigationColor, titleColor, actionColor, title, titleTextStyle, bottomTitleAlpha, verticalArrangement, horizontalArrangement, bottomPadding, hideBottomRowSemantics, slots.navigationIconSlot, slots.actionsSlot, composer, 905969664, 3456)
        // The trace event ends only when closeNode returns true.
        if(NodeSetup.closeNode(composer, composer, composer, composer, composer)) {
            Tracer.traceEventEnd()
        }
    }

    /**
     * Forwards to invokeBody without any checks of its own.
     */
    override fun invoke(composer: Composer, changed: Int) {
        invokeBody(composer, changed)
    }
}
