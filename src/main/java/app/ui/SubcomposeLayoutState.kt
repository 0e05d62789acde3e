/*
 * Holds a slot reuse policy and a composition context that must be set before use. Both precompose
 * and forceRecomposeChildren forward to that context, and they throw IllegalArgumentException
 * while it is null. The three factory fields are created once per instance, and each is bound to
 * this state.
 */
package app.ui

import kotlin.ReplaceWith

class SubcomposeLayoutState(
    val slotReusePolicy: BiPredicateCallback
) {
    /**
     * This field is public and never assigned in this class, so callers must set it before
     * precompose or forceRecomposeChildren.
     */
    var compositionContext: ItemTree? = null
    val precomposeFactory: BinaryFunction2<Item3, BinaryFunction2<in ContentMeasurable, in SpacingUtils, out Dimensions>, Unit> =
        PointerInputBinder(this)
    val scopeFactory: BinaryFunction2<Item3, CompositionParent, Unit> =
        PointerInputSetter(this)
    val subcomposeFactory: BinaryFunction2<Item3, SubcomposeLayoutState, Unit> =
        SubcomposeFactory(this)

    /**
     * The no-argument form falls back to DefaultSlotReusePolicy.
     */
    constructor() : this(DefaultSlotReusePolicy) {
    }

    @Deprecated(
        message = "This constructor is deprecated",
        replaceWith = ReplaceWith(
            expression = "SubcomposeLayoutState(SubcomposeSlotReusePolicy(maxSlotsToRetainForReuse))",
            imports = arrayOf("androidx.compose.ui.layout.SubcomposeSlotReusePolicy")
        )
    )
    /**
     * Builds the reuse policy from the retained slot count through SlotReusePolicies.of.
     */
    constructor(maxSlotsToRetainForReuse: Int) : this(SlotReusePolicies.of(maxSlotsToRetainForReuse)) {
    }

    private fun requireCompositionContext(): ItemTree {
        val context = this.compositionContext
        if (context == null) {
            throw IllegalArgumentException(StringCrypt.unmask("", (SlotStore.slot1() xor 0x3d7d).toShort()))
        } else {
            return context
        }
    }

    fun precompose(slotId: Any?, content: BinaryFunction2<in ComposerHandle, in Int, Unit>): PrecomposedHandle {
        return requireCompositionContext().precompose(slotId, content)
    }

    fun forceRecomposeChildren() {
        requireCompositionContext().forceRecomposeChildren()
    }
}
