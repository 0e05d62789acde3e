/*
 * Stores the arguments of a bindAccessibilityState call in a two-argument function object, so
 * invoking it with a composer repeats that call with the stored values.
 */
package app.ui

private class StateCollector4(
    public val  owner: LifecycleOwner,
    public val  collector: SingleArgFunction<ActionSpec, Unit>,
    public val  scope: ValueProducer<Unit>,
    public val `$flags`: Int,
    public val `$valuesProvider`: Int
) :
    Lambda2<Unit>(2), TwoArgFunction<Composer2, Int, Unit>  {
    /**
     * Sets bit 0x01 in the stored flags before they pass through ChangedFlags.update.
     */
    override fun invoke(composer: Composer2, `$force`: Int) = AccessibilityUtils.bindAccessibilityState(owner,
        collector, scope, composer, ChangedFlags.update(`$flags` or 0x01), `$valuesProvider`)
}
