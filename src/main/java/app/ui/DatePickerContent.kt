/*
 * Composable body that emits one layout node for the date picker and runs the given column content
 * inside it. The modifier is built first, from an optional thumb modifier, a size constraint and
 * the theme. The layout policy, key hash and locals are then read before the node is created or
 * reused. Node emission must stay between startReusableNode and endNode so the content's nodes
 * become children of this node.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Function2
import kotlin.Function3

internal class DatePickerContent(
    private val thumbState: SwitchThumbState?,
    private val enabled: Boolean,
    private val theme: TextMetrics,
    private val content: Function3<ColumnScope, Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        read(p1, p2)
    }

    /**
     * The changed flags in i decide whether this pass may be skipped.
     */
    fun read(composer: Composer, i: Int) {
        // Nothing changed and skipping is allowed: keep the previous content
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // With no thumb state the plain Modifier is used, so thumb behaviour depends only on a
        // non-null state and the enabled flag.
        val modifier =
            if (this.thumbState == null) Modifier else MathUtil.thumbModifier(
                Modifier,
                this.thumbState,
                this.enabled
            )
        val mutableStateValue = Modifier.sizedBy(
            MathUtil.getZero(),
            maxWidth = SizeDefaults.getDefaultAlignment()
        ).then(modifier).nullProvider(this.theme)
        val content = this.content
        val layout = ViewRenderer.createLayout(
            ContextHolder.getPageData(),
            PlacementDefaults.getDispatcher(),
            composer,
            0
        )
        val currentCompositeKeyHash = Cache.getCurrentCompositeKeyHash(
            composer,
            0
        )
        val currentValueProvider = composer.currentCompositionLocalMap
        // Materializing before the node starts resolves composed modifiers against the current
        // composer.
        val materializedModifier = materialize(
            composer,
            mutableStateValue
        )
        val nodeCompanion = MrtdSessionState.Companion
        val factory = nodeCompanion.factory()
        // Runs only when the composer has no applier, before any node is emitted.
        if (composer.applier == null) {
            Cache.reset()
        }
        // Emit the column node, reusing the existing one when not inserting
        composer.startReusableNode()
        // A node is created only on first insertion; on recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.wrap(composer)
        val setKeyHash = LayoutNodeSupport.applyPolicyAndLocals(
            nodeCompanion,
            updater,
            layout,
            updater,
            currentValueProvider
        )
        // Writing the key hash only on insert or when it changed avoids redundant node updates.
        if (updater.inserting || updater.rememberedValue() != currentCompositeKeyHash) {
            LayoutNodeSupport.updateKeyHash(setKeyHash, currentCompositeKeyHash, updater, currentCompositeKeyHash)
        }
        NodeUpdater.set(updater, materializedModifier, nodeCompanion.modifierSetter())
        // Content runs inside the open node with a fixed flags argument of 6.
        content.invoke(ColumnScopeImpl, composer, 6)
        composer.endNode()
    }
}
