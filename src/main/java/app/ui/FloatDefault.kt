/*
 * Singleton BaseHolder for Float values, built with a null initial argument.
 */
package app.ui

object FloatDefault : BaseHolder<Float>(null) {
}
