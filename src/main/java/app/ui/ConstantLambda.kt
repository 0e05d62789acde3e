/*
 * Ignores the index argument and returns the value given at construction.
 */
package app.ui

internal class ConstantLambda(val valueToReturn: kotlin.Any?) : (kotlin.Int) -> kotlin.Any? {
    override fun invoke(index: kotlin.Int): kotlin.Any? {
        return valueToReturn
    }
}
