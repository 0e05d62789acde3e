/*
 * Sealed contract for path builders, so every implementation must be declared in the same module
 * and package. It adds exit and enter transitions, scope application and a coroutine scope holder
 * to FocusStateScope. It also narrows the start and end states to the type parameter S.
 */
package app.ui

sealed interface PathBuilderApi<S> : FocusStateScope<S> {
    /**
     * The default implementation takes the exit part straight from the given pair.
     */
    fun exitOf(
        pair: TransitionPair,

        ): SizeSpecs2 = pair.exitPart()

    fun applyScope(
        appliedSize: FloatStateHolder,
        scope: ConstraintsScope
    ): FloatStateHolder

    override fun startState(): S
    /**
     * By default the offset uses a spring spec whose visibility threshold is boxed as an IntPoint,
     * and DefaultExitOffset as the offset function.
     */
    public fun exitTowards(
        travellerId: Int,
        extra: MotionSpec<IntPoint> = MotionSpecs.springSpec(0.0f, 0.0f, IntPoint.box(Thresholds.visibilityThreshold(IntPoint.Companion)), 3, null),
        consumer: SingleArgFunction<Int, Int> = DefaultExitOffset.INSTANCE
    ): SizeSpecs2
    public fun scopeHolder(): CoroutineScopeHolder2

    fun enterTowards(
        travellerId: Int,
        extra: MotionSpec<IntPoint> = MotionSpecs.springSpec(0.0f, 0.0f, IntPoint.box(Thresholds.visibilityThreshold(IntPoint.Companion)), 3, null),
        consumer: SingleArgFunction<Int, Int> = DefaultEnterOffset.INSTANCE
    ): EntrySpec

    override fun endState(): S
}
