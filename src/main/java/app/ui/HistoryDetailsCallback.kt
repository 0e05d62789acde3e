/*
 * Wraps a HistoryDetailsActivity as a zero-argument callable reference whose invocation calls
 * onFinish on it. The reference's name and signature strings are computed from seed values when
 * the object is built.
 */
package app.ui

import com.weltatro.bus.activities.preferences.history.HistoryDetailsActivity

internal class HistoryDetailsCallback(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, HistoryDetailsActivity::class.java, decodeName(), decodeSignature(), 0
), ValueProducer {
    /**
     * A receiver that is not a HistoryDetailsActivity makes this cast throw ClassCastException.
     */
    override fun invoke() {
        (receiver as HistoryDetailsActivity).onFinish()
    }

    companion object {
        private fun decodeName(): String {
            val s1 = SeedSource.value()
            val i4 = SeedSource.value()
            // Each key comes from one seed read combined bitwise with a constant and cut to 16
            // bits.
            return DigestHelper.decode(
                "",
                ((s1 and (-5033).inv()) or (s1.inv() and 0x13a8.inv())).toShort(),
                ((i4 and (-14360).inv()) or (i4.inv() and 0x3817.inv())).toShort()
            )
        }

        private fun decodeSignature(): String {
            val i = SeedSource2.value()
            val i2 = SeedSource2.value()
            return StringDecoder3.value(
                "",
                ((i or -13764) and (i.inv() or (-13764).inv())).toShort(),
                ((i2 or -20471) and (i2.inv() or (-20471).inv())).toShort()
            )
        }
    }
}
