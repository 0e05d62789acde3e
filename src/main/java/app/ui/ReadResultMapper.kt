/*
 * Copies the four values of an AnimationValue, in order, into a new LayoutInfo.
 */
package app.ui

object ReadResultMapper : Function1<AnimationValue, LayoutInfo> {
    override operator fun invoke(p0: AnimationValue): LayoutInfo {
        return LayoutInfo(p0.firstValue, p0.secondValue, p0.thirdValue, p0.fourthValue)
    }
}
