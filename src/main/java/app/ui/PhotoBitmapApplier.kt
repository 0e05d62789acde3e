/*
 * A suspend lambda that shows bitmap in the fragment's image view. create makes a copy bound to a
 * new completion, and invokeInScope runs that copy's body at once. The body runs in one step with
 * no suspension point: it recycles the bitmap currently shown, then sets the new one.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment

/**
 * Suspend lambda that replaces the fragment's image with a new bitmap
 */
class PhotoBitmapApplier(
    @JvmField val fragment: IdCardPresentationUiFragment,
    @JvmField val bitmap: Bitmap,
    continuation: Continuation2<*>?
) : SuspendLambdaBase2(2, continuation), BinaryFunction2<Request2, Continuation2<Unit>?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * The scope value is not kept; each copy shares fragment and bitmap with this instance.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit> {
        return PhotoBitmapApplier(fragment, bitmap, completion)
    }

    override fun invoke(p1: Request2, p2: Continuation2<Unit>?): Any? = invokeInScope(p1, p2)

    fun invokeInScope(scope: Request2, continuation: Continuation2<Unit>?): Any? {
        // The body runs on the fresh copy, so this instance's label stays 0 and it can be invoked
        // again.
        return (create(scope, continuation) as PhotoBitmapApplier).invokeSuspend(IntrinsicsKotlin.UNIT)
    }

    override fun invokeSuspend(result: Any?): Any? {
        SuspendState.marker()
        // Any label other than 0 means the body already ran, and with no later resume point it
        // throws instead.
        if (label != 0) {
            val seed = MaskSeed.value()
            throw IllegalStateException(
                StringDecoderC.decodeSingle("", ((seed or 0xfffffd84.toInt()) and (seed.inv() or (-636).inv())).toShort())
            )
        }
        Companion.failure(result)

        // Recycle previous bitmap before updating
        val previousDrawable = IdCardPresentationUiFragment.getBinding(fragment).imageView.drawable
        (previousDrawable as? BitmapDrawable)?.bitmap?.let { previousBitmap ->
            previousBitmap.recycle()
        }

        // Then set the new bitmap
        IdCardPresentationUiFragment.getBinding(fragment).imageView.setImageBitmap(bitmap)
        return IntrinsicsKotlin.UNIT
    }
}
