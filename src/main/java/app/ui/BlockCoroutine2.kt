/*
 * Passes args[0] and args[1] with the receiver to block's transform.
 */
package app.ui

suspend fun BlockCoroutine2(receiver: CollectStateHolder, args: Array<Any?>, block: PairTransform) {
    val first = args[0]
    val second = args[1]
    block.transform(receiver, first, second)
}
