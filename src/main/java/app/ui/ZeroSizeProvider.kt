/*
 * Ignores the tracker and returns whatever Policies.create produces on each call.
 */
package app.ui

object ZeroSizeProvider : SingleArgFunction<ScopeHolder<FocusDirection>, ValueSource9<PackedPoint>> {
    override fun invoke(tracker: ScopeHolder<FocusDirection>): ValueSource9<PackedPoint> {
        return Policies.create()
    }
}
