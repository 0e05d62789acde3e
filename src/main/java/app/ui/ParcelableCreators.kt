package app.ui

import android.os.Parcelable
import java.lang.reflect.Field

internal object ParcelableCreators {
    inline fun <reified T : Parcelable> creator(): Parcelable.Creator<T> {
        val field: Field = T::class.java.getDeclaredField(
            FieldNameDecoder.decode("", (MixSeed.value() xor 0x6954).toShort(), (MixSeed.value() xor 0x86e).toShort())
        )
        @Suppress("UNCHECKED_CAST")
        val creator = field.get(null) as? Parcelable.Creator<T>
        if (creator != null) {
            return creator
        }
        throw IllegalArgumentException(MessageDecoder.decode("", (MixSeed.value() xor 0x5a33).toShort()) + T::class.simpleName)
    }
}
