/*
 * A plain class that holds two read-only strings and compares by identity.
 */
package app.ui

class StringPair3(
    val first: String,
    val second: String,
)
