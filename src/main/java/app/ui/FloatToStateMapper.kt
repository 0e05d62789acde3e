/*
 * Maps a float to a new Controller wrapping an AnimatedValue that starts at that float and uses
 * the float converter.
 */
package app.ui

object FloatToStateMapper : LambdaBase<Controller>(1), SingleArgFunction<Float, Controller> {
    override fun invoke(value: Float): Controller { return create(value) }
    fun create(value: Float): Controller {
        return Controller(
            AnimatedValue(value, ConverterProvider.forType(NumberTypes.FLOAT), null, null, 12, null),
            null
        )
    }
}
