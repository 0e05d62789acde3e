/*
 * Declares an internal Provider implementation with no body of its own.
 */
package app.ui

internal class MapBuilderImpl : Provider
