/*
 * Pairs the resource's wrapped label with the callback that ComboHelper.select picks using
 * ComboHelper's key and the matcher, and joins the two through EmptyGroups.combine.
 */
package app.ui

object CombineFunction : LambdaBase<Any>(2), (Matcher2, ResourceRef2) -> Any {
    override fun invoke(p1: Matcher2, p2: ResourceRef2): Any {
        val combined = EmptyGroups.combine(
            ComboHelper.wrap(p2.getLabel()),
            ComboHelper.select(
                p2.getCallbacks(),
                ComboHelper.key(),
                p1
            )
        )
        return combined
    }
}
