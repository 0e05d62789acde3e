/*
 * A Parcelable.Creator for Referrer whose public methods all route through the private switch
 * __dispatch14 and cast what it returns. The branches either build a Referrer from a Parcel,
 * allocate an array filled with nulls, or call back into readReferrer or newReferrerArray. An op
 * that matches no branch returns null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.weltatro.bus.application.Referrer

@Suppress("UNCHECKED_CAST")
public class ReferrerCreator : Parcelable.Creator<Referrer?> {
    public override fun createFromParcel(parcel: Parcel): Referrer? = __dispatch14(153325, parcel) as Referrer?

    public override fun newArray(i: Int): Array<Referrer?>? = __dispatch14(127613, i) as Array<Referrer?>?

    public fun newReferrerArray(i: Int): Array<Referrer?>? = __dispatch14(391939, i) as Array<Referrer?>?

    public fun readReferrer(parcel: Parcel): Referrer? = __dispatch14(637729, parcel) as Referrer?

    public fun forward(op: Int, vararg args: Any?): Any? = __dispatch14(op, *args)

    private fun __dispatch14(op: Int, vararg args: Any?): Any? = when (op % (0x866613cd.toInt() xor SlotStore.mask())) {
        1 -> Referrer(args[0] as Parcel)
        2 -> arrayOfNulls<Referrer>(args[0] as Int)
        // These two branches re-enter public methods, which dispatch again with their own fixed op
        // codes.
        536 -> readReferrer(args[0] as Parcel)
        1396 -> newReferrerArray(args[0] as Int)
        else -> null
    }

}
