/*
 * Exposes three DimenValues entries as start, end and top values.
 */
package app.ui

object Dimens4 {
    fun start(): Int = DimenValues.first()
    fun end(): Int = DimenValues.second()
    fun top(): Int = DimenValues.third()
}
