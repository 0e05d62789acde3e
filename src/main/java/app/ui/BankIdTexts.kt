/*
 * Immutable value holding five text strings, compared by value as a data class.
 */
package app.ui

@Stable
data class BankIdTexts(
    val title: String,
    val subtitle: String,
    val message: String,
    val hint: String,
    val label: String,
)
