/*
 * Single shared instance of Impl9 that adds no members of its own.
 */
package app.ui

internal object DefaultHolder4 : Impl9
