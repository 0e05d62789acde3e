/*
 * Exposes DispatcherFunctions as a draw function from ContentPosition to Unit.
 */
package app.ui

object DispatcherHolder3 {
    val drawFunction: SingleArgFunction<ContentPosition, Unit> = DispatcherFunctions
}
