package app.ui

/**
 * Holds a composable lambda that is created once and shared.
 */
internal object HandlerHolder2 {
    /** Composable lambda backed by [ContentLambda]. */
    @Suppress("UNCHECKED_CAST")
    var content: BinaryFunction2<Composer2, Int, Unit> = composableLambda(
        766806659,
        false,
        ContentLambda
    ) as BinaryFunction2<Composer2, Int, Unit>
}
