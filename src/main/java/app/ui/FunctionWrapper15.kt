/*
 * Forwards each animation target unchanged to the wrapped block.
 */
package app.ui

class FunctionWrapper15(
    private val block: (AnimationTarget) -> Unit,
) : LambdaBase(1), (AnimationTarget) -> Unit {

    override fun invoke(source: AnimationTarget) {
        block.invoke(source)
    }
}
