/*
 * Holds four Defaults25 values, each fetched once from FontFactory when the object initializes.
 */
package app.ui

object ServiceHolder2 {
    val primary: Defaults25 = FontFactory.primary()

    val secondary: Defaults25 = FontFactory.secondary()

    val tertiary: Defaults25 = FontFactory.tertiary()

    val quaternary: Defaults25 = FontFactory.quaternary()
}
