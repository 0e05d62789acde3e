/*
 * Maps true to Registry.ON and false to Registry.OFF.
 */
package app.ui

fun Boolean.toState() = if (this) {
    Registry.ON
} else {
    Registry.OFF
}
