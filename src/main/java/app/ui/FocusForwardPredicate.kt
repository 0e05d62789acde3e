/*
 * Tests whether following the source view's next-focus-forward id, searched from root, reaches
 * exactly parent by reference.
 */
package app.ui

import android.view.View

class FocusForwardPredicate(
    val root: View,
    val parent: View,
) : Function1<View, Boolean> {
    override fun invoke(
        source: View,
    ): Boolean =
        FocusSearch.find(root, source, source.nextFocusForwardId) === parent
}
