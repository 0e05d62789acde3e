/*
 * Holds a referrer as an optional Uri plus optional text, and carries it through Parcels and
 * Intents. Each data-class style member forwards a call code to dispatchReferrer, which reduces
 * the code modulo a value derived from SlotStore.seed() to select a case. The companion does the
 * same for the Intent helpers and a mask-based copy through dispatchStatic, and it builds KEY when
 * the class loads.
 */
package com.weltatro.bus.application

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.ui.CharDecoder
import app.ui.KeySource
import app.ui.KeyTable
import app.ui.callingPackagename
import app.ui.ReferrerCreator
import app.ui.SeedGenerator2
import app.ui.SeedSource
import app.ui.SlotStore
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.attachToIntent
import app.ui.extractReferrer
import app.ui.referrerUri

class Referrer(
    val uri: Uri?,
    val text: String?
) : Parcelable {

    /**
     * Reads both fields from the activity's referrerUri and callingPackagename extensions.
     */
    constructor(activity: Activity) : this(activity.referrerUri, activity.callingPackagename)

    operator fun component1(): Uri? {
        return dispatchReferrer(611157) as Uri?
    }

    operator fun component2(): String? {
        return dispatchReferrer(571300) as String?
    }

    fun copy(uri: Uri? = this.uri, text: String? = this.text): Referrer {
        return dispatchReferrer(259080, uri, text) as Referrer
    }

    override fun describeContents(): Int {
        return dispatchReferrer(638301) as Int
    }

    override fun equals(other: Any?): Boolean {
        return dispatchReferrer(80358, other) as Boolean
    }

    override fun hashCode(): Int {
        return dispatchReferrer(645546) as Int
    }

    override fun toString(): String {
        return dispatchReferrer(188357) as String
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dispatchReferrer(347899, dest, flags)
    }

    /**
     * Reads the uri before the string, the same order case 2463 writes them, so changing one side
     * alone would misread the parcel.
     */
    internal constructor(parcel: Parcel) : this(parcel.readParcelable(Uri::class.java.classLoader), parcel.readString())

    private fun dispatchReferrer(i: Int, vararg o: Any?): Any? {
        when (i % (0x866613cd.toInt() xor SlotStore.seed())) {
            // Cases 1 and 5 both yield uri, and cases 2 and 4 both yield text.
            1 -> {
                return uri
            }
            2 -> {
                return text
            }
            // Builds a new instance and leaves this one unchanged; either field may be null.
            3 -> {
                return Referrer(o.get(0) as Uri?, o.get(1) as String?)
            }
            4 -> {
                return text
            }
            5 -> {
                return uri
            }
            573 -> {
                return 0
            }
            642 -> {
                val other = o.get(0)
                var z = true
                // Identity short-circuits to true. Otherwise the other object must be a Referrer
                // whose uri and text are both equal, with two nulls counting as equal.
                if (this !== other) {
                    if (other !is Referrer) {
                        z = false
                    } else if (uri != other.uri) {
                        z = false
                    } else if (text != other.text) {
                        z = false
                    }
                }
                return z
            }
            1175 -> {
                var i1 = 0
                // The hash is the uri hash times 31 plus the text hash, with a null field counting
                // as 0. For a null uri and a text hashing to 5, the loop leaves i2 at 5. The sum
                // wraps on overflow like plain Int addition.
                var i2 = (if (uri == null) 0 else uri.hashCode()) * 31
                val s = text
                if (s != null) {
                    i1 = s.hashCode()
                }
                // Adds i1 to i2 bit by bit
                while (i1 != 0) {
                    val i3 = i2 xor i1
                    i1 = (i2 and i1) shl 1
                    i2 = i3
                }
                return i2
            }
            2353 -> {
                // Decodes the prefix of the text form
                val s1 = (SeedSource.seed() xor 0xfffff30e.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var i1 = 0
                while (cursor.hasNext()) {
                    val i2 = cursor.next()
                    val decoder = CharDecoder.forChar(i2)
                    // Each character code is lowered by the short key plus its index. The inner
                    // loop adds 1 to i1, which also ends up as the decoded length.
                    codes[i1] = decoder.fromCode(decoder.toCode(i2) - (s1 + i1))
                    var i3 = 1
                    while (i3 != 0) {
                        val i4 = i1 xor i3
                        i3 = (i1 and i3) shl 1
                        i1 = i4
                    }
                }
                val s2 = String(codes, 0, i1)
                // The result reads prefix, uri, a separator from StringCrypt, text, then the
                // suffix. A null uri or text is appended as the word null.
                val builder = StringBuilder(s2).append(uri)
                    .append(StringCrypt.decode("", (SeedGenerator2.seed() xor 0x5d99).toShort()))
                    .append(text)
                // Decodes the suffix with the shared key table
                val i2 = KeySource.seed()
                // Since (a or b) and (a.inv() or b.inv()) equals a xor b, and 0xffff9d79 equals
                // -25223, this is the key seed xor -25223, cut to a Short.
                val s3 = ((i2 or 0xffff9d79.toInt()) and (i2.inv() or (-25223).inv())).toShort()
                val codes2 = IntArray("".length)
                val cursor2 = StringCursor("")
                var i3 = 0
                while (cursor2.hasNext()) {
                    val i4 = cursor2.next()
                    val decoder = CharDecoder.forChar(i4)
                    val i5 = decoder.toCode(i4)
                    val s4 = KeyTable.keys[i3 % KeyTable.keys.size]
                    val i6 = (s3.toInt() and i3) + (s3.toInt() or i3)
                    // Each code is lowered by the table entry for its index, taken cyclically, xor
                    // the short key plus that index. i6 is s3 + i3 because (a and b) + (a or b)
                    // equals a + b, the same identity that steps i3 by one.
                    codes2[i3] = decoder.fromCode(i5 - ((s4.toInt() or i6) and (s4.toInt().inv() or i6.inv())))
                    i3 = (i3 and 1) + (i3 or 1)
                }
                return builder.append(String(codes2, 0, i3)).toString()
            }
            2463 -> {
                val parcel = o.get(0) as Parcel
                // The flags are passed on to the Uri's own writeToParcel.
                parcel.writeParcelable(uri, o.get(1) as Int)
                parcel.writeString(text)
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg o: Any?): Any? {
        return dispatchReferrer(i, *o)
    }

    companion object {

        // Decoded once when the class is loaded
        @JvmField
        val KEY: String = run {
            val s = (SlotStore.seed() xor 0x1e17).toShort()
            val s1 = (SlotStore.seed() xor 0x3526).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val i1 = cursor.next()
                val decoder = CharDecoder.forChar(i1)
                var i2 = decoder.toCode(i1) - (s + i)
                var i3 = s1.toInt()
                while (i3 != 0) {
                    val i4 = i2 xor i3
                    i3 = (i2 and i3) shl 1
                    i2 = i4
                }
                codes[i] = decoder.fromCode(i2)
                i = (i and 1) + (i or 1)
            }
            String(codes, 0, i)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Referrer?> = ReferrerCreator()

        @JvmStatic
        fun putInIntent(intent: Intent, referrer: Referrer) {
            dispatchStatic(146157, intent, referrer)
        }

        @JvmStatic
        fun fromIntent(intent: Intent): Referrer? {
            return dispatchStatic(252447, intent) as Referrer?
        }

        @JvmStatic
        fun dispatchStatic(i: Int, vararg o: Any?): Any? {
            when (i % (0x866613cd.toInt() xor SlotStore.seed())) {
                13 -> {
                    return extractReferrer(o.get(0) as Intent)
                }
                11 -> {
                    attachToIntent(
                        o.get(0) as Intent,
                        o.get(1) as Referrer
                    )
                }
                12 -> {
                    // Copy with the defaults picked by the bit mask
                    val referrer = o.get(0) as Referrer
                    // Bit 1 keeps the current uri and bit 2 the current text; a clear bit takes
                    // the value from o[1] or o[2] instead. With mask 2, the copy gets the passed
                    // uri and keeps the current text.
                    val mask = o.get(3) as Int
                    return referrer.copy(
                        if ((mask and 1) != 0) referrer.uri else o.get(1) as Uri?,
                        if ((mask and 2) != 0) referrer.text else o.get(2) as String?
                    )
                }
            }
            return null
        }
    }
}
