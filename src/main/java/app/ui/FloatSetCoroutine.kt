/*
 * Builds a suspend block that stores into the target whatever the mutator returns for setting the
 * given value.
 */
package app.ui

fun FloatSetCoroutine(
    target: FloatHolder3,
    value: Float,
): suspend (Transformer7) -> Unit = { mutator ->
    target.floatValue = mutator.setFloatValue(value)
}
