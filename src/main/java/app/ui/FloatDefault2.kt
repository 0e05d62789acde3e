/*
 * Singleton BaseHolder of Float, built with null, exposing a zero DEFAULT constant.
 */
package app.ui

object FloatDefault2 : BaseHolder<Float>(null) {
    const val DEFAULT = 0
}
