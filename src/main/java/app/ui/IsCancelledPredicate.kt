/*
 * Tests whether a focus direction is Cancel; null yields false.
 */
package app.ui

@Marker4 internal object IsCancelledPredicate : Function1<FocusDirection?, Boolean> {
    public override operator fun invoke(event: FocusDirection?): Boolean {
        return event == FocusDirection.Cancel
    }
}
