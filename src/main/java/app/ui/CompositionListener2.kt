/*
 * Declares hooks for a composition's start, with a value set per Invalidatable, and for its end.
 */
package app.ui

interface CompositionListener2 {
    fun onBeginComposition(
        composition: Attachable,
        invalidations: Map<Invalidatable, Set<Any?>>,
    )

    fun onEndComposition(composition: Attachable)
}
