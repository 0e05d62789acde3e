/*
 * Holds one shared composable lambda, built when the object loads from a fixed key and
 * ItemContentLambda, and returns it from getLambda.
 */
package app.ui

internal object LazyContentHolder {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var lambda: (UiComposer, Int) -> Unit = StateApplier2.composableLambdaInstance(
        210148896, false, ItemContentLambda.instance
    ) as (UiComposer, Int) -> Unit

    fun getLambda(): (UiComposer, Int) -> Unit = lambda
}
