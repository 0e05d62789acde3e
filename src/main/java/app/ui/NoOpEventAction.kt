/*
 * A shared event handler that accepts any UiEvent and does nothing.
 */
package app.ui

val NoOpEventAction: (UiEvent) -> Unit = { value: UiEvent -> Unit }
