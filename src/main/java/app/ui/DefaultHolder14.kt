/*
 * Exposes one shared BaseHolder, a DispatcherHolder2 created when the object first initializes.
 */
package app.ui

object DefaultHolder14 {
    val holder: BaseHolder = DispatcherHolder2()
}
