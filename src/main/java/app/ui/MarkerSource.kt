/*
 * Interface that adds no members of its own to MetaSource.
 */
package app.ui

@Keep15
interface MarkerSource : MetaSource
