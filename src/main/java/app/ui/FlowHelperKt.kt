/*
 * Opens a session for this item, keyed by ItemKeys.keyOf.
 */
package app.ui

fun Item3.sessionFor(session: AbstractSession): CompositionHandle = WindowUtilsKt.createSession(ItemKeys.keyOf(this), session)
