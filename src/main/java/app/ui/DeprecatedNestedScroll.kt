/*
 * Deprecated extension functions on NestedScrollNode, each forwarding its arguments unchanged to a
 * single other call and returning that call's result.
 */
package app.ui

/**
 * Deprecated helpers that forward to the members of [NestedScrollNode].
 */
object DeprecatedNestedScroll {
    /**
     * The operation takes the child first and the accumulator second, matching foldOutIn's
     * operation.
     */
    @Deprecated("")
    fun <R> NestedScrollNode.foldChildren(
        initial: R,
        operation: BinaryFunction2<NestedScrollChild, R, R>
    ): R = foldOutIn(initial, operation)

    @Deprecated("")
    fun NestedScrollNode.chainModifier(other: Modifier): Modifier = then(other)

    /**
     * Here the accumulator comes first and the child second, matching foldInOut's operation.
     */
    @Deprecated("")
    fun <R> NestedScrollNode.foldChildrenRight(
        initial: R,
        operation: BinaryFunction2<R, NestedScrollChild, R>
    ): R = foldInOut(initial, operation)

    @Deprecated("")
    fun NestedScrollNode.allChildren(predicate: SingleArgFunction<NestedScrollChild, Boolean>): Boolean =
        anyChild(predicate)

    @Deprecated("")
    fun NestedScrollNode.anyChild(predicate: SingleArgFunction<NestedScrollChild, Boolean>): Boolean =
        allChildren(predicate)
}
