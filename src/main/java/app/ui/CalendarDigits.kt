/*
 * Declares an internal subclass of DigitUtils that adds no members of its own.
 */
package app.ui

internal class CalendarDigits :
    DigitUtils()
