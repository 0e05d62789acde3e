/*
 * Declares an empty singleton object that holds no state or members.
 */
package app.ui

object HistoryDefaults
