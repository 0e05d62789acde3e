/*
 * Implements HolderContract by keeping one ComposedModifierLambdaHolder as a public property.
 */
package app.ui

private class ValueWrapper9(
    val holder: ComposedModifierLambdaHolder
) : HolderContract
