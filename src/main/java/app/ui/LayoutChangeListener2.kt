/*
 * Declares a single no-argument callback that signals a layout change.
 */
package app.ui

interface LayoutChangeListener2 { fun onLayoutChange() }
