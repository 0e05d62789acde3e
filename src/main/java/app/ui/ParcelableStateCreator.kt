/*
 * Rebuilds a ParcelableState from a Parcel by reading a value and then an int mode, in the order
 * they were written. Modes 0, 1 and 2 each pair the value with a different FlowBuildersKt3 result:
 * first, second and third. Any other mode throws IllegalStateException, and its message is
 * assembled at runtime from the mode and two decoded parts.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ParcelableStateCreator : Parcelable.ClassLoaderCreator<ParcelableState<Any?>> {
    override fun createFromParcel(parcel: Parcel): ParcelableState<Any?> {
        return createFromParcel(parcel, null)
    }

    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): ParcelableState<Any?> {
        // Falls back to this class's own loader when none is given, which is always the case for
        // the one-argument overload.
        val state = parcel.readValue(loader ?: ParcelableStateCreator::class.java.classLoader)
        // The mode is read after the value, so the writer must have written it second.
        return when (val mode = parcel.readInt()) {
            0 -> ParcelableState(state, FlowBuildersKt3.first())
            1 -> ParcelableState(state, FlowBuildersKt3.second())
            2 -> ParcelableState(state, FlowBuildersKt3.third())
            else -> {
                // Both parts of the message are decoded at runtime.
                val prefixBase = (ParcelKey.value() xor 0x2e3c).toShort().toInt()
                val prefixStep = (ParcelKey.value() xor 0x132).toShort().toInt()
                val prefixCodes = IntArray("".length)
                val prefixCursor = StringCursor("")
                var prefixLength = 0
                while (prefixCursor.hasNext()) {
                    val code = prefixCursor.nextCode()
                    val codec = CharCodec.of(code)
                    prefixCodes[prefixLength] = codec.encode(codec.decode(code) - ((prefixLength * prefixStep) xor prefixBase))
                    prefixLength++
                }
                val prefix = String(prefixCodes, 0, prefixLength)
                val suffixBase = (ParcelKey.value() xor 0x1610).toShort().toInt()
                val suffixOffset = (ParcelKey.value() xor 0x529a).toShort().toInt()
                val suffixCodes = IntArray("".length)
                val suffixCursor = StringCursor("")
                var suffixLength = 0
                while (suffixCursor.hasNext()) {
                    val code = suffixCursor.nextCode()
                    val codec = CharCodec.of(code)
                    suffixCodes[suffixLength] = codec.encode(codec.decode(code) - (suffixBase + suffixLength) + suffixOffset)
                    suffixLength++
                }
                // The unknown mode is passed along with both decoded parts to build the message.
                throw IllegalStateException(MessageText.join(mode, prefix, String(suffixCodes, 0, suffixLength)))
            }
        }
    }

    /**
     * Slots start out null until the caller fills them.
     */
    override fun newArray(size: Int): Array<ParcelableState<Any?>?> {
        return arrayOfNulls(size)
    }
}
