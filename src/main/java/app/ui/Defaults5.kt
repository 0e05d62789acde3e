/*
 * Exposes three TextValue defaults, each calling its factory on every read.
 */
package app.ui

class Defaults5 {
    val empty: TextValue
        get() = TextValue.empty()

    val secondary: TextValue
        get() = TextValue.secondary()

    val tertiary: TextValue
        get() = TextValue.tertiary()
}
