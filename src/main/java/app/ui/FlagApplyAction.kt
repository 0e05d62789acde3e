/*
 * A function object that, when invoked with a ComposableRegistry, reads the provider's flag bits
 * and registers one entry for each flag that is set. Each entry pairs an InlineDispatch key with a
 * different handler type, all built from the same scope, action and state.
 */
package app.ui

class FlagApplyAction(
    val flags: ValueProvider3<FlagSet3>,
    val scope: ScopeContext2,
    val action: Function2<ActionTarget, ScopeContext, Unit>,
    val state: ActionTarget
) : (ComposableRegistry) -> Unit {

    override fun invoke(builder: ComposableRegistry) {
        // Bits are read once, so all five checks below test the same value.
        val bits = flags.value.flagBits()
        // The checks are independent, so anywhere from zero to five entries are added, always in
        // this order.
        if (FlagSet3.hasFlagOne(bits)) builder.addEntry(InlineDispatch(ScopeContext.FLAG_ONE), handler = LocationCallback(scope, action, state))
        if (FlagSet3.hasFlagTwo(bits)) builder.addEntry(InlineDispatch(ScopeContext.FLAG_TWO), handler = DeferredTask5(scope, action, state))
        if (FlagSet3.hasFlagFour(bits)) builder.addEntry(InlineDispatch(ScopeContext.FLAG_FOUR), handler = FlagEntryAction(scope, action, state))
        if (FlagSet3.hasFlagNone(bits)) builder.addEntry(InlineDispatch(ScopeContext.FLAG_NONE), handler = DispatchLambda2(scope, action, state))
        if (FlagSet3.hasFlagFive(bits)) builder.addEntry(InlineDispatch(ScopeContext.FLAG_FIVE), handler = ElementList2(scope, action, state))
    }
}
