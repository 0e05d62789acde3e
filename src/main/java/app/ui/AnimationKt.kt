/*
 * Shared animation configs built on one cubic-bezier easing, plus an extension that moves a
 * FloatDp source to a new value. The move is animated when a spec is given and set immediately
 * otherwise.
 */
package app.ui

val easing = CubicBezier(0.4f, 0f, 0.6f, 1f)

val slowSpec = FlowConfig<FloatDp>(
    durationMs = 150,
    easing    = easing
)

val fastSpec = FlowConfig<FloatDp>(
    durationMs = 120,
    easing    = easing
)

val colorSpec = FlowConfig<FloatDp>(
    durationMs = 120,
    easing    = ThemeColors.SurfaceColorDark
)

// ═══════════════════════════════════════════════════════════
// РАСШИРЕНИЕ ДЛЯ SOURCE
// ═══════════════════════════════════════════════════════════

// Без спецификации значение выставляется сразу, без анимации
suspend fun PageSource<FloatDp, *>.animateValue(
    value: Float,
    spec: Marker9? = null,
    overrideSpec: Marker9? = null
) {
    // overrideSpec takes precedence over spec; when both are null, animSpec stays null and snapTo
    // is used.
    val animSpec = when {
        overrideSpec != null -> TypeResolver.fromOverride(overrideSpec)
        spec != null -> TypeResolver.fromSpec(spec)
        else -> null
    }
    if (animSpec != null) {
        animate(FloatDp(value), animSpec)
    } else {
        snapTo(FloatDp(value))
    }
}
