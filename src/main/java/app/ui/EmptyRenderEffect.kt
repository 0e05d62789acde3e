/*
 * Declares one shared internal ActivityCallback instance that adds no overrides.
 */
package app.ui

internal object EmptyRenderEffect : ActivityCallback()
