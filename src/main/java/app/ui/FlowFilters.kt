/*
 * Chains a FilterModifierElement, built from the given predicate and back handler, onto a modifier
 * and returns the combined modifier.
 */
package app.ui

@CompiledInfo
class FlowFilters {
    companion object {
        @JvmStatic
        fun apply(
            modifier3: Modifier3,
            function1: Function1<in ApplyState, Boolean>?,
            onBackHandler: OnBackHandler?
        ): Modifier3 {
            return modifier3.then(FilterModifierElement(function1, onBackHandler))
        }
    }
}
