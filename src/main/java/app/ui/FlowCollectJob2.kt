/*
 * Invokes block with density and an Offset built from input's value.
 */
package app.ui

suspend fun flowCollectJob2(
    block: suspend (DensityScope4, Offset) -> Unit,
    density: SuspendingDensity,
    input: Input
) = block(density, Offset.of(input.value()))
