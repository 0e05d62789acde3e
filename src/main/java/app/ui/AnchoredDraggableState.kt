/*
 * Builds StateSupplier values that pair a save step with a restore step for
 * AnchoredDraggableState, each made by handing one save object and one restore object to
 * createStateSupplier. The deprecated variants capture their arguments inside the restore object,
 * so the state they rebuild carries the confirm callback, or the thresholds and animation specs,
 * given at creation.
 */
package app.ui

/** Factories for [StateSupplier]s that save and restore an [AnchoredDraggableState]. */
class AnchoredDraggableStateSavers {
    /**
     * Takes no arguments, so any state restored through it gets only what DefaultSave and
     * DefaultRestore supply.
     */
    fun <T> defaultSaver(): StateSupplier<AnchoredDraggableState<T>, T> =
        createStateSupplier(DefaultSave, DefaultRestore)

    /** Saver whose restored state checks pending value changes with [confirmValueChange]. */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "confirmValueChange is deprecated without replacement. Rather than relying on " +
            "a callback to veto state changes, the anchor set should not include disallowed anchors. " +
            "See androidx.compose.foundation.samples.AnchoredDraggableDynamicAnchorsSample for " +
            "an example of using dynamic anchors over confirmValueChange."
    )
    /**
     * When no callback is passed, DefaultConfirmValueChange is the one captured in ConfirmRestore.
     */
    fun <T> anchoredDraggableStateWithConfirm(
        confirmValueChange: (T) -> Boolean = DefaultConfirmValueChange,
    ): StateSupplier<AnchoredDraggableState<T>, T> =
        createStateSupplier(ConfirmSave, ConfirmRestore(confirmValueChange))

    /** Saver whose restored state carries the given thresholds and animation specs. */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "This constructor of AnchoredDraggableState has been deprecated. Please pass " +
            "thresholds and animation specs to anchoredDraggableFlingBehavior(..) instead, which can " +
            "be passed to Modifier.anchoredDraggable."
    )
    /**
     * The five arguments reach LegacyRestore in a different order than declared here: thresholds
     * first, then animation specs, then the callback. A change to either signature must keep that
     * mapping in step.
     */
    fun <T> anchoredDraggableStateLegacy(
        animationSpec: AnimationSpec<Float>,
        settleAnimationSpec: SettleAnimationSpec<Float>,
        positionalThreshold: (Float) -> Float,
        velocityThreshold: () -> Float,
        confirmValueChange: (T) -> Boolean = LegacyDefaultConfirmValueChange
    ): StateSupplier<AnchoredDraggableState<T>, T> =
        createStateSupplier(
            LegacySave,
            LegacyRestore(
                positionalThreshold,
                velocityThreshold,
                animationSpec,
                settleAnimationSpec,
                confirmValueChange
            )
        )
}
