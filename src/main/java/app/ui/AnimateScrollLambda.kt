/*
 * Runs block once, passing suspendingDensity and the offset that propertyInfo.getOffsetValue()
 * returns.
 */
package app.ui

suspend fun animateScroll(
    block: suspend (DensityScope4, Offset) -> Unit,
    suspendingDensity: SuspendingDensity,
    propertyInfo: PropertyInfo
) {
    block(suspendingDensity, propertyInfo.getOffsetValue())
}
