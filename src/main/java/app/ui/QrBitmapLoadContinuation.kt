/*
 * Draws a QR bitmap into a fragment's image view as a coroutine body that finishes without
 * suspending. runWith and dispatch ids 1 and 1226 make a fresh copy bound to the given
 * continuation and run it. Id 6 runs this instance, and id 3 only makes the copy. Only label 0
 * does the work; any other label ends in an IllegalStateException with a message decoded from code
 * points.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.weltatro.bus.fragments.transfer.TransferIdentityQRCodeUiFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that shows [bitmap] in the fragment's QR image view, recycling the bitmap shown
 * before, unless the transfer has completed ([TransferStatus.completedStatus]; the fragment shows its placeholder then).
 *
 * @param bitmap the QR bitmap to display
 */
class QrBitmapLoadContinuation(
    val fragment: TransferIdentityQRCodeUiFragment,
    val bitmap: Bitmap?,
    continuation: Continuation<in QrBitmapLoadContinuation>?
) : suspend (CoroutineScope) -> Unit {
    var label = 0

    fun create(value: Any?, continuation: Continuation<*>?): QrBitmapLoadContinuation {
        @Suppress("UNCHECKED_CAST")
        return QrBitmapLoadContinuation(fragment, bitmap, continuation as Continuation<in QrBitmapLoadContinuation>?)
    }

    override suspend fun invoke(value: CoroutineScope) {
        invokeSuspend(Unit)
    }

    fun invokeSuspend(result: Any?): Any? {
        COROUTINE_SUSPENDED
        if (label == 0) {
            (result as? Result<*>)?.getOrThrow()
            val value = TransferIdentityQRCodeUiFragment.getPriority(fragment).statusCode.value
            val stateCode = TransferStatus.completedStatus()
            // A null status counts as not completed, so the view is still updated.
            if (value == null || value != stateCode) {
                val drawable = TransferIdentityQRCodeUiFragment.getImage(fragment).titleView.getDrawable()
                val bitmapDrawable = if (drawable is BitmapDrawable) drawable else null
                if (bitmapDrawable != null) {
                    // This local holds the bitmap previously shown and shadows the property only
                    // inside this block, so the setImageBitmap below uses the new one.
                    val bitmap = bitmapDrawable.getBitmap()
                    bitmap?.recycle()
                }
                // A value of 1 marks the view as important for accessibility before the new image
                // is set.
                TransferIdentityQRCodeUiFragment.getImage(fragment).titleView.importantForAccessibility = 1
                TransferIdentityQRCodeUiFragment.getImage(fragment).titleView.setImageBitmap(bitmap)
            }
            return Unit
        }
        val seed = DispatchSeed.value()
        // Since 11588 is 0x2d44, (a or k) and (a.inv() or k.inv()) equals a xor k, so a seed of 0
        // gives a key of 0x2d44.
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
            // Lowers each code point by the key plus its index, so index 2 with key k is lowered
            // by k + 2.
            codes[length] = codec.fromInt(encoded - sum)
            length++
        }
        throw IllegalStateException(String(codes, 0, length))
    }

    fun runWith(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        return (create(scope, continuation) as QrBitmapLoadContinuation).invokeSuspend(Unit)
    }

    // Routes call ids to this coroutine's members; unknown ids give null
    fun dispatch(id: Int, vararg args: Any?): Any? {
        // Kotlin's % keeps the sign of id, so a negative id gives a zero or negative index that
        // matches no branch.
        return when (val index = id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> (create(args[0] as CoroutineScope, args[1] as Continuation<*>) as QrBitmapLoadContinuation)
                .invokeSuspend(Unit)
            3 -> create(args[0], args[1] as Continuation<*>)
            6 -> invokeSuspend(args[0])
            1226 -> runWith(args[0] as CoroutineScope, args[1] as Continuation<in Unit>)
            else -> null
        }
    }
}
