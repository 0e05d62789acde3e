/*
 * Forwards each event to ComposeDsl.update together with the default value from UpdateValue.
 */
package app.ui

object ActionFunction : LambdaBase<Unit>(1), (Event3) -> Unit {
    override fun invoke(p: Event3) {
        apply(p)
    }

    fun apply(event: Event3) {
        ComposeDsl.update(event, UpdateValue.defaultValue())
    }
}
