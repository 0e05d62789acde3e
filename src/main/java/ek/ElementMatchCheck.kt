/*
 * Runs a captured element-match check against a MatchContext and answers true, false or null. The
 * check only runs while the tracker's change count still equals the count captured at
 * construction. It goes through an optional owner check and then ArrayUtils.matches over the
 * element, layout, limit and predicate.
 */
package ek

public class ElementMatchCheck(
    @JvmField val expectedCount: Int,
    @JvmField val tracker: ChangeTracker2,
    @JvmField val expectedOwner: PathElement,
    @JvmField val element: PathElement,
    @JvmField val layout: LayoutInfo,
    @JvmField val limit: Int,
    @JvmField val predicate: UnaryFunction<in PathElement, Boolean>
) : LambdaBase<Boolean?>(1), UnaryFunction<MatchContext, Boolean?> {

    // Returns null when the element does not match and the context allows skipping it.
    public override fun invoke(context: MatchContext): Boolean? {
        // A changed count means the captured state is stale, so the check is skipped and reported
        // as a match (the final return).
        if (this.expectedCount == this.tracker.changeCount()) {
            if (FeatureFlags.featureFlagE) {
                val resolved = GraphUtils.resolve(this.element)
                val current = resolved.current()
                // Only when the flag is on: an element whose resolved current owner is not the
                // captured owner (compared by identity) counts as a match without running
                // ArrayUtils.matches.
                if (this.expectedOwner !== current.owner()) {
                    return true
                }
            }
            val matched = ArrayUtils.matches(
                this.element,
                this.layout,
                this.limit,
                this.predicate
            )
            if (matched) {
                return true
            }
            // When the context is not optional this returns false.
            return if (context.isOptional()) null else matched
        }
        return true
    }
}
