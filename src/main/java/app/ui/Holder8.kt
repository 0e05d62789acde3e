/*
 * An AuthEvent carrying only a ButtonType, so two instances with the same type compare equal.
 */
package app.ui

internal data class Holder8(val type: ButtonType) : AuthEvent
