/*
 * A Parcelable creator that sends every call, including its own public helpers, through a single
 * dispatcher keyed by an integer method code. The low-numbered branches read a
 * FaceValidationResult by its name from the parcel or allocate a null-filled array. The higher
 * branches route back through parseResult and newResultArray, which call the dispatcher again with
 * other codes.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.weltatro.cava.steps.stepup.face.FaceValidationResult

internal class FaceValidationResultCreator : Parcelable.Creator<Any?> {
    private fun callDispatch(method: Int, vararg args: Any?): Any? {
        // The divisor comes from SlotStore.key() at run time, so the branch a given code reaches
        // depends on that key; any remainder without a branch returns null.
        return when (method % (0x866613cd.toInt() xor SlotStore.key())) {
            1 -> {
                val parcel = args[0] as Parcel
                val string = parcel.readString()
                FaceValidationResult.fromName(string)
            }
            2 -> {
                val size = args[0] as Int
                arrayOfNulls<FaceValidationResult>(size)
            }
            536 -> {
                val parcel = args[0] as Parcel
                parseResult(parcel)
            }
            1396 -> {
                val size = args[0] as Int
                newResultArray(size)
            }
            else -> null
        }
    }

    fun dispatch(method: Int, vararg args: Any?): Any? {
        return callDispatch(method, *args)
    }

    override fun createFromParcel(source: Parcel): Any? {
        return callDispatch(492118, source)
    }

    override fun newArray(size: Int): Array<Any?> {
        return callDispatch(54540, size) as Array<Any?>
    }

    fun parseResult(parcel: Parcel): FaceValidationResult {
        return callDispatch(544727, parcel) as FaceValidationResult
    }

    fun newResultArray(size: Int): Array<FaceValidationResult?> {
        return callDispatch(93004, size) as Array<FaceValidationResult?>
    }
}
