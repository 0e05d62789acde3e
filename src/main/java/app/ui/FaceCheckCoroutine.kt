/*
 * Does nothing when source.current already equals target. Otherwise it emits target directly, or,
 * when useBounds is set, animates toward it with a marker picked by whichever of bounds.top, left
 * or start the current value first equals, else null.
 */
package app.ui

public suspend fun faceCheck(
    source: PageSource<FloatDp, Shape2>,
    target: FloatDp,
    useBounds: Boolean,
    bounds: EdgeInsets5,
    spec: Marker9,
) {
    if (source.current != target) {
        if (!useBounds) {
            source.emit(target)
        } else {
            animateValue(
                source,
                target,
                when (source.current) {
                    bounds.top -> LongWrapper2(LongValue.initial)
                    bounds.left -> DefaultConstants()
                    bounds.start -> ListItem2()
                    else -> null
                },
                spec,
            )
        }
    }
}
