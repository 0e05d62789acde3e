package app.ui

class SlideTransition(
    private val horizontal: Boolean,
    private val reverse: Boolean,
    private val distance: Float,
    private val fade: Boolean
) : Function1<PointerWeightMap<SlideProperty>, Unit> {

    override fun invoke(props: PointerWeightMap<SlideProperty>) {
        props[SlideProperty.ALPHA] = 0.0f
        if (horizontal) {
            props[SlideProperty.TRANSLATION_X] =
                    if (reverse) -distance else distance
        }
        if (fade) {
            props[SlideProperty.TRANSLATION_Y] =
                    if (reverse) distance else -distance
        }
    }
}
