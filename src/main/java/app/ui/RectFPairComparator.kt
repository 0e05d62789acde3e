/*
 * A two-argument function that packs each RectF and asks the media session whether the packed
 * bounds match.
 */
package app.ui

import android.graphics.RectF

class RectFPairComparator(@JvmField val mediaSession: MediaSession) : LambdaBase<Boolean>(2), BinaryFunction2<RectF, RectF, Boolean> {
    override fun invoke(rect1: RectF, rect2: RectF): Boolean {
        return mediaSession.sameBounds(RectPacker.pack(rect1), RectPacker.pack(rect2))
    }
}
