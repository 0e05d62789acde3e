/*
 * Wraps one Int so it can cross a Parcel. writeToParcel writes the value and CREATOR reads it back
 * with readInt, so both sides must stay in step. Equality and hashing come from the data class.
 * toString builds a text prefix at run time and appends the value followed by a closing
 * parenthesis.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holder of a single Int.
 */
data class IntHolder3(val value: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This must stay the only field written, because createFromParcel reads exactly one Int
        // back.
        parcel.writeInt(value)
    }

    override fun toString(): String {
        // The prefix is stored encoded and decoded code point by code point.
        val seed = (SeedSource.next() xor 0xffff9b2a.toInt()).toShort()
        val step = (SeedSource.next() xor 0xffff9230.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = StringCodeReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val mapper = CharMapper.of(code)
            // Each code is offset by (index * step) xor seed before being mapped back, so equal
            // codes at different positions produce different characters.
            codes[index] = mapper.fromInt(((index * step) xor seed.toInt()) + mapper.toInt(code))
            index++
        }
        val prefix = String(codes, 0, index)
        return StringBuilder(prefix).appendIntAndChar(value, ')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntHolder3> = object : Parcelable.Creator<IntHolder3> {
            override fun createFromParcel(parcel: Parcel): IntHolder3 {
                return IntHolder3(parcel.readInt())
            }

            override fun newArray(size: Int): Array<IntHolder3?> {
                return arrayOfNulls(size)
            }
        }
    }
}
