/*
 * Copies a LayoutInfo's left, top, right and bottom into an AnimationValue.
 */
package app.ui

object ParamMapper : Function1<LayoutInfo, AnimationValue> {
    override operator fun invoke(p1: LayoutInfo): AnimationValue {
        return AnimationValue(p1.left(), p1.top(), p1.right(), p1.bottom())
    }
}
