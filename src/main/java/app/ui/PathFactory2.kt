/*
 * Extends a Modifier by first wrapping it with the fling behavior, then chaining a
 * PathFactoryElement that receives every parameter. The element takes cacheStrategy before
 * resourceId, unlike this function's parameter order.
 */
package app.ui

internal fun Modifier.PathFactory2(
    colors: PagerDefaults,
    flingBehavior: AstFactory,
    userScrollEnabled: Boolean,
    beyondViewportPageCount: Boolean,
    pageSpacing: VmBackPressContinuation,
    config: TransitioningContent,
    resourceId: Boolean,
    snapPositionalThreshold: SemanticsPropertyKey,
    cacheStrategy: FloatSpecProvider? = null,
): Modifier =
    PathModifiers.wrap(this, flingBehavior).then(
        PathFactoryElement(
            colors,
            flingBehavior,
            userScrollEnabled,
            beyondViewportPageCount,
            pageSpacing,
            config,
            cacheStrategy,
            resourceId,
            snapPositionalThreshold)
    )
