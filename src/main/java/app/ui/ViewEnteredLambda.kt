/*
 * Wraps a four-int callback that passes left, top, right and bottom as a Rect to
 * owner.autofill.notifyViewEntered, together with the owner's autofill id and the stored
 * virtualId.
 */
package app.ui

import android.graphics.Rect

class ViewEnteredLambda(
    val owner: Owner,
    val virtualId: Int
) : QuadFunction<Int, Int, Int, Int, Unit>, InlinedLambda(4) {

    override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int) {
        notifyEntered(p1, p2, p3, p4)
    }

    fun notifyEntered(left: Int, top: Int, right: Int, bottom: Int) {
        owner.autofill.notifyViewEntered(
            Owner.autofillId(owner),
            virtualId,
            Rect(left, top, right, bottom)
        )
    }
}
