package app.ui

internal object ShapeFactory4 : SingleArgFunction<PathBuilderApi, FloatStateHolder> {
    override fun invoke(builder: PathBuilderApi): FloatStateHolder =
        pairTransitions(startAt(tn(220, 90)).then(endAt(tn(220, 90), 0.92f)), sizeOf(tn(90)))
}
