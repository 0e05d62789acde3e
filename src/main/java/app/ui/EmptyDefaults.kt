/*
 * Adds nothing to DefaultsBase and takes no constructor arguments.
 */
package app.ui

internal class EmptyDefaults : DefaultsBase()
