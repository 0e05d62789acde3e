/*
 * Holds a mutable target and a mutable fallback, both of type Defaults25.
 */
package app.ui

interface TargetHolder {
    var target: Defaults25
    var fallback: Defaults25
}
