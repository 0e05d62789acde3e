/*
 * Function object that ignores the scope and wraps the holder's raw value with ValueWrapper.
 */
package app.ui

object ValueFormatter : Function2<ConversionScope, ValueHolder, Any?> {
    override fun invoke(measureScope: ConversionScope, placeable: ValueHolder): Any? {
        return ValueWrapper.wrap(placeable.rawValue())
    }
}
