package app.ui

/**
 * Adds a [PointerFilter] that only has the [strict] stage set.
 */
internal fun Modifier.filterPointer(
    strict: Function1<@ParameterName(name = "event") KeyEventWrapper, Boolean>,
): Modifier {
    return then(
        PointerFilter(
            strict = strict,
            fallback = null,
        ),
    )
}

/**
 * Adds a [PointerFilter] that only has the [fallback] stage set.
 */
internal fun Modifier.filterPointerFallback(
    fallback: Function1<@ParameterName(name = "event") KeyEventWrapper, Boolean>,
): Modifier {
    return then(
        PointerFilter(
            strict = null,
            fallback = fallback,
        ),
    )
}
