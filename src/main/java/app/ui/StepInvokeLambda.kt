/*
 * A two-argument function used to fold modifier elements into one Modifier. Plain elements are
 * appended unchanged. A composed element is instead expanded by running its factory with the held
 * composer, and that output is materialized before being appended with then.
 */
package app.ui

internal class StepInvokeLambda(
    private val composer: Composer,
) : LambdaBase<Modifier>(2),
    (Modifier, ModifierElement) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        element: ModifierElement,
    ): Modifier {
        var result: Modifier = element
        // Only composed elements need the composer; all others skip this step.
        if (element is ComposedElement) {
            // The factory is applied to the empty modifier with a zero changed-mask
            @Suppress("UNCHECKED_CAST")
            val factory = element.factory as (Modifier, Composer, Int) -> Modifier
            val composed = factory.invoke(Modifier, composer, 0)
            result = materialize(composer, composed)
        }
        return modifier.then(result)
    }
}
