/*
 * Defines what a style source supplies: an enabled flag, float values, size information and
 * config.
 */
package app.ui

interface StyleProvider {

    fun isEnabled(): Boolean

    fun valueSource(): ValueSource<Float>

    fun sizeInfo(): SizeInfo

    fun valueSpec(): ValueSpec<Float>

    fun config(): StyleConfig
}
