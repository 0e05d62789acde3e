/*
 * Exposes one Boolean value source, created once from ConstantFalse.value.
 */
package app.ui

internal object FlagStates {
    internal val flag: ValueSource6<Boolean> = EntryFactory2.create(ConstantFalse.value)
}
