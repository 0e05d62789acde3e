/*
 * Returns the state's enabled flag, or false when no state is set.
 */
package app.ui

class BooleanFlagSupplier(
    val state: TextFieldState?,
) : LambdaBase<Boolean>(0), ValueProducer<Boolean> {

    override fun invoke(): Boolean = if (state != null) state.enabledProvider().invoke() else false
}
