/*
 * Lambda that calls ComposeDsl.setEnabled on the given store, always passing true.
 */
package app.ui

val ClearAction3 = { store: ValueStore -> ComposeDsl.setEnabled(store, true) }
