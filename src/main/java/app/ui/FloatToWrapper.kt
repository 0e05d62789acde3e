/*
 * Adapts a FloatDp into an OptionSet built from its Float value.
 */
package app.ui

internal object FloatToWrapper : Function1<FloatDp, OptionSet> {

    override fun invoke(float: FloatDp): OptionSet = OptionSet(float.toFloat())
}
