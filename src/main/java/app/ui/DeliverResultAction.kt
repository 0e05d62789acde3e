/*
 * Invoking it hands the target and the holder's current resultHandle to deliverResult.
 */
package app.ui

class DeliverResultAction(
    val holder: HandleHolder
) : Function1<DeliveryTarget, Unit> {

    override operator fun invoke(msg: DeliveryTarget) {
        handle(msg)
    }

    fun handle(msg: DeliveryTarget) {
        // Throws NullPointerException when resultHandle is unset at call time.
        val resultHandle = holder.resultHandle!!
        deliverResult(msg, resultHandle)
    }
}
