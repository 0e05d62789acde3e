/*
 * Each action looks up the focus for a ScopedSource through FocusOwner.focusOf and calls one
 * operation on it.
 */
package app.ui

fun moveSelection(s: ScopedSource) {
    FocusOwner.focusOf(s).moveNext()
}

fun extendSelection(s: ScopedSource) {
    FocusOwner.focusOf(s, FlagSet.of(2)).select()
}

fun collapseSelection(s : ScopedSource) {
    FocusOwner.focusOf(s).update()
}

fun resetSelection(s : ScopedSource) {
    FocusOwner.focusOf(s).reset()
}

fun toggleVisibility(s : ScopedSource) {
    FocusOwner.focusOf(s).setVisible()
}
