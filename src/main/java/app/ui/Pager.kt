/*
 * Declares Pager as an internal class with no members.
 */
package app.ui

internal class Pager
