package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.weltatro.bus.fragments.transfer.TransferIdentityQRCodeUiFragment

/**
 * Coroutine body that shows [bitmap] in the fragment's QR image view, recycling the bitmap shown
 * before, unless the fragment's state equals [Lifecycle5.stateCode].
 *
 * @param bitmap the QR bitmap to display
 */
class QrBitmapLoadContinuation(
    val fragment: TransferIdentityQRCodeUiFragment,
    val bitmap: Bitmap?,
    continuation: Continuation<in QrBitmapLoadContinuation>?
) : ContinuationBase(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<MoneyAppCrashedException> {
        return QrBitmapLoadContinuation(fragment, bitmap, continuation as Continuation<in QrBitmapLoadContinuation>)
    }

    override fun invoke(value: Any?, value2: Any?): Any? {
        return runWith(value as CoroutineScope3, value2 as Continuation<in MoneyAppCrashedException>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSingletons.coroutineSuspended()
        if (label == 0) {
            ResultKt2.failure(result)
            val value = TransferIdentityQRCodeUiFragment.getPriority(fragment).currentState().value
            val stateCode = Lifecycle5.stateCode()
            if (value == null || value != stateCode) {
                val drawable = TransferIdentityQRCodeUiFragment.getImage(fragment).image.getDrawable()
                val bitmapDrawable = if (drawable is BitmapDrawable) drawable else null
                if (bitmapDrawable != null) {
                    val bitmap = bitmapDrawable.getBitmap()
                    bitmap?.recycle()
                }
                TransferIdentityQRCodeUiFragment.getImage(fragment).image.importantForAccessibility = 1
                TransferIdentityQRCodeUiFragment.getImage(fragment).image.setImageBitmap(bitmap)
            }
            return MoneyAppCrashedException.index
        }
        val seed = VarsKt.getBOOLEAN()
        val key = ((seed or 0x2d44) and (seed.inv() or 11588.inv())).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forChar(codePoint)
            val encoded = codec.toInt(codePoint)
            // adds the key and the index without the + operator
            var sum = key.toInt()
            var carry = length
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            codes[length] = codec.fromInt(encoded - sum)
            length++
        }
        throw IllegalStateException(String(codes, 0, length))
    }

    fun runWith(scope: CoroutineScope3, continuation: Continuation<in MoneyAppCrashedException>): Any? {
        return (create(scope, continuation) as QrBitmapLoadContinuation).invokeSuspend(MoneyAppCrashedException.index)
    }

    // Routes call ids to this coroutine's members; unknown ids go to the superclass
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return when (val index = id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> (create(args[0] as CoroutineScope3, args[1] as Continuation<*>) as QrBitmapLoadContinuation)
                .invokeSuspend(MoneyAppCrashedException.index)
            3 -> create(args[0], args[1] as Continuation<*>)
            6 -> invokeSuspend(args[0])
            1226 -> runWith(args[0] as CoroutineScope3, args[1] as Continuation<in MoneyAppCrashedException>)
            else -> super.dispatch(index, *args)
        }
    }
}
