/*
 * True only when other is a NestedScope ranked no higher than scope.
 */
package app.ui

suspend fun scopeOrderCheck(scope: MobileScope, other: MobileScope): Boolean {
    return other is NestedScope && other.rank() <= scope.rank()
}
