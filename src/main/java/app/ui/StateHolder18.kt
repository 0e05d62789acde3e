/*
 * Mutable pairing of a ConsentListener with a ValueHolder23; both references can be replaced.
 */
package app.ui

internal class StateHolder18(
    var consent: ConsentListener,
    var holder: ValueHolder23
)
