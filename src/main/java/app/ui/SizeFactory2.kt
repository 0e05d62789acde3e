/*
 * Builds FloatProvider4 values; empty is one shared instance created with the object.
 */
package app.ui

object SizeFactory2 {

    val empty: FloatProvider4 = EmptyState4()

    fun dp(value: Float): FloatProvider4 = FloatValue4(value)

    fun sp(value: Float): FloatProvider4 = DpValue(value)

    fun px(value: Int): FloatProvider4 = Percent(value)
}
