/*
 * Routes calls for a TransferIdentityQRCodeActivity through a private dispatch that can construct
 * a RawDataReceiver. map, createManager and invokeCase all go through dispatch, and invokeCase
 * passes the caller's case numbers and arguments on unchanged.
 */
package app.ui

import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity

class TransferQrCodeDispatcher(
        val activity: TransferIdentityQRCodeActivity
) : MarshalArray {

    /** Picks the call to run from [i] and a runtime key, then runs it with [os]. */
    private fun dispatch(i: Int, vararg os: Any?): Any? =
            when (i % (0x866613cd.toInt() xor SlotStore.next())) {
                // Case 1 builds the receiver directly from the activity and the given set.
                1 -> RawDataReceiver(activity, os[0] as Set<*>)
                5864 -> createManager(os[0] as Set<QrCodeEntry>)
                else -> null
            }

    override fun map(OneToManyFlow: Set<*>): DiscApi =
            dispatch(52365, OneToManyFlow) as DiscApi

    override fun invokeCase(i: Int, vararg os: Any?): Any? = dispatch(i, *os)

    fun createManager(OneToManyFlow: Set<QrCodeEntry>): RawDataReceiver =
            dispatch(571299, OneToManyFlow) as RawDataReceiver
}
