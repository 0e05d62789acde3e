/*
 * Settles the scheduler, logs any value outside -0.5..0.5, then animates toward the target for the
 * index.
 */
package app.ui

suspend inline fun Scheduler.smoothScrollBy(
    index: Int,
    value: Float,
) {
    val owner = this
    owner.settle()
    if (!(-0.5..0.5).contains(value)) {
        LoggingUtils.log("" + value + "")
    }
    val address = owner.targetFor(index)
    owner.animateTo(address, value, true)
}
