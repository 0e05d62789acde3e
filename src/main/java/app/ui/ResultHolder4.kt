/*
 * Mutable holder for an optional registry and an untyped value, both null at first.
 */
package app.ui

internal class ResultHolder4 {
    var registry: NamedRegistry? = null
    var value: Any? = null
}
