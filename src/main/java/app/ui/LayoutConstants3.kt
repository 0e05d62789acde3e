/*
 * Declares an empty singleton object with no members.
 */
package app.ui

public object LayoutConstants3
