/*
 * Appends a CallbackElement wrapping onEvent after this modifier.
 */
package app.ui

fun Modifier.onEvent(
    onEvent: SingleArgFunction<Event2, Unit>,
) = this then CallbackElement(onEvent)
