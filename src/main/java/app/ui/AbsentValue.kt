/*
 * Reports no paint: NaN alpha, null style, unspecified color.
 */
package app.ui

object AbsentValue : Paint2 {
    override val alpha: Float
        get() = Float.NaN

    override fun style(): BaseStyle? = null

    override fun color(): Long = Color2.Unspecified.value
}
