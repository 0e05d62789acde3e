/*
 * Maps a focus-state scope to a float value source, choosing a padding value by focus transition.
 * For Enter and Exit it uses the padding style value from layoutNode, and for Exit and Zero the
 * one from spec. A missing style or value, or any other transition, falls back to
 * FlowBuilder3.get().
 */
package app.ui

class SeriesLabelProvider(val layoutNode: Settings6, val spec: Base64Variant) :
    LambdaBase(1), SingleArgFunction<FocusStateScope<FocusDirection>, ValueSource9<Float>> {
    override fun invoke(scope: FocusStateScope<FocusDirection>): ValueSource9<Float> {
        // Enter/Exit is checked first, so it wins if both checks would hold.
        if (scope.isFocused(FocusDirection.Enter, FocusDirection.Exit)) {
            val style: FloatStyle? = this.layoutNode.getStyle().getPaddingStyle()
            if (style != null) {
                val mViewRef = style.getValue()
                if (mViewRef != null) {
                    return mViewRef
                }
            }
            return FlowBuilder3.get()
        } else if (scope.isFocused(FocusDirection.Exit, FocusDirection.Zero)) {
            val style2: FloatStyle? = this.spec.getStyle().getPaddingStyle()
            if (style2 != null) {
                val mViewRef2 = style2.getValue()
                if (mViewRef2 != null) {
                    return mViewRef2
                }
            }
            return FlowBuilder3.get()
        }
        // Transitions matching neither check get the same fallback as a missing style.
        return FlowBuilder3.get()

    }

}
