/*
 * Chains an OnRemember element built from the given requester onto this modifier.
 */
package app.ui

fun Modifier3.focusRequesterModifier(focusRequester: Factory2): Modifier3 = then(OnRemember(focusRequester))
