/*
 * Deprecated Int-valued extension properties on PathOperationCompanion, each forwarding to a
 * matching function and naming a Compose PathOperation constant as its ReplaceWith target.
 */
package app.ui

import kotlin.ReplaceWith

@Deprecated(
    "Use PathOperation.Difference instead",
    ReplaceWith("PathOperation.Difference", "androidx.compose.ui.graphics.PathOperation.Difference")
)
/**
 * With no backing field, the getter calls differenceValue() on every read, and the other four
 * properties work the same way.
 */
val PathOperationCompanion.difference: Int
    get() = differenceValue()

@Deprecated(
    "Use PathOperation.Intersect instead",
    ReplaceWith("PathOperation.Intersect", "androidx.compose.ui.graphics.PathOperation.Intersect")
)
val PathOperationCompanion.intersect: Int
    get() = intersectValue()

@Deprecated(
    "Use PathOperation.Union instead",
    ReplaceWith("PathOperation.Union", "androidx.compose.ui.graphics.PathOperation.Union")
)
val PathOperationCompanion.union: Int
    get() = unionValue()

@Deprecated(
    "Use PathOperation.Xor instead",
    ReplaceWith("PathOperation.Xor", "androidx.compose.ui.graphics.PathOperation.Xor")
)
val PathOperationCompanion.xor: Int
    get() = xorValue()

@Deprecated(
    "Use PathOperation.ReverseDifference instead",
    ReplaceWith("PathOperation.ReverseDifference", "androidx.compose.ui.graphics.PathOperation.ReverseDifference")
)
val PathOperationCompanion.reverseDifference: Int
    get() = reverseDifferenceValue()
